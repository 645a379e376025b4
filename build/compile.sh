#!/usr/bin/env bash
# Compiles with kotlinc (synthetic views, parcelize) and then javac.
#   build/compile.sh main : the app's sources that build/sources.txt lists, stubs/libs and R
#   build/compile.sh test : src/test
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
TOOLS=$(cat $T/tools-cp.txt)
jars() { ls "$@" 2>/dev/null | grep '\.jar$' | paste -sd: -; }
plain() { tr ':' '\n' < "$1" | grep -v '\.aar$' | paste -sd: -; }

if [ "$1" = main ]; then
  out=$T/classes
  rm -rf $T/src-included && mkdir -p $T/src-included
  python3 build/select_sources.py build/sources.txt src/main/java $T/src-included
  SRC=($T/src-included $T/generated-sources/r)
  [ -d stubs/libs ] && SRC+=(stubs/libs)
  CP="$(plain $T/cp-main.txt):$(jars $T/aar-classes/main/*)"
else
  out=$T/test-classes
  SRC=(src/test/java)
  [ -d stubs/api/java ] && SRC+=(stubs/api/java)
  # test-parameter-injector carries Kotlin 2 metadata that kotlinc 1.7 can't read; surefire still has it
  CP="$T/classes:$(plain $T/cp-test.txt | tr ':' '\n' | grep -v test-parameter-injector | paste -sd: -):$(jars $T/aar-classes/main/* $T/aar-classes/test/*)"
fi
mkdir -p $out
# A repeated local build recompiles only the sources changed since the last one, while the source
# list and R stay the same (FULL=1 forces a whole build; CI always starts clean).
rsum=$(find $T/generated-sources/r -name R.java | sort | xargs cat | md5sum)
ALL=("${SRC[@]}")
if [ "$1" = main ] && [ -z "${FULL:-}" ] && [ -f $out/.built ] && cmp -s build/sources.txt $out/.sources && [ "$rsum" = "$(cat $out/.rsum)" ]; then
  mapfile -t SRC < <(find $T/src-included stubs/libs \( -name '*.kt' -o -name '*.java' \) -newer $out/.built)
  if [ ${#SRC[@]} = 0 ]; then echo "compiled main: nothing changed"; exit 0; fi
  CP="$out:$CP"
  echo "recompiling ${#SRC[@]} changed files"
fi
rm -f $out/.built
KT=$(find "${SRC[@]}" -name '*.kt' | wc -l)
if [ "$KT" -gt 0 ]; then
  ext=$(tr ':' '\n' <<<"$TOOLS" | grep kotlin-android-extensions-)
  parc=$(tr ':' '\n' <<<"$TOOLS" | grep kotlin-parcelize-compiler-)
  { echo "-d"; echo "$out"; echo "-classpath"; echo "$CP"; echo "-jvm-target"; echo "17"
    echo "-no-stdlib"; echo "-no-reflect"; echo "-nowarn"; echo "-Xskip-metadata-version-check"; echo "-Xnullability-annotations=@android.annotation:warn"; echo "-module-name"; echo "app_snapbleRelease"; echo "-Xfriend-paths=$T/classes"
    echo "-Xplugin=$ext"; echo "-Xplugin=$parc"
    echo "-P"; echo "plugin:org.jetbrains.kotlin.android:package=app.deli.com.snapble"
    echo "-P"; echo "plugin:org.jetbrains.kotlin.android:variant=main;$PWD/src/main/res"
    echo "-P"; echo "plugin:org.jetbrains.kotlin.android:features=views"
    printf '%s\n' "${SRC[@]}"; } | sed 's/.*/"&"/' > $T/kotlinc-$1.args
  java -Xmx8g -Xss8m -cp "$TOOLS" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler @$T/kotlinc-$1.args 2>&1 | tee $T/kotlinc-$1.log
  grep -q '^error:\|: error:' $T/kotlinc-$1.log && { echo "kotlinc failed ($1)"; exit 1; }
fi
find "${SRC[@]}" -name '*.java' > $T/javac-$1.files
if [ -s $T/javac-$1.files ]; then
  javac -nowarn -encoding UTF-8 -proc:none -source 17 -target 17 -d $out -cp "$out:$CP" @$T/javac-$1.files 2>&1 | tee $T/javac-$1.log
  [ "${PIPESTATUS[0]}" = 0 ] || { echo "javac failed ($1)"; exit 1; }
fi
[ "$1" = main ] && { touch $out/.built; cp build/sources.txt $out/.sources; echo "$rsum" > $out/.rsum; }
echo "compiled $1: $KT kotlin, $(wc -l < $T/javac-$1.files) java files"
