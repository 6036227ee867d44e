#!/usr/bin/env bash
# Build step of pom.xml: unpacks each aar from target/aars, puts its classes into target/classes,
# then runs aapt once over the app's and the aars' resources to make every R and target/resources.ap_.
set -euo pipefail
cd target
rm -rf aar gen && mkdir -p aar gen classes test-classes/com/android/tools
for f in aars/*.aar; do
  d=aar/$(basename "$f" .aar)
  mkdir -p "$d" && unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes -x 'META-INF/*'
done
res=() packages=()
for d in aar/*; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
manifest=$(cd .. && pwd)/src/main/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -J gen -M "$manifest" -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.hlfta.dsjz\n' \
  "$PWD/resources.ap_" "$manifest" > test-classes/com/android/tools/test_config.properties
