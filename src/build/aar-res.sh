#!/bin/bash
set -euo pipefail
B=$(cd "${1:-.}" && pwd); T=$B/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
CLS=$T/classes; GEN=$T/generated-sources/r; CFG=$T/test-classes/com/android/tools
mkdir -p "$CLS" "$GEN" "$CFG" "$T/aars"
res=(-S "$B/src/main/res"); pkgs=()
for a in "$T"/aar-files/*.aar; do
  n=$(basename "$a" .aar)
  if [ ! -d "$T/aars/$n" ]; then
    unzip -qo "$a" -d "$T/aars/$n"
    if [ -d "$T/aars/$n/res" ]; then   # aapt v1 vs aapt2-era AAR syntax
      find "$T/aars/$n/res" -path '*/values*/*.xml' -exec perl -pi -e \
        's#<id\s+name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
         s#<attr\s+format="[^"]*"\s+(name="android:[^"]+")#<attr $1#g;
         s#<attr\s+(name="android:[^"]+")\s+format="[^"]*"#<attr $1#g' {} +
      find "$T/aars/$n/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
    fi
  fi
done
for d in "$T"/aars/*/; do
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$CLS"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$CLS"; done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then   # R class only where R.txt non-empty
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" "${res[@]}" \
  -I "$FRAMEWORK" -J "$GEN" --extra-packages "$extra" \
  -F "$T/resources.ap_"
cat > "$CFG/test_config.properties" <<CFGEOF
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$(grep -o 'package="[^"]*"' "$B/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
CFGEOF
