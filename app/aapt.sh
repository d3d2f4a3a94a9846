#!/bin/sh
# Debian's aapt 1 against the API 29 framework-res.apk (apt-get install -y aapt android-framework-res).
#   $1 = src/main   $2 = unpacked AARs   $3 = gen dir for R.java   $4 = resource package to write
# One run: R for the app and for every AAR's package (one id space), plus the resource package Robolectric loads.
set -e
MAIN="$1"; AAR="$2"; GEN="$3"; APK="$4"
FW=/usr/share/android-framework-res/framework-res.apk
S=""; P=""
for d in "$AAR"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && P="$P:$pkg"
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && S="$S -S $d/res"
done
rm -rf "$GEN" && mkdir -p "$GEN" "$(dirname "$APK")"
# the first -S wins: the app's res, then the libraries' (overlays)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$GEN" -F "$APK" -M "$MAIN/AndroidManifest.xml" -S "$MAIN/res" $S \
  --extra-packages "${P#:}" -I "$FW"
