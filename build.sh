#!/usr/bin/env bash
# Builds the app, compiles its resources with aapt and runs its test under Robolectric.
set -euo pipefail
CAP=node_modules/@capacitor/android/capacitor/src/main
npm ci
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve "target/lib/[artifact]-[revision].[ext]"
mkdir -p target/aar target/gen
for aar in target/lib/*.aar; do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    mv "$dir/classes.jar" "target/lib/${dir##*/}.jar"
done
PKGS=$(grep -oh 'package="[^"]*"' target/aar/*/AndroidManifest.xml | cut -d'"' -f2 | paste -sd:)
sed -i 's/<id name=/<item type="id" name=/' target/aar/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $CAP/res \
    $(printf -- '-S %s ' target/aar/*/res) -A src/main/assets -A $CAP/assets -I target/lib/android-all-*.jar \
    -F target/app.apk -J target/gen --custom-package com.getcapacitor.android --extra-packages "$PKGS"
javac -d target/classes -cp "target/lib/*" $(find src/main/java $CAP/java target/gen -name '*.java')
javac -d target/test-classes -cp "target/classes:target/lib/*" $(find src/test/java -name '*.java')
java -cp "src/test/resources:target/test-classes:target/classes:target/lib/*" org.junit.runner.JUnitCore \
    com.DY.CYIONIC.MainActivityTest
