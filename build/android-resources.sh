#!/usr/bin/env bash
# Puts the classes of the AARs that Maven resolved where kotlinc, javac and surefire look (Maven
# puts no AAR on a class path), then compiles the app's resources with the libraries' through
# Debian's aapt into R.java and target/resources.apk, which Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/../target"
IFS=: read -ra main < main-aars.txt || true
IFS=: read -ra all < test-aars.txt || true
res=(-S ../src/main/res)
packages=()
for aar in "${all[@]}"; do
    dir=aars/$(basename "$aar" .aar)
    if [[ " ${main[*]} " == *" $aar "* ]]; then out=classes; else out=test-classes; fi
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" "$out"
        (cd "$dir" && jar xf "$aar")
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then (cd "$out" && jar xf "../$jar"); fi
        done
        # aapt 1 takes no <id> tag in values files.
        if [ -f "$dir/res/values/values.xml" ]; then
            sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' "$dir/res/values/values.xml"
        fi
    fi
    if [ "$out" = classes ]; then
        if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
        if [ -s "$dir/R.txt" ]; then
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    fi
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -A ../src/main/assets \
    -J generated-sources/r -F resources.apk --extra-packages "$(IFS=:; echo "${packages[*]}")"
