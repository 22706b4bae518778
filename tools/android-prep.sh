#!/usr/bin/env bash
# Does for Maven what the Android Gradle plugin would: called by exec-maven-plugin in generate-sources.
#   1. installs Debian's aapt, android-framework-res and unzip if missing
#   2. unzips the AARs that maven-dependency-plugin copied to target/aars/{main,test} and puts the
#      classes of their classes.jar (and libs/*.jar) into target/classes (main) or target/test-classes (test)
#   3. copies the app's manifest (it names the one provider a library needs: no merger runs)
#   4. runs aapt once: R.java for the app and for every library package (same ids), and the resources apk
#   5. writes com/android/tools/test_config.properties, which tells Robolectric where all of that is
# Usage: android-prep.sh <project basedir> <build directory>
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
OUT=${2:-$BASE/target}
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$BASE/src/main/AndroidManifest.xml
ANDROID=$OUT/android
GEN=$OUT/generated-sources/r

# 1. tools
missing=()
command -v aapt >/dev/null 2>&1 || missing+=(aapt)
[ -f "$FRAMEWORK_RES" ] || missing+=(android-framework-res)
command -v unzip >/dev/null 2>&1 || missing+=(unzip)
if [ ${#missing[@]} -gt 0 ]; then
  echo "android-prep: installing ${missing[*]}"
  SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
  $SUDO apt-get update -qq
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq "${missing[@]}" >/dev/null
fi

# 2. AAR classes
rm -rf "$ANDROID" "$GEN"
mkdir -p "$ANDROID/aars" "$ANDROID/assets" "$GEN" "$OUT/classes" "$OUT/test-classes"
res_dirs=(); packages=()
for scope in main test; do
  dest=$OUT/classes; [ $scope = test ] && dest=$OUT/test-classes
  for aar in "$OUT"/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=$ANDROID/aars/$(basename "$aar" .aar)
    mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$dest"; fi
    done
    [ $scope = test ] && continue  # test AARs (androidx.test:monitor...) have no resources to link
    # aapt v1 predates the <id name=".."/> shorthand of newer AARs (savedstate 1.1.0): write it the old way
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_dirs+=(-S "$d/res"); fi
    if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$ANDROID/assets/"; fi
    # a library whose R.txt is not empty uses its own R class: generate it (with the app's ids)
    if [ -s "$d/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done
# what a jar's own metadata would spoil in an output directory
rm -rf "$OUT"/classes/META-INF/versions "$OUT"/classes/module-info.class "$OUT"/classes/META-INF/MANIFEST.MF \
       "$OUT"/test-classes/META-INF/versions "$OUT"/test-classes/module-info.class "$OUT"/test-classes/META-INF/MANIFEST.MF
if [ -d "$BASE/src/main/assets" ]; then cp -r "$BASE/src/main/assets/." "$ANDROID/assets/"; fi

# 3. manifest
cp "$MANIFEST" "$ANDROID/AndroidManifest.xml"
APP_PACKAGE=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

# 4. R.java + resources apk, in one aapt run so ids agree
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx "$APP_PACKAGE" | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$ANDROID/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_dirs[@]}" \
  -A "$ANDROID/assets" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" ${extra:+--extra-packages "$extra"} \
  -F "$ANDROID/resources.ap_"

# 5. Robolectric's build-system properties
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ANDROID/AndroidManifest.xml
android_merged_assets=$ANDROID/assets
android_resource_apk=$ANDROID/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
echo "android-prep: R for $APP_PACKAGE${extra:+:$extra}; $(ls "$OUT"/aars/main/*.aar 2>/dev/null | wc -l) main and $(ls "$OUT"/aars/test/*.aar 2>/dev/null | wc -l) test AARs"
