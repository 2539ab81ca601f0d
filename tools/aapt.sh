#!/usr/bin/env bash
# Makes the R classes (app package, every R package the code imports, each AAR's package) and the
# resource APK that Robolectric loads, with Debian's aapt, from src/main/res and the AARs' res/.
set -euo pipefail
cd "$(dirname "$0")/.."
out=${1:-target}
staged=${2:-$out/staged}
framework=/usr/share/android-framework-res/framework-res.apk
res=(-S src/main/res)
pkgs=$(tr '\n' ':' < tools/r-packages.txt)
for f in target/aar/*.aar; do
  aar=${f%.aar}
  if [ "$f" -nt "$aar/.unpacked" ]; then
    rm -rf "$aar" && mkdir -p "$aar" && unzip -qo "$f" -d "$aar"
    [ ! -d "$aar/res" ] || python3 tools/aarres.py "$aar/res"
    [ -f "$aar/classes.jar" ] || (cd "$aar" && jar cf classes.jar AndroidManifest.xml)
    [ "$(basename "$aar")" != arouter-api ] || python3 tools/jetify.py "$aar/classes.jar"
    touch "$aar/.unpacked"
  fi
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && res+=(-S "$aar/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && pkgs+="$p:"
done
mkdir -p "$staged" "$out/test-classes/com/android/tools"
assets=(); [ ! -d src/main/assets ] || assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$framework" -J "$staged" -F "$out/resources.ap_" --extra-packages "${pkgs%:}"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$out/resources.ap_")
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_custom_package=net.xandroidqv.ogctssonar.ao
PROPS
