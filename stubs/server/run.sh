#!/usr/bin/env bash
# Compiles and starts the stand-in server (stubs/server) on 127.0.0.1, port $1 (default 8089).
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
out="$here/target"
mkdir -p "$out"
javac -d "$out" "$here"/src/*.java
exec java -cp "$out" StubServer "$@"
