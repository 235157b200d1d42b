#!/bin/bash
# One-off: writes build/framework-extra/res/values/public.xml, a stub of every public framework resource of
# android-all (API 35) that Debian's API-29 framework-res.apk lacks, each pinned to its real id.
# Usage: build/gen-framework-extra.sh ~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar
set -e
jar=$1; out=build/framework-extra/res/values/public.xml; tmp=$(mktemp -d)
aapt dump resources /usr/share/android-framework-res/framework-res.apk | sed -n 's/^ *spec resource 0x[0-9a-f]* android:\([a-z]*\)\/\([^:]*\):.*/\1 \2/p' | sort -u > $tmp/have
mkdir -p $(dirname $out)
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
for t in attr color dimen drawable id integer string style array bool fraction layout anim interpolator mipmap raw xml animator plurals transition; do
  javap -cp "$jar" -constants "android.R\$$t" 2>/dev/null | sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \(-\?[0-9]*\);/\1 \2/p' | while read n v; do
    rn=$n; [ $t = style ] && rn=${n//_/.}
    grep -qx "$t $rn" $tmp/have && continue
    hex=$(printf '0x%08x' $((v & 0xffffffff)))
    case $t in
      attr) echo "  <attr name=\"$rn\"/>" ;;
      id) echo "  <item type=\"id\" name=\"$rn\"/>" ;;
      style) echo "  <style name=\"$rn\"/>" ;;
      color) echo "  <color name=\"$rn\">#0000</color>" ;;
      dimen) echo "  <dimen name=\"$rn\">0dp</dimen>" ;;
      string) echo "  <string name=\"$rn\"></string>" ;;
      integer) echo "  <integer name=\"$rn\">0</integer>" ;;
      bool) echo "  <bool name=\"$rn\">false</bool>" ;;
      drawable) echo "  <drawable name=\"$rn\">#0000</drawable>" ;;
      *) continue ;;
    esac
    echo "  <public type=\"$t\" name=\"$rn\" id=\"$hex\"/>"
  done
done; echo '</resources>'; } > $out
rm -rf $tmp
