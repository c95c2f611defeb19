#!/usr/bin/env bash
# why.sh PATTERN... : compiles with the listed first-commit files matching the patterns put back into the
# build (on a private copy of the list, in /tmp/why-target) and prints their errors.
top=$(git rev-parse --show-toplevel); cd "$top"
cp tools/not-built.txt /tmp/why-list.txt
for p in "$@"; do grep -v -- "$p" /tmp/why-list.txt > /tmp/why-list2.txt; mv /tmp/why-list2.txt /tmp/why-list.txt; done
mvn -o -B compile -Dbuild.dir=/tmp/why-target -Dnot.built=/tmp/why-list.txt > /tmp/why.log 2>&1
grep -E 'ERROR|error:|e: ' /tmp/why.log | grep -E "$(printf '%s|' "$@" | sed 's/|$//')" | sed 's|.*app-src/||' | sort -u | head -${WHY_MAX:-60}
