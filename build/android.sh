#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars (and target/test-aars), puts their classes on the
# class path, and runs Debian's aapt over the app's and the libraries' resources: R.java for every
# package and the resource apk that Robolectric loads.  Called by the pom (generate-sources).
set -euo pipefail
base=$1
target=$2
cd "$target"
mkdir -p aar classes test-classes generated-sources/r assets

unpack() { # unpack <aar> <classes dir>
    local aar=$1 out=$2 dir
    dir=aar/$(basename "$aar" .aar)
    [ -f "$dir/.done" ] && return 0
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' 'module-info.class' -d "$out"
        # Kotlin finds a library's top-level functions (core-ktx's bundleOf, toBitmap) through its module file.
        [ -f "$jar" ] && { unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || true; }
    done
    if [ -d "$dir/res" ]; then
        # aapt v1 wants <item type="id">, no format on android: attrs inside styleables, and @+id.
        find "$dir/res" -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
            -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
        find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
        find "$dir/res" -path '*/xml*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
}

for aar in aars/*.aar; do unpack "$aar" classes; done
for aar in test-aars/*.aar; do
    [ -f "aars/$(basename "$aar")" ] || unpack "$aar" test-classes
done

args=() packages=()
for aar in aars/*.aar; do
    dir=aar/$(basename "$aar" .aar)
    [ -d "$dir/res" ] && args+=(-S "$dir/res")
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." assets/
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
done
# R classes that the app's own code names besides its manifest package
packages+=(com.norvirex.android com.norvirex.gscpl com.tenbis.library)
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." assets/

rm -rf generated-sources/r/*
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S "$base/src/main/res" "${args[@]}" -A assets \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J generated-sources/r -F resources.ap_

mkdir -p test-classes/com/android/tools
cat > test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.norvirex.norvirex
PROPS
