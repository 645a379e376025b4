#!/bin/sh
# Stand-in for the app's HTTP API: makes its TLS certificate, a trust store and a hosts file into folder $1.
# Out: server.p12 (the server's key, -Dstubapi.keystore), server.crt (PEM, for curl --cacert),
# server.key (the key in PEM, for the XMPP server), truststore.p12 (the JDK's CAs plus server.crt, for the
# app's JVM: -Djavax.net.ssl.trustStore), and
# hosts (every host name -> 127.0.0.1, for the app's JVM: -Djdk.net.hosts.file). Store password: changeit.
# Runs again only when the host list changed.
set -e
out=${1:-target/stubapi}
pass=changeit
hosts="api.app.example api.backend.example api.service.example api.shop.example api.host.example api.deals.example
api.shopapp.example api.mediashare.example api.chat-service.example api.example api.eventapp.example api.dealapp.example
api.dealsapp.example api.chat.example api.photoapp.example aapi.chatapp.example
upload.app.example upload.photoapp.example upload.example upload.chatapp.example
messenger.example chat.example chatapp.example messaging.example xmpp.example conference.chat.example
conference.chatapp.example conference.messaging.example conference.messenger.example conference.xmpp.example
maps.googleapis.com firebasedynamiclinks.googleapis.com links.example"
mkdir -p "$out"
list=$(echo $hosts)
if [ -f "$out/server.p12" ] && [ -f "$out/server.key" ] && [ -f "$out/truststore.p12" ] && [ "$(cat "$out/hostlist" 2>/dev/null)" = "$list" ]; then
  exit 0
fi
rm -f "$out/server.p12" "$out/server.crt" "$out/server.key" "$out/truststore.p12"
san=$(for h in $list; do printf 'dns:%s,' "$h"; done)ip:127.0.0.1
keytool -genkeypair -alias stubapi -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=api.app.example, O=API stand-in" \
  -ext "SAN=$san" -keystore "$out/server.p12" -storetype PKCS12 -storepass $pass -keypass $pass >/dev/null 2>&1
keytool -exportcert -rfc -alias stubapi -keystore "$out/server.p12" -storetype PKCS12 -storepass $pass -file "$out/server.crt" >/dev/null 2>&1
openssl pkcs12 -in "$out/server.p12" -passin pass:$pass -nocerts -nodes 2>/dev/null | openssl pkey -out "$out/server.key"
java_home=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v java)")")")}
if [ -f "$java_home/lib/security/cacerts" ]; then
  keytool -importkeystore -noprompt -srckeystore "$java_home/lib/security/cacerts" -srcstorepass changeit \
    -destkeystore "$out/truststore.p12" -deststoretype PKCS12 -deststorepass $pass >/dev/null 2>&1
fi
keytool -importcert -noprompt -alias stubapi -file "$out/server.crt" -keystore "$out/truststore.p12" -storetype PKCS12 -storepass $pass >/dev/null 2>&1
{ echo "127.0.0.1 localhost"; for h in $list; do echo "127.0.0.1 $h"; done; } > "$out/hosts"
echo "$list" > "$out/hostlist"
