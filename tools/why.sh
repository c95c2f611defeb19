#!/usr/bin/env bash
# why.sh PATTERN... : compiles with the listed first-commit files matching the patterns put back into the
# build (on a private copy of the list, in /tmp/why-<checkout>-target) and prints their errors.
top=$(git rev-parse --show-toplevel); cd "$top"; w=/tmp/why-$(basename "$top")
cp tools/not-built.txt $w-list.txt
for p in "$@"; do grep -v -- "$p" $w-list.txt > $w-list2.txt; mv $w-list2.txt $w-list.txt; done
mvn -o -B compile -Dbuild.dir=$w-target -Dnot.built=$w-list.txt > $w.log 2>&1
grep -E 'ERROR|error:|e: ' $w.log | grep -E "$(printf '%s|' "$@" | sed 's/|$//')" | sed 's|.*app-src/||' | sort -u | head -${WHY_MAX:-60}
