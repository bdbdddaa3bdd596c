#!/usr/bin/env bash
# Unpacks every AAR that maven-dependency-plugin copied: each one to <aars>/<name>/ (its res/ and manifest are kept
# for aapt), its classes.jar and libs/*.jar into <classes> so that the module's jar carries them.
# Rewrites for Debian's aapt1: <id name=".."/> becomes <item type="id" .../>, and the format of android: attrs
# declared inside a styleable is dropped. Kotlin module files newer than 1.8 are deleted (kotlinc 1.7 cannot read them).
# usage: unpack-aars.sh <aar-files dir> <aars out dir> <classes out dir>
set -euo pipefail
src=$1; out=$2; classes=$3
mkdir -p "$out" "$classes"
shopt -s nullglob
for aar in "$src"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$out/$name
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$classes"; fi
  for jar in "$dir"/libs/*.jar; do unzip -q -o "$jar" -d "$classes"; done
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr[^>]*name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g'
  fi
done
# Kotlin module files: the metadata version is the int array at the start of the file (count, then major, minor, ...)
find "$classes" -name '*.kotlin_module' -print0 | while IFS= read -r -d '' f; do
  read -r count major minor < <(od -An -N12 -tu4 --endian=big "$f" | tr -s ' ' | sed 's/^ //') || true
  if [ "${count:-0}" -ge 2 ] && { [ "${major:-0}" -gt 1 ] || [ "${minor:-0}" -gt 8 ]; }; then rm -f "$f"; fi
done
exit 0
