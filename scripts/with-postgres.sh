#!/usr/bin/env bash
# Runs one command against a throwaway PostgreSQL server: installs PostgreSQL if it is missing,
# starts a server in a temporary folder on a free localhost port, creates the database, runs the
# command with the connection handed to every JVM it starts, then stops the server.
# Usage: scripts/with-postgres.sh COMMAND [ARG...]
set -euo pipefail

if ! command -v pg_config >/dev/null || [ ! -x "$(pg_config --bindir)/initdb" ]; then
    apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q postgresql
fi
bin=$(pg_config --bindir)
dir=$(mktemp -d)
port=$(python3 -c 'import socket; s = socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')

as_owner() {
    if [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$@"; else "$@"; fi
}
[ "$(id -u)" = 0 ] && chown postgres "$dir"

stop() {
    as_owner "$bin/pg_ctl" -D "$dir/data" -m fast stop >/dev/null 2>&1 || true
    rm -rf "$dir"
}
trap stop EXIT

as_owner "$bin/initdb" -D "$dir/data" -U scm -A trust >/dev/null
as_owner "$bin/pg_ctl" -D "$dir/data" -l "$dir/server.log" -w \
    -o "-p $port -k $dir -c listen_addresses=localhost" start >/dev/null
"$bin/createdb" -h localhost -p "$port" -U scm scm

export JAVA_TOOL_OPTIONS="${JAVA_TOOL_OPTIONS:-} -Dhibernate.connection.url=jdbc:postgresql://localhost:$port/scm -Dhibernate.connection.username=scm"
"$@"
