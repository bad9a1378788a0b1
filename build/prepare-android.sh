#!/usr/bin/env bash
# Does the Android build steps Maven cannot, before compilation (run by maven-antrun-plugin in generate-sources):
# copies src/main/java minus the excluded files ($1: space-separated paths under src/main/java) to
# target/generated-sources/app; unpacks the AARs that maven-dependency-plugin copied to target/aar/{main,test}
# into target/classes / target/test-classes; copies and patches their res for aapt v1 (API 29 framework);
# runs aapt for the resource table and the library R classes (target/generated-sources/r), then again with a
# test manifest for Robolectric (target/test-resources.ap_ + test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target FW=/usr/share/android-framework-res/framework-res.apk
APP=$T/generated-sources/app GEN=$T/generated-sources/r X=$T/aar-unpacked

rm -rf "$APP" "$GEN" "$X" && mkdir -p "$APP" "$GEN" "$X"/main "$X"/test "$T/classes" "$T/test-classes/com/android/tools"
cp -r src/main/java/. "$APP"
for f in ${1:-}; do rm "$APP/$f" || { echo "android.excludes: no file src/main/java/$f" >&2; exit 1; }; done

packages=() res=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in "$T"/aar/$scope/*.aar; do
    d=$X/$scope/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out"; done
    [ $scope = main ] || continue
    [ -s "$d/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  done
done

# aapt v1 and API 29 framework resources: patch the library res copies where they reject it (see BUILD-NOTES).
lib_xml() { grep -rlE --include='*.xml' "$1" "$X"/main/*/res | grep -E "${2:-.}" || true; }
lib_xml '<id name=' /values | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
lib_xml 'android:(lStar|clipToOutline)' | xargs -r sed -i -E \
  '/<(item|attr) name="android:(lStar|clipToOutline)"/d; s/\s*android:(lStar|clipToOutline)="[^"]*"//g'
new='@android:(color/system_(accent|neutral)|dimen/system_app_widget_background_radius)'
lib_xml "$new" '/values[^/]*-v31/' | xargs -r sed -i -E "\#$new#d"
lib_xml "$new" '/res/[^/]*-v31/' | xargs -r rm

# API 29's framework resources lack android:localeConfig (API 33): a framework-style apk (-x, package id 0x01)
# defines it with its real id, given to aapt as a second -I.
A=$T/api33-attrs && mkdir -p "$A/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$A/AndroidManifest.xml"
echo '<resources><attr name="localeConfig" format="reference"/>
  <public type="attr" name="localeConfig" id="0x0101065b"/></resources>' > "$A/res/values/attrs.xml"
aapt package -f -x -M "$A/AndroidManifest.xml" -S "$A/res" -F "$A.apk"

aapt_package() {  # $1 manifest, $2 output apk, rest: extra aapt arguments
  local manifest=$1 apk=$2; shift 2
  aapt package -f --auto-add-overlay -M "$manifest" -I "$FW" -I "$A.apk" -S src/main/res "${res[@]}" \
    $( [ -d src/main/assets ] && echo -A src/main/assets ) -F "$apk" "$@"
}
aapt_package src/main/AndroidManifest.xml "$T/resources.ap_" -m -J "$GEN" \
  --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)"
rm "$GEN"/com/belrivik/writingboard/R.java   # the committed R.java (ids pinned by res/values/public.xml) is used

# Robolectric looks activities up in the compiled manifest: the test one also declares ComponentActivity.
mkdir -p "$T/test-manifest"
sed 's#</application>#    <activity android:name="androidx.activity.ComponentActivity"/>\n    </application>#' \
  src/main/AndroidManifest.xml > "$T/test-manifest/AndroidManifest.xml"
aapt_package "$T/test-manifest/AndroidManifest.xml" "$T/test-resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$T/test-manifest/AndroidManifest.xml
android_resource_apk=$T/test-resources.ap_
android_custom_package=com.belrivik.writingboard
PROPS
