#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied
# to target/aars, puts their classes into target/classes, and runs Debian's aapt over the app's
# manifest, res and assets together with each AAR's res. aapt writes every R class (the app's, its
# module packages' and each AAR's) and target/resources.ap_, which Robolectric reads through
# com/android/tools/test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
aars="$target/aars"
unpacked="$target/aar"
classes="$target/classes"
gen="$target/generated-sources/r"
framework=/usr/share/android-framework-res/framework-res.apk
modules="com.sf.baselib:com.sf.delivery:com.sf.pick:com.sf.maintain:com.sf.approve:com.sf.velrotro:es.voghdev.pdfviewpager.library"

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p "$unpacked" "$classes" "$gen"
packages=""
res_args=()
unpacked_new=""

for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$unpacked/$name"
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
        done
        if [ -d "$dir/res" ]; then
            # aapt 1 does not read three aapt2-era forms: rewrite them in the unpacked copy.
            find "$dir/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
                s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
                s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;
                s/<attr format="[^"]*"\s+name="(android:[^"]*)"/<attr name="$1"/g;
                s/"\@id\//"\@+id\//g'
        fi
        touch "$dir/.done"
        unpacked_new=1
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
done

# The served ARouter, SmartRefreshLayout, Stetho and Tinker still name android.support.* types.
if [ -n "$unpacked_new" ]; then
    java -cp "$target/jetify/*" "$base/tools/Jetify.java" "$classes"
fi

# Skip aapt when nothing it reads changed since its last run.
if [ -f "$target/resources.ap_" ] && [ -f "$classes/com/android/tools/test_config.properties" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" \
        "$base/src/main/assets" "$aars" -newer "$target/resources.ap_" 2>/dev/null | head -n 1)" ]; then
    exit 0
fi
rm -rf "$gen" && mkdir -p "$gen"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
    --custom-package com.sf.cacps --extra-packages "$modules$packages" \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
    -I "$framework" -J "$gen" -F "$target/resources.ap_"

mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.sf.cacps
EOF
