#!/usr/bin/env bash
# Starts the app: the local server from stubs/server on 127.0.0.1, then the launcher activity under
# Robolectric; prints the screen it lands on (also in target/start-screen.txt, picture in target/start-screen.png).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
cat target/start-screen.txt
