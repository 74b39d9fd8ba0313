#!/bin/sh
# Run by the build: unpacks the AARs that Maven resolved into target/classes and makes R with aapt.
set -e
cd "$(dirname "$0")"
res="" packages=""
mkdir -p target/aar target/generated-sources/r
for aar in $(sed -n 's/^maven\.dependency\.\(.*\)\.aar\.path=/\1=/p' target/dependencies.properties); do
  dir="target/aar/${aar%%=*}"
  unzip -q -o "${aar#*=}" -d "$dir"
  [ ! -f "$dir/classes.jar" ] || unzip -q -o "$dir/classes.jar" -d target/classes -x 'META-INF/*'
  [ ! -d "$dir/res" ] || res="$res -S $dir/res"
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/atozprograms.ap_ --extra-packages "${packages#:}"
