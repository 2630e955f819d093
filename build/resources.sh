#!/bin/bash
# Resource step of the build (run by Maven in generate-sources, see pom.xml):
# unpacks the AARs that maven-dependency-plugin copied to target/aar-files, puts their
# classes.jar (and libs/*.jar) into target/classes so that javac and the tests see them,
# and compiles src/main/res, stubs/res and the AARs' res with Debian's aapt into
#   target/generated-sources/r/          R.java for the app and every library package
#   target/resources.ap_                 the resource package Robolectric loads
#   target/generated-test-resources/com/android/tools/test_config.properties
#   target/test-aar-classes/             the classes of the AARs only the tests use
set -euo pipefail
base=${1:-.}
cd "$base"
T=target
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PACKAGE=com.drarebex.senssuncloud
# packages whose R the code imports beside the app's
CODE_PACKAGES=com.drarebex.senssuncloudv2:com.alveren.stcore:com.alveren.analytics:com.hjq.base:com.xg.hw:com.sensun.baseutil

mkdir -p $T/aar $T/classes $T/generated-sources/r $T/generated-test-resources/com/android/tools
res_args=(-S src/main/res)
[ -d stubs/res ] && res_args+=(-S stubs/res)
packages=$CODE_PACKAGES
for aar in $T/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
    done
  fi
  # AndroidX (which utilcode is built on) repeats the support library's resources: its classes
  # come in, its R is the app's (through --extra-packages), its res is left out.
  case "$name" in androidx.*) ;; *)
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res") ;;
  esac
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done

# AARs that only the tests use: their classes go on the tests' class path (see surefire in pom.xml)
mkdir -p $T/test-aar-classes
for aar in $T/aar-files-test/*.aar; do
  [ -e "$aar" ] && [ ! -e "$T/aar-files/$(basename "$aar")" ] || continue
  dir=$T/aar/test-$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d $T/test-aar-classes -x 'META-INF/*' 2>/dev/null || true
  fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets \
  -I "$FRAMEWORK" --custom-package $APP_PACKAGE --extra-packages "$packages" \
  -J $T/generated-sources/r -F $T/resources.ap_
# The app keeps its own Manifest class (src/main/java), so the one aapt makes for the manifest's <permission> goes.
rm -f $T/generated-sources/r/${APP_PACKAGE//.//}/Manifest.java

cat > $T/generated-test-resources/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=$APP_PACKAGE
PROPS
