#!/usr/bin/env bash
# Android build steps Maven cannot do by itself. Called by maven-antrun-plugin in generate-sources,
# after maven-dependency-plugin copied every AAR of the project (all scopes, transitive) to $AARS.
#   1. unpack each AAR to $UNPACKED/<group>.<artifact>-<version>/
#   2. put every AAR's classes.jar and libs/*.jar on the class path by extracting them into $CLASSES
#   3. run aapt (v1, Debian package aapt) on src/main/res + every AAR's res/ (patched for aapt v1)
#      against the Android 10 framework-res.apk: the app's R.java into $GEN, its symbols (R.txt) into
#      $GEN.symbols, and a resource apk ($APK) that Robolectric loads (binary resources mode)
#   4. an R.java for every library package with resources, with the app's ids
# Inputs are environment variables (see the pom; ASSETS and STUB_RES are optional); AAPT=/path/to/aapt overrides the aapt on PATH.
# Needs: bash, coreutils, sed, awk, aapt, framework-res.apk; unzip (else python3, else jar: slower).
set -euo pipefail
AAPT="${AAPT:-aapt}"
: "${MANIFEST:?}" "${RES:?}" "${AARS:?}" "${UNPACKED:?}" "${CLASSES:?}" "${FRAMEWORK:?}" "${GEN:?}" "${APK:?}"

command -v "$AAPT" >/dev/null 2>&1 || { echo "android-prep: '$AAPT' not found; run: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-prep: $FRAMEWORK missing; run: apt-get install -y android-framework-res" >&2; exit 1; }

# unzip is fastest; python3 next; jar (always there with a JDK, one JVM per archive) is the slow fallback.
# EXTRACTOR=unzip|python3|jar forces one.
if [ -z "${EXTRACTOR:-}" ]; then
  if command -v unzip >/dev/null 2>&1; then EXTRACTOR=unzip
  elif command -v python3 >/dev/null 2>&1; then EXTRACTOR=python3
  else EXTRACTOR=jar; fi
fi
extract() { # extract ZIP (absolute path) into DIR
  case "$EXTRACTOR" in
    unzip)   unzip -qo "$1" -d "$2" ;;
    python3) python3 -c 'import sys, zipfile; zipfile.ZipFile(sys.argv[1]).extractall(sys.argv[2])' "$1" "$2" ;;
    *)       (cd "$2" && jar xf "$1") ;;
  esac
}

# ---- 1 + 2: unpack AARs, extract their classes
rm -rf "$UNPACKED"; mkdir -p "$UNPACKED" "$CLASSES"
shopt -s nullglob
for aar in "$AARS"/*.aar; do
  d="$UNPACKED/$(basename "$aar" .aar)"
  mkdir -p "$d"
  extract "$aar" "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && extract "$j" "$CLASSES"
  done
done
rm -f "$CLASSES/META-INF/MANIFEST.MF"

# AARs are built with aapt2, whose values syntax aapt v1 partly lacks. Rewrite in the unpacked copies:
#  - <id name="x"/>  ->  <item type="id" name="x"/>
#  - <attr name="android:x" format="..."/> inside declare-styleable: drop the format (aapt v1 reads
#    it as a redefinition of the framework attribute: 'Attribute "android:x" has already been defined')
for f in "$UNPACKED"/*/res/values*/*.xml; do
  if grep -qE '<id |<attr [^>]*name="android:[^"]*"[^>]*format=|<attr format="[^"]*" name="android:' "$f"; then
    sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      "$f"
  fi
done
#  - aapt2 resolves "@id/x" used before the "@+id/x" that defines it (same file); aapt v1 fails with
#    'No resource found that matches the given name'. "@+id/x" is allowed anywhere in a layout.
for f in "$UNPACKED"/*/res/*/*.xml; do
  case "$f" in */values*/*) continue;; esac
  if grep -q '"@id/' "$f"; then sed -i 's#"@id/#"@+id/#g' "$f"; fi
done

# ---- 3: aapt
# The first -S wins on a duplicate resource name. Gradle lets a library override the libraries it
# depends on; approximate that: the app's res first, then third-party AARs, then com.google.android.*,
# then androidx.* (e.g. ease-im-kit overrides appcompat's layout/abc_popup_menu_item_layout).
res_args=()
[ -d "$RES" ] && res_args+=(-S "$RES")
[ -n "${STUB_RES:-}" ] && [ -d "$STUB_RES" ] && res_args+=(-S "$STUB_RES")
while IFS= read -r d; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
done < <(for d in "$UNPACKED"/*; do
           case "$(basename "$d")" in androidx.*) r=2;; com.google.android.*) r=1;; *) r=0;; esac
           printf '%s\t%s\n' "$r" "$d"; done | sort | cut -f2-)
asset_args=()
[ -n "${ASSETS:-}" ] && [ -d "$ASSETS" ] && asset_args+=(-A "$ASSETS")
rm -rf "$GEN" "$GEN.symbols"; mkdir -p "$GEN" "$GEN.symbols" "$(dirname "$APK")"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${res_args[@]}" \
  "${asset_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" --output-text-symbols "$GEN.symbols" \
  -F "$APK"
APP_SYMBOLS="$GEN.symbols/R.txt"

# ---- 4: an R class for every library package, holding the symbols that the AAR's R.txt lists,
# with the ids aapt gave them in the app (what the Android Gradle plugin does). AAR bytecode reads
# its R fields at run time (library R fields are not constants), so these ids are the ones used.
declare -A pkg_rtxt=()
for d in "$UNPACKED"/*; do
  [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -n "$pkg" ] && pkg_rtxt[$pkg]="${pkg_rtxt[$pkg]-} $d/R.txt"
done
app_pkg=$(tr '\n' ' ' < "$MANIFEST" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
for pkg in "${!pkg_rtxt[@]}"; do
  [ "$pkg" = "$app_pkg" ] && continue
  out="$GEN/${pkg//.//}/R.java"
  mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  cat ${pkg_rtxt[$pkg]} | awk -v pkg="$pkg" '
    NR == FNR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); app[$1 " " $2 " " $3] = v; next }
    {
      k = $1 " " $2 " " $3
      if (k in seen) next
      seen[k] = 1
      if (!(k in app)) { missing++; next }
      if (!($2 in body)) types[++ntypes] = $2
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " app[k] ";\n"
    }
    END {
      print "/* Generated by tools/android-prep.sh from the AAR R.txt and the app symbols. */"
      print "package " pkg ";\n\npublic final class R {"
      for (i = 1; i <= ntypes; i++) {
        t = types[i]
        print "  public static final class " t " {\n" body[t] "  }"
      }
      print "}"
      # e.g. abc_* resources of the older appcompat a library was built against, gone in ours;
      # a library that still read one would fail with NoSuchFieldError
      if (missing) printf "android-prep: %s: %d symbols of its R.txt not in the app (left out)\n", pkg, missing > "/dev/stderr"
    }' "$APP_SYMBOLS" - > "$out"
done
echo "android-prep: $(( ${#res_args[@]} / 2 )) res dirs; R for $app_pkg + ${#pkg_rtxt[@]} library packages in $GEN; resource apk $APK"
