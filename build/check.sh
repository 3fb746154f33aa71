#!/usr/bin/env bash
# Developer check: compiles the tree into its own build folder (several can run side by side) and
# prints only the compiler's error lines. Usage: build/check.sh NAME [filter-regex]
name=${1:-dev}; filter=${2:-.}
cd "$(dirname "$0")/.."
MAVEN_OPTS=${MAVEN_OPTS:--Xmx1200m} mvn -B -o compile -Dbuild.dir="$PWD/build-$name" > "build-$name.log" 2>&1
rc=$?
grep -E '^\[INFO\] +\[java\] e: |^\[ERROR\] /|error: ' "build-$name.log" | sed -E 's/^\[INFO\] +\[java\] //' | grep -E -- "$filter" | sort -u
echo "exit $rc (full log: build-$name.log)"
