#!/usr/bin/env bash
# Links the app's resources with those of its AARs through Debian's aapt (v1), writes the R classes of the app and of
# every library package, and unpacks the AARs' classes for the compiler and for the tests.
# Arguments: the project folder, the build folder, the framework-res.apk to link against.
set -euo pipefail
base=$1 out=$2 android=$3
rm -rf "$out/aars" "$out/generated-sources/r"
mkdir -p "$out/aars" "$out/generated-sources/r" "$out/classes" "$out/test-classes"

unpack() { # aar, folder for its classes
  local dir="$out/aars/$(basename "$1" .aar)"
  unzip -qo "$1" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  true
}

res=() packages=()
for aar in "$out"/aar-files/main/*.aar; do
  unpack "$aar" "$out/classes"
  dir="$out/aars/$(basename "$aar" .aar)"
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  [ -d "$dir/res" ] || continue
  # What aapt v1 can't read in newer library values and layouts.
  find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
    -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' {} +
  find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
  res+=(-S "$dir/res")
done
for aar in "$out"/aar-files/test/*.aar; do
  [ -e "$aar" ] && unpack "$aar" "$out/test-classes"
done

extra=$(printf '%s\n' "${packages[@]}" | grep -v '^icu\.codefluid\.medicheq$' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$android" \
  -S "$base/src/main/res" "${res[@]}" --extra-packages "$extra" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
