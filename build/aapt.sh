#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (their classes onto the class path, their res/
# for aapt), then makes R for every package that reads it and the resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar-classes $T/test-classes/com/android/tools $T/generated-sources/r

unpack() { # aar, class output
  local aar=$1 dir=${1%.aar}
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2"
    # aapt 10 knows no <id> tag, refuses a format on a styleable's android: attribute, and API 29 has
    # no android:lStar (core 1.7+; its R index is given the app's own lStar below).
    [ -f "$dir/res/values/values.xml" ] && sed -i -E -e 's/<id name=/<item type="id" name=/g' -e '/<attr name="android:lStar"\/>/d' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' "$dir/res/values/values.xml"
    # Nor <macro> (each @macro/x becomes its value), a percent dimen (a fraction here), or the -v31 and
    # later folders, which name android:lStar and system colours that API 29 lacks.
    if grep -q '<macro name=' "$dir/res/values/values.xml" 2>/dev/null; then
      sed -n -E 's#^ *<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1"|\2"|g;s|@macro/\1<|\2<|g#p' \
        "$dir/res/values/values.xml" > "$dir/macros.sed"
      sed -i '/<macro name=/d' "$dir/res/values/values.xml"
      grep -rl '@macro/' "$dir/res" | xargs -r sed -i -f "$dir/macros.sed"
    fi
    [ -f "$dir/res/values/values.xml" ] && sed -i -E \
      's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#' "$dir/res/values/values.xml"
    [ -d "$dir/res" ] && find "$dir/res" -maxdepth 1 -type d -regex '.*-v3[1-9].*' -exec rm -rf {} +
  fi
  return 0
}
for aar in $T/aars/*.aar; do unpack "$aar" $T/aar-classes; done
cp -r $T/aar-classes/. $T/classes/
for aar in $T/test-aars/*.aar; do
  [ -f "$T/aars/$(basename "$aar")" ] || unpack "$aar" $T/test-classes
done

libres=() libpkgs=()
for dir in $T/aars/*/; do
  [ -d "$dir/res" ] && libres+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] && libpkgs+=("$pkg")
done
# The app's own packages that read an unqualified R.
apppkgs=$(cat build/r-packages.txt)
extra=$(printf '%s\n' "${libpkgs[@]}" $apppkgs | sort -u | paste -sd: -)

# framework-res.apk is API 29, which has no foregroundServiceType "microphone" (API 30): aapt gets the
# manifest without it, Robolectric the manifest as it stands.
mkdir -p $T/aapt-manifest
sed 's/ android:foregroundServiceType="[a-zA-Z|]*"//' src/main/AndroidManifest.xml > $T/aapt-manifest/AndroidManifest.xml

# The assets go into the apk too; a .tflite is stored uncompressed, as the detector maps it (openFd).
aapt package -f -m --auto-add-overlay --no-version-vectors -0 tflite \
  -M $T/aapt-manifest/AndroidManifest.xml -S src/main/res -A src/main/assets "${libres[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$extra" --min-sdk-version 26 --target-sdk-version 34

find $T/generated-sources/r -name R.java -exec sed -i -E \
  's/^( *)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.google.audio.hearing.visualization.accessibility.scribe
PROPS
