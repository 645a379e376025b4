#!/usr/bin/env bash
# Build step before compiling: unpacks the library AARs that Maven copied to target/aars (classes.jar
# and libs/*.jar to target/aar-classes/{main,test}, res/ for aapt), jetifies the pre-AndroidX ones,
# and runs Debian's aapt: R.java for the app and every library package, and the resource APK that
# Robolectric loads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/aar-classes/main $T/aar-classes/test $T/generated-sources/r $T/aapt-extra/values

if [ ! -s $T/tools-cp.txt ] || [ build/tools/pom.xml -nt $T/tools-cp.txt ]; then
  mvn -B -q -f build/tools/pom.xml dependency:build-classpath -Dmdep.outputFile="$PWD/$T/tools-cp.txt"
fi
TOOLS=$(cat $T/tools-cp.txt)

# pre-AndroidX libraries go through the Jetifier first
for a in $T/aars/dagger-android-support-*.aar $T/aars/zxing-android-embedded-*.aar; do
  [ -f "$a" ] || continue
  out=$T/jetified/$(basename "$a")
  if [ ! -f "$out" ]; then
    mkdir -p $T/jetified
    java -cp "$TOOLS" build/Jetify.java "$a" "$out"
  fi
done

RES=()
PKGS=()
MANIFESTS=()
for a in $T/aars/*.aar; do
  name=$(basename "$a" .aar)
  src=$a; [ -f $T/jetified/$name.aar ] && src=$T/jetified/$name.aar
  d=$T/aar/$name
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$src" -d "$d"
    # aapt 1 rejects a format on android: attributes inside declare-styleable, and the <id> tag
    for v in "$d"/res/values*/values*.xml; do
      [ -f "$v" ] && sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g; s/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g' "$v"
    done
  fi
  set=main; case $name in monitor-*|espresso-*|core-1.[0-9]*.[0-9]*-test*) set=test;; esac
  [ -f "$d/classes.jar" ] && cp -u "$d/classes.jar" $T/aar-classes/$set/$name.jar
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && cp -u "$j" $T/aar-classes/$set/$name-$(basename "$j"); done
  if [ $set = main ]; then
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS+=("$p")
    MANIFESTS+=("$d/AndroidManifest.xml")
  fi
done
# one folder of classes per set, for surefire's class path
for set in main test; do
  if [ -n "$(find $T/aar-classes/$set -name '*.jar' -newer $T/aar-classes/$set.stamp 2>/dev/null)" ] || [ ! -f $T/aar-classes/$set.stamp ]; then
    rm -rf $T/aar-classes/$set.dir && mkdir -p $T/aar-classes/$set.dir
    for j in $T/aar-classes/$set/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -x 'META-INF/*' -d $T/aar-classes/$set.dir; done
    touch $T/aar-classes/$set.stamp
  fi
done
printf '%s\n' "${RES[@]}" | grep -v '^-S$' > $T/aar-res-dirs.txt || true

# material's layouts refer forward to ids that aapt 1 wants declared first
cat > $T/aapt-extra/values/ids.xml <<'XML'
<?xml version="1.0" encoding="utf-8"?>
<resources>
    <item type="id" name="material_clock_period_am_button" />
    <item type="id" name="material_clock_period_pm_button" />
    <item type="id" name="material_timepicker_ok_button" />
</resources>
XML

# the merged manifest: the app's with its libraries' permissions and components, as on a device
mkdir -p $T/merged
python3 build/merge_manifest.py src/main/AndroidManifest.xml $T/merged/AndroidManifest.xml $(for a in "${MANIFESTS[@]}"; do echo "$a"; done)

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx app.deli.com.snapble | paste -sd: -)
APPRES=(); [ -d src/main/res ] && APPRES=(-S src/main/res)
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M $T/merged/AndroidManifest.xml \
  "${APPRES[@]}" -S $T/aapt-extra "${RES[@]}" "${ASSETS[@]}" -I $FW \
  -J $T/generated-sources/r --extra-packages "$EXTRA" -F $T/resources.ap_
echo "aapt: R for app.deli.com.snapble and $(echo "$EXTRA" | tr ':' '\n' | wc -l) library packages"
