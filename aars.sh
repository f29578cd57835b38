#!/bin/bash
# Called by the build: unpacks the AARs that Maven copied to target/aars, puts their classes in
# target/classes, and compiles the app's res/ with theirs into R classes and target/resources.ap_.
set -e
cd "$(dirname "$0")"
res=(-S src/main/res)
for aar in target/aars/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -q "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d target/classes -x 'META-INF/*'; fi
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout \
    -J target/generated-sources/r -F target/resources.ap_
