#!/usr/bin/env bash
# Starts the stand-ins the tests and the start command talk to, on loopback, and waits until both answer:
# the API's replacement (stubapi.ApiServer, port 443; output, verification codes included, in
# $1/stubapi/server.log) and the XMPP server (stubs/xmpp/start.sh, port 5222; log in $1/xmpp/prosody.log).
# $1: the build folder (default target). Both stop when the process that ran this script (Maven) ends.
set -e
t=$(cd "${1:-target}" && pwd)
here=$(cd "$(dirname "$0")" && pwd)
sh "$here/api/setup.sh" "$t/stubapi"
up() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }
old=$(cat "$t/stubapi/server.pid" 2>/dev/null || true)
if [ -n "$old" ] && grep -q stubapi "/proc/$old/cmdline" 2>/dev/null; then kill "$old"; while up 443; do sleep 0.2; done; fi
rm -rf "$t/stubapi/classes" && mkdir -p "$t/stubapi/classes" && cp -r "$t/test-classes/stubapi" "$t/stubapi/classes/"   # a rebuild can't pull them away
cp="$t/stubapi/classes:$(tr ':' '\n' < "$t/cp-test.txt" | grep '/gson-' | head -1)"
nohup java -Dstubapi.keystore="$t/stubapi/server.p12" -Dstubapi.storepass=changeit -Dstubapi.files="$t/stubapi/files" \
  -cp "$cp" stubapi.ApiServer > "$t/stubapi/server.log" 2>&1 < /dev/null &
api=$!
echo $api > "$t/stubapi/server.pid"
nohup sh "$here/xmpp/start.sh" "$t/xmpp" "$t/stubapi" > "$t/stubapi/xmpp-server.log" 2>&1 < /dev/null &
xmpp=$!
owner=$PPID
nohup sh -c "while kill -0 $owner 2>/dev/null; do sleep 1; done; kill $api $xmpp 2>/dev/null" > /dev/null 2>&1 < /dev/null &
for i in $(seq 300); do
  if up 443 && up 5222; then echo "stand-ins up: API 127.0.0.1:443, XMPP 127.0.0.1:5222"; exit 0; fi
  sleep 0.2
done
echo "stand-ins did not come up in 60 s"; cat "$t/stubapi/server.log" "$t/stubapi/xmpp-server.log" "$t/xmpp/prosody.log" 2>/dev/null | tail -40
exit 1
