#!/bin/bash
# Run by Maven in generate-sources: AAR classes into target/classes, resources
# through Debian's aapt into target/resources.ap_ with the hand-kept R numbers, and R classes for the AAR packages.
set -eo pipefail
T=${1:-target}; B=$(dirname "$0"); FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/aar-unpacked" "$T/generated-sources/r" "$T/public-res/values"
aars=()
for a in "$T"/aar/*.aar; do
  n=$(basename "$a" .aar); d="$T/aar-unpacked/$n"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$a" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'R.txt' 'AndroidManifest.xml' 'assets/*' 2>/dev/null || true
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/versions/*'
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*'; done
    case $n in support-*) rm -rf "$d/res" "$d/R.txt";; esac   # old support libs: classes only, for ARouter
    [ -d "$d/res" ] && perl "$B/aar-res-fix.pl" "$d/res"
    touch "$d/.done"
  fi
  [ -d "$d/res" ] && aars+=(-S "$d/res")
  dirs+=("$d")
done
aapt package -f -x -M "$B/framework-extra/AndroidManifest.xml" -S "$B/framework-extra/res" -F "$T/framework-extra.apk"
perl "$B/public-from-r.pl" src/main/java src/main/res "$T/public-res/values/public.xml"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$T/aapt-r"; mkdir -p "$T/aapt-r"
aapt package -f --auto-add-overlay -m -J "$T/aapt-r" --output-text-symbols "$T" \
  -M src/main/AndroidManifest.xml -S "$T/public-res" -S src/main/res "${aars[@]}" "${assets[@]}" \
  -I "$FW" -I "$T/framework-extra.apk" -F "$T/resources.ap_" 2>&1 | grep -v 'entry count inconsistent' || true
[ -f "$T/resources.ap_" ] && [ "$T/resources.ap_" -nt "$T/public-res/values/public.xml" ] || { echo "aapt failed" >&2; exit 1; }
java "$B/ResTypeSwap.java" "$T/resources.ap_" 01 03
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
perl "$B/r-from-txt.pl" "$T/R.txt" src/main/java "$T/generated-sources/r" "${dirs[@]}"
