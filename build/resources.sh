#!/usr/bin/env bash
# Unpacks the AAR dependencies that Maven copied under target/, puts their classes on the class
# paths, and builds R and the resource apk with Debian's aapt from src/main and the AARs' res.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
framework=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
  echo "aapt is missing: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

unpack() { # $1: folder of copied AARs, $2: where their classes go
  local aar dir
  mkdir -p "$2"
  for aar in "$1"/*/*.aar; do
    [ -e "$aar" ] || continue
    dir=$(dirname "$aar")
    [ -f "$dir/AndroidManifest.xml" ] && continue
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/*'
    for jar in "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'
    done
    if [ -d "$dir/res" ]; then
      # Old aapt reads neither <id name=.../>, a format on an android: attr, nor @id/ of a new id.
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"( */)?>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)"></id>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr) format="[^"]*" (name="android:)#\1 \2#g' {} +
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  done
}
unpack "$target/aars" "$target/classes"
unpack "$target/test-aars" "$target/test-classes"

args=(-S src/main/res)
packages=()
for dir in "$target"/aars/*/; do
  [ -d "$dir/res" ] || continue
  args+=(-S "$dir/res")
  if [ -f "$dir/res/values/values.xml" ]; then
    packages+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# The app's assets and the stand-ins' (stubs/assets) go into one folder for aapt.
rm -rf "$target/assets" && mkdir -p "$target/assets"
for assets in src/main/assets stubs/assets; do
  [ -d "$assets" ] && cp -r "$assets"/. "$target/assets"/
done
args+=(-A "$target/assets")
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml \
  -I "$framework" -F "$target/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" "${args[@]}"
