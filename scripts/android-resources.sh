#!/usr/bin/env bash
# Unpacks the support-library AARs onto the class path and runs Debian's aapt to
# generate R classes and the resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T="${1:-target}"
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=() pkgs=()
for aar in "$T"/aar/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar); dir="$T/aar-x/$name"
  mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  out="$T/classes"; case "$name" in androidx.test*) out="$T/test-classes";; esac
  [ -f "$dir/classes.jar" ] && { unzip -qo "$dir/classes.jar" -d "$out" || [ $? = 11 ]; }
  case "$name" in androidx.test*) continue;; esac
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
pkgs+=(com.zenvelia.library)
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_"
abs=$(pwd)
res_apk=$(cd "$T" && pwd)/resources.ap_
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$res_apk
android_merged_manifest=$abs/src/main/AndroidManifest.xml
android_custom_package=com.zenvelia.android
PROPS
