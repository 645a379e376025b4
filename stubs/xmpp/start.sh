#!/bin/sh
# Starts the XMPP server for the app's chat (Debian's prosody, see prosody.cfg.lua) in the foreground.
# $1: its folder for data, pid file and log (default target/xmpp); $2: the folder stubs/api/setup.sh wrote the
# certificate into (default target/stubapi). A server left running from an earlier start in $1 is stopped first.
set -e
here=$(cd "$(dirname "$0")" && pwd)
mkdir -p "${1:-target/xmpp}"
export XMPP_HOME="$here" XMPP_OUT="$(cd "${1:-target/xmpp}" && pwd)" XMPP_CERTS="$(cd "${2:-target/stubapi}" && pwd)"
pid=$(cat "$XMPP_OUT/prosody.pid" 2>/dev/null || true)
if [ -n "$pid" ] && grep -q prosody "/proc/$pid/cmdline" 2>/dev/null; then kill "$pid"; sleep 1; fi
exec prosody -F --config "$here/prosody.cfg.lua"
