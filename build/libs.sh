#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to $1/aar-files into $1/aars/<name> (res/, manifest, R.txt for
# aapt) and puts its classes.jar and libs/*.jar into $1/classes, the class path that app compiles on.
set -euo pipefail
target=$1
rm -rf "$target/aars"; mkdir -p "$target/aars" "$target/classes"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aars/$name"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' -d "$target/classes"; fi
  done
done
