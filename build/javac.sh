#!/usr/bin/env bash
# Compiles src/main/java, stubs/ and the generated R classes into target/classes, leaving out the
# first-commit files listed in build/excluded.txt (those that don't compile yet; see README.md).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes
{ find src/main/java stubs -name '*.java' 2>/dev/null | sort | grep -vxF -f <(sed 's/ *#.*//' build/excluded.txt | grep .) || true
  find $T/generated-sources/r -name '*.java'; } > $T/sources.txt
javac -nowarn -encoding UTF-8 -proc:none -source 17 -target 17 -Xmaxerrs 100000 \
  -cp "$(cat $T/compile-classpath.txt):$T/aar-classes" -d $T/classes @$T/sources.txt
