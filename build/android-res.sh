#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after dependency:copy-dependencies put every AAR under
# $TARGET/aar. 1) AAR classes.jar + libs/*.jar -> $CLASSES_DIR (target/classes); 2) aapt2 compile/link
# of AAR res + src/main/res -> $TARGET/app.ap_, R.java for the manifest package + $R_EXTRA_PACKAGES (full)
# and per AAR package (own R.txt symbols); 3) Robolectric's test_config.properties.
set -euo pipefail
: "${BASEDIR:?}" "${TARGET:?}" "${CLASSES_DIR:?}" "${TEST_CLASSES_DIR:?}"
AAPT2=${AAPT2:-aapt2}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=${MANIFEST:-$BASEDIR/src/main/AndroidManifest.xml}
APP_RES=${APP_RES:-$BASEDIR/src/main/res}
APP_ASSETS=${APP_ASSETS:-$BASEDIR/src/main/assets}
AAR_ROOT=$TARGET/aar
GEN=$TARGET/generated-sources/r
CRES=$TARGET/aapt2-compiled

die() { echo "android-res.sh: $*" >&2; exit 1; }
command -v "$AAPT2" >/dev/null || die "$AAPT2 not found (apt-get install aapt android-framework-res)"
[ -f "$FRAMEWORK_RES" ] || die "$FRAMEWORK_RES missing (apt-get install android-framework-res)"
[ -f "$MANIFEST" ] || die "$MANIFEST missing"
if command -v unzip >/dev/null; then unz() { unzip -qo "$1" -d "$2"; }
else unz() { (cd "$2" && jar xf "$1"); }; fi
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

# 1. AARs: unpack, classes -> output directory
mkdir -p "$CLASSES_DIR"
mapfile -d '' AARS < <(find "$AAR_ROOT" -name '*.aar' -print0 2>/dev/null | sort -z)
for aar in "${AARS[@]}"; do
  d=${aar%.aar}
  rm -rf "$d"; mkdir -p "$d"; unz "$aar" "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unz "$j" "$CLASSES_DIR"
  done
done
rm -f "$CLASSES_DIR/META-INF/MANIFEST.MF"
echo "android-res.sh: ${#AARS[@]} AARs unpacked, their classes extracted into $CLASSES_DIR"

# 2. aapt2: AAR res first, app res last (-R overlays: the last definition wins)
rm -rf "$CRES" "$GEN"; mkdir -p "$CRES" "$GEN"
overlays=(); lib_pkgs=(); lib_rtxt=(); i=0
for aar in "${AARS[@]}"; do
  d=${aar%.aar}
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(pkg_of "$d/AndroidManifest.xml")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    i=$((i+1))
    "$AAPT2" compile --dir "$d/res" -o "$CRES/lib$i.zip"
    overlays+=(-R "$CRES/lib$i.zip")
  fi
  if [ -n "$p" ] && [ -s "$d/R.txt" ]; then lib_pkgs+=("$p"); lib_rtxt+=("$d/R.txt"); fi
done
if [ -d "$APP_RES" ]; then
  "$AAPT2" compile --dir "$APP_RES" -o "$CRES/app.zip"
  overlays+=(-R "$CRES/app.zip")
fi
asset_args=()
[ -d "$APP_ASSETS" ] && asset_args+=(-A "$APP_ASSETS")
extra_args=()
[ -n "${R_EXTRA_PACKAGES:-}" ] && extra_args+=(--extra-packages "$R_EXTRA_PACKAGES")
# The R classes committed under src/main/java keep their numeric ids: pin them (styleable arrays aside)
STABLE_IDS=$TARGET/stable-ids.txt
find "$BASEDIR/src/main/java" -name R.java -print0 | xargs -0 -r awk -v pkg="$(pkg_of "$MANIFEST")" '
  /static final class/ { t = $5 }
  t != "styleable" && /static final int [A-Za-z0-9_]+ = 0x/ { v = $7; sub(/;.*/, "", v); print pkg ":" t "/" $5 " = " v }
' > "$STABLE_IDS"
[ -s "$STABLE_IDS" ] && extra_args+=(--stable-ids "$STABLE_IDS")

"$AAPT2" link -o "$TARGET/app.ap_" -I "$FRAMEWORK_RES" --manifest "$MANIFEST" \
  --auto-add-overlay "${overlays[@]}" "${asset_args[@]}" \
  --java "$GEN" "${extra_args[@]}" --output-text-symbols "$TARGET/R.txt" ${AAPT2_EXTRA_ARGS:-}

# AAR R classes: the AAR's own symbols (its R.txt) with the ids of this link (target/R.txt)
for k in "${!lib_pkgs[@]}"; do
  p=${lib_pkgs[$k]}
  out="$GEN/${p//.//}/R.java"
  [ -f "$out" ] && continue   # same package as the app or an extra package: full R already there
  if [ -f "$BASEDIR/src/main/java/${p//.//}/R.java" ]; then
    echo "android-res.sh: warning: src/main/java has its own $p.R, not generated" >&2; continue
  fi
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$p" '
    NR == FNR { key = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[key] = v; next }
    { key = $2 " " $3
      if (key in val) v = val[key]; else { miss++; v = ($1 == "int[]") ? "{ }" : "0" }
      if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " v ";\n" }
    END {
      print "package " pkg ";\n\npublic final class R {\n  private R() {}"
      for (i = 1; i <= n; i++) { print "  public static final class " order[i] " {"; printf "%s", body[order[i]]; print "  }" }
      print "}"
      if (miss) print "android-res.sh: warning: " pkg ": " miss " symbols of its R.txt are not in this link (set to 0)" > "/dev/stderr" }
  ' "$TARGET/R.txt" "${lib_rtxt[$k]}" > "$out"
done
echo "android-res.sh: linked $i AAR res dirs + app res -> $TARGET/app.ap_; R.java in $(find "$GEN" -name R.java | wc -l) packages"

# 3. Robolectric (4.18.1 reads exactly these three keys; assets come from the .ap_, see -A above)
mkdir -p "$TEST_CLASSES_DIR/com/android/tools"
cat > "$TEST_CLASSES_DIR/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$TARGET/app.ap_
android_custom_package=$(pkg_of "$MANIFEST")
PROPS
