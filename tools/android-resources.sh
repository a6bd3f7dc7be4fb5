#!/usr/bin/env bash
# Android library (AAR) classes + resources for a plain Maven build; compiles resources with aapt (v1).
# Run by exec-maven-plugin in the generate-sources phase, from the project base directory.
#
# Inputs  (maven-dependency-plugin:copy-dependencies):
#   target/aar-files/main/*.aar   AARs of compile/runtime scope
#   target/aar-files/test/*.aar   AARs of all scopes (test-only ones = those not in main/)
# Environment: APP_PACKAGE (required), SKIP_R_PACKAGES (colon-separated),
#   AAPT (default aapt), FRAMEWORK_RES (default Debian's API 29 framework-res.apk), JAR (JDK jar tool)
# Outputs:
#   target/aar/<name>/              each main AAR extracted (its res/ patched for aapt v1)
#   target/classes/                 classes.jar (+ libs/*.jar) of every main AAR, extracted
#   target/test-classes/            classes.jar of every test-only AAR (androidx.test:monitor, ...)
#   target/res-app/                 copy of src/main/res, patched for aapt v1
#   target/generated-sources/r/     R.java of the app package and of every library package
#   target/resources.ap_            resources.arsc + compiled XML + binary manifest + assets
set -euo pipefail

APP_PACKAGE=${APP_PACKAGE:?APP_PACKAGE not set}
SKIP_R_PACKAGES=${SKIP_R_PACKAGES:-}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
JAR=${JAR:-jar}
T=target

command -v "$AAPT" >/dev/null || { echo "error: aapt not found (apt-get install -y aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "error: $FRAMEWORK_RES missing (apt-get install -y android-framework-res)" >&2; exit 1; }

extract() { # $1 = archive, $2 = destination dir
  local archive
  archive=$(realpath "$1")
  mkdir -p "$2"
  if command -v unzip >/dev/null; then
    unzip -qo "$archive" -d "$2"
  else  # JDK only: ~10x slower (one JVM per archive)
    (cd "$2" && "$JAR" xf "$archive")
  fi
  rm -f "$2/META-INF/MANIFEST.MF"
}

# aapt v1 cannot read some things that AARs built by AGP/aapt2 (and navigation graphs) contain:
#  - <id name="x"/>                                  -> <item type="id" name="x"/>
#  - <attr format=".." name="android:x"/> in a declare-styleable (re-declares a framework attr
#    with a format: "Attribute android:x has already been defined")      -> format dropped
#  - "@id/x" referring to an id declared later in the file (aapt2 allows it) -> "@+id/x"
#  - res/navigation/ (aapt v1 has no 'navigation' resource type)    -> res/xml/, @navigation/ -> @xml/
#    (so R.navigation.x becomes R.xml.x)
patch_res() {
  local res=$1
  [ -d "$res" ] || return 0
  if [ -d "$res/navigation" ]; then
    mkdir -p "$res/xml"
    mv "$res"/navigation/* "$res/xml/"
    rmdir "$res/navigation"
  fi
  find "$res" -name '*.xml' -print0 | xargs -0 -r sed -i \
    -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
    -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#@navigation/#@xml/#g'
  find "$res" -path "$res/values*" -prune -o -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
}

# target/classes and target/test-classes are rebuilt from scratch on every run (this runs before any
# compiler), so classes of a removed or changed AAR version never linger there.
rm -rf "$T/aar" "$T/aar-test" "$T/res-app" "$T/generated-sources/r" "$T/classes" "$T/test-classes"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

res_args=()
packages=()
for aar in "$T"/aar-files/main/*.aar; do
  dir="$T/aar/$(basename "$aar" .aar)"
  extract "$aar" "$dir"
  [ -f "$dir/classes.jar" ] && extract "$dir/classes.jar" "$T/classes"
  for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && extract "$lib" "$T/classes"; done
  if [ -d "$dir/res" ]; then
    patch_res "$dir/res"
    res_args+=(-S "$dir/res")
  fi
  # libraries reference their resources through their own (non-final) R class: generate one for
  # every AAR that has resource symbols (non-empty R.txt), under its manifest package
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    case ":$SKIP_R_PACKAGES:" in *":$pkg:"*) ;; *) packages+=("$pkg") ;; esac
  fi
done

for aar in "$T"/aar-files/test/*.aar; do
  [ -f "$T/aar-files/main/$(basename "$aar")" ] && continue
  dir="$T/aar-test/$(basename "$aar" .aar)"
  extract "$aar" "$dir"
  [ -f "$dir/classes.jar" ] && extract "$dir/classes.jar" "$T/test-classes"
done

cp -r src/main/res "$T/res-app"
patch_res "$T/res-app"

extra_packages=$(IFS=:; echo "${packages[*]}")

assets_args=()
[ -d src/main/assets ] && assets_args=(-A src/main/assets)

# -S: first directory wins on duplicates, so the app's resources come first.
# --non-constant-id: R fields are not final (as for libraries), so no constant inlining.
echo "aapt: $(( ${#res_args[@]} / 2 )) library res dirs, R for $APP_PACKAGE + ${#packages[@]} packages"
"$AAPT" package -f -m \
  --auto-add-overlay --non-constant-id \
  --custom-package "$APP_PACKAGE" \
  --extra-packages "$extra_packages" \
  -M src/main/AndroidManifest.xml \
  -S "$T/res-app" "${res_args[@]}" \
  "${assets_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_"

# aapt v1 writes large javadoc blocks into every R.java (~2 MB each, one copy per package);
# dropping them halves the time javac/kotlinc spend on generated sources.
find "$T/generated-sources/r" -name R.java -print0 | xargs -0 -r perl -0pi -e 's#/\*.*?\*/##gs'

# The app's own code switches on R.id values: its R gets constant ids (the library R classes stay
# non-final, as libraries see them).
app_r="$T/generated-sources/r/${APP_PACKAGE//.//}/R.java"
sed -i 's/public static int /public static final int /' "$app_r"
