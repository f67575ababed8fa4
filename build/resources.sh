#!/usr/bin/env bash
# Build step (called by the pom in generate-sources): unzips the AARs that Maven copied,
# puts their classes on the class path, and runs Debian's aapt over the app's and the AARs'
# resources to make R (target/generated-sources/r) and the resource package (target/app.ap_).
set -euo pipefail
target="$1"; framework="$2"; base="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
res_args=(); pkgs=()
unpack() { # $1 aar, $2 where its classes go
  local aar="$1" out="$target/aar/$(basename "$1" .aar)"
  if [ ! -d "$out" ]; then
    mkdir -p "$out"; unzip -q -o "$aar" -d "$out"
    [ -d "$out/res" ] && grep -rl '<id name=' "$out/res" --include=*.xml | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]+)"\s*>\s*</id>#<item type="id" name="\1"/>#g' || true
  fi
  [ -f "$out/classes.jar" ] && unzip -q -o "$out/classes.jar" -d "$2" -x 'META-INF/*'
  for j in "$out"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/*'; done
  return 0
}
for aar in "$target"/aars/main/*.aar; do
  [ -f "$aar" ] || continue
  unpack "$aar" "$target/classes"
  out="$target/aar/$(basename "$aar" .aar)"
  if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then res_args+=(-S "$out/res"); fi
  p=$(grep -oE 'package="[^"]+"' "$out/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
for aar in "$target"/aars/test/*.aar; do
  [ -f "$aar" ] || continue
  [ -f "$target/aars/main/$(basename "$aar")" ] && continue
  unpack "$aar" "$target/test-classes"
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" \
  --custom-package com.zenratix.kksocialsecurity ${extra:+--extra-packages "$extra"} \
  -J "$target/generated-sources/r" -F "$target/app.ap_"
# A declared <permission> makes aapt write a Manifest class too; the app's own one stands.
rm -f "$target/generated-sources/r/com/zenratix/kksocialsecurity/Manifest.java"
