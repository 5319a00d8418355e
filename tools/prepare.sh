#!/usr/bin/env bash
# Called by Maven (generate-sources): copies the sources that build (all of src/main/java but the files
# listed in build-excluded.txt), compiles the resources with Debian's aapt (app res + every AAR's res) into
# R.java classes and a resource apk, and writes Robolectric's test_config.properties.
set -euo pipefail
target=${1:-target}
src=src/main/java
out=$target/app-src
rm -rf "$out" && mkdir -p "$out" && cp -r "$src/." "$out/"
grep -v '^\s*#' build-excluded.txt | sed 's/\s*#.*//' | while read -r f; do
  [ -n "$f" ] && rm -rf "${out:?}/$f"
done

framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen"
# Debian's aapt predates the <id name=".."/> tag that some AARs use: write it as <item type="id">.
sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' target/aar/*/res/values/values.xml
res=(-S src/main/res)
pkgs=com.lordator.scanner
for d in target/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -d "$d/res" ] && [ -n "$p" ] && pkgs="$pkgs:$p"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$pkgs" -F "$target/resources.ap_"

conf=$target/test-config/com/android/tools
mkdir -p "$conf"
cat > "$conf/test_config.properties" <<CONF
android_resource_apk=$(realpath "$target/resources.ap_")
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_custom_package=com.lordator.medicine
CONF
