#!/bin/sh
# Builds the licence dongle stand-in (stubs/dongle.c: every read answers with a failure code)
# and places it where the code loads the two dongle reader libraries.
#
# Usage: stubs/build-dongle.sh [java.home of the JVM that runs the service]
#        (default: the java.home of $JAVA_HOME/bin/java when JAVA_HOME is set, as Maven uses it,
#        else of the `java` on PATH)
#
# The code builds its paths as java.home + "\jnidog\win64\SZEncrypt.dll" (LicenseLibrary) and
# java.home + "\jnidog\win64\goreader.dll" (LicenseSoftEnLibrary). On Linux the backslashes are
# part of a file name, so each path is one file in the directory above java.home, e.g.
#   /usr/lib/jvm/java-17-openjdk-amd64\jnidog\win64\SZEncrypt.dll
# JNA loads such an absolute path directly. The licence file (License.dat) and the registration
# file (Reg.dat) live in the folder java.home/bin/License/, created here as well.
set -e

JAVA_HOME_DIR="$1"
if [ -z "$JAVA_HOME_DIR" ]; then
    JAVA_HOME_DIR=$("${JAVA_HOME:+$JAVA_HOME/bin/}java" -XshowSettings:properties -version 2>&1 | sed -n 's/^ *java\.home = //p')
fi
if [ -z "$JAVA_HOME_DIR" ]; then
    echo "build-dongle: java.home not found" >&2
    exit 1
fi

SRC="$(cd "$(dirname "$0")" && pwd)/dongle.c"
OUT=$(mktemp -d)
gcc -shared -fPIC -O2 -o "$OUT/libdongle.so" "$SRC"

install -m 0755 "$OUT/libdongle.so" "$JAVA_HOME_DIR"'\jnidog\win64\SZEncrypt.dll'
install -m 0755 "$OUT/libdongle.so" "$JAVA_HOME_DIR"'\jnidog\win64\goreader.dll'
mkdir -p "$JAVA_HOME_DIR/bin/License"
rm -rf "$OUT"

printf '%s\n' "build-dongle: placed $JAVA_HOME_DIR"'\jnidog\win64\SZEncrypt.dll and goreader.dll'
