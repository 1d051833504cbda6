#!/usr/bin/env bash
# Compiles the given source files or folders (Kotlin and Java) against the libraries and the classes of
# the last full build (target/classes), into a scratch folder, and prints the compilers' errors.
# A quick check for work on a few files; `mvn compile` (tools/exclude-failing.py) stays the real build.
# usage: tools/kc.sh [-o OUT] FILE_OR_DIR...
set -uo pipefail
cd "$(dirname "$0")/.."
out=$(mktemp -d /tmp/kc.XXXXXX)
if [ "${1:-}" = -o ]; then out=$2; shift 2; mkdir -p "$out"; fi
m2=${M2:-$HOME/.m2/repository}
kv=2.2.21
if [ ! -s target/deps.cp ]; then
  mvn -B -o -q dependency:build-classpath -Dmdep.outputFile=target/deps.cp >/dev/null || exit 2
fi
base=${KC_BASE:-target/classes}
cp="$base:$(cat target/deps.cp)"
kcp=$m2/org/jetbrains/kotlin/kotlin-compiler-embeddable/$kv/kotlin-compiler-embeddable-$kv.jar
for j in kotlin-stdlib/$kv/kotlin-stdlib-$kv kotlin-script-runtime/$kv/kotlin-script-runtime-$kv \
         kotlin-daemon-embeddable/$kv/kotlin-daemon-embeddable-$kv kotlin-reflect/1.6.10/kotlin-reflect-1.6.10; do
  kcp=$kcp:$m2/org/jetbrains/kotlin/$j.jar
done
kcp=$kcp:$m2/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar
kcp=$kcp:$m2/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar
kcp=$kcp:$m2/org/jetbrains/annotations/13.0/annotations-13.0.jar
# R classes from src/main/res
mkdir -p "$out/r"
bash tools/res.sh aapt /usr/share/android-framework-res/framework-res.apk target/aars "$out/res" "$out/r" "$out/res.apk" >/dev/null || exit 2
files=$( (find "$@" -name '*.kt' -o -name '*.java'; find "$out/r" -name '*.java') | sort -u)
kt=$(echo "$files" | grep '\.kt$')
java=$(echo "$files" | grep '\.java$')
opts=$(sed -n 's:.*<arg>\(-opt-in=[^<]*\)</arg>.*:\1:p' pom.xml)
status=0
if [ -n "$kt" ]; then
  java -Xmx${KC_MEM:-4g} -Xss16m -cp "$kcp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -nowarn \
    -jvm-target 17 -cp "$cp" -d "$out/classes" -Xallow-kotlin-package -Xskip-prerelease-check -Xsuppress-version-warnings \
    -Xfriend-paths=$base \
    -Xplugin=$m2/org/jetbrains/kotlin/kotlin-compose-compiler-plugin-embeddable/$kv/kotlin-compose-compiler-plugin-embeddable-$kv.jar \
    -Xplugin=$m2/org/jetbrains/kotlin/kotlin-serialization-compiler-plugin-embeddable/$kv/kotlin-serialization-compiler-plugin-embeddable-$kv.jar \
    $opts $kt $java > "$out/kotlinc.log" 2>&1 || status=1
  grep -v '^warning:' "$out/kotlinc.log"
fi
if [ -n "$java" ] && [ $status = 0 ]; then
  javac -nowarn -proc:none --release 17 -Xmaxerrs 100000 -encoding UTF-8 -cp "$out/classes:$cp" -d "$out/classes" $java 2>&1 || status=1
fi
echo "kc: output in $out/classes, status $status"
exit $status
