#!/usr/bin/env bash
# Compile app + AAR resources with Debian's aapt (v1) into target/resources.ap_,
# generate R.java for the app and every library package, and put AAR classes.jar on the class path.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
GEN=$T/generated-sources/aapt
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$GEN" "$T/aar-test-classes"; mkdir -p "$GEN" "$T/classes" "$T/aar-test-classes"

explode() { # $1 = exploded aar dir, $2 = class output dir
  local j
  for j in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2"
  done
  return 0
}

# explode every .aar copied by maven-dependency-plugin (it has no 'aar' unarchiver itself)
rm -rf $T/aars; mkdir -p $T/aars/main $T/aars/test
for kind in main test; do
  for a in $T/aar-files/$kind/*.aar; do
    [ -f "$a" ] || continue
    unzip -qo "$a" -d "$T/aars/$kind/$(basename "$a" .aar)"
  done
done

# aapt v1 cannot read some aapt2-era constructs in AAR values: <id name=../> and
# declare-styleable entries that re-declare a format for an android: attribute.
sanitize() {
  find "$1" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
    s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;'
}

res_args=(); pkgs=()
for d in $T/aars/main/*/; do
  d=${d%/}
  explode "$d" "$T/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    sanitize "$d/res"
    res_args+=(-S "$d/res")
    [[ " ${pkgs[*]-} " == *" $pkg "* ]] || pkgs+=("$pkg")
  fi
done
for d in $T/aars/test/*/; do [ -d "$d" ] && explode "${d%/}" "$T/aar-test-classes"; done

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK" \
  -S src/main/res "${res_args[@]}" \
  --extra-packages "$extra" \
  -m -J "$GEN" -F $T/resources.ap_
echo "aapt: app + ${#pkgs[@]} library packages -> $T/resources.ap_"
