#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR dependencies onto the class path
# and runs Debian's aapt over the app's and the AARs' resources, which writes R.java for the app
# and every library package and target/resources.ap_ for Robolectric. There is no Android SDK here.
set -euo pipefail
base=$1
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/generated-sources/r" "$target/classes" "$target/test-classes"

unpack() { # unpack <aar> <classes dir>
  local dir="$target/aar/$(basename "$1" .aar)"
  mkdir -p "$dir"
  unzip -qo "$1" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$2" || true; fi
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$2" || true; done
  rm -f "$2/META-INF/MANIFEST.MF"
  echo "$dir"
}

res_args=(-S "$base/src/main/res")
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args+=(-A "$base/src/main/assets")
packages=()
for aar in "$target"/aar-files/main/*.aar; do
  dir=$(unpack "$aar" "$target/classes")
  # The old support library under Glide 3 only needs its classes, not its resources.
  case "$(basename "$aar")" in com.android.support.*|android.arch.*) continue ;; esac
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  [ -d "$dir/assets" ] && asset_args+=(-A "$dir/assets")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$target"/aar-files/test/*.aar; do
  [ -f "$aar" ] && unpack "$aar" "$target/test-classes" > /dev/null
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${asset_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$extra"
