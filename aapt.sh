#!/usr/bin/env bash
# Run by the Maven build (generate-sources): unpacks the AARs that Maven resolved, puts their
# classes on the class path, and has aapt make R and target/resources.ap_ for Robolectric.
set -euo pipefail
out=target
mapfile -t aars < <(tr : '\n' < "$out/aars.txt")
res=()
packages=()
for aar in "${aars[@]}"; do
    [ -n "$aar" ] || continue
    dir="$out/aars/$(basename "$aar" .aar)"
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/classes"
    done
    # The support library is there for Glide's classes only: its resources clash with AndroidX.
    case "$aar" in */android/support/*|*/android/arch/*) continue ;; esac
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    if [ -f "$dir/R.txt" ]; then
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        [ -f "src/main/java/${package//.//}/R.java" ] || packages+=("$package")
    fi
done
mkdir -p "$out/gen-r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$out/gen-r" -F "$out/resources.ap_"
