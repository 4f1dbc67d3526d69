#!/usr/bin/env bash
# Merges the classes of every library (the jars, and each AAR's classes.jar and libs/*.jar) into
# target/classes, and keeps each AAR's res/ for the app's aapt step, fixed where aapt v1 rejects it.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar-res aar/packages.txt
mkdir -p classes aar-res aar
merge() { unzip -qqo "$1" -x 'META-INF/*' 'module-info.class' -d classes; }
for f in deps/*.jar; do merge "$f"; done
for f in deps/*.aar; do
    n=$(basename "$f" .aar)
    rm -rf "aar/$n" && unzip -qo "$f" -d "aar/$n"
    [ -f "aar/$n/classes.jar" ] && merge "aar/$n/classes.jar"
    for j in "aar/$n"/libs/*.jar; do [ -f "$j" ] && merge "$j"; done
    if [ -s "aar/$n/R.txt" ]; then
        grep -o 'package="[^"]*"' "aar/$n/AndroidManifest.xml" | cut -d'"' -f2 >> aar/packages.txt
        [ -d "aar/$n/res" ] && cp -r "aar/$n/res" "aar-res/$n"
    fi
done
find aar-res -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
    -e 's/(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"/\1/g' \
    -e 's/<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")/<attr \1/g' {} +
find aar-res -name '*.xml' -not -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
