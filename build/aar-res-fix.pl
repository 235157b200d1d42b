#!/usr/bin/perl
# Rewrites the aapt2-only syntax in unpacked AAR resources so that aapt v1 reads them.
use strict; use warnings; use File::Find;
my $dir = shift or die "usage: aar-res-fix.pl <res dir>\n";
my (%macro, @files);
find(sub { push @files, $File::Find::name if -f && /\.xml$/ }, $dir);
for my $f (grep { m{/values[^/]*/} } @files) {
    my $s = slurp($f);
    while ($s =~ m{<macro name="([^"]+)">(.*?)</macro>}sg) { $macro{$1} = $2 }
}
for my $f (@files) {
    my $s = slurp($f); my $o = $s;
    if ($f =~ m{/values[^/]*/}) {
        $s =~ s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        $s =~ s{<id name="([^"]+)">\s*</id>}{<item type="id" name="$1"/>}g;
        $s =~ s{<macro name="[^"]+">.*?</macro>}{}sg;
        $s =~ s{(<attr name="android:[^"]+")\s+format="[^"]*"}{$1}g;
        $s =~ s{<attr format="[^"]*"\s+(name="android:[^"]+")}{<attr $1}g;
        $s =~ s{<dimen name="([^"]+)">([^<]*%)</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g;
    } else {
        my %def; $def{$1} = 1 while $s =~ m{"\@\+id/([^"]+)"}g;
        my %seen;
        $s =~ s{"\@(\+?)id/([^"]+)"}{ my ($p,$n)=($1,$2); my $r = ($p eq '' && $def{$n} && !$seen{$n}) ? "\"\@+id/$n\"" : "\"\@$p" . "id/$n\""; $seen{$n}=1; $r }ge;
    }
    $s =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $macro{$1} ? $macro{$1} : "\@macro/$1"}ge;
    if ($s ne $o) { open my $fh, '>', $f or die; print $fh $s; close $fh }
}
sub slurp { local $/; open my $fh, '<', $_[0] or die "$_[0]: $!"; my $s = <$fh>; close $fh; $s }
