#!/bin/sh -e
# Builds the app with Maven, npm and aapt2, then runs its tests
mvn -q dependency:copy-dependencies -DoutputDirectory=target/dep
cd target
npm pack -q @capacitor/android@6.2.2 >/dev/null
tar xzf capacitor-android-6.2.2.tgz
C=package/capacitor/src/main
A=$(echo dep/android-all-*)
rm -rf gen && mkdir -p gen classes
R= E=com.getcapacitor.android
for f in dep/*.aar; do
  d=${f%.aar} && unzip -qo $f -d $d && unzip -qo $d/classes.jar -d classes
  [ ! -d $d/res ] || { aapt2 compile --dir $d/res -o $d.zip && R="$R -R $d.zip"; }
  E=$E:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt2 compile --dir $C/res -o cap.zip
aapt2 compile --dir ../src/main/res -o app.zip
awk '/class/{t=$(NF-1)} /0x/{n=$4; if(t=="style")gsub("_",".",n); print "com.draledor.draledor227470:" t "/" n " = " substr($6,1,10)}' ../src/main/java/com/draledor/draledor227470/R.java >ids
aapt2 link -o app.apk -I $A --manifest ../src/main/AndroidManifest.xml $R -R cap.zip -R app.zip --auto-add-overlay \
  -A ../src/main/assets -A $C/assets --java gen --extra-packages $E --stable-ids ids
rm -r gen/com/draledor
javac -nowarn -d classes -cp "classes:dep/*" $(find gen $C/java -name '*.java')
cd .. && mvn -ntp test
