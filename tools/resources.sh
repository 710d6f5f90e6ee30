#!/usr/bin/env bash
# Packages the Android resources with Debian's aapt for Robolectric, run by Maven at generate-sources:
# unpacks the AppCompat aars (classes into target/classes, res overlaid), builds the resource apk and R.java,
# writes Robolectric's test_config.properties, and makes the test host's files (hosts file, TLS key and trust store).
set -euo pipefail
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=() pkgs=()
for aar in $T/aars/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ]; then
    unzip -q -o "$aar" -d "$d"
    # aapt v1 rejects <id name=".."/> in values files.
    [ -d "$d/res" ] && find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  fi
  if [ ! -f $T/classes/.aars ] && [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d $T/classes; fi
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
touch $T/classes/.aars
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=mt.video.tiktok.song.downloader
P
# The configuration host is pointed at this machine by JVM settings only (see pom's argLine).
echo "127.0.0.1 config.example" > $T/hosts
if [ ! -f $T/test-keystore.jks ]; then
  keytool -genkeypair -alias config -keyalg RSA -keysize 2048 -dname CN=config.example -ext san=dns:config.example \
    -validity 3650 -keystore $T/test-keystore.jks -storepass changeit -keypass changeit -noprompt
  keytool -exportcert -alias config -keystore $T/test-keystore.jks -storepass changeit -file $T/config.cer
  keytool -importcert -alias config -file $T/config.cer -keystore $T/test-truststore.jks -storepass changeit -noprompt
fi
