#!/usr/bin/env bash
# Puts the AARs' classes on the class path and makes R and the resources apk with aapt.
# Called by Maven in generate-sources; $1 is the framework-res.apk that aapt compiles against.
set -euo pipefail
cd "$(dirname "$0")/target"
mkdir -p classes test-classes generated-sources/r aar
unpack() { # $1 = folder of AARs, $2 = class folder
  for aar in "$1"/*.aar; do
    dir=aar/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
  done
}
unpack aars classes
unpack test-aars test-classes
res=() pkgs=()
for dir in aar/*/; do
  case "$dir" in aar/monitor-*) continue ;; esac
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -A ../src/main/assets -S ../src/main/res "${res[@]}" \
  -I "$1" -J generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F resources.ap_ > aapt.log 2>&1 \
  || { cat aapt.log; exit 1; }
