#!/usr/bin/env bash
# Called by exec-maven-plugin at generate-sources (see pom.xml), after maven-dependency-plugin has copied
# every AAR into $BUILD_DIR/aar/main (compile scope) and $BUILD_DIR/aar/test (all scopes), repository layout.
#  1. unzips each AAR to $BUILD_DIR/aar/unpacked/{main,test}/<group>/<artifact>/<version>/ and puts its
#     classes.jar (and libs/*.jar) on the class path: compile-scope AARs' classes are kept in
#     target/android/aar-classes and copied into a fresh target/classes on every build; AARs only the
#     tests bring (e.g. androidx.test:monitor) are extracted into target/test-classes;
#  2. runs Debian's aapt over src/main/res + every AAR's res/ to make R.java for the app package and for
#     every AAR package (--extra-packages) and a resource apk (target/android/resources.ap_) for Robolectric.
#  0. fills $BUILD_DIR/app-src, the one source root of both compile steps (Kotlin, javac), with links to
#     every source file under src/main/java and stubs/ except the first-commit files that
#     $NOT_BUILT (default tools/not-built.txt) lists (files not yet in the build; README.md says why).
# Needs: bash, find, sed, aapt + android-framework-res (apt), a JDK's `jar` (JAVA_HOME or PATH).
set -euo pipefail

: "${BUILD_DIR:?}" "${APP_PACKAGE:?}" "${MANIFEST:?}" "${RES_DIR:?}" "${FRAMEWORK_RES:?}"
ASSETS_DIR="${ASSETS_DIR:-}"
AAPT="${AAPT:-aapt}"
JAR="jar"
if [ -n "${JAVA_HOME:-}" ] && [ -x "$JAVA_HOME/bin/jar" ]; then JAR="$JAVA_HOME/bin/jar"; fi

command -v "$AAPT" >/dev/null || { echo "android-prep: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prep: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

AARS="$BUILD_DIR/aar"
UNPACKED="$AARS/unpacked"
CLASSES="$BUILD_DIR/classes"
TEST_CLASSES="$BUILD_DIR/test-classes"
OUT="$BUILD_DIR/android"
GEN="$BUILD_DIR/generated-sources/r"
mkdir -p "$CLASSES" "$TEST_CLASSES" "$OUT" "$GEN"

aar_files() { [ -d "$1" ] && (cd "$1" && find . -name '*.aar' | LC_ALL=C sort); return 0; }

extract_classes() { # $1 = unpacked AAR dir, $2 = destination class folder
  local jar
  for jar in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$jar" ] || continue
    (cd "$2" && "$JAR" xf "$jar")
  done
}

# ---- 0. the source root: src/main/java + stubs/, less tools/not-built.txt ----------------------------------
BASE="$(cd "$(dirname "$0")/.." && pwd)"
NOT_BUILT="${NOT_BUILT:-$BASE/tools/not-built.txt}"
APP_SRC="$BUILD_DIR/app-src"
rm -rf "$APP_SRC"; mkdir -p "$APP_SRC"
for root in src/main/java stubs; do
  [ -d "$BASE/$root" ] || continue
  (cd "$BASE" && find "$root" -type f \( -name '*.java' -o -name '*.kt' \)) \
    | { grep -vxF -f <(sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$NOT_BUILT") || true; } \
    | while read -r f; do
        rel="${f#"$root"/}"; mkdir -p "$APP_SRC/$(dirname "$rel")"; ln -s "$BASE/$f" "$APP_SRC/$rel"
      done
done
echo "android-prep: $(find "$APP_SRC" -type l | wc -l) source files in the build, $(grep -cv '^\(#\|$\)' "$NOT_BUILT" || true) listed as not yet built"

# ---- 1. unzip AARs, AAR classes onto the class paths -------------------------------------------------
STAMP="$OUT/aar-classes.stamp"
AAR_CLASSES="$OUT/aar-classes"
if [ ! -f "$STAMP" ] || [ ! -d "$AAR_CLASSES" ] || [ -n "$(find "$AARS/main" "$AARS/test" -name '*.aar' -newer "$STAMP" -print -quit 2>/dev/null)" ]; then
  rm -rf "$UNPACKED" "$AAR_CLASSES"; mkdir -p "$AAR_CLASSES"
  n=0; t=0
  while read -r rel; do
    d="$UNPACKED/main/$(dirname "$rel")"; mkdir -p "$d"
    (cd "$d" && "$JAR" xf "$AARS/main/$rel")
    extract_classes "$d" "$AAR_CLASSES"; n=$((n+1))
  done < <(aar_files "$AARS/main")
  while read -r rel; do
    [ -f "$AARS/main/$rel" ] && continue          # already on the main class path
    d="$UNPACKED/test/$(dirname "$rel")"; mkdir -p "$d"
    (cd "$d" && "$JAR" xf "$AARS/test/$rel")
    extract_classes "$d" "$TEST_CLASSES"; t=$((t+1))
  done < <(aar_files "$AARS/test")
  rm -f "$AAR_CLASSES/META-INF/MANIFEST.MF" "$TEST_CLASSES/META-INF/MANIFEST.MF"
  touch "$STAMP"
  echo "android-prep: $n AARs' classes extracted, $t test-only AARs' into target/test-classes"
fi
# target/classes starts each build with the AAR classes alone, so that no class of a file taken out of
# the build is left behind from an earlier build
rm -rf "$CLASSES"; mkdir -p "$CLASSES"; cp -R "$AAR_CLASSES/." "$CLASSES/"
aar_dirs() { [ -d "$1" ] && find "$1" -name AndroidManifest.xml -printf '%h\n' | LC_ALL=C sort; return 0; }
MAIN_AARS="$UNPACKED/main"

# ---- 2. aapt: R.java + resource apk -------------------------------------------------------------------
RES_ARGS=()
[ -d "$RES_DIR" ] && RES_ARGS+=(-S "$RES_DIR")    # first -S wins: app resources override library ones
PKGS=()
ASSET_MERGE="$OUT/assets"
rm -rf "$ASSET_MERGE"; mkdir -p "$ASSET_MERGE"
while read -r d; do
  [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
  [ -d "$d/assets" ] && cp -R "$d/assets/." "$ASSET_MERGE/"
  pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ]; then PKGS+=("$pkg"); fi
done < <(aar_dirs "$MAIN_AARS")
if [ -n "$ASSETS_DIR" ] && [ -d "$ASSETS_DIR" ]; then cp -R "$ASSETS_DIR/." "$ASSET_MERGE/"; fi
EXTRA=$(printf '%s\n' "${PKGS[@]}" ${SDK_PACKAGES:+$(echo "$SDK_PACKAGES" | tr : '\n')} | LC_ALL=C sort -u | paste -sd: -)

rm -rf "$GEN"; mkdir -p "$GEN"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" \
  -A "$ASSET_MERGE" \
  -J "$GEN" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -F "$OUT/resources.ap_"
rm -f "$GEN/${APP_PACKAGE//.//}/Manifest.java"   # the first commit holds the app's Manifest class
cp "$MANIFEST" "$OUT/AndroidManifest.xml"
echo "android-prep: aapt made $(find "$GEN" -name R.java | wc -l) R.java files and $OUT/resources.ap_"
