#!/bin/sh -e
# Build, pack res under R.java's ids, then start MainActivity in a test.
mvn -q test-compile
r=~/.m2/repository
awk '/class [a-z]/{t=$5}/0x/{sub(";","",$6);print "com.sellerex.books23377:"t"/"$4" = "$6}' src/main/java/com/sellerex/books23377/R.java >target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/app.apk -I $r/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids target/res.zip
cd target/test-classes
jar xf $r/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar
jar xf classes.jar
cd ../..
mvn test
