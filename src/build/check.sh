#!/bin/bash
# Developer check: compiles all of src/main/java and stubs and lists every error with its file,
# Kotlin first, then Java (Java errors that only name a Kotlin class are noise until the Kotlin step passes).
# Usage: bash src/build/check.sh [grep-pattern-for-paths]   -> target/check/kotlin.txt, target/check/java.txt
set -uo pipefail
B=$(cd "$(dirname "$0")/../.." && pwd); T=$B/target; C=$T/check; M=$HOME/.m2/repository
cd "$B"
[ -f "$T/cp.txt" ] && [ -d "$T/generated-sources/r" ] || { mvn -o -q -B generate-sources dependency:build-classpath -Dmdep.outputFile="$T/cp.txt" >/dev/null || exit 1; }
mkdir -p "$C"
if [ ! -d "$T/r-classes" ]; then
  mkdir -p "$T/r-classes"; find "$T/generated-sources/r" -name '*.java' > "$C/r.list"
  javac -nowarn -d "$T/r-classes" @"$C/r.list" >/dev/null 2>&1
fi
CP="$T/classes:$T/r-classes:$(cat "$T/cp.txt")"
KC=$M/org/jetbrains/kotlin; V=2.2.21
KJ="$KC/kotlin-compiler-embeddable/$V/kotlin-compiler-embeddable-$V.jar:$KC/kotlin-stdlib/$V/kotlin-stdlib-$V.jar:$KC/kotlin-script-runtime/$V/kotlin-script-runtime-$V.jar:$KC/kotlin-daemon-embeddable/$V/kotlin-daemon-embeddable-$V.jar:$M/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$M/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar:$M/org/jetbrains/annotations/13.0/annotations-13.0.jar:$KC/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar"
rm -rf "$C/kt" "$C/java"; mkdir -p "$C/kt" "$C/java"
SRC=(src/main/java); [ -d stubs ] && SRC+=(stubs)
java -Xmx3g -cp "$KJ" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -nowarn -Xnullability-annotations=@android.annotation:warn \
  -cp "$CP" -d "$C/kt" "${SRC[@]}" > "$C/kotlin.txt" 2>&1
echo "kotlin exit $? : $(grep -c '^.*error:' "$C/kotlin.txt") errors (target/check/kotlin.txt)"
find "${SRC[@]}" -name '*.java' > "$C/java.list"
javac -nowarn -proc:none -Xmaxerrs 100000 -encoding UTF-8 -cp "$CP:$C/kt" -d "$C/java" @"$C/java.list" > "$C/java.txt" 2>&1
echo "javac exit $? : $(grep -c ': error:' "$C/java.txt") errors (target/check/java.txt)"
if [ $# -gt 0 ]; then grep -E "$1" "$C/kotlin.txt" | grep error | head -200; grep -A2 -E "^[^ ]*($1)[^ ]*: error" "$C/java.txt" | head -300; fi
