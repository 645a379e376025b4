-- Stand-in for the chat server side of the app's backend: alias hosts for the app's user JIDs, and a loopback HTTP API
-- (http://127.0.0.1:5280/app_bridge/…) through which the API stand-in makes accounts, sends messages and reads and adds
-- to archives.
local jid, json, st, xml = require "util.jid", require "util.json", require "util.stanza", require "util.xml";

local real = module:get_option_string("alias_of");
if real then
	-- user@<this host> is user@<real>: stanzas are passed on, and a sender on <real> is shown under this host,
	-- so both ends (and their rosters and archives) see each other under the alias.
	local function pass(event)
		local s = event.stanza;
		local node, _, res = jid.split(s.attr.to);
		local fnode, fhost, fres = jid.split(s.attr.from);
		s.attr.to = jid.join(node, real, res);
		if fhost == real then s.attr.from = jid.join(fnode, module.host, fres); end
		module:send(s);
		return true;
	end
	for _, kind in ipairs { "message", "presence", "iq" } do
		for _, to in ipairs { "bare", "full", "host" } do module:hook(kind .. "/" .. to, pass, 1000); end
	end
	return;
end

local usermanager = require "core.usermanager";
local archive = module:open_store("archive", "archive");

local function muc(room_jid) -- the room, when room_jid is on a MUC host
	local host = prosody.hosts[jid.host(room_jid) or ""];
	return host and host.modules.muc and host.modules.muc.get_room_from_jid(jid.bare(room_jid));
end

-- The newest archived message of user's conversation with `with` (a JID or a room), or the one whose id is `id`.
local function find(user, with, id)
	local store, owner, query = archive, user, { with = jid.bare(with), reverse = true, limit = id and 2000 or 1 };
	if muc(with) then
		store, owner, query = module:context(jid.host(with)):open_store("muc_log", "archive"), jid.node(with), { reverse = true, limit = query.limit };
	end
	local items = store:find(owner, query);
	for _, item, when in items or function() end do
		local origin = item:get_child("origin-id", "urn:xmpp:sid:0");
		if not id or item.attr.id == id or (origin and origin.attr.id == id) then
			if store == archive and not item.attr.from then item.attr.from = user .. "@" .. module.host; end
			return { xml = tostring(item), when = math.floor(when) };
		end
	end
end

local function reply(event, t)
	event.response.headers.content_type = "application/json";
	return json.encode(t);
end

module:depends("http");
module:provides("http", {
	route = {
		-- {user, password}: makes the account or sets its password
		["POST /account"] = function(event)
			local b = json.decode(event.request.body);
			return usermanager.create_user(b.user, b.password, module.host) and 204 or 500;
		end;
		-- {xml}: a message from a user of this host (from = user@host); type groupchat goes out in the room
		-- under the user's nick, as if sent there; direct = true hands it to the online sessions of `to` only.
		["POST /send"] = function(event)
			local b = json.decode(event.request.body);
			local s = xml.parse(b.xml);
			if s.attr.type == "groupchat" then
				local room = muc(s.attr.to);
				if not room then return 404; end
				s.attr.from = room.jid .. "/" .. jid.node(s.attr.from);
				room:broadcast_message(s);
			elseif b.direct then
				local user = prosody.bare_sessions[jid.bare(s.attr.to)];
				for _, session in pairs(user and user.sessions or {}) do session.send(st.clone(s)); end
			else
				module:send(s);
			end
			return 204;
		end;
		-- {user, with, xml}: keeps the message in user's archive of the chat with `with`, without sending it
		["POST /archive"] = function(event)
			local b = json.decode(event.request.body);
			return archive:append(b.user, nil, xml.parse(b.xml), os.time(), b.with) and 204 or 500;
		end;
		-- {user, with: [jid…], id}: per jid, the newest message (or the one with that id) as [{with, xml, when}]
		["POST /last"] = function(event)
			local b, out = json.decode(event.request.body), {};
			for _, w in ipairs(b.with or {}) do
				local found = find(b.user, w, b.id);
				if found then found.with = w; out[#out + 1] = found; end
			end
			return reply(event, out);
		end;
		-- {room, name, owners, members, removed: [user…]}: makes the room when missing and sets its name and
		-- affiliations; removed users lose theirs and are taken out of the room.
		["POST /room"] = function(event)
			local b = json.decode(event.request.body);
			local host = prosody.hosts[jid.host(b.room) or ""];
			if not (host and host.modules.muc) then return 404; end
			local room = muc(b.room) or host.modules.muc.create_room(jid.bare(b.room));
			if b.name then room:set_name(b.name); end
			for affiliation, users in pairs { owner = b.owners or {}, member = b.members or {}, none = b.removed or {} } do
				for _, user in ipairs(users) do room:set_affiliation(true, user .. "@" .. module.host, affiliation); end
			end
			for _, user in ipairs(b.removed or {}) do room:set_role(true, room.jid .. "/" .. user, "none", "removed"); end
			return 204;
		end;
	};
});
