# Puts ivy.xml's libraries and their R classes in target/classes; links target/res.apk.
set -e
[ -f target/res.apk ] && exit
mkdir -p target/classes
java -jar $1 -ivy ivy.xml -types jar aar -retrieve 'target/libs/[organisation]-[artifact]-[revision].[ext]'
for f in target/libs/*.jar; do unzip -qo $f -d target/classes; done
for f in target/libs/*.aar; do
  d=${f%.aar}; unzip -qo $f -d $d
  if [ -f $d/classes.jar ]; then unzip -qo $d/classes.jar -d target/classes; fi
  if [ -d $d/res ]; then
    sed -i '/android:lStar/d' $d/res/values/values.xml 2>/dev/null || true
    aapt2 compile --dir $d/res -o $d.zip; res="$res -R $d.zip"
  fi
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt2 link -o target/res.apk -I /usr/share/android-framework-res/framework-res.apk --manifest src/test/AndroidManifest.xml \
  --java target/gen --auto-add-overlay $res --extra-packages ${packages#:}
javac -d target/classes $(find target/gen -name R.java)
