#!/usr/bin/env bash
# Links the app's resources with those of its AARs using Debian's aapt (1): writes every R.java
# into <target>/main-src, the resource package <target>/resources.ap_, and the properties that
# tell Robolectric where they are.
# Usage: resources.sh <project root> <unpacked AARs> <target>
set -euo pipefail
root=$1; aars=$2; target=$3
framework=/usr/share/android-framework-res/framework-res.apk
# Packages of the app's own R classes besides the manifest's package.
own="com.belvovia.app_real:com.belvovia.common:com.jalrabex.task:com.lhl.dp"

rm -rf "$target/aar-res"; mkdir -p "$target/aar-res" "$target/main-src"
args=(); packages=$own
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  [ -d "$dir/res" ] || continue
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  [ -n "$(ls -A "$dir/res")" ] || continue
  # aapt 1 reads resources written for aapt 2 only after these rewrites of a copy.
  cp -r "$dir/res" "$target/aar-res/$name"
  find "$target/aar-res/$name" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$target/aar-res/$name" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  args+=(-S "$target/aar-res/$name")
done
assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/main-src" --extra-packages "$packages" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
{
  echo "android_resource_apk=$target/resources.ap_"
  echo "android_merged_manifest=$root/src/main/AndroidManifest.xml"
  echo "android_custom_package=com.dalretec.sm"
  if [ -d "$root/src/main/assets" ]; then echo "android_merged_assets=$root/src/main/assets"; fi
} > "$target/test-classes/com/android/tools/test_config.properties"
