#!/usr/bin/env bash
# Starts the stand-in server (stubs/server) and then the app from its manifest's launcher under
# Robolectric (start/AppHost.kt). Pictures of the screens it shows go to app/target/screens.
# `bash start.sh CAMPAIGN` starts it as an install that came through that campaign.
set -euo pipefail
cd "$(dirname "$0")"
bash stubs/server/run.sh 8089 &
server=$!
trap 'kill $server' EXIT
# Robolectric ships its native graphics (needed to draw the pictures) for x86-64 Linux only.
graphics=NATIVE
[ "$(uname -m)" = x86_64 ] || graphics=LEGACY
mvn -B -q test -Pstart -Dstart.graphics=$graphics ${1:+-Dreyun.campaign=$1}
