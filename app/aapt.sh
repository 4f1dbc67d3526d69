#!/usr/bin/env bash
# Compiles ../src/main/res with every library AAR's res into target/resources.ap_ and writes R.java for
# the app, the base library and each library package; then points Robolectric at that apk.
set -euo pipefail
cd "$(dirname "$0")"
libs=../libs/target/aar
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
res=(-S ../src/main/res)
for d in ../libs/target/aar-res/*; do res+=(-S "$d"); done
packages=$(sort -u "$libs/packages.txt" | tr '\n' ':')cn.sollelin.library.base
aapt package -f -m --auto-add-overlay --no-version-vectors -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$packages"
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/../src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=cn.sollelin.module.main
PROPS
