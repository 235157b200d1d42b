#!/usr/bin/perl
# Writes public.xml that pins every resource src/main/res defines to the number the hand-kept R.java files give it.
# aapt v1 needs attr at type 0x01, so attr is staged at 0x01 and the type the R files
# put at 0x01 (anim) at 0x03; build/ResTypeSwap.java swaps them back after aapt.
use strict; use warnings; use File::Find;
my ($src, $res, $out) = @ARGV;
my (%id, %type_code, %defined, %style_name);
find(sub {
    return unless $_ eq 'R.java';
    my $s = do { local $/; open my $fh, '<', $_ or die; <$fh> };
    my $type;
    for my $line (split /\n/, $s) {
        if ($line =~ /static final class (\w+)/) { $type = $1; next }
        next if !$type || $type eq 'styleable';
        next unless $line =~ /int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;/;
        my ($name, $v) = ($1, $2); $v = $v =~ /^0x/i ? hex($v) : $v;
        my $k = "$type/$name";
        die "$k has two ids: $id{$k} and $v\n" if defined $id{$k} && $id{$k} != $v;
        $id{$k} = $v;
        my $tc = ($v >> 16) & 0xff;
        die "type $type has two type codes\n" if defined $type_code{$type} && $type_code{$type} != $tc;
        $type_code{$type} = $tc;
    }
}, $src);
find(sub {
    return unless -f $_;
    my $dir = $File::Find::dir; $dir =~ s{.*/}{};
    (my $t = $dir) =~ s/-.*//;
    if ($t eq 'values') {
        my $s = do { local $/; open my $fh, '<', $_ or die; <$fh> };
        while ($s =~ m{<(string|color|dimen|style|attr|integer|bool|array|string-array|integer-array|declare-styleable|item|plurals|drawable)\b([^>]*)>}g) {
            my ($tag, $a) = ($1, $2);
            next unless $a =~ /name="([^"]+)"/; my $n = $1;
            next if $n =~ /^android:/;
            my $ty = $tag eq 'item' ? ($a =~ /type="([^"]+)"/ ? $1 : next) : $tag;
            $ty = 'array' if $ty =~ /-array$/;
            next if $ty eq 'declare-styleable';
            if ($ty eq 'style') { (my $f = $n) =~ s/\./_/g; $style_name{$f} = $n; $n = $f }
            $defined{"$ty/$n"} = 1;
        }
    } else {
        (my $n = $_) =~ s/\..*$//;
        $defined{"$t/$n"} = 1;
        if ($t eq 'layout' || $t eq 'menu' || $t eq 'drawable') {
            my $s = do { local $/; open my $fh, '<', $_ or die; <$fh> };
            $defined{"id/$1"} = 1 while $s =~ /"\@\+id\/([^"]+)"/g;
        }
    }
}, $res);
my %stage = (1 => 3, 3 => 1);
open my $fh, '>', $out or die;
print $fh "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n";
for my $k (sort keys %id) {
    next unless $defined{$k};
    my ($t, $n) = split m{/}, $k, 2;
    my $v = $id{$k}; my $tc = ($v >> 16) & 0xff;
    $v = ($v & 0xff00ffff) | ($stage{$tc} << 16) if $stage{$tc};
    my $name = $t eq 'style' ? ($style_name{$n} // $n) : $n;
    print $fh "  <item type=\"id\" name=\"$name\"/>\n" if $t eq 'id';
    printf $fh "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", $t, $name, $v;
}
print $fh "</resources>\n";
