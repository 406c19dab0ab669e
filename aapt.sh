#!/usr/bin/env bash
# Run by the build: puts the classes of the AARs that Maven copied into target/aar/classes and
# target/aar/test-classes on the class path (target/classes, target/test-classes), then has aapt
# make R and the resource apk from src/main/res and the AARs' res folders.
set -euo pipefail
cd "$(dirname "$0")"
res=(-S src/main/res)
pkgs=()
for aar in target/aar/*/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -q "$aar" -d "$dir"
  out=target/$(basename "$(dirname "$aar")")
  [ ! -f "$dir/classes.jar" ] || unzip -q -o "$dir/classes.jar" -d "$out"
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/app.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
