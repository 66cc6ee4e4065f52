#!/bin/bash
# Stages src/main/java into target/built-src, less the first-commit files not yet built (unbuilt.txt).
set -euo pipefail
B=$(cd "${1:-.}" && pwd); D=$B/target/built-src
rm -rf "$D"; mkdir -p "$D"; cp -r "$B/src/main/java/." "$D/"
[ -f "$B/src/build/unbuilt.txt" ] && while read -r f; do [ -n "$f" ] && rm -f "$D/${f#src/main/java/}"; done < "$B/src/build/unbuilt.txt"
exit 0
