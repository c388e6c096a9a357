#!/usr/bin/env bash
# The Android part of the Maven build (no Gradle, no Android SDK). Maven copies the AARs to
# target/aars; this unpacks them (their classes into target/classes, test-only ones into
# target/test-classes), jetifies those still on android.support, makes their res readable by
# Debian's aapt 1, links the app's res with theirs into R classes and target/resources.ap_, and
# writes the config Robolectric reads. Argument: the jetifier's class path.
set -euo pipefail
T=target
if [ ! "$T/aar/.done" -nt pom.xml ]; then
  rm -rf $T/aar && mkdir -p $T/aar $T/classes $T/test-classes
  jet=()
  for f in $T/aars/*.aar; do
    case $(basename $f) in *.refresh-*|*.picasso-*) jet+=("$f" "$T/aar/$(basename $f)");; esac
  done
  java -cp "$1" build/Jetify.java "${jet[@]}"
  for f in $T/aars/*.aar; do
    n=$(basename $f .aar); [ -f $T/aar/$n.aar ] && f=$T/aar/$n.aar
    unzip -qo $f -d $T/aar/$n
    out=$T/classes; case $n in *.monitor-*|*.espresso-*) out=$T/test-classes;; esac
    for j in $T/aar/$n/classes.jar $T/aar/$n/libs/*.jar; do
      [ -f $j ] && unzip -qo $j -d $out -x 'META-INF/*'
    done
    # aapt 1 reads neither <id name>, nor a format on a re-declared android: attr, nor @id before @+id.
    [ -d $T/aar/$n/res ] && find $T/aar/$n/res -name '*.xml' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
      -e 's/"@id\//"@+id\//g' {} +
  done
  touch $T/aar/.done
fi
res=(); pkgs=()
for d in $T/aar/*/; do
  case $d in *monitor-*|*espresso-*) continue;; esac
  [ -d $d/res ] && [ -n "$(ls $d/res)" ] || continue
  res+=(-S $d/res)
  p=$(sed -n -E 's/.*package="([^"]*)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ "$p" = androidx.cardview ] || pkgs+=("$p")
done
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.selrifen.musicapp
EOT
