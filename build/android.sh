#!/usr/bin/env bash
# Run by Maven at generate-sources, after dependency:copy-dependencies has put the AARs in
# target/aar (the app's) and target/aar-test (Robolectric's). It puts each AAR's classes on the
# compile and test classpaths, makes R with Debian's aapt from the app's and the AARs' resources,
# and tells Robolectric where the manifest and the resource apk are.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD
framework=/usr/share/android-framework-res/framework-res.apk
out=$root/target
rm -rf "$out/aar-unpacked" "$out/generated-sources/r"
mkdir -p "$out/aar-unpacked" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"

# unpack AAR $1 and extract its classes into folder $2; prints the unpacked folder
unpack() {
  local dir=$out/aar-unpacked/$(basename "$1" .aar)
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$1")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$j" ]; then (cd "$2" && jar xf "$j" && rm -rf META-INF); fi
  done
  echo "$dir"
}

res=()
packages=()
for aar in "$out"/aar/*.aar; do
  dir=$(unpack "$aar" "$out/classes")
  if [ -d "$dir/res" ]; then
    # aapt 1 knows no <id name="x"/> shorthand
    find "$dir/res" -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"[^/]*/>|<item type="id" name="\1"/>|g' {} +
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
for aar in "$out"/aar-test/*.aar; do
  unpack "$aar" "$out/test-classes" > /dev/null
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res[@]}" -A src/main/assets -J "$out/generated-sources/r" \
  -F "$out/resources.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.jalbelia.vastuusefultipstamil
EOF
