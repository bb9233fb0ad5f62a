#!/usr/bin/env bash
# Android resources for the Maven build (run by pom.xml at generate-sources): unpacks the AARs
# that maven-dependency-plugin copied to target/aar, puts their classes in target/classes, links
# src/main/res with theirs through Debian's aapt, writes R for the app and for each library
# package, and the test_config.properties through which Robolectric finds the app.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
r=$t/generated-sources/r
rm -rf $t/aar-x $r $t/aapt
mkdir -p $t/aar-x $t/classes $t/test-classes/com/android/tools $r $t/aapt
res=(-S src/main/res)
for aar in $t/aar/*.aar; do
  d=$t/aar-x/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d $t/classes; fi
  if [ -d "$d/res" ]; then
    # aapt 10 refuses three forms that newer AARs use; their copies are rewritten.
    find "$d/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  -J $r -F $t/aapt/resources.ap_ --output-text-symbols $t/aapt
# A library's R holds the symbols of its own R.txt, with the ids the app's resources gave them.
for d in $t/aar-x/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  mkdir -p "$r/${pkg//.//}"
  awk -v pkg="$pkg" '
    FNR == NR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); id[$2 " " $3] = v; next }
    !(($2 " " $3) in id) || seen[$2 " " $3]++ { next }
    $2 != cls { if (cls != "") print "  }"; cls = $2; print "  public static final class " cls " {" }
    { t = $1 == "int[]" ? "int[]" : "int"; v = id[$2 " " $3]; gsub(/[{}]/, "", v)
      print "    public static final " t " " $3 " = " ($1 == "int[]" ? "{" v "}" : v) ";" }
    BEGIN { print "package " pkg ";\npublic final class R {" }
    END { if (cls != "") print "  }"; print "}" }
  ' $t/aapt/R.txt "$d/R.txt" > "$r/${pkg//.//}/R.java"
done
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/aapt/resources.ap_
android_custom_package=com.evrotia.citaspsa
EOF
