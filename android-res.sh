#!/bin/bash
# Run by exec-maven-plugin (phase generate-sources) after maven-dependency-plugin copied every AAR
# of the dependency tree to target/aars/ (named groupId.artifactId-version.aar).
#  1. unzips each AAR to target/aar/<name>/ and its classes.jar (+ libs/*.jar) into target/classes
#     (Robolectric's own androidx.test.* AARs into target/test-classes instead);
#  2. aapt: R.java for the app package, the extra own packages and every AAR's package
#     (--extra-packages, same ids everywhere) + the compiled resources apk target/resources.ap_;
#  3. writes target/test-classes/com/android/tools/test_config.properties (Robolectric binary resources).
# usage: android-res.sh <target dir> <app package> [<extra own packages, colon separated>]
set -euo pipefail; shopt -s nullglob
cd "$(dirname "$0")"
T=$1 APP_PKG=$2 EXTRA=${3:-}
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f $FW ]; then
  echo "android-res.sh: run 'apt-get install -y aapt android-framework-res unzip' first" >&2; exit 1
fi
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=() pkgs=$EXTRA
for a in $T/aars/*.aar; do                      # sorted by name: the order of -S among the AARs
  n=$(basename $a .aar); d=$T/aar/$n
  unzip -qo $a -d $d
  if [[ $n == androidx.test.* ]]; then          # Robolectric's androidx.test:monitor etc.: tests only
    unzip -qo $d/classes.jar -d $T/test-classes; continue
  fi
  for j in $d/classes.jar $d/libs/*.jar; do
    if [ -f $j ]; then unzip -qo $j -d $T/classes; fi
  done
  if [ -d $d/res ]; then res+=(-S $d/res); fi
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
done
# app res first: on a name clash the first -S wins (the app overrides its libraries)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I $FW -J $T/generated-sources/r --extra-packages ${pkgs#:} -F $T/resources.ap_
T=$(cd $T && pwd)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$T/resources.ap_" "$APP_PKG" \
  > $T/test-classes/com/android/tools/test_config.properties
