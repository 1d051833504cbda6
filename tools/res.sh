#!/usr/bin/env bash
# Resources for the build: the program's res/ together with the res/ of each AAR, linked by Debian's aapt
# (v1) into one resource APK (Robolectric reads it) and the R classes.
# usage: tools/res.sh AAPT FRAMEWORK_RES_APK AAR_DIR WORK_DIR SRC_OUT RES_APK
#
# aapt v1 and the API 29 framework it links against predate some forms the AARs use; each AAR's res/ is
# copied to WORK_DIR and rewritten to forms aapt v1 reads, with the same resources:
#  - <id name="x"/> as <item type="id" name="x"/>, and @id/x forward references in layouts as @+id/x;
#  - format="..." dropped where a styleable names an android: attribute (the framework defines it);
#  - Material's <macro> values put in place of each @macro/ reference;
#  - dimens given as a percentage as fraction items;
#  - folders qualified for API 30 and above left out (the API 29 framework lacks their attributes), but for
#    layouts: Glance's layout-v31/-v33 hold layouts that its R names and no other folder has (they use
#    only API 29 attributes);
#  - android:lStar (API 31), which AndroidX Core's ColorStateListItem names, from a small extension
#    package holding it under its framework id.
# The program's packages get full R classes; each library package gets the symbols of its R.txt, with the
# values of the linked table, as the Android Gradle plugin does.
set -euo pipefail
aapt=$1 framework=$2 aars=$3 work=$4 out=$5 apk=$6
own=org.valnoria.ldsaccount:org.valnoria.mobile.ui:org.valnoria.mobile.about:org.valnoria.mobile.markdown:org.valnoria.mobile.ui.core

rm -rf "$work" && mkdir -p "$work/libs" "$work/android/res/values" "$work/r"
for a in "$aars"/*.aar; do
  d="$work/libs/$(basename "$a" .aar)"
  unzip -q -o "$a" 'res/*' R.txt AndroidManifest.xml -d "$d" 2>/dev/null || true
  [ -d "$d/res" ] || rm -rf "$d"
done
find "$work/libs" -type d -path '*/res/*' -regex '.*-v3[0-9].*' ! -name 'layout-*' -prune -exec rm -rf {} +
macros=$(cat "$work"/libs/*/res/values/values.xml | perl -0777 -ne 'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g')
find "$work/libs" -name '*.xml' -path '*/res/*' -print0 | MACROS="$macros" xargs -0 perl -0777 -i -pe '
  BEGIN { for (split /\n/, $ENV{MACROS}) { my ($k, $v) = split /\t/; $m{$k} = $v }
          for (1 .. 5) { s/\@macro\/(\w+)/$m{$1}/g for values %m } }
  s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
  s/<attr format="[^"]*" name="android:/<attr name="android:/g;
  s/\s*<macro name="[^"]+">[^<]*<\/macro>//g;
  s/\@macro\/(\w+)/$m{$1}/g;
  s/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;
  s/"\@id\//"\@+id\//g if $ARGV =~ m{/res/(layout|xml)[^/]*/};'

cat > "$work/android/AndroidManifest.xml" <<'EOF'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
EOF
cat > "$work/android/res/values/attrs.xml" <<'EOF'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
EOF
"$aapt" package -f -x -M "$work/android/AndroidManifest.xml" -S "$work/android/res" -F "$work/android.apk"

libs=()
for d in "$work"/libs/*/; do libs+=(-S "${d}res"); done
"$aapt" package -f -m --auto-add-overlay --no-version-vectors -J "$work/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${libs[@]}" -A src/main/assets -I "$framework" -I "$work/android.apk" -F "$apk" \
  --extra-packages "$own" 2>&1 | grep -v -e 'nothing matches overlay' -e 'has no default translation' \
  -e 'ResTable_typeSpec entry count' -e 'is beyond type entryCount' -e '^$' || true
[ -s "$apk" ] || { echo "aapt failed" >&2; exit 1; }
mkdir -p "$out"
cp -r "$work/r/." "$out/"

# library R classes: the symbols of each AAR's R.txt, valued from the program's R
for d in "$work"/libs/*/; do
  [ -f "$d/R.txt" ] || continue
  pkg=$(perl -ne 'print $1 and exit if /package="([^"]+)"/' "$d/AndroidManifest.xml")
  [ -n "$pkg" ] && [ ! -f "$out/${pkg//.//}/R.java" ] || continue
  mkdir -p "$out/${pkg//.//}"
  perl -e '
    my ($pkg, $full, $txt) = @ARGV; my (%v, $type, %want);
    open F, $full or die; my $s = do { local $/; <F> };
    while ($s =~ /public static final class (\w+) \{(.*?)\n    \}/sg) {
      my ($t, $body) = ($1, $2);
      $v{"$t $1"} = $2 while $body =~ /public static final int(?:\[\])? (\w+)\s*=\s*(\{.*?\}|[^;]+);/sg;
    }
    open T, $txt or die;
    while (<T>) { push @{$want{$1}}, $2 if /^int(?:\[\])? (\w+) (\w+) / }
    print "package $pkg;\n\npublic final class R {\n";
    for my $t (sort keys %want) {
      print "    public static final class $t {\n";
      for my $n (@{$want{$t}}) {
        next unless exists $v{"$t $n"};
        my $val = $v{"$t $n"}; my $arr = $val =~ /^\{/ ? "[]" : "";
        print "        public static final int$arr $n = $val;\n";
      }
      print "    }\n";
    }
    print "}\n";' "$pkg" "$work/r/org/valnoria/ldssa/R.java" "$d/R.txt" > "$out/${pkg//.//}/R.java"
done
