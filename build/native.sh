#!/usr/bin/env bash
# Builds the stand-in native libraries of stubs/native with the machine's C compiler into
# target/native, which the tests and the start get as java.library.path (pom.xml).
set -euo pipefail
cd "$(dirname "$0")/.."
JDK=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p target/native
for src in stubs/native/*.c; do
  name=$(basename "$src" .c)
  gcc -shared -fPIC -I"$JDK/include" -I"$JDK/include/linux" -o "target/native/lib$name.so" "$src"
done
