#!/usr/bin/env bash
# Starts the stand-in presentation server on a free port of this machine with the test data,
# runs the example client against it (logon, catalog root, logoff), and stops the server.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q -DskipTests package dependency:build-classpath -Dmdep.outputFile=target/cp.txt
CP=target/classes:$(cat target/cp.txt)
log=$(mktemp)
java -cp "$CP" standin.server.StandInServer src/test/resources/standin/settings.properties > "$log" 2>&1 &
server=$!
trap 'kill $server 2>/dev/null; rm -f "$log"' EXIT
for _ in $(seq 50); do grep -q "Listening on" "$log" && break; sleep 0.2; done
port=$(sed -n 's/.*Listening on [^:]*:\([0-9]*\).*/\1/p' "$log" | head -1)
java -cp "$CP" oracle.bi.nanserver.example.Example "$port" analyst analyst-pw
