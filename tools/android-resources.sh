#!/usr/bin/env bash
# Runs Debian's aapt (aapt1) over the app's res/ and every unpacked AAR's res/: writes R.java for the app and for
# each library package that has resources, the resource apk that Robolectric reads (binary resources), and
# Robolectric's com/android/tools/test_config.properties.
# - Every @+id of the app and of the libraries is declared in a generated values/ids.xml (aapt1 learns ids in
#   document order, and public.xml may only pin ids that are defined).
# - src/main/res/values/public.xml pins numeric ids that checked-in code holds. aapt1 aborts ("First type is not
#   attr!") unless every type is then pinned, so each other type gets a placeholder entry and a type id here.
# - A checked-in library R (src/main/java/<package>/R.java) is not generated again: its fields are compared with
#   what aapt gives, and any difference fails the build.
# usage: android-resources.sh <app package> <unpacked aars dir> <target dir>   (run from the app's folder)
set -euo pipefail
pkg=$1; aars=$2; target=$3
framework=/usr/share/android-framework-res/framework-res.apk
out=$target/android
rjava=$target/generated-sources/r
rm -rf "$out" "$rjava"; mkdir -p "$out/aapt1-ids/values" "$rjava"

res_dirs=(src/main/res)
packages=()
shopt -s nullglob
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] || continue
  [ -n "$(ls -A "$dir/res")" ] || continue
  res_dirs+=("${dir%/}/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
for p in ${EXTRA_R_PACKAGES:-}; do packages+=("$p"); done

python3 "$(dirname "$0")/aapt1-pins.py" "$out/aapt1-ids/values" src/main/res/values/public.xml "${res_dirs[@]}"

args=()
for d in "${res_dirs[@]}"; do args+=(-S "$d"); done
args+=(-S "$out/aapt1-ids")
assets=src/main/assets
[ -d "$assets" ] || { assets=$out/assets; mkdir -p "$assets"; }
extra=$(printf '%s\n' "${packages[@]}" | grep -v "^$pkg\$" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$framework" "${args[@]}" -A "$assets" \
  --extra-packages "$extra" -J "$rjava" -F "$out/resources.ap_"

# aapt1's javadoc makes R.java several times larger: strip it
find "$rjava" -name R.java -print0 | xargs -0 perl -0pi -e 's{/\*\*.*?\*/\s*}{}gs'

# checked-in library R classes: compare, then drop the generated copy
while IFS= read -r checked; do
  rel=${checked#src/main/java/}
  if [ -f "$rjava/$rel" ]; then
    python3 "$(dirname "$0")/aapt1-pins.py" --compare "$checked" "$rjava/$rel"
    rm -f "$rjava/$rel"
  fi
done < <(find src/main/java -name R.java)

mkdir -p "$target/generated-test-resources/android/com/android/tools"
abs=$(pwd)
cat > "$target/generated-test-resources/android/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$abs/src/main/AndroidManifest.xml
android_merged_assets=$(cd "$assets" && pwd)
android_resource_apk=$(cd "$out" && pwd)/resources.ap_
android_custom_package=$pkg
PROPS
