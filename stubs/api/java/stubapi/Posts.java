// Stand-in for the app's HTTP API: posts, the home feed and search, reactions, votes, shares, reports.
package stubapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

/**
 * A post is stored with its owner ("user"), content, view_mode (0 everybody, 1 followers, 2 only me),
 * comment_mode (0 everybody, 1 followers, 2 off), an optional event id, time (seconds) and attachment in the
 * app's AttachmentData shape; a share keeps share_type and share_id and gets its attachment when shown.
 * Other areas plug in by type ("event", "partner", "promotion", "challenge"): RENDER shows a shared or
 * tagged object (default: the stored object of TABLES' table as it is), SEARCH answers /home/search/{type}.
 */
final class Posts implements ApiServer.Area {
    static final Map<String, String> TABLES = new HashMap<>(Map.of("event", "events", "partner", "partners", "promotion", "promotions", "challenge", "challenges"));
    static final Map<String, BiFunction<JsonObject, JsonObject, JsonObject>> RENDER = new HashMap<>();
    static final Map<String, BiFunction<String, JsonObject, List<JsonObject>>> SEARCH = new LinkedHashMap<>();

    public void routes(ApiServer.Routes r) {
        r.post("/user/create_post/{event_id}", Posts::create);
        r.post("/user/create_post", Posts::create);
        r.put("/user/my/post/{post_id}", Posts::edit);
        r.delete("/user/my/post/{post_id}", Posts::delete);
        r.get("/post/detail/{post_id}", q -> Json.ok(Json.general(Json.obj("post", view(visible(q.path("post_id"), q.viewer()), q.viewer())))));
        r.get("/post/related/{post_id}", Posts::related);
        r.get("/post/share_list/{post_id}", Posts::shareList);
        r.put("/user/post/hide", q -> { mark("hidden", q.me(), post(Accounts.need(q, "post_id")), null); return Json.ok(); });
        r.get("/user/post/report", q -> Json.ok(Json.obj("list", new ArrayList<>(Store.t("report_reasons").values()))));
        r.post("/user/post/report", q -> {
            JsonObject me = q.me(), p = post(Accounts.need(q, "post_id"));
            Store.put("reports", Json.obj("user", People.id(me), "post", Json.s(p, "uuid"), "reason", q.s("reason"), "time", Store.now()));
            mark("hidden", me, p, null);
            return Json.ok();
        });
        r.post("/post/noti_setting/{post_id}", q -> {
            JsonObject me = q.me(), p = post(q.path("post_id"));
            if (q.i("off_noti", 0) == 1) mark("post_noti_off", me, p, null); else Store.remove("post_noti_off", People.id(me) + ">" + Json.s(p, "uuid"));
            return Json.ok();
        });
        r.post("/post/react/{post_id}/{react_id}", Posts::react);
        r.get("/post/react/{post_id}", q -> reactions(q, null));
        r.get("/post/react/{post_id}/{react_id}", q -> reactions(q, q.path("react_id")));
        r.get("/common/fetch_url", q -> Json.ok(Json.obj("fetch_data", fetchUrl(Accounts.need(q, "url")))));
        r.get("/common/react", q -> Json.ok(Json.obj("react_list", new ArrayList<>(Store.t("reactions").values()))));
        r.post("/user/my/votes", Posts::vote);
        r.get("/post/{post_id}/user_voted", q -> {
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject v : votesOf(q.path("post_id"))) users.add(People.brief(Store.get("users", Json.s(v, "user")), q.viewer()));
            return Json.ok(Json.page(users, q.page(), 20, "list"));
        });
        r.post("/user/my/share", Posts::share);
        r.get("/home/index", Posts::home);
        r.get("/home/ads", q -> {
            Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
            for (JsonObject ad : Store.t("ads").values()) groups.computeIfAbsent(Json.s(ad, "group", ""), k -> new ArrayList<>()).add(ad);
            List<JsonObject> list = new ArrayList<>();
            for (List<JsonObject> g : groups.values()) list.add(Json.obj("items", g));
            JsonObject page = Json.page(list, q.page(), 5, "list");
            JsonArray lists = new JsonArray();
            for (JsonElement g : page.getAsJsonArray("list")) lists.add(g.getAsJsonObject().get("items"));
            page.add("list", lists);
            page.add("posts", new JsonArray());
            return Json.ok(page);
        });
        r.get("/home/suggest_keyword", Posts::suggestKeyword);
        r.get("/home/search", q -> search(q, null));
        r.get("/home/search/{type}", q -> search(q, q.path("type")));
        r.get("/user/my/posts", q -> posts(q, q.me(), false));
        r.get("/user/following_post", q -> posts(q, q.me(), true));
        r.get("/user/{user_id}/posts", q -> posts(q, Accounts.user(q.path("user_id")), false));
        r.get("/user/{user_id}/list_media", q -> {
            JsonObject viewer = q.viewer(), u = Accounts.user(q.path("user_id"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : postsOf(u, viewer)) {
                JsonObject a = Json.o(p, "attachment");
                if (a != null && (a.has("image") || a.has("album") || a.has("video"))) list.add(view(p, viewer));
            }
            return Json.ok(Json.general(Json.page(list, q.page(), 20, "posts")));
        });
        SEARCH.put("member", (text, viewer) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : People.search(viewer, text, false)) {
                JsonObject b = People.brief(u, viewer);
                out.add(Json.obj("type", "member", "uuid", Json.s(u, "uuid"), "content", Json.s(u, "name", ""), "image", Json.s(u, "avatar"),
                        "num", Json.i(b, "num_followed"), "followed", Json.i(b, "followed"), "sent_request", Json.o(b, "sent_request"),
                        "is_blocked_me", Json.i(b, "is_blocked_me")));
            }
            return out;
        });
        SEARCH.put("post", (text, viewer) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : feed(viewer)) {
                if (!Json.has(text) || !Json.contains(Json.s(p, "content"), text)) continue;
                JsonObject v = view(p, viewer);
                out.add(Json.obj("type", "post", "uuid", Json.s(p, "uuid"), "content", Json.s(p, "content", ""), "user", v.get("owner"),
                        "attachment", v.get("attachment"), "num", Json.i(v, "num_react"), "image", firstImage(Json.o(v, "attachment"))));
            }
            return out;
        });
        for (String type : new String[] {"event", "partner", "challenge", "promotion"}) {
            SEARCH.put(type, (text, viewer) -> {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject o : Store.t(TABLES.get(type)).values()) {
                    if (!Json.has(text) || !Json.contains(Json.s(o, "name"), text)) continue;
                    JsonElement img = o.get("image") != null && o.get("image").isJsonPrimitive() ? o.get("image") : null;
                    String image = img != null ? img.getAsString() : Json.s(Json.o(o, "images"), "path");
                    out.add(Json.obj("type", type, "uuid", Json.s(o, "uuid"), "content", Json.s(o, "name", ""), "image", image, "num", 0));
                }
                return out;
            });
        }
    }

    

    static JsonObject post(String id) {
        JsonObject p = Store.get("posts", id);
        if (p == null) throw ApiServer.fail(404, 404, "This post is no longer available");
        return p;
    }

    static void mark(String table, JsonObject u, JsonObject p, JsonObject extra) {
        JsonObject o = extra == null ? new JsonObject() : extra;
        o.addProperty("uuid", People.id(u) + ">" + Json.s(p, "uuid"));
        o.addProperty("user", People.id(u));
        o.addProperty("post", Json.s(p, "uuid"));
        if (!o.has("time")) o.addProperty("time", Store.now());
        Store.put(table, o);
    }

    static boolean marked(String table, JsonObject u, JsonObject p) {
        return u != null && Store.get(table, People.id(u) + ">" + Json.s(p, "uuid")) != null;
    }

    static boolean canSee(JsonObject p, JsonObject viewer) {
        JsonObject owner = Store.get("users", Json.s(p, "user"));
        if (owner == null) return false;
        if (owner == viewer) return true;
        if (People.apart(owner, viewer) || marked("hidden", viewer, p)) return false;
        int mode = Json.i(p, "view_mode");
        return mode == 0 || (mode == 1 && People.follows(viewer, owner));
    }

    static JsonObject visible(String id, JsonObject viewer) {
        JsonObject p = post(id);
        if (!canSee(p, viewer)) throw ApiServer.fail(403, 403, "You can't see this post");
        return p;
    }

    static int countOf(String userId) { return Store.find("posts", p -> userId.equals(Json.s(p, "user"))).size(); }

    /** The posts the viewer may see, newest first. */
    static List<JsonObject> feed(JsonObject viewer) {
        List<JsonObject> list = Store.find("posts", p -> canSee(p, viewer));
        list.sort(Json.newest("time"));
        return list;
    }

    static List<JsonObject> postsOf(JsonObject u, JsonObject viewer) {
        List<JsonObject> list = Store.find("posts", p -> People.id(u).equals(Json.s(p, "user")) && canSee(p, viewer));
        list.sort(Json.newest("time"));
        return list;
    }

    static List<JsonObject> votesOf(String postId) {
        return Store.find("votes", v -> postId.equals(Json.s(v, "post")) && Json.i(v, "vote") > 0);
    }

    static List<JsonObject> reactsOf(String postId) {
        List<JsonObject> list = Store.find("post_reacts", v -> postId.equals(Json.s(v, "post")));
        list.sort(Json.newest("time"));
        return list;
    }

    static String firstImage(JsonObject a) {
        if (a == null) return null;
        if (a.has("image")) return Json.s(a.getAsJsonObject("image"), "original");
        if (a.has("album") && a.getAsJsonArray("album").size() > 0) return Json.s(a.getAsJsonArray("album").get(0).getAsJsonObject(), "original");
        if (a.has("video")) return Json.s(a.getAsJsonObject("video"), "video_thumbnail");
        return null;
    }

    /** A shared or tagged object of another area, as that area shows it. */
    static JsonObject render(String type, String id, JsonObject viewer) {
        JsonObject o = Store.get(TABLES.getOrDefault(type, type + "s"), id);
        if (o == null) return null;
        BiFunction<JsonObject, JsonObject, JsonObject> f = RENDER.get(type);
        return f != null ? f.apply(o, viewer) : o.deepCopy();
    }

    /** 1-based rank of the post among the posts of its event by votes, 0 without an event. */
    static int ranking(JsonObject p) {
        String event = Json.s(p, "event");
        if (!Json.has(event)) return 0;
        int mine = votesOf(Json.s(p, "uuid")).size(), rank = 1;
        for (JsonObject o : Store.find("posts", x -> event.equals(Json.s(x, "event")))) if (votesOf(Json.s(o, "uuid")).size() > mine) rank++;
        return rank;
    }

    /** A post in the shapes PersonalHomeData and PostDetail, as the viewer sees it. */
    static JsonObject view(JsonObject p, JsonObject viewer) {
        String id = Json.s(p, "uuid");
        JsonObject owner = Store.get("users", Json.s(p, "user"));
        JsonObject o = Json.obj("uuid", id, "content", Json.s(p, "content", ""), "obj_type", "post", "time", Json.l(p, "time"),
                "view_mode", Json.i(p, "view_mode"), "comment_mode", Json.i(p, "comment_mode"), "view_status", 2, "is_warning", 0);
        JsonObject user = People.brief(owner, viewer);
        o.add("owner", user);
        o.add("user", user);
        o.add("social", Json.obj("followed", Json.i(user, "followed"), "sent_request", Json.o(user, "sent_request"), "is_blocked_me", Json.i(user, "is_blocked_me")));
        boolean mine = owner == viewer;
        o.addProperty("myPost", mine ? 1 : 0);
        JsonObject a = attachment(p, viewer);
        if (a != null) o.add("attachment", a);
        Json.set(o, "media_ratio", a == null ? null : Json.has(Json.s(Json.o(a, "image"), "ratio")) ? Json.s(Json.o(a, "image"), "ratio") : Json.s(Json.o(a, "video"), "ratio"));
        String event = Json.s(p, "event");
        if (Json.has(event)) Json.set(o, "event", render("event", event, viewer));
        List<JsonObject> comments = Store.find("comments", c -> "post".equals(Json.s(c, "kind")) && id.equals(Json.s(c, "target")));
        o.addProperty("num_comment", comments.size());
        o.addProperty("num_new_comment", 0);
        o.addProperty("num_share", Store.find("posts", x -> id.equals(Json.s(x, "share_id"))).size());
        Map<String, Integer> per = new LinkedHashMap<>();
        String myReact = null;
        for (JsonObject r : reactsOf(id)) {
            per.merge(Json.s(r, "react_id"), 1, Integer::sum);
            if (viewer != null && People.id(viewer).equals(Json.s(r, "user"))) myReact = Json.s(r, "react_id");
        }
        List<JsonObject> perItem = new ArrayList<>();
        per.forEach((k, v) -> perItem.add(Json.obj("react_id", k, "num", v)));
        o.add("num_react_per_item", Json.arr(perItem));
        o.add("list_react", Json.arr(per.keySet()));
        o.addProperty("num_react", per.values().stream().mapToInt(Integer::intValue).sum());
        o.addProperty("num_new_react", 0);
        Json.set(o, "my_react", myReact);
        List<JsonObject> votes = votesOf(id);
        boolean voted = viewer != null && votes.stream().anyMatch(v -> People.id(viewer).equals(Json.s(v, "user")));
        o.addProperty("num_voted", votes.size());
        o.addProperty("is_voted", voted ? 1 : 0);
        o.addProperty("voted", voted ? 1 : 0);
        o.addProperty("can_vote", Json.has(event) ? 1 : 0);
        o.addProperty("ranking", ranking(p));
        o.addProperty("can_react", 1);
        int cm = Json.i(p, "comment_mode");
        o.addProperty("can_comment", mine || cm == 0 || (cm == 1 && People.follows(viewer, owner)));
        o.addProperty("off_noti", marked("post_noti_off", viewer, p) ? 1 : 0);
        return o;
    }

    static JsonObject attachment(JsonObject p, JsonObject viewer) {
        JsonObject a = Json.o(p, "attachment");
        a = a == null ? null : a.deepCopy();
        String type = Json.s(p, "share_type");
        if (type == null) return a == null || a.size() == 0 ? null : a;
        if (a == null) a = new JsonObject();
        if (type.equals("post")) {
            JsonObject orig = Store.get("posts", Json.s(p, "share_id"));
            JsonObject d;
            if (orig == null) d = Json.obj("uuid", Json.s(p, "share_id"), "view_status", 0, "can_vote", 0, "num_comment", 0, "view_mode", 0, "comment_mode", 0, "is_warning", 0);
            else if (!canSee(orig, viewer)) d = Json.obj("uuid", Json.s(orig, "uuid"), "view_status", 1, "can_vote", 0, "num_comment", 0, "view_mode", 0, "comment_mode", 0, "is_warning", 0);
            else {
                d = view(orig, viewer);
                JsonObject ev = Json.o(d, "event");
                if (ev != null) d.add("event", Json.obj("uuid", Json.s(ev, "uuid"), "name", Json.s(ev, "name"), "description", Json.s(ev, "description"),
                        "images", Json.o(ev, "images"), "image", ev.get("image") != null && ev.get("image").isJsonPrimitive() ? ev.get("image") : null));
            }
            a.add("post", d);
        } else {
            Json.set(a, type, render(type, Json.s(p, "share_id"), viewer));
        }
        return a;
    }

    /** Media of a create or edit body into attachment a; a key sent as null removes that media. */
    static void media(JsonObject body, JsonObject a) {
        JsonElement img = body.get("image");
        if (img != null) {
            a.remove("image");
            if (img.isJsonObject()) {
                JsonObject i = img.getAsJsonObject();
                String url = Json.s(i, "original", Json.s(i, "path"));
                a.add("image", Json.obj("path", url, "original", url, "ratio", Json.s(i, "ratio", "1:1")));
            }
        }
        JsonElement album = body.get("album");
        if (album != null) {
            a.remove("album");
            a.remove("images");
            if (album.isJsonArray()) {
                JsonArray list = new JsonArray();
                for (JsonElement e : album.getAsJsonArray()) {
                    JsonObject i = e.getAsJsonObject();
                    String url = Json.s(i, "original", Json.s(i, "path"));
                    list.add(Json.obj("path", url, "original", url, "ratio", Json.s(i, "ratio", "1:1")));
                }
                a.add("album", list);
                a.add("images", list.deepCopy());
            }
        }
        JsonElement video = body.get("video");
        if (video != null) {
            for (String k : new String[] {"video", "video_thumbnail", "video_duration"}) a.remove(k);
            JsonObject v = video.isJsonObject() ? video.getAsJsonObject() : video.isJsonPrimitive() ? Json.obj("video", video.getAsString()) : null;
            if (v != null) {
                String thumb = Json.s(v, "video_thumbnail", Json.s(v, "preview"));
                a.add("video", Json.obj("video", Json.s(v, "video"), "video_thumbnail", thumb, "preview", Json.s(v, "preview", thumb),
                        "duration", Json.l(v, "duration"), "ratio", Json.s(v, "ratio", "16:9"), "mine_type", "video/mp4"));
                Json.set(a, "video_thumbnail", thumb);
                a.addProperty("video_duration", Json.l(v, "duration"));
            }
        }
        JsonElement audio = body.get("audio");
        if (audio != null) {
            a.remove("audio");
            JsonObject v = audio.isJsonObject() ? audio.getAsJsonObject() : audio.isJsonPrimitive() ? Json.obj("audio", audio.getAsString()) : null;
            if (v != null) a.add("audio", Json.obj("audio", Json.s(v, "audio"), "duration", Json.l(v, "duration"), "mine_type", "audio/mp4"));
        }
        JsonElement link = body.get("link");
        if (link != null) {
            a.remove("link");
            if (link.isJsonObject()) {
                JsonObject l = link.getAsJsonObject();
                a.add("link", Json.obj("url", Json.s(l, "url"), "title", Json.s(l, "title"), "description", Json.s(l, "description"), "image", Json.s(l, "image")));
            }
        }
    }

    static Object create(Req q) {
        JsonObject me = q.me();
        String event = q.path("event_id");
        if (Json.has(event) && !"null".equals(event) && Store.get(TABLES.get("event"), event) == null) throw ApiServer.fail(404, 404, "No such event");
        JsonObject a = new JsonObject();
        media(q.body, a);
        JsonObject p = Json.obj("user", People.id(me), "content", q.s("content", ""), "view_mode", q.i("view_mode", 0), "comment_mode", q.i("comment_mode", 0),
                "event", Json.has(event) && !"null".equals(event) ? event : null, "time", Store.now(), "attachment", a);
        if (a.size() == 0 && !Json.has(q.s("content"))) throw ApiServer.fail(400, "An empty post");
        Store.put("posts", p);
        return Json.ok(Json.obj("uuid", Json.s(p, "uuid")));
    }

    static JsonObject own(Req q) {
        JsonObject me = q.me(), p = post(q.path("post_id"));
        if (!People.id(me).equals(Json.s(p, "user"))) throw ApiServer.fail(403, 403, "Not your post");
        return p;
    }

    static Object edit(Req q) {
        JsonObject p = own(q);
        for (String k : new String[] {"content", "view_mode", "comment_mode"}) {
            String v = q.s(k);
            if (v == null) continue;
            if (k.equals("content")) p.addProperty(k, v); else p.addProperty(k, q.i(k, 0));
        }
        JsonObject a = Json.o(p, "attachment");
        if (a == null) p.add("attachment", a = new JsonObject());
        media(q.body, a);
        p.addProperty("edited", Store.now());
        return Json.ok();
    }

    static Object delete(Req q) {
        JsonObject p = own(q);
        String id = Json.s(p, "uuid");
        Store.remove("posts", id);
        for (String t : new String[] {"post_reacts", "votes", "hidden", "post_noti_off"}) Store.t(t).values().removeIf(x -> id.equals(Json.s(x, "post")));
        Store.t("comments").values().removeIf(c -> "post".equals(Json.s(c, "kind")) && id.equals(Json.s(c, "target")));
        return Json.ok();
    }

    static Object related(Req q) {
        JsonObject viewer = q.viewer(), p = visible(q.path("post_id"), viewer);
        String owner = Json.s(p, "user"), event = Json.s(p, "event");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : feed(viewer)) {
            if (o == p) continue;
            if (owner.equals(Json.s(o, "user")) || (Json.has(event) && event.equals(Json.s(o, "event")))) list.add(view(o, viewer));
        }
        return Json.ok(Json.page(list, q.page(), 10, "list"));
    }

    static Object shareList(Req q) {
        JsonObject viewer = q.viewer();
        String id = q.path("post_id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : feed(viewer)) {
            if (!id.equals(Json.s(o, "share_id"))) continue;
            JsonObject v = view(o, viewer);
            list.add(Json.obj("uuid", v.get("uuid"), "content", v.get("content"), "num_comment", v.get("num_comment"), "num_react", v.get("num_react"),
                    "num_react_per_item", v.get("num_react_per_item"), "owner", v.get("owner"), "time", v.get("time")));
        }
        return Json.ok(Json.page(list, q.page(), 20, "list"));
    }

    static Object react(Req q) {
        JsonObject me = q.me(), p = visible(q.path("post_id"), q.viewer());
        String react = q.path("react_id"), key = People.id(me) + ">" + Json.s(p, "uuid");
        if (q.i("is_react", 1) == 0) {
            Store.remove("post_reacts", key);
            return Json.ok();
        }
        boolean fresh = Store.get("post_reacts", key) == null;
        mark("post_reacts", me, p, Json.obj("react_id", react));
        JsonObject icon = Store.get("reactions", react);
        if (fresh && !marked("post_noti_off", Store.get("users", Json.s(p, "user")), p)) {
            People.notify(Store.get("users", Json.s(p, "user")), me, 2, Json.s(me, "name") + " reacted to your post",
                    Json.obj("post_id", Json.s(p, "uuid"), "member_id", People.id(me), "react_icon", Json.s(icon, "path")));
        }
        return Json.ok();
    }

    static Object reactions(Req q, String react) {
        JsonObject viewer = q.viewer(), p = visible(q.path("post_id"), viewer);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : reactsOf(Json.s(p, "uuid"))) {
            if (react != null && !react.equals(Json.s(r, "react_id"))) continue;
            JsonObject u = Store.get("users", Json.s(r, "user"));
            if (u != null) list.add(Json.obj("react_id", Json.s(r, "react_id"), "user", People.brief(u, viewer)));
        }
        return Json.ok(Json.page(list, q.page(), 20, "list"));
    }

    static Object vote(Req q) {
        JsonObject me = q.me();
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : Json.a(q.body, "posts")) {
            JsonObject v = e.getAsJsonObject(), p = visible(Json.s(v, "post_id"), me);
            int vote = Json.i(v, "vote");
            if (vote > 0) {
                boolean fresh = !marked("votes", me, p);
                mark("votes", me, p, Json.obj("vote", vote));
                if (fresh) People.notify(Store.get("users", Json.s(p, "user")), me, 2, Json.s(me, "name") + " voted for your post",
                        Json.obj("post_id", Json.s(p, "uuid"), "member_id", People.id(me)));
            } else {
                Store.remove("votes", People.id(me) + ">" + Json.s(p, "uuid"));
            }
            List<JsonObject> voters = new ArrayList<>();
            for (JsonObject x : votesOf(Json.s(p, "uuid"))) voters.add(People.brief(Store.get("users", Json.s(x, "user")), me));
            result.add(Json.obj("post_id", Json.s(p, "uuid"), "vote", vote, "num_voted", voters.size(), "total_users_voted", voters.size(),
                    "ranking", ranking(p), "list_users_voted", voters));
        }
        return Json.ok(Json.general(Json.obj("result", result)));
    }

    static Object share(Req q) {
        JsonObject me = q.me();
        String type = q.s("type", "post"), id = q.s(type + "_id");
        if (!Json.has(id)) throw ApiServer.fail(400, "Missing " + type + "_id");
        JsonObject owner = null;
        if (type.equals("post")) {
            JsonObject orig = visible(id, me);
            if (Json.has(Json.s(orig, "share_id")) && "post".equals(Json.s(orig, "share_type"))) id = Json.s(orig, "share_id");
            owner = Store.get("users", Json.s(orig, "user"));
        } else if (Store.get(TABLES.getOrDefault(type, type + "s"), id) == null) {
            throw ApiServer.fail(404, 404, "Nothing to share");
        }
        JsonObject p = Store.put("posts", Json.obj("user", People.id(me), "content", q.s("title", ""), "view_mode", q.i("view_mode", 0),
                "comment_mode", q.i("comment_mode", 0), "share_type", type, "share_id", id, "time", Store.now()));
        if (owner != null) People.notify(owner, me, 4, Json.s(me, "name"), Json.obj("post_id", id, "member_id", People.id(me)));
        return Json.ok(Json.obj("uuid", Json.s(p, "uuid")));
    }

    /** MetaDataLink of a page: its title, description and image when the page can be read, else the URL alone. */
    static JsonObject fetchUrl(String url) {
        JsonObject o = Json.obj("url", url);
        try {
            java.net.http.HttpClient c = java.net.http.HttpClient.newBuilder().followRedirects(java.net.http.HttpClient.Redirect.NORMAL)
                    .connectTimeout(java.time.Duration.ofSeconds(3)).build();
            String html = c.send(java.net.http.HttpRequest.newBuilder(java.net.URI.create(url)).timeout(java.time.Duration.ofSeconds(5)).build(),
                    java.net.http.HttpResponse.BodyHandlers.ofString()).body();
            java.util.regex.Matcher t = java.util.regex.Pattern.compile("(?is)<title[^>]*>(.*?)</title>").matcher(html);
            Json.set(o, "title", meta(html, "og:title") != null ? meta(html, "og:title") : t.find() ? t.group(1).trim() : null);
            Json.set(o, "description", meta(html, "og:description") != null ? meta(html, "og:description") : meta(html, "description"));
            String img = meta(html, "og:image");
            Json.set(o, "image", img == null ? null : java.net.URI.create(url).resolve(img).toString());
        } catch (Exception | Error e) {
            System.out.println("stubapi: fetch_url " + url + ": " + e);
        }
        return o;
    }

    private static String meta(String html, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?is)<meta[^>]+(?:property|name)=[\"']" + java.util.regex.Pattern.quote(name)
                + "[\"'][^>]*content=[\"']([^\"']*)[\"']").matcher(html);
        return m.find() ? m.group(1).trim() : null;
    }

    static Object home(Req q) {
        JsonObject viewer = q.viewer();
        String session = Json.has(q.s("session")) ? q.s("session") : Store.id();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : feed(viewer)) list.add(view(p, viewer));
        JsonObject d = Json.page(list, q.page(), 10, "posts");
        d.addProperty("session", session);
        d.add("list", new JsonArray());
        return Json.ok(d);
    }

    static Object posts(Req q, JsonObject u, boolean ofFollowed) {
        JsonObject viewer = q.viewer();
        String search = q.s("search");
        List<JsonObject> src;
        if (ofFollowed) {
            Set<String> ids = new LinkedHashSet<>();
            for (JsonObject f : People.following(People.id(u))) ids.add(People.id(f));
            src = Store.find("posts", p -> ids.contains(Json.s(p, "user")) && canSee(p, viewer));
            src.sort(Json.newest("time"));
        } else {
            src = postsOf(u, viewer);
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : src) if (Json.contains(Json.s(p, "content"), search)) list.add(view(p, viewer));
        return Json.ok(Json.page(list, q.page(), 10, "list"));
    }

    static Object search(Req q, String type) {
        JsonObject viewer = q.viewer();
        String text = q.s("search");
        List<JsonObject> results = new ArrayList<>();
        for (Map.Entry<String, BiFunction<String, JsonObject, List<JsonObject>>> e : SEARCH.entrySet()) {
            if (type == null || type.equals(e.getKey())) results.addAll(e.getValue().apply(text, viewer));
        }
        for (JsonObject r : results) {
            for (String k : new String[] {"num", "followed", "is_blocked_me"}) if (!r.has(k)) r.addProperty(k, 0);
        }
        return Json.ok(Json.page(results, q.page(), 20, "results"));
    }

    static Object suggestKeyword(Req q) {
        String text = q.s("search", "").trim().toLowerCase();
        Set<String> words = new LinkedHashSet<>();
        for (JsonObject r : searchAll(q.viewer())) {
            String c = Json.s(r, "content", "");
            for (String w : (Json.s(r, "type", "").equals("post") ? c.split("\\s+") : new String[] {c})) {
                if (!w.isBlank() && w.toLowerCase().startsWith(text)) words.add(w);
            }
        }
        List<String> list = new ArrayList<>(words);
        return Json.ok(Json.obj("keywords", list.subList(0, Math.min(10, list.size())), "pagination", Json.pagination(1, 10, Math.min(10, list.size()))));
    }

    private static List<JsonObject> searchAll(JsonObject viewer) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject u : People.search(viewer, null, false)) all.add(Json.obj("type", "member", "content", Json.s(u, "name")));
        for (JsonObject p : feed(viewer)) all.add(Json.obj("type", "post", "content", Json.s(p, "content")));
        for (String t : TABLES.values()) for (JsonObject o : Store.t(t).values()) all.add(Json.obj("type", t, "content", Json.s(o, "name")));
        return all;
    }
}
