#!/bin/bash
# Runs in ${basedir} (generate-sources). Compiles the app's res with every unpacked AAR's res
# through Debian's aapt, writes R.java for the app's packages and each AAR package and
# target/resources.ap_, then unzips each AAR's classes.jar (+ libs/*.jar) into target/classes.
set -euo pipefail
T=target
AARS=$T/aars
mkdir -p $T/generated-sources/r $T/classes
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar); mkdir -p "$AARS/$n"; unzip -qo "$f" -d "$AARS/$n"
done
SARGS=(-S src/main/res)
[ -d src/main/assets ] && SARGS+=(-A src/main/assets)
# The packages the code imports R from (com.yf.module_bean.R and com.yf.posp.map.R are checked in).
PKGS=(com.yf.module_basetool com.yf.user_app_common com.rennemex.jfpalpay_v2_ui com.yf.module_jifupaysdk)
for d in "$AARS"/*/; do
  d=${d%/}
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && SARGS+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -0 wav \
  -M src/main/AndroidManifest.xml "${SARGS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$EXTRA"
for d in "$AARS"/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && [ "$(stat -c %s "$j")" -gt 100 ] || continue
    unzip -qo "$j" -x 'META-INF/*' -d $T/classes >/dev/null 2>&1 || [ $? -eq 11 ]   # 11 = nothing excluded
  done
done
# Robolectric's build-system API: where the manifest and the compiled resources are
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.yf.module_app_generaluser
EOP
