#!/usr/bin/perl
# Writes one R.java per AAR package holding only that AAR's R.txt symbols, with the final ids from aapt's R.txt
# (attr/anim type ids swapped back, as ResTypeSwap does in the APK). Packages with a hand-kept R.java are skipped.
use strict; use warnings; use File::Path qw(make_path);
my ($final_txt, $src, $out, @aars) = @ARGV;
my %final;
sub swap { my $v = shift; return $v unless ($v >> 24) == 0x7f; my $t = ($v >> 16) & 0xff;
    return ($v & 0xff00ffff) | (3 << 16) if $t == 1; return ($v & 0xff00ffff) | (1 << 16) if $t == 3; $v }
open my $fh, '<', $final_txt or die "$final_txt: $!";
while (<$fh>) {
    chomp; my ($kind, $type, $name, $val) = split / /, $_, 4;
    if ($kind eq 'int[]') { $val =~ s/[{}]//g; my @v = map { swap(hex(s/\s+//gr)) } grep { /\S/ } split /,/, $val;
        $final{"$type/$name"} = '{ ' . join(', ', map { sprintf '0x%08x', $_ } @v) . ' }' }
    else { $final{"$type/$name"} = $val =~ /^0x/ ? sprintf('0x%08x', swap(hex $val)) : $val }
}
close $fh;
for my $aar (@aars) {
    next unless -f "$aar/R.txt" && -f "$aar/AndroidManifest.xml";
    my $m = do { local $/; open my $f, '<', "$aar/AndroidManifest.xml" or die; <$f> };
    my ($pkg) = $m =~ /package="([^"]+)"/ or next;
    (my $path = $pkg) =~ s{\.}{/}g;
    next if -f "$src/$path/R.java";
    my %types;
    open my $r, '<', "$aar/R.txt" or die;
    while (<$r>) { chomp; my ($kind, $type, $name) = split / /; next unless defined $name;
        my $v = $final{"$type/$name"}; next unless defined $v;
        push @{$types{$type}}, "        public static final $kind $name = $v;\n" }
    close $r;
    make_path("$out/$path");
    open my $o, '>', "$out/$path/R.java" or die;
    print $o "package $pkg;\n\npublic final class R {\n";
    for my $t (sort keys %types) {
        my %seen; print $o "    public static final class $t {\n", (grep { !$seen{$_}++ } @{$types{$t}}), "    }\n";
    }
    print $o "}\n"; close $o;
}
