#!/usr/bin/env bash
# The start: builds the app and runs it under Robolectric with the config server stand-in.
# Usage: bash run.sh [--offline] [--no-server] [config.json] [tap ...]
set -euo pipefail
cd "$(dirname "$0")"
mvn -q test-compile
mvn -q exec:java -Dexec.classpathScope=test -Dexec.mainClass=launcher.Launcher -Dexec.args="$*" \
    -Drobolectric.usePreinstrumentedJars=false -Dconfigserver.port="${PORT:-8765}"
