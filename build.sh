#!/bin/bash
set -e
dpkg -s aapt ivy >/dev/null || { apt-get update; apt-get install -y aapt ivy; }
npm ci
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -types jar aar bundle -retrieve 'target/lib/[artifact]-[revision].[ext]'
C=node_modules/@capacitor/android/capacitor/src/main
S=(-S src/main/res -S $C/res) P=
for a in target/lib/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  [ -d $d/res ] && S+=(-S $d/res)
  P+=:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
sed -i 's/<id name=/<item type="id" name=/' target/lib/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml ${S[@]} -A src/main/assets -A $C/assets \
  -I target/lib/android-all-*.jar -J target -F target/app.ap_ --custom-package com.getcapacitor.android --extra-packages ${P:1}
CP=$(ls target/lib/*.jar target/lib/*/classes.jar | tr '\n' :)
javac -d target/classes -cp $CP $(find src/*/java $C/java target -name '*.java')
java -cp target/classes:src/test/resources:$CP org.junit.runner.JUnitCore az.sdsconference.pmail.MainActivityTest
