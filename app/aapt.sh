#!/usr/bin/env bash
# Makes R.java for every R package and the resource apk (resources.ap_) with Debian's aapt.
# Usage: aapt.sh <build dir, e.g. app/target> [<dir of the library AARs>, default ../libs/target/aars]
set -euo pipefail

here=$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)
root=$(dirname "$here")
mkdir -p "$1"
build=$(cd "$1" && pwd)
aars=$(cd "${2:-$root/libs/target/aars}" && pwd)
fw=/usr/share/android-framework-res/framework-res.apk
manifest=$root/src/main/AndroidManifest.xml
res=$root/src/main/res
libres=$build/libres
gen=$build/generated-sources/r
apk=$build/resources.ap_

# Library res/, normalised for this aapt; redone only when an AAR or the normaliser changed.
if [ ! -f "$libres/order.txt" ] || [ -n "$(find "$aars" "$here/normalize_res.py" -newer "$libres/order.txt" | head -1)" ]; then
  rm -rf "$libres"
  mkdir -p "$libres"
  python3 "$here/normalize_res.py" "$aars" "$libres" "$fw"
fi

# R packages besides the main one: those the code uses (imports, qualified names, a bare R in a package's
# own files) and every AAR's package. Two packages have checked-in R classes, and jwplayer is not built.
packages=$(python3 - "$root/src/main/java" "$aars" <<'EOF'
import os, re, sys, zipfile
src, aars = sys.argv[1:3]
skip = {'com.melvetix.android', 'com.longtailvideo.jwplayer.common', 'melvetix.android.grox', 'com.longtailvideo.jwplayer'}
pkgs = set()
for dp, dn, fn in os.walk(src):
    for f in fn:
        if not f.endswith(('.kt', '.java')):
            continue
        s = open(os.path.join(dp, f), encoding='utf-8', errors='replace').read()
        found = set(re.findall(r'^import\s+([\w.]+)\.R\b', s, re.M))
        found |= set(re.findall(r'\b((?:[a-z]\w*\.)+)R\.(?:layout|id|string|drawable|color|dimen|style|styleable|attr|menu|plurals|array|anim|font|raw|xml|navigation|integer|bool)\.', s))
        if re.search(r'(?<![\w.])R\.\w+\.', s) and not re.search(r'^import\s+[\w.]+\.R\s*;?\s*$', s, re.M):
            m = re.search(r'^package\s+([\w.]+)', s, re.M)
            if m:
                found.add(m.group(1))
        pkgs |= {p.rstrip('.') for p in found}
for a in os.listdir(aars):
    if a.endswith('.aar'):
        with zipfile.ZipFile(os.path.join(aars, a)) as z:
            m = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml'))
            pkgs.add(m.group(1).decode())
print(':'.join(sorted(p for p in pkgs if p not in skip and not p.startswith('android.R') and p != 'android')))
EOF
)

# aapt again only when the resources, the manifest, the library res or the package list changed.
if [ -f "$apk" ] && [ -f "$build/aapt-packages.txt" ] && [ "$(cat "$build/aapt-packages.txt")" = "$packages" ] \
   && [ -z "$(find "$manifest" "$res" "$libres/order.txt" "${BASH_SOURCE[0]}" -newer "$apk" | head -1)" ]; then
  echo "aapt: resources up to date"
else
  rm -rf "$gen" "$apk"
  mkdir -p "$gen"
  args=(-S "$res")
  while read -r lib; do args+=(-S "$libres/$lib/res"); done < "$libres/order.txt"
  # framework-res is API 29, so android:pathAdvancedPattern (API 31, id 0x01010620), which the manifest's link
  # filters use, comes from a package of that one attribute beside it.
  mkdir -p "$build/attr31/res/values"
  echo '<manifest package="android"/>' > "$build/attr31/AndroidManifest.xml"
  echo '<resources><attr name="pathAdvancedPattern" format="string"/><public type="attr" name="pathAdvancedPattern" id="0x01010620"/></resources>' > "$build/attr31/res/values/attrs.xml"
  aapt package -f -x -M "$build/attr31/AndroidManifest.xml" -S "$build/attr31/res" -F "$build/attr31.apk"
  aapt package -f -m --auto-add-overlay -M "$manifest" "${args[@]}" -I "$fw" -I "$build/attr31.apk" -J "$gen" -F "$apk"
  # One table serves every package, so each other package's R takes its fields from the main R by
  # extending its member classes (the JVM and both compilers find static fields through the superclass).
  # This stands for `--extra-packages`, which would write the same 3.5 MB R.java once per package.
  main=$gen/com/melvetix/android/R.java
  sed -i 's/public static final class /public static class /' "$main"
  # framework-res is API 29, so android:lStar (API 31, id 0x01010647) had to leave ColorStateListItem;
  # androidx.core reads ColorStateListItem_android_lStar, so it goes back into the array in id order.
  python3 - "$main" <<'EOF'
import re, sys
path = sys.argv[1]
s = open(path).read()
m = re.search(r'(public static final int\[\] ColorStateListItem = \{)([^}]*)\}', s)
ids = [int(x, 16) for x in re.findall(r'0x[0-9a-f]+', m.group(2))]
pos = sum(1 for i in ids if i < 0x01010647)
ids.insert(pos, 0x01010647)
s = s[:m.start()] + m.group(1) + '\n            ' + ', '.join('0x%08x' % i for i in ids) + '\n        }' + s[m.end():]
s = re.sub(r'(public static final int ColorStateListItem_(\w+) = )(\d+);',
           lambda f: f.group(1) + str(int(f.group(3)) + (int(f.group(3)) >= pos)) + ';', s)
s = s.replace('public static final int ColorStateListItem_android_alpha',
              'public static final int ColorStateListItem_android_lStar = %d;\n        public static final int ColorStateListItem_android_alpha' % pos, 1)
open(path, 'w').write(s)
EOF
  classes=$(sed -n 's/^    public static class \([a-z]*\) {$/\1/p' "$main")
  for pkg in ${packages//:/ }; do
    dir=$gen/${pkg//.//}
    mkdir -p "$dir"
    {
      echo "/* AUTO-GENERATED FILE by app/aapt.sh. DO NOT MODIFY. */"
      echo "package $pkg;"
      echo "public final class R {"
      for c in $classes; do echo "    public static final class $c extends com.melvetix.android.R.$c {}"; done
      echo "}"
    } > "$dir/R.java"
  done
  echo "$packages" > "$build/aapt-packages.txt"
fi

# Robolectric reads the resource apk in binary mode from this file on the test class path.
props=$build/test-classes/com/android/tools/test_config.properties
mkdir -p "$(dirname "$props")"
printf 'android_resource_apk=%s\nandroid_custom_package=com.melvetix.android\n' "$apk" > "$props"
