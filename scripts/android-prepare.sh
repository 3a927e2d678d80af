#!/bin/bash
# Prepares what Maven can't do for an Android build: puts the classes of the AARs that
# maven-dependency-plugin copied to target/aars on the class path, makes R with aapt,
# and copies src/main/java less the files named in not-built.txt to target/app-src.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/aar $T/generated-sources/r

# 1. AAR classes: main ones into target/classes, those only tests bring into target/test-classes
unpack() { # aar, destination of its classes
  local dir=$T/aar/$(basename "$1" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$1" -d "$dir"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -x 'META-INF/MANIFEST.MF' -d "$2"
  done
  return 0
}
for aar in $T/aars/main/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/aars/test/*.aar; do
  [ -f "$T/aars/main/$(basename "$aar")" ] || unpack "$aar" $T/test-classes
done

# 2. R for the app's packages and for each AAR that has resources
res_args=() lib_pkgs=()
for aar in $T/aars/main/*.aar; do
  dir=$T/aar/$(basename "$aar" .aar)
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    lib_pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
app_pkgs=com.dorvinix.user:com.dorvinix.baselibrary:com.dorvinix.video:com.netease.nim.uikit:app.base:com.dorvinix.shapeviewlib:com.simple.vclayout:com.dorvinix.titlebarlib:com.dorvinix.rclib:app.ui.click
extra=$app_pkgs
for p in "${lib_pkgs[@]}"; do extra=$extra:$p; done
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_args[@]}" \
  --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_

# 3. the sources of the build
rm -rf $T/app-src && mkdir -p $T/app-src
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./|src/main/java/|') \
  | grep -vxF -f <(grep -v '^#' not-built.txt | sed '/^$/d') \
  | sed 's|^src/main/java/||' > $T/app-src.list
tar -C src/main/java -cf - -T $T/app-src.list | tar -C $T/app-src -xf -
