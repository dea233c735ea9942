#!/usr/bin/env bash
# Android steps of the build, called by pom.xml:
#   aapt.sh unpack AAR_DIR OUT_DIR          unpacks each AAR (found under AAR_DIR) into OUT_DIR/<its name>
#   aapt.sh res FRAMEWORK_RES R_PACKAGES TARGET APPLICATION_ID
#                                           makes R.java for every R package and the resource apk that Robolectric reads,
#                                           its manifest's package renamed to the application id
set -euo pipefail
cd "$(dirname "$0")"
if [ "$1" = unpack ]; then
  mkdir -p "$3"
  [ -d "$2" ] || exit 0
  for aar in $(find "$2" -name '*.aar'); do
    dir="$3/$(basename "$aar" .aar)"
    [ -f "$dir/AndroidManifest.xml" ] && continue
    mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
  done
  exit 0
fi
framework=$2 extra=$3 target=$4 appid=$5
args=()
for dir in "$target"/aar-unpacked/*/; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && extra="$extra:$pkg"
done
mkdir -p "$target/generated-sources/r" "$target/robolectric"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${args[@]}" -A src/main/assets -J "$target/generated-sources/r" \
  --extra-packages "$extra" --rename-manifest-package "$appid" -F "$target/robolectric/resources.ap_"
# aapt writes Manifest.java for the permissions the manifest declares; src/main/java holds the app's own Manifest class
rm -f "$target/generated-sources/r/com/belrebex/uban/Manifest.java"
