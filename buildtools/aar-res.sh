#!/bin/sh
# AAR classes and Android resources for a Maven build (called by exec-maven-plugin in
# generate-sources, after dependency:copy-dependencies has copied the AARs of the dependency
# graph to target/aar (compile+runtime) and target/aar-test (test), and Jetify.java has written
# the AndroidX builds of the support-library AARs to target/aar as well).
#  1. classes.jar + libs/*.jar of each AAR -> target/classes (target/test-classes for test AARs),
#     which Maven puts on the class path of kapt, kotlinc, javac and surefire.
#  2. Debian's aapt: R.java for the app package, the extra packages given and every library
#     package that has resources -> target/generated-sources/r; compiled resources, assets and
#     manifest -> target/app.ap_ for Robolectric's binary resources mode.
# Usage: sh aar-res.sh <basedir> <target dir> [extra packages for R, colon-separated]
set -eu
B=$1; T=$2; P=${3:-}
FW=/usr/share/android-framework-res/framework-res.apk
S=""
for kind in aar aar-test; do
  if [ "$kind" = aar ]; then out="$T/classes"; else out="$T/test-classes"; fi
  mkdir -p "$out"
  for a in "$T/$kind"/*.aar; do
    [ -f "$a" ] || continue
    d=${a%.aar}
    rm -rf "$d"
    unzip -q -o "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
    done
    [ "$kind" = aar ] || continue
    if [ -d "$d/res" ]; then
      S="$S -S $d/res"
    fi
    # a non-empty R.txt: the library's code uses its own R class, which the app build makes
    if [ -s "$d/R.txt" ]; then
      P="${P:+$P:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
    fi
  done
done
mkdir -p "$T/generated-sources/r"
# The app's res comes first: on a clash aapt keeps the first match from the left.
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$B/src/main/res" -S "$B/stubs/res" $S -A "$B/src/main/assets" \
  ${P:+--extra-packages $P} \
  -J "$T/generated-sources/r" -F "$T/app.ap_"
