// Stand-in for the app's HTTP API: chat — accounts on the XMPP server (stubs/xmpp), conversations (/xmpp/… and the older /chat/conversation/…), quick replies, the call relay.
package stubapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * On the XMPP server a user is <uuid>@chat.example (an alias of messenger.example, which holds the accounts; the app
 * logs in with the uuid) and a group is the room <conversation id>@conference.chat.example. The server is reached
 * through its loopback bridge (stubs/xmpp/mod_app_bridge.lua) at -Dstubapi.xmpp (default
 * http://127.0.0.1:5280/app_bridge/): accounts, room members, invitations, quick replies, a new single chat's first
 * line, and the last messages read from its archives. When it is down that part is skipped (logged) and the rest
 * answers from kept state.
 * Table "conversations": uuid, type (0 single, 1 group, 2 partner: older lists only), members (user ids), owner,
 * partner, name, avatar, can_share, created_at, updated_at (seconds), flags {user: {is_pin, is_mute, is_hidden,
 * deleted (time)}}, added_by {member: adder}. Table "chat_messages" (uuid "conversation/message"): pins, reactions, reads, edits, deletions.
 */
final class Chat implements ApiServer.Area {
    static final String USERS = "@chat.example", ACCOUNTS = "messenger.example", ROOMS = "@conference.chat.example";
    static final String BRIDGE = System.getProperty("stubapi.xmpp", "http://127.0.0.1:5280/app_bridge/");
    static final HttpClient HTTP = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(2)).build();
    static final Set<String> MADE = new HashSet<>();
    static int knownUsers = -1;

    record Item(JsonObject c, JsonObject last, long time) {}

    public void routes(ApiServer.Routes r) {
        // Answers that hand out a user's XMPP login (sign-in, profile) make that account on the server first.
        for (int i = 0; i < r.list.size(); i++) {
            ApiServer.Route old = r.list.get(i);
            String p = String.join("/", old.parts);
            if (!p.matches("user/(auth/.*|my/profile|profile/.*)")) continue;
            ApiServer.Route w = new ApiServer.Route(old.method, p, q -> {
                passwords();
                return accountIn(old.handler.handle(q));
            });
            w.free = old.free;
            r.list.set(i, w);
        }
        r.get("/xmpp/credentials", q -> Json.ok(Json.obj("jid", uuid(q.me()) + USERS, "credentials", account(q.me()))));
        r.post("/xmpp/conversation", Chat::create);
        r.get("/xmpp/conversations", q -> {
            boolean hidden = q.i("include_hidden", 1) == 1;
            String search = q.s("search");
            List<JsonObject> out = new ArrayList<>();
            for (Item it : mine(q.me(), q.i("type", -1))) {
                JsonObject v = view(it.c, q.me(), it.time);
                if ((hidden || Json.i(v, "is_hidden") == 0) && Json.contains(Json.s(Json.o(v, "to"), "name"), search)) out.add(v);
            }
            return Json.ok(Json.page(out, q.page(), 20, "rooms"));
        });
        r.get("/xmpp/conversations/last_message", q -> {
            List<Item> all = mine(q.me(), -1);
            List<JsonObject> out = new ArrayList<>();
            int from = Math.max(0, q.i("page", 0)) * 20; // the app asks for page - 1 of its conversation list
            for (Item it : all.subList(Math.min(from, all.size()), Math.min(from + 20, all.size()))) {
                if (it.last != null) out.add(Json.obj("message", Json.s(it.last, "xml"), "created_at", Json.l(it.last, "when")));
            }
            return Json.ok(Json.obj("messages", out));
        });
        r.get("/xmpp/conversation/{id}", q -> Json.ok(view(find(q.me(), q.path("id")), q.me(), 0)));
        r.get("/xmpp/conversation/muc/{id}", q -> Json.ok(view(find(q.me(), q.path("id")), q.me(), 0)));
        r.get("/xmpp/conversation/check/{user_id}", q -> {
            JsonObject c = Store.first("conversations", x -> Json.i(x, "type") == 0 && members(x).contains(uuid(q.me())) && uid(q.path("user_id")).equals(peer(x, uuid(q.me()))));
            return Json.ok(c == null ? null : view(c, q.me(), 0));
        });
        r.put("/xmpp/conversation/{id}", q -> {
            JsonObject c = find(q.me(), q.path("id")), f = flags(c, uuid(q.me()));
            for (String k : new String[] {"is_pin", "is_hidden", "is_mute"}) if (q.s(k) != null) f.addProperty(k, q.i(k, 0));
            rename(c, q.s("group_name"), q.s("avatar"));
            return Json.ok();
        });
        r.delete("/xmpp/conversation/{id}", q -> {
            flags(find(q.me(), q.path("id")), uuid(q.me())).addProperty("deleted", Store.now());
            return Json.ok();
        });
        r.delete("/xmpp/conversation/user/{user_id}", q -> {
            flags(find(q.me(), q.path("user_id")), uuid(q.me())).addProperty("deleted", Store.now());
            return Json.ok();
        });
        r.get("/xmpp/conversation/{id}/members", q -> members(q, find(q.me(), q.path("id"))));
        r.post("/xmpp/conversation/{id}/add", q -> add(q.me(), find(q.me(), q.path("id")), Json.a(q.body, "members")));
        r.post("/xmpp/conversation/{id}/remove/{user_id}", q -> remove(q.me(), find(q.me(), q.path("id")), q.path("user_id")));
        r.post("/xmpp/conversation/{id}/leave", q -> leave(q.me(), find(q.me(), q.path("id")), null));
        // Edits, unsends, reads, reactions and pins are told to the conversation as the XMPP messages the app's receivers handle.
        r.put("/xmpp/conversation/{id}/{message_id}", q -> mark(q, m -> {
            Json.set(m, "content", q.s("content"));
            Json.set(m, "mentions", q.body.get("mentions"));
            m.addProperty("edited_at", Store.now());
            tell(q, q.s("content"), "<replacement xmlns='urn:xmpp:replacement' content='" + esc(q.s("content", "")) + "' original_message_id='"
                    + esc(q.path("message_id")) + "'/><modified_date xmlns='urn:xmpp:modified_date' content='" + Store.now() + "'/>");
        }));
        r.delete("/xmpp/conversation/{id}/{message_id}", q -> mark(q, m -> {
            put(m, "deleted", uuid(q.me()), q.s("type", ""));
            if ("both".equals(q.s("type"))) tell(q, null, "<remove xmlns='urn:xmpp:message-delete:0' origin_id='" + esc(q.path("message_id")) + "'/>");
        }));
        r.post("/xmpp/conversation/{id}/{message_id}/read", q -> mark(q, m -> {
            put(m, "read", uuid(q.me()), Store.now());
            tell(q, null, "<seen xmlns='urn:xmpp:seen' id='" + esc(q.path("message_id")) + "'/>");
        }));
        r.post("/xmpp/conversation/{id}/{message_id}/received", q -> mark(q, m -> put(m, "received", uuid(q.me()), Store.now())));
        r.post("/xmpp/conversation/{id}/{message_id}/add_react", q -> mark(q, m -> {
            put(m, "reacts", uuid(q.me()), q.s("react_id"));
            tell(q, null, "<react xmlns='urn:xmpp:react' action='add' react_id='" + esc(q.s("react_id", "")) + "' message_id='" + esc(q.path("message_id")) + "'/>");
        }));
        r.post("/xmpp/conversation/{id}/{message_id}/remove_react", q -> mark(q, m -> {
            put(m, "reacts", uuid(q.me()), null);
            tell(q, null, "<react xmlns='urn:xmpp:react' action='remove' react_id='" + esc(q.s("react_id", "")) + "' message_id='" + esc(q.path("message_id")) + "'/>");
        }));
        r.post("/xmpp/conversation/{id}/{message_id}/pin", q -> mark(q, m -> { pin(q.me(), m, true); headline(q, m, "pin_message"); }));
        r.post("/xmpp/conversation/{id}/{message_id}/unpin", q -> mark(q, m -> { pin(q.me(), m, false); headline(q, m, "unpin_message"); }));
        r.get("/xmpp/conversation/{id}/messages/pinned", q -> {
            String c = uuid(find(q.me(), q.path("id")));
            List<JsonObject> pins = Store.find("chat_messages", m -> c.equals(Json.s(m, "conversation")) && Json.has(Json.s(m, "xml")) && Json.l(m, "pinned_at") > 0);
            pins.sort(Json.newest("pinned_at"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : pins) out.add(Json.obj("xml", Json.s(m, "xml"), "created_at", Json.l(m, "pinned_at")));
            return Json.ok(Json.page(out, q.page(), 50, "messages"));
        });
        r.post("/xmpp/conversation/{id}/send_message", q -> quick(q, false));
        r.post("/xmpp/conversation/{id}/send_acceptance", q -> quick(q, true));

        // The older calls: the same conversations, in the older shapes.
        r.get("/chat/conversation/list", q -> older(q, -1));
        r.get("/chat/conversation/partner", q -> older(q, 2));
        r.get("/chat/conversation/ghost/unread", q -> older(q, -3)); // ghost chats: hidden ones with a message
        r.post("/chat/conversation/create_chat", q -> {
            JsonObject me = q.me();
            String target = uid(Accounts.need(q, "target_id"));
            JsonObject c = q.i("target_type", 0) != 2 ? single(me, Accounts.user(target)) : Store.first("conversations",
                    x -> Json.i(x, "type") == 2 && members(x).contains(uuid(me)) && target.equals(Json.s(x, "partner")));
            if (c == null) c = Store.put("conversations", Json.obj("type", 2, "members", List.of(uuid(me)), "partner", target, "created_at", Store.now(), "updated_at", Store.now()));
            if (Json.i(c, "type") == 2) account(Explore.get("partners", target)); // the partner's chat account, <partner>@chat.example
            flags(c, uuid(me)).remove("deleted");
            return Json.ok(Json.obj("conversation_id", uuid(c)));
        });
        r.get("/chat/conversation/find_friend", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : People.search(q.me(), q.s("search"), false)) out.add(People.brief(u, q.me()));
            return Json.ok(Json.page(out, q.page(), 20, "friends"));
        });
        r.get("/chat/conversation/recent", q -> {
            List<JsonObject> out = new ArrayList<>();
            String me = uuid(q.me());
            for (Item it : mine(q.me(), -1)) {
                JsonObject c = it.c, t = target(c, q.me());
                if (!Json.contains(Json.s(t, "name"), q.s("search"))) continue;
                out.add(Json.obj("target_id", Json.i(c, "type") == 1 ? room(c) : Json.s(t, "uuid"), "target_type", Json.i(c, "type"),
                        "is_pined", flag(c, me, "is_pin"), "is_muted", flag(c, me, "is_mute"), "is_secret", 0, "num_unread", 0,
                        "date_created", Json.l(c, "created_at"), "priority", 0, "last_chat_time", it.time,
                        "last_message", body(it.last), "target", t));
            }
            return Json.ok(Json.page(out, q.page(), 20, "rooms"));
        });
        r.get("/chat/conversation/group/{group_id}", q -> {
            JsonObject me = q.me(), c = find(me, q.path("group_id")), owner = Store.get("users", Json.s(c, "owner"));
            String id = uuid(me);
            return Json.ok(Json.obj("groupDetail", Json.obj("uuid", uuid(c), "name", Json.s(c, "name", ""), "num_member", members(c).size(),
                    "avatar", Json.s(c, "avatar"), "user", owner == null ? null : People.brief(owner, me), "date_created", Json.l(c, "created_at"),
                    "mute", flag(c, id, "is_mute"), "is_secret", 0, "can_share", Json.i(c, "can_share"), "pin", flag(c, id, "is_pin"),
                    "hidden", flag(c, id, "is_hidden"), "react_list", List.of())));
        });
        r.put("/chat/conversation/group/{group_id}", q -> {
            JsonObject c = find(q.me(), q.path("group_id"));
            rename(c, q.s("group_name"), q.s("group_avatar"));
            return Json.ok(Json.obj("group", Json.obj("uuid", uuid(c), "name", Json.s(c, "name", ""), "avatar", Json.s(c, "avatar"))));
        });
        r.delete("/chat/conversation/group/{group_id}", q -> {
            JsonObject c = find(q.me(), q.path("group_id"));
            if (!uuid(q.me()).equals(Json.s(c, "owner"))) throw ApiServer.fail(403, 403, "Only the group's owner can delete it");
            Store.remove("conversations", uuid(c));
            return Json.ok();
        });
        r.put("/chat/conversation/group/{group_id}/can_share", q -> {
            find(q.me(), q.path("group_id")).addProperty("can_share", q.i("can_share", 0));
            return Json.ok();
        });
        r.get("/chat/conversation/group/{group_id}/members", q -> members(q, find(q.me(), q.path("group_id"))));
        r.get("/chat/conversation/member/{member_id}", q -> {
            JsonObject me = q.me(), u = Accounts.user(uid(q.path("member_id")));
            JsonObject c = Store.first("conversations", x -> Json.i(x, "type") == 0 && members(x).contains(uuid(me)) && uuid(u).equals(peer(x, uuid(me))));
            String id = uuid(me);
            return Json.ok(Json.obj("chatDetail", Json.obj("uuid", c == null ? null : uuid(c), "name", Json.s(xuser(u, id), "name"),
                    "avatar", Json.s(u, "avatar"), "user", People.brief(u, me), "is_allow_connected", 1, "is_blocked", People.blocked(me, u) ? 1 : 0,
                    "react_list", List.of(), "is_connected", Json.i(u, "online_status") == 1 ? 1 : 0, "is_secret", 0,
                    "mute", c == null ? 0 : flag(c, id, "is_mute"), "pin", c == null ? 0 : flag(c, id, "is_pin"),
                    "hidden", c == null ? 0 : flag(c, id, "is_hidden"), "date_created", c == null ? 0 : Json.l(c, "created_at"))));
        });
        r.post("/chat/conversation/member/add", q -> add(q.me(), find(q.me(), Accounts.need(q, "group_id")), Json.a(q.body, "member_id")));
        r.post("/chat/conversation/member/remove", q -> remove(q.me(), find(q.me(), Accounts.need(q, "group_id")), Accounts.need(q, "member_id")));
        r.post("/chat/conversation/leave", q -> leave(q.me(), find(q.me(), Accounts.need(q, "group_id")), q.s("new_owner_id")));
        for (String k : new String[] {"pin", "mute", "hide"}) {
            String flag = k.equals("hide") ? "is_hidden" : "is_" + k;
            r.post("/chat/conversation/" + k, q -> setFlag(q, flag, 1));
            r.post("/chat/conversation/un" + k, q -> setFlag(q, flag, 0));
        }
        r.delete("/chat/conversation/remove/{conversation_id}", q -> {
            flags(find(q.me(), q.path("conversation_id")), uuid(q.me())).addProperty("deleted", Store.now());
            return Json.ok();
        });
        r.put("/chat/conversation/edit_contact", q -> {
            JsonObject u = Accounts.user(uid(Accounts.need(q, "user_id")));
            Store.put("contact_names", Json.obj("uuid", uuid(q.me()) + ">" + uuid(u), "name", q.s("display_name", "")));
            return Json.ok();
        });
        r.post("/chat/pin-message/{target_type}/{target_id}", q -> {
            JsonObject c = find(q.me(), q.path("target_id"));
            pin(q.me(), message(c, Accounts.need(q, "message_id")), q.i("is_pin", 1) == 1);
            return Json.ok();
        });
        CallRelay.start();
    }

    static String uuid(JsonObject o) { return Json.s(o, "uuid"); }

    /** A user id from a user id or JID, a conversation id from a conversation id or room JID. */
    static String uid(String s) { return s == null ? "" : s.replaceAll("@.*", "").trim(); }

    static String room(JsonObject c) { return uuid(c) + ROOMS; }

    static List<String> members(JsonObject c) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : Json.a(c, "members")) l.add(e.getAsString());
        return l;
    }

    /** The other member of a single conversation. */
    static String peer(JsonObject c, String me) {
        for (String m : members(c)) if (!m.equals(me)) return m;
        return me;
    }

    /** The JID the conversation has for me: the other user, the room, or the partner. */
    static String with(JsonObject c, String me) {
        int type = Json.i(c, "type");
        return type == 1 ? room(c) : (type == 2 ? Json.s(c, "partner") : peer(c, me)) + USERS;
    }

    /** Who added each member of a group (member id: adder id), for "invited by". */
    static JsonObject addedBy(JsonObject c) {
        if (!c.has("added_by")) c.add("added_by", new JsonObject());
        return Json.o(c, "added_by");
    }

    static JsonObject flags(JsonObject c, String me) {
        JsonObject f = Json.o(c, "flags");
        if (f == null) c.add("flags", f = new JsonObject());
        JsonObject m = Json.o(f, me);
        if (m == null) f.add(me, m = new JsonObject());
        return m;
    }

    static int flag(JsonObject c, String me, String k) { return Json.i(flags(c, me), k); }

    static void put(JsonObject o, String map, String k, Object v) {
        JsonObject m = Json.o(o, map);
        if (m == null) o.add(map, m = new JsonObject());
        if (v == null) m.remove(k);
        else Json.set(m, k, v);
    }

    /** A conversation of mine by its id, its room JID, the other user's id or JID (made when missing), or the partner's id. */
    static JsonObject find(JsonObject me, String id) {
        String key = uid(id), mine = uuid(me);
        JsonObject c = Store.get("conversations", key);
        if (c == null) c = Store.first("conversations", x -> Json.i(x, "type") != 1 && members(x).contains(mine)
                && (Json.i(x, "type") == 0 ? key.equals(peer(x, mine)) : key.equals(Json.s(x, "partner"))));
        if (c == null && Store.get("users", key) != null && !key.equals(mine)) c = single(me, Store.get("users", key));
        if (c == null) throw ApiServer.fail(404, 404, "No such conversation");
        if (!members(c).contains(mine)) throw ApiServer.fail(403, 403, "You are not in this conversation");
        return c;
    }

    /** The single conversation of me and u, made when missing. */
    static JsonObject single(JsonObject me, JsonObject u) {
        String a = uuid(me), b = uuid(u);
        JsonObject c = Store.first("conversations", x -> Json.i(x, "type") == 0 && members(x).contains(a) && b.equals(peer(x, a)));
        if (c != null) return c;
        account(u);
        first(me, u);
        first(u, me);
        return Store.put("conversations", Json.obj("type", 0, "members", List.of(a, b), "created_at", Store.now(), "updated_at", Store.now()));
    }

    /** A new single chat's first line in user's archive, not sent: the room's "Say hello to" row (content type first_conversation), its body the other's name. */
    static void first(JsonObject user, JsonObject other) {
        bridge("archive", Json.obj("user", uuid(user), "with", uuid(other) + USERS, "xml", "<message id='" + Store.id() + "' type='chat' from='" + uuid(other) + USERS
                + "' to='" + uuid(user) + "@" + ACCOUNTS + "'><body>" + esc(Json.s(xuser(other, uuid(user)), "name")) + "</body>"
                + "<content_type xmlns='urn:xmpp:content_type' type='snapble/first_conversation'>dummy_content_type</content_type></message>"));
    }

    /** POST /xmpp/conversation: a single conversation with user_id, or (type 1) a group of member_list named group_name. */
    static Object create(Req q) {
        JsonObject me = q.me();
        String id = uuid(me);
        JsonObject c;
        if (q.i("type", 0) != 1) {
            c = single(me, Accounts.user(uid(Accounts.need(q, "user_id"))));
            flags(c, id).remove("deleted");
            return Json.ok(view(c, me, 0));
        }
        List<String> others = new ArrayList<>(), names = new ArrayList<>(List.of(Json.s(me, "name", "")));
        for (JsonElement e : Json.a(q.body, "member_list")) {
            JsonObject u = Store.get("users", uid(e.getAsString()));
            if (u != null && u != me && !others.contains(uuid(u))) {
                others.add(uuid(u));
                names.add(Json.s(u, "name", ""));
            }
        }
        List<String> all = new ArrayList<>(others);
        all.add(0, id);
        c = Store.put("conversations", Json.obj("type", 1, "members", all, "owner", id, "name", Json.has(q.s("group_name")) ? q.s("group_name") : String.join(", ", names),
                "can_share", 1, "created_at", Store.now(), "updated_at", Store.now()));
        for (String o : others) addedBy(c).addProperty(o, id);
        account(me);
        syncRoom(c, others, List.of());
        invite(c, others);
        return Json.ok(view(c, me, 0));
    }

    static Object add(JsonObject me, JsonObject c, Iterable<JsonElement> ids) {
        List<String> members = members(c), added = new ArrayList<>();
        for (JsonElement e : ids) {
            JsonObject u = Accounts.user(uid(e.getAsString()));
            if (!members.contains(uuid(u)) && !added.contains(uuid(u))) added.add(uuid(u));
        }
        members.addAll(added);
        c.add("members", Json.arr(members));
        for (String a : added) addedBy(c).addProperty(a, uuid(me));
        syncRoom(c, added, List.of());
        invite(c, added);
        return Json.ok();
    }

    static Object remove(JsonObject me, JsonObject c, String user) {
        if (!uuid(me).equals(Json.s(c, "owner"))) throw ApiServer.fail(403, 403, "Only the group's owner can remove members");
        List<String> members = members(c);
        members.remove(uid(user));
        c.add("members", Json.arr(members));
        syncRoom(c, List.of(), List.of(uid(user)));
        return Json.ok();
    }

    /** I leave the group; the owner's place goes to newOwner, or to the longest member. */
    static Object leave(JsonObject me, JsonObject c, String newOwner) {
        List<String> members = members(c);
        members.remove(uuid(me));
        c.add("members", Json.arr(members));
        if (members.isEmpty()) {
            Store.remove("conversations", uuid(c));
        } else if (uuid(me).equals(Json.s(c, "owner"))) {
            c.addProperty("owner", members.contains(uid(newOwner)) ? uid(newOwner) : members.get(0));
        }
        syncRoom(c, List.of(), List.of(uuid(me)));
        return Json.ok();
    }

    static void rename(JsonObject c, String name, String avatar) {
        if (Json.i(c, "type") != 1 || (name == null && avatar == null)) return;
        Json.set(c, "name", name);
        Json.set(c, "avatar", avatar);
        syncRoom(c, List.of(), List.of());
    }

    static Object setFlag(Req q, String flag, int value) {
        flags(find(q.me(), Accounts.need(q, "conversation_id")), uuid(q.me())).addProperty(flag, value);
        return Json.ok();
    }

    /** Records a change to message {message_id} of conversation {id}. */
    static Object mark(Req q, Consumer<JsonObject> change) {
        change.accept(message(find(q.me(), q.path("id")), q.path("message_id")));
        return Json.ok();
    }

    static JsonObject message(JsonObject c, String id) {
        String key = uuid(c) + "/" + id;
        JsonObject m = Store.get("chat_messages", key);
        return m != null ? m : Store.put("chat_messages", Json.obj("uuid", key, "conversation", uuid(c), "message", id, "time", Store.now()));
    }

    /** Pins keep the message's XML, read from the archive of the conversation (the room's, or mine). */
    static void pin(JsonObject me, JsonObject m, boolean on) {
        if (!on) {
            m.remove("pinned_at");
            return;
        }
        m.addProperty("pinned_at", System.currentTimeMillis()); // milliseconds, as the headline's pinned_at and the app's pins
        m.addProperty("pinned_by", uuid(me));
        if (!Json.has(Json.s(m, "xml"))) {
            JsonObject c = Store.get("conversations", Json.s(m, "conversation"));
            JsonObject found = last(uuid(me), List.of(c), Json.s(m, "message")).get(c);
            if (found != null) m.addProperty("xml", Json.s(found, "xml"));
            if (found != null) m.addProperty("said", Json.l(found, "when") * 1000);
        }
    }

    /** The pin's or unpin's headline (its type), told to the conversation under the request's headline id, as the app shows it on its own device; the pinner gets it too. */
    static void headline(Req q, JsonObject m, String type) {
        tell(q, q.s("headline_message_id", Store.id()), true, type.startsWith("pin") ? "Pin message" : "Unpin message", "<content_type xmlns='urn:xmpp:content_type' type='snapble/headline'>dummy_content_type</content_type>"
                + "<attachment xmlns='urn:xmpp:attachment' type='" + type + "' message_id='" + esc(Json.s(m, "message")) + "' message_created_at='"
                + Json.l(m, "said") + "' pinned_at='" + System.currentTimeMillis() + "'/>");
    }

    /** send_message / send_acceptance (a like sticker): a message from me into the conversation, as the app would send it. */
    static Object quick(Req q, boolean like) {
        JsonObject me = q.me(), c = find(me, q.path("id"));
        String id = uuid(me), to = with(c, id);
        boolean group = Json.i(c, "type") == 1;
        StringBuilder x = new StringBuilder("<message id='").append(esc(q.s("message_id", Store.id()))).append("' type='")
                .append(group ? "groupchat" : "chat").append("' from='").append(id).append('@').append(ACCOUNTS).append('/').append(id)
                .append("' to='").append(esc(to)).append("'><body>").append(esc(like ? "Sticker" : Accounts.need(q, "message_content")))
                .append("</body><header xmlns='urn:xmpp:header' user_id='").append(esc(id)).append("' name='").append(esc(Json.s(me, "name", "")))
                .append("' avatar='").append(esc(Json.s(me, "avatar", ""))).append('\'');
        if (group) x.append(" group_name='").append(esc(Json.s(c, "name", ""))).append("' group_avatar='").append(esc(Json.s(c, "avatar", ""))).append('\'');
        x.append("/><content_type xmlns='urn:xmpp:content_type' type='").append(like ? "snapble/sticker" : esc(q.s("content_type", "snapble/text")))
                .append("'>dummy_content_type</content_type>");
        if (like) x.append("<attachment xmlns='urn:xmpp:attachment' sticker_id='snapble_sticker_029' width='64.0' height='64.0' indexed='' mine_type='image/png'/>");
        account(me);
        if (!group) account(Accounts.user(peer(c, id)));
        if (bridge("send", Json.obj("xml", x.append("</message>").toString())) == null) throw ApiServer.fail(503, 503, "The chat server can't be reached");
        c.addProperty("updated_at", Store.now());
        return Json.ok();
    }

    /** A message from me into conversation {id} (the room, or the other user) carrying [child], and [body] when given. */
    static void tell(Req q, String body, String child) {
        tell(q, Store.id(), false, body, child);
    }

    /** As above, under the id [message]; with [mine], outside a room (whose members all get it) the same message also comes to me from the other side, so my devices and archive keep it too. */
    static void tell(Req q, String message, boolean mine, String body, String child) {
        JsonObject me = q.me(), c = find(me, q.path("id"));
        String id = uuid(me);
        boolean group = Json.i(c, "type") == 1;
        String rest = "'>" + (body == null ? "" : "<body>" + esc(body) + "</body>") + "<header xmlns='urn:xmpp:header' user_id='"
                + esc(id) + "' name='" + esc(Json.s(me, "name", "")) + "'/>" + child + "</message>";
        bridge("send", Json.obj("xml", "<message id='" + esc(message) + "' type='" + (group ? "groupchat" : "chat") + "' from='" + id + "@" + ACCOUNTS + "/" + id
                + "' to='" + esc(with(c, id)) + rest));
        if (mine && !group) bridge("send", Json.obj("xml", "<message id='" + esc(message) + "' type='chat' from='" + esc(with(c, id)) + "/" + id + "' to='" + id + USERS + rest));
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;").replace("\"", "&quot;");
    }

    /** The text of an archived message's body, or "". */
    static String body(JsonObject last) {
        Matcher m = Pattern.compile("<body>(.*?)</body>", Pattern.DOTALL).matcher(last == null ? "" : Json.s(last, "xml", ""));
        return m.find() ? m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&apos;", "'").replace("&quot;", "\"").replace("&amp;", "&") : "";
    }

    static JsonObject xuser(JsonObject u, String viewer) {
        JsonObject nick = Store.get("contact_names", viewer + ">" + uuid(u));
        return Json.obj("user_id", uuid(u), "name", nick != null ? Json.s(nick, "name") : Json.s(u, "name", ""), "avatar", Json.s(u, "avatar"), "jid", uuid(u) + USERS);
    }

    /** c in the app's Conversation shape as me sees it (from: me, to: the other user or the room); time > 0 sets updated_at (served in milliseconds, as the app formats it). */
    static JsonObject view(JsonObject c, JsonObject me, long time) {
        String id = uuid(me);
        JsonObject peer = Json.i(c, "type") == 0 ? Store.get("users", peer(c, id)) : null;
        JsonObject to = Json.i(c, "type") == 1 ? Json.obj("user_id", uuid(c), "name", Json.s(c, "name", ""), "avatar", Json.s(c, "avatar"), "jid", room(c))
                : peer != null ? xuser(peer, id) : Json.obj("user_id", peer(c, id), "name", "", "jid", with(c, id));
        return Json.obj("id", uuid(c), "type", Json.i(c, "type"), "is_pin", flag(c, id, "is_pin"), "is_mute", flag(c, id, "is_mute"),
                "is_hidden", flag(c, id, "is_hidden"), "created_at", Json.l(c, "created_at"), "updated_at", Math.max(time, Json.l(c, "updated_at")) * 1000,
                // is_block as the app's chat settings read it (as its block answer stores it): 1 while the chat is open to a block.
                "is_block", peer != null && People.apart(me, peer) ? 0 : 1, "from", xuser(me, id), "to", to);
    }

    /** The other side in the older TargetData/UserPost shape: the user, the group or the partner. */
    static JsonObject target(JsonObject c, JsonObject me) {
        int type = Json.i(c, "type");
        if (type == 1) return Json.obj("uuid", room(c), "name", Json.s(c, "name", ""), "avatar", Json.s(c, "avatar"));
        if (type == 2) {
            JsonObject p = Store.get("partners", Json.s(c, "partner"));
            return Json.obj("uuid", Json.s(c, "partner") + USERS, "name", Json.s(p, "name", ""), "avatar", Json.s(p, "image"));
        }
        JsonObject u = Store.get("users", peer(c, uuid(me)));
        return u == null ? Json.obj("uuid", peer(c, uuid(me)), "name", "") : People.brief(u, me);
    }

    /** /chat/conversation/list and …/partner: my conversations (type -1: single and group) as LastMessageData, their time in milliseconds as the app formats it. */
    static Object older(Req q, int type) {
        String me = uuid(q.me());
        List<JsonObject> out = new ArrayList<>();
        for (Item it : mine(q.me(), type == -3 ? -1 : type)) {
            JsonObject c = it.c;
            if (type == -3 && (flag(c, me, "is_hidden") == 0 || it.last == null)) continue;
            String text = body(it.last);
            out.add(Json.obj("conversation_id", uuid(c), "is_pin", flag(c, me, "is_pin"), "is_mute", flag(c, me, "is_mute"), "is_secret", 0,
                    "num_unread", 0, "target", target(c, q.me()), "time", it.time * 1000, "last_message", it.last == null ? null
                            : Json.obj("content", text, "content_type", "snapble/text", "date_created", Json.l(it.last, "when"))));
        }
        JsonObject d = Json.page(out, q.page(), 20, "room");
        d.add("messages", new com.google.gson.JsonArray());
        d.addProperty("time", Store.now());
        return Json.ok(d);
    }

    static Object members(Req q, JsonObject c) {
        String search = q.s("search");
        List<JsonObject> out = new ArrayList<>();
        for (String m : members(c)) {
            JsonObject u = Store.get("users", m);
            if (u == null || !Json.contains(Json.s(u, "name"), search)) continue;
            JsonObject b = People.brief(u, q.me());
            b.addProperty("role", m.equals(Json.s(c, "owner")) ? "owner" : "member");
            JsonObject by = Store.get("users", Json.s(addedBy(c), m));
            if (by != null) b.add("user_added", People.brief(by, q.me()));
            out.add(b);
        }
        return Json.ok(Json.page(out, q.page(), 50, "members"));
    }

    /** My conversations of a type (-1: single and group) with their last messages, newest first; deleted ones stay out until a newer message. */
    static List<Item> mine(JsonObject me, int type) {
        String id = uuid(me);
        List<JsonObject> list = Store.find("conversations", c -> members(c).contains(id) && (type < 0 ? Json.i(c, "type") < 2 : Json.i(c, "type") == type));
        Map<JsonObject, JsonObject> last = last(id, list, null);
        List<Item> out = new ArrayList<>();
        for (JsonObject c : list) {
            JsonObject l = last.get(c);
            long time = Math.max(Json.l(c, "updated_at"), Json.l(l, "when"));
            if (flag(c, id, "deleted") < time || flag(c, id, "deleted") == 0) out.add(new Item(c, l, time));
        }
        out.sort(Comparator.comparingLong(Item::time).reversed());
        return out;
    }

    /** Per conversation, its newest archived message (or the one with that id) as {xml, when}, read as user; a new chat's first line (see first) is no message. */
    static Map<JsonObject, JsonObject> last(String user, List<JsonObject> convs, String id) {
        Map<String, JsonObject> byJid = new HashMap<>();
        for (JsonObject c : convs) if (Json.i(c, "type") < 2) byJid.put(with(c, user), c);
        Map<JsonObject, JsonObject> out = new HashMap<>();
        if (byJid.isEmpty()) return out;
        JsonElement found = bridge("last", Json.obj("user", user, "with", byJid.keySet(), "id", id));
        if (found != null && found.isJsonArray()) {
            for (JsonElement e : found.getAsJsonArray()) {
                JsonObject m = e.getAsJsonObject();
                if (!Json.s(m, "xml", "").contains("snapble/first_conversation")) out.put(byJid.get(Json.s(m, "with")), m);
            }
        }
        return out;
    }

    /** Gives users without one an XMPP password (seeded users), once per change in the number of users. */
    static void passwords() {
        if (Store.t("users").size() == knownUsers) return;
        for (JsonObject u : Store.t("users").values()) if (!Json.has(Json.s(u, "xmpp_password"))) u.addProperty("xmpp_password", Store.id());
        knownUsers = Store.t("users").size();
    }

    /** Makes the account of the user whose XMPP login is in the answer's data.xmpp. */
    static Object accountIn(Object answer) {
        JsonObject xmpp = answer instanceof JsonObject o ? Json.o(Json.o(o, "data"), "xmpp") : null;
        JsonObject u = xmpp == null ? null : Store.get("users", uid(Json.s(xmpp, "jid")));
        if (u != null) account(u);
        return answer;
    }

    /** u's XMPP password (made when missing), after making u's account on the server. */
    static String account(JsonObject u) {
        String pw = Json.s(u, "xmpp_password");
        if (!Json.has(pw)) u.addProperty("xmpp_password", pw = Store.id());
        String key = uuid(u) + ":" + pw;
        if (!MADE.contains(key) && bridge("account", Json.obj("user", uuid(u), "password", pw)) != null) MADE.add(key);
        return pw;
    }

    /** Sets the room's name, owner and members on the server (the room is made when missing); removed users are taken out. */
    static void syncRoom(JsonObject c, List<String> members, List<String> removed) {
        bridge("room", Json.obj("room", room(c), "name", Json.s(c, "name", ""), "owners", List.of(Json.s(c, "owner", "")), "members", members, "removed", removed));
    }

    /** Invites users to the group's room (XEP-0249), which the app joins on receipt. */
    static void invite(JsonObject c, List<String> users) {
        for (String u : users) {
            account(Accounts.user(u));
            bridge("send", Json.obj("direct", true, "xml", "<message from='" + room(c) + "' to='" + u + "@" + ACCOUNTS
                    + "'><x xmlns='jabber:x:conference' jid='" + room(c) + "'/></message>"));
        }
    }

    /** A call to the server's bridge: its JSON answer (JsonNull when empty), or null when it failed. */
    static JsonElement bridge(String path, JsonObject body) {
        try {
            HttpResponse<String> r = HTTP.send(HttpRequest.newBuilder(URI.create(BRIDGE + path)).timeout(Duration.ofSeconds(5))
                    .POST(HttpRequest.BodyPublishers.ofString(body.toString())).build(), HttpResponse.BodyHandlers.ofString());
            if (r.statusCode() >= 300) throw new IllegalStateException("HTTP " + r.statusCode());
            return r.body().isBlank() ? com.google.gson.JsonNull.INSTANCE : JsonParser.parseString(r.body());
        } catch (Exception e) {
            System.out.println("stubapi: XMPP server bridge " + path + " failed: " + e);
            return null;
        }
    }
}
