#!/usr/bin/env bash
# Android build steps that Maven has no plugin for; run by exec-maven-plugin in generate-sources,
# after dependency:copy-dependencies copied the AARs to target/aar/{main,test}/*.aar.
#  1. explodes each AAR and unzips its classes into target/classes (main) or
#     target/test-classes (test): that puts the AAR classes on Maven's class paths.
#  2. aapt: the app's res, the AARs' res and the assets -> R.java for the app and every AAR
#     package (target/generated-sources/r) and target/android/resources.ap_, which Robolectric
#     reads (src/test/resources/com/android/tools/test_config.properties).
# Needs Debian packages: aapt android-framework-res unzip
set -euo pipefail
cd "$(dirname "$0")/.."

MANIFEST=src/main/AndroidManifest.xml
T=target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

explode() { # $1 = folder of .aar files, $2 = class output folder
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    if [ ! -e "$aar" ]; then continue; fi
    d=${aar%.aar}
    rm -rf "$d"
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
  done
}
explode $T/aar/main $T/classes
explode $T/aar/test $T/test-classes

APP_PACKAGE=$(manifest_package $MANIFEST)
mkdir -p $T/android
sed -e "s/\${applicationId}/$APP_PACKAGE/g" $MANIFEST > $T/android/AndroidManifest.xml

args=(-S src/main/res)    # on a clash the first -S wins: the app's, then the libraries'
pkgs=()
for m in $T/aar/main/*/AndroidManifest.xml; do
  d=$(dirname "$m")
  if [ -d "$d/res" ]; then args+=(-S "$d/res"); fi
  pkgs+=("$(manifest_package "$m")")
done

rm -rf $T/generated-sources/r
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay \
  -M $T/android/AndroidManifest.xml \
  -I "$FRAMEWORK" \
  "${args[@]}" \
  -A src/main/assets \
  -J $T/generated-sources/r \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)" \
  -F $T/android/resources.ap_
