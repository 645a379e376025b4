-- Configuration of the XMPP server for the app's chat (Debian's prosody): loopback only, started by start.sh.
-- The app logs in on messenger.example:5222 (TLS required) and names users <uuid>@chat.example (an alias
-- of messenger.example, see mod_app_bridge.lua) and group rooms <id>@conference.<domain> on the domains below.
local out = ENV_XMPP_OUT or "target/xmpp"           -- data, pid file and log
local certs = ENV_XMPP_CERTS or "target/stubapi"   -- server.crt / server.key made by stubs/api/setup.sh

plugin_paths = { ENV_XMPP_HOME or "stubs/xmpp" }
run_as_root = true   -- CI runs as root; the data stays under target/
pidfile = out .. "/prosody.pid"
data_path = out .. "/data"
log = { { levels = { min = "info" }, to = "file", filename = out .. "/prosody.log" } }
interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
http_ports = { 5280 }
http_interfaces = { "127.0.0.1" }
https_ports = {}
http_default_host = "messenger.example"
c2s_require_encryption = true
certificates = certs
ssl = { certificate = certs .. "/server.crt", key = certs .. "/server.key" }
authentication = "internal_hashed"
storage = "internal"
archive_expires_after = "never"
muc_log_expires_after = "never"
modules_enabled = { "roster", "saslauth", "tls", "disco", "carbons", "mam", "blocklist", "lastactivity", "time",
	"ping", "offline", "private", "vcard_legacy", "smacks", "csi_simple" }
modules_disabled = { "s2s" }

VirtualHost "messenger.example"
	modules_enabled = { "app_bridge" }   -- the API stand-in's accounts, messages and archive reads

for _, alias in ipairs { "chat.example", "messaging.example", "xmpp.example", "chatapp.example" } do
	Component (alias) "app_bridge"
		alias_of = "messenger.example"
end

for _, domain in ipairs { "chat.example", "messenger.example", "messaging.example", "xmpp.example", "chatapp.example" } do
	Component ("conference." .. domain) "muc"
		modules_enabled = { "muc_mam" }
		muc_room_locking = false
		muc_room_default_persistent = true
		muc_room_default_public = false
end
