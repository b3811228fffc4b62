#!/bin/bash
# Android resource + AAR step, run by Maven (exec-maven-plugin, initialize phase)
# after dependency:copy-dependencies has put every AAR into target/aars/.
# Needs: Debian packages aapt (aapt2) and android-framework-res (API 29), perl, unzip, javac.
#  1. unpack each AAR; its classes.jar and libs/*.jar go into target/classes, so kapt,
#     kotlinc, javac and surefire see them with no class-path configuration at all
#  2. aapt2 compile every AAR res/ and src/main/res (copies, made digestible for the
#     API-29 aapt2 first), aapt2 link them into target/app-res.apk (the resource table
#     Robolectric loads) plus R.java for the app package AND every AAR package (same ids);
#     javac compiles the R classes into target/classes
#     (assets of src/main/assets and of AARs are packed into the same apk)
#  3. write com/android/tools/test_config.properties, the AGP-style config Robolectric 4.18.1
#     reads (keys: android_resource_apk, android_merged_manifest, android_custom_package)
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=src/main/AndroidManifest.xml
MIN_SDK=${MIN_SDK:-24} TARGET_SDK=${TARGET_SDK:-34}
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $MANIFEST | head -1)

# every build is a full one: stale Hilt outputs left in target/classes make kapt skip the Hilt component
rm -rf $T/aar $T/res-flat $T/r-java $T/res-app $T/classes $T/test-classes $T/kapt-classes
mkdir -p $T/aar $T/res-flat $T/r-java $T/classes $T/test-classes/com/android/tools

# attrs the API-29 framework-res.apk knows; others (android:lStar, ...) are dropped below
aapt2 dump resources "$FW" | sed -n 's/.* attr\/\([A-Za-z0-9_]*\) .*/\1/p' > $T/fw-attrs.txt

# Make a res/ copy digestible for Debian's aapt2 (Android 10):
#  - drop *-v30+ qualifier dirs (they reference API 31+ framework resources, e.g. android:color/system_*)
#  - expand <macro> resources (unknown to this aapt2; material >= 1.8 uses them)
#  - drop android: attributes the API-29 framework lacks (android:lStar in androidx.core >= 1.7)
fix_res() {
  local q v
  for q in "$1"/*-v[0-9]*; do v=${q##*-v}; if [[ $v =~ ^[0-9]+$ ]] && (( v >= 30 )); then rm -rf "$q"; fi; done
  perl - "$1" $T/fw-attrs.txt <<'PERL'
use strict; use File::Find;
my ($res, $attrs) = @ARGV;
open my $a, '<', $attrs or die; my %fw = map { chomp; ($_ => 1) } <$a>;
my (@files, %txt, %macro);
find(sub { push @files, $File::Find::name if /\.xml$/ }, $res);
for my $f (@files) { local $/; open my $h, '<', $f or die; $txt{$f} = <$h>;
  $macro{$1} = $2 while $txt{$f} =~ m{<macro name="([^"]+)">([^<]*)</macro>}g }
for (1..5) { s{\@macro/([\w.]+)}{$macro{$1} // "\@macro/$1"}ge for values %macro }
for my $f (@files) { my $s = $txt{$f};
  $s =~ s{^[ \t]*<macro name="[^"]*">[^<]*</macro>[ \t]*\n}{}mg;
  $s =~ s{\@macro/([\w.]+)}{$macro{$1} // die "$f: unknown macro $1\n"}ge;
  # androidx.core reads R.styleable.ColorStateListItem_android_lStar when it inflates a colour
  # state list (every Material view does): keep that field with a same-named app attribute, which
  # no XML sets, instead of dropping it (NoSuchFieldError at run time otherwise)
  $s =~ s{<attr name="android:lStar"\s*/>}{<attr name="android_lStar" format="float"/>}g unless $fw{lStar};
  $s =~ s{^[ \t]*<attr name="android:(\w+)"[^>]*/>[ \t]*\n}{$fw{$1} ? $& : ''}mge;
  $s =~ s{^[ \t]*<item name="android:(\w+)">[^<]*</item>[ \t]*\n}{$fw{$1} ? $& : ''}mge;
  $s =~ s{\s+android:(\w+)="[^"]*"}{$fw{$1} ? $& : ''}ge;
  if ($s ne $txt{$f}) { open my $h, '>', $f or die; print $h $s } }
PERL
}

overlays=() pkgs=() assets=()
if [ -d src/main/assets ]; then assets+=(-A src/main/assets); fi
for f in $T/aars/*.aar; do
  n=$(basename "$f" .aar) d=$T/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $T/classes; fi
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi; done
  if [ -d "$d/assets" ]; then assets+=(-A "$d/assets"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then pkgs+=("$pkg"); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    fix_res "$d/res"
    aapt2 compile --dir "$d/res" -o $T/res-flat/$n.zip
    overlays+=(-R $T/res-flat/$n.zip)
  fi
done

cp -r src/main/res $T/res-app && fix_res $T/res-app
aapt2 compile --dir $T/res-app -o $T/res-flat/app.zip
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | { grep -vx "$APP_PKG" || true; } | paste -sd:)
aapt2 link -o $T/app-res.apk -I "$FW" --manifest $MANIFEST --auto-add-overlay \
  "${overlays[@]}" -R $T/res-flat/app.zip "${assets[@]}" \
  --java $T/r-java --extra-packages "$extra" --min-sdk-version $MIN_SDK --target-sdk-version $TARGET_SDK
javac -nowarn -encoding UTF-8 -d $T/classes $(find $T/r-java -name R.java)

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/app-res.apk
android_merged_manifest=$PWD/$MANIFEST
android_custom_package=$APP_PKG
EOF
