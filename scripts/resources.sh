#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml), after the AARs are copied to target/aars.
# 1. Unpacks each AAR; its classes go to target/classes, or target/test-classes for test-only ones.
# 2. Rewrites the three constructs in the libraries' res/ that Debian's aapt 1 rejects.
# 3. Runs aapt on the app's and the libraries' resources: target/resources.ap_ for Robolectric,
#    R for com.ixrera.downloadmovies2022 and com.ixrera.downloadmovies, and for each library its
#    own symbols at the ids aapt gave them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
GEN=$T/generated-sources/r
rm -rf $T/aar $GEN $T/classes $T/test-classes
mkdir -p $T/aar $GEN $T/classes $T/test-classes

res=()
libs=()
for aar in $T/aars/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  unzip -q -o "$aar" -d "$dir"
  out=$T/test-classes
  [ -f "$T/aars/main/$name.aar" ] && out=$T/classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
  done
  rm -rf "$out/META-INF"
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$dir/res")
  fi
  [ -s "$dir/R.txt" ] && libs+=("$dir")
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -J $GEN -F $T/resources.ap_ --output-text-symbols $T --extra-packages com.ixrera.downloadmovies

for dir in "${libs[@]}"; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  mkdir -p "$GEN/${pkg//.//}"
  awk -v pkg="$pkg" '
    FNR == NR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = $1 " " $3 " = " v; next }
    ($2 " " $3) in val && !seen[$2 " " $3]++ { body[$2] = body[$2] "    public static " val[$2 " " $3] ";\n" }
    END {
      printf "package %s;\n\npublic final class R {\n", pkg
      for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
      print "}"
    }' $T/R.txt "$dir/R.txt" > "$GEN/${pkg//.//}/R.java"
done
