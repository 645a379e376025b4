// Stand-in for the app's HTTP API: follows, follow requests, blocks, user lists and search, notifications.
package stubapi;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * public_follow (account setting): 0 nobody may follow, 1 follows need the user's approval (a follow
 * request), 2 anyone may follow. Follow answers result 1 (following) or 0 (request pending).
 * Notification types as the app's list shows them: 2 reaction/vote on a post, 4 share of a post,
 * 5 new follower, 7 follow request, 10 comment, 11 reply. Content notices (kind "explore", seeded to "all"):
 * 1 and 8 an event, 12 a challenge, 13 a deal, 15 a partner.
 */
final class People implements ApiServer.Area {
    public void routes(ApiServer.Routes r) {
        r.post("/user/my/follow", People::follow);
        r.post("/user/my/unfollow", q -> { unfollow(q.me(), target(q)); return Json.ok(); });
        r.post("/user/my/cancel_follow_request", q -> { Store.remove("follow_requests", key(q.me(), target(q))); return Json.ok(); });
        r.post("/user/my/remove_follower", q -> { unfollow(target(q), q.me()); return Json.ok(); });
        r.post("/user/my/accept_follow_request", q -> answerRequest(q, true));
        r.post("/user/my/reject_follow_request", q -> answerRequest(q, false));
        r.get("/user/my/follow_request", q -> userList(q, requestsTo(id(q.me())), q.i("limit", 20)));
        r.get("/user/my/followers", q -> userList(q, followers(id(q.me())), 20));
        r.get("/user/my/following", q -> userList(q, following(id(q.me())), 20));
        r.get("/user/{user_id}/followers", q -> userList(q, followers(id(Accounts.user(q.path("user_id")))), 20));
        r.get("/user/{user_id}/following", q -> userList(q, following(id(Accounts.user(q.path("user_id")))), 20));
        r.get("/user/suggest/friend", q -> suggest(q, null));
        r.get("/user/suggest/friend/{user_id}", q -> suggest(q, q.path("user_id")));
        r.post("/user/block/member", q -> block(q, true));
        r.post("/user/unblock/member", q -> block(q, false));
        r.get("/user/block/list", q -> {
            JsonObject me = q.me();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : Store.find("blocks", b -> id(me).equals(Json.s(b, "from")))) {
                JsonObject u = Store.get("users", Json.s(b, "to"));
                if (u != null) list.add(brief(u, me));
            }
            return Json.ok(Json.page(list, q.page(), 20, "friends"));
        });
        r.post("/user/subscribe/{type}", q -> {
            Store.put("subscriptions", Json.obj("uuid", id(q.me()) + ">" + q.path("type"), "user", id(q.me()), "type", q.path("type"), "time", Store.now()));
            return Json.ok();
        });
        r.post("/user/invite/{phone}", q -> {
            Store.put("invitations", Json.obj("user", id(q.me()), "phone", q.path("phone"), "url", q.s("url"), "time", Store.now()));
            return Json.ok();
        });
        r.get("/user/notifications", q -> notifications(q, "planet"));
        r.get("/user/notifications/explore", q -> notifications(q, "explore"));
        r.put("/user/notifications", People::readNotifications);
        r.delete("/user/notifications/{notification_id}", q -> {
            JsonObject n = Store.get("notifications", q.path("notification_id"));
            if (n != null && id(q.me()).equals(Json.s(n, "to"))) Store.remove("notifications", Json.s(n, "uuid"));
            return Json.ok();
        });
        r.get("/user/noti_unread", q -> {
            String me = id(q.me());
            return Json.ok(Json.general(Json.obj("num_unread_noti",
                    Store.find("notifications", n -> me.equals(Json.s(n, "to")) && Json.i(n, "is_read") == 0).size())));
        });
    }

    static String id(JsonObject u) { return Json.s(u, "uuid"); }

    static String key(JsonObject a, JsonObject b) { return id(a) + ">" + id(b); }

    static JsonObject target(Req q) { return Accounts.user(Accounts.need(q, "user_id")); }

    static boolean follows(JsonObject a, JsonObject b) { return a != null && b != null && Store.get("follows", key(a, b)) != null; }

    static boolean blocked(JsonObject a, JsonObject b) { return a != null && b != null && Store.get("blocks", key(a, b)) != null; }

    /** Either has blocked the other. */
    static boolean apart(JsonObject a, JsonObject b) { return blocked(a, b) || blocked(b, a); }

    static List<JsonObject> followers(String id) { return ends(Store.find("follows", f -> id.equals(Json.s(f, "to"))), "from"); }

    static List<JsonObject> following(String id) { return ends(Store.find("follows", f -> id.equals(Json.s(f, "from"))), "to"); }

    static List<JsonObject> requestsTo(String id) { return ends(Store.find("follow_requests", f -> id.equals(Json.s(f, "to"))), "from"); }

    private static List<JsonObject> ends(List<JsonObject> edges, String end) {
        edges.sort(Json.newest("time"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : edges) {
            JsonObject u = Store.get("users", Json.s(e, end));
            if (u != null) out.add(u);
        }
        return out;
    }

    /** followed / following_me / sent_request / follow_request / is_blocked_me / is_blocked_their of u as the viewer sees it. */
    static JsonObject relation(JsonObject u, JsonObject viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("followed", follows(viewer, u) ? 1 : 0);
        o.addProperty("following_me", follows(u, viewer) ? 1 : 0);
        o.addProperty("is_blocked_me", blocked(u, viewer) ? 1 : 0);
        o.addProperty("is_blocked_their", blocked(viewer, u) ? 1 : 0);
        JsonObject sent = viewer == null ? null : Store.get("follow_requests", key(viewer, u));
        JsonObject got = viewer == null ? null : Store.get("follow_requests", key(u, viewer));
        if (sent != null) o.add("sent_request", Json.obj("_id", Json.s(sent, "uuid")));
        if (got != null) o.add("follow_request", Json.obj("_id", Json.s(got, "uuid")));
        return o;
    }

    /** A user in the shapes UserPost, TargetData, SuggestUserData, SuggestionFriendChildData (avatar and cover as URLs). */
    static JsonObject brief(JsonObject u, JsonObject viewer) {
        JsonObject o = relation(u, viewer);
        String id = id(u);
        o.addProperty("uuid", id);
        o.addProperty("name", Json.s(u, "name", ""));
        o.addProperty("role", "");
        Json.set(o, "avatar", Json.s(u, "avatar"));
        Json.set(o, "cover", Json.s(u, "cover"));
        Json.set(o, "gender", Json.s(u, "gender"));
        o.addProperty("is_connected", Json.i(u, "online_status") == 1 ? 1 : 0);
        o.addProperty("num_followed", followers(id).size());
        o.addProperty("num_post_in_event", 0);
        return o;
    }

    static Object userList(Req q, List<JsonObject> users, int perPage) {
        JsonObject viewer = q.viewer();
        String search = q.s("search");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : users) if (Json.contains(Json.s(u, "name"), search) && !blocked(u, viewer)) list.add(brief(u, viewer));
        return Json.ok(Json.general(Json.page(list, q.page(), Math.max(1, perPage), "user_list")));
    }

    /** Users whose name or phone holds the text, others before the viewer's follows; blocked ones left out. */
    static List<JsonObject> search(JsonObject viewer, String text, boolean suggestions) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : Store.t("users").values()) {
            if (u == viewer || apart(u, viewer)) continue;
            if (Json.has(text) && !Json.contains(Json.s(u, "name"), text) && !Json.s(u, "phone", "").contains(text.trim())) continue;
            if (suggestions && !Json.has(text) && follows(viewer, u)) continue;
            out.add(u);
        }
        out.sort(Comparator.comparingInt((JsonObject u) -> -followers(id(u)).size()));
        return out;
    }

    static Object suggest(Req q, String of) {
        JsonObject viewer = q.viewer();
        List<JsonObject> users = search(viewer, q.s("search"), true);
        if (of != null) {
            JsonObject u = Accounts.user(of);
            users.remove(u);
            users.sort(Comparator.comparingInt((JsonObject x) -> follows(u, x) ? 0 : 1));
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : users) {
            JsonObject b = brief(u, viewer);
            b.addProperty("title", Json.s(u, "about", ""));
            list.add(b);
        }
        return Json.ok(Json.page(list, q.page(), 20, "friends"));
    }

    static Object follow(Req q) {
        JsonObject me = q.me(), u = target(q);
        if ("0".equals(q.s("follow"))) {
            unfollow(me, u);
            return Json.ok(Json.obj("result", 0));
        }
        if (u == me) throw ApiServer.fail(400, "You can't follow yourself");
        if (apart(me, u)) throw ApiServer.fail(403, "This user can't be followed");
        if (follows(me, u)) return Json.ok(Json.obj("result", 1));
        int mode = u.has("public_follow") ? Json.i(u, "public_follow") : 2;
        if (mode == 0) throw ApiServer.fail(403, "This user accepts no followers");
        if (mode == 1) {
            JsonObject req = Store.get("follow_requests", key(me, u));
            if (req == null) {
                req = Store.put("follow_requests", Json.obj("uuid", key(me, u), "from", id(me), "to", id(u), "time", Store.now()));
                notify(u, me, 7, Json.s(me, "name") + " wants to follow you", Json.obj("member_id", id(me), "target_id", Json.s(req, "uuid")));
            }
            return Json.ok(Json.obj("result", 0));
        }
        addFollow(me, u);
        return Json.ok(Json.obj("result", 1));
    }

    static void addFollow(JsonObject from, JsonObject to) {
        Store.put("follows", Json.obj("uuid", key(from, to), "from", id(from), "to", id(to), "time", Store.now()));
        Store.remove("follow_requests", key(from, to));
        notify(to, from, 5, Json.s(from, "name") + " followed you", Json.obj("member_id", id(from)));
    }

    static void unfollow(JsonObject from, JsonObject to) {
        Store.remove("follows", key(from, to));
        Store.remove("follow_requests", key(from, to));
    }

    static Object answerRequest(Req q, boolean accept) {
        JsonObject me = q.me(), u = target(q);
        if (Store.remove("follow_requests", key(u, me)) == null) throw ApiServer.fail(404, 404, "No such follow request");
        Store.t("notifications").values().removeIf(n -> Json.i(n, "type") == 7 && id(me).equals(Json.s(n, "to")) && id(u).equals(Json.s(n, "from")));
        if (accept) addFollow(u, me);
        return Json.ok();
    }

    static Object block(Req q, boolean on) {
        JsonObject me = q.me();
        for (com.google.gson.JsonElement e : Json.a(q.body, "members")) {
            JsonObject u = Accounts.user(e.getAsString());
            if (!on) {
                Store.remove("blocks", key(me, u));
            } else if (u != me) {
                Store.put("blocks", Json.obj("uuid", key(me, u), "from", id(me), "to", id(u), "time", Store.now()));
                unfollow(me, u);
                unfollow(u, me);
            }
        }
        return Json.ok();
    }

    /** Records a notification for to (kind "planet"; "explore" is for content notices, seeded to "all"). */
    static void notify(JsonObject to, JsonObject from, int type, String message, JsonObject target) {
        if (to == null || to == from) return;
        target.addProperty("type", type);
        Store.put("notifications", Json.obj("to", id(to), "from", id(from), "kind", "planet", "type", type, "message", message,
                "title", Json.s(from, "name"), "image", Json.s(from, "avatar"), "target", target, "time", Store.now(), "is_read", 0, "is_new", 1));
    }

    static Object notifications(Req q, String kind) {
        String me = id(q.me());
        List<JsonObject> all = Store.find("notifications", n -> kind.equals(Json.s(n, "kind", "planet")) && (me.equals(Json.s(n, "to")) || "all".equals(Json.s(n, "to"))));
        all.sort(Json.newest("time"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : all) {
            JsonObject v = n.deepCopy();
            for (String k : new String[] {"to", "from", "kind"}) v.remove(k);
            v.addProperty("is_read", read(n, me));
            if ("all".equals(Json.s(n, "to"))) v.addProperty("is_new", Store.get("notice_seen", me + ">" + Json.s(n, "uuid")) != null ? 0 : 1);
            if (!v.has("target")) v.add("target", new JsonObject());
            list.add(v);
        }
        JsonObject d = Json.page(list, q.page(), 20, "notifications");
        d.addProperty("num_unread", (int) all.stream().filter(n -> read(n, me) == 0).count());
        all.forEach(n -> { if ("all".equals(Json.s(n, "to"))) Store.put("notice_seen", Json.obj("uuid", me + ">" + Json.s(n, "uuid"))); else n.addProperty("is_new", 0); });
        return Json.ok(d);
    }

    static Object readNotifications(Req q) {
        String me = id(q.me()), which = q.s("read", q.s("notification_id", "all"));
        for (JsonObject n : Store.find("notifications", n -> me.equals(Json.s(n, "to")) || "all".equals(Json.s(n, "to")))) {
            if (!"all".equals(which) && !which.equals(Json.s(n, "uuid"))) continue;
            if ("all".equals(Json.s(n, "to"))) Store.put("notice_reads", Json.obj("uuid", me + ">" + Json.s(n, "uuid")));
            else n.addProperty("is_read", 1);
        }
        return Json.ok();
    }

    /** 1 once me has read n; a notice to all users (seeded content notices) keeps each user's reading (and its listing, is_new) apart. */
    static int read(JsonObject n, String me) {
        if (!"all".equals(Json.s(n, "to"))) return Json.i(n, "is_read");
        return Store.get("notice_reads", me + ">" + Json.s(n, "uuid")) != null ? 1 : 0;
    }
}
