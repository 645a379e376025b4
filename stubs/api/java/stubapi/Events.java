// Stand-in for the app's HTTP API: events (detail, blog, galleries, places, posts, ranking, joined, voting, comments, bookmarks).
package stubapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * An event (seed table "events") has name, description, content (HTML), image, video, banner, valid_from/to,
 * partner, category, style, address, lat/lon, contact fields, locations, galleries, tabs, ranking_list, gifts
 * and optionally voting {items: [{id, name, image, score}], groups: [{id, name, items: [{id, name}]}],
 * candidates: [{id, name, image, content, groups: {group id: item id}}]}. Blog entries are rows of "blogs"
 * with event (or partner) set. Users join an event by posting in it (Posts' "event"), bookmark it
 * (set bookmark_event) and vote (rows of event_votes, one per voting item).
 */
final class Events implements ApiServer.Area {
    public void routes(ApiServer.Routes r) {
        Explore.lists(r, new Explore.Kind("event", "events", "event_categories", "bookmark_event", Events::card));
        Posts.RENDER.put("event", Events::card);
        r.post("/user/my/bookmark_event", q -> bookmark(q, "events", "bookmark_event"));
        r.get("/user/my/events", q -> mineOf(q, q.me()));
        r.get("/user/{user_id}/events", q -> mineOf(q, Accounts.user(q.path("user_id"))));
        r.get("/event/available", q -> general(q, Store.find("events", o -> Explore.open(o) && Json.contains(Json.s(o, "name"), q.s("search"))), "normal"));
        r.get("/event/all", q -> general(q, Explore.pick("events", q), "list"));
        r.get("/event/detail/{event_id}", q -> Json.ok(Json.obj("detail", detail(ev(q), q.viewer()))));
        r.get("/event/detail_mini/{uuid}", q -> {
            JsonObject e = Explore.get("events", q.path("uuid"));
            return Json.ok(Json.obj("obj", Json.obj("uuid", Json.s(e, "uuid"), "title", Json.s(e, "name"), "image", Json.s(e, "image"))));
        });
        r.get("/event/detail/{event_id}/content", q -> Json.ok(Json.obj("content", Explore.str(ev(q), "content"))));
        r.get("/event/detail/{event_id}/blog", q -> blogs(q, "event", ev(q), null));
        r.get("/event/detail/{event_id}/blog_suggestion/{blog_id}", q -> blogs(q, "event", ev(q), q.path("blog_id")));
        r.get("/event/detail/{event_id}/blog/{blog_id}", q -> blog(q, q.path("blog_id")));
        r.get("/event/detail/{event_id}/galleries", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement g : Json.a(ev(q), "galleries")) list.add(g.getAsJsonObject());
            return Json.ok(Explore.page(q, list, "galleries"));
        });
        r.get("/event/detail/{event_id}/joined", q -> {
            JsonObject viewer = q.viewer();
            String id = Json.s(ev(q), "uuid");
            List<JsonObject> list = new ArrayList<>();
            for (String u : joined(id)) {
                JsonObject user = Store.get("users", u);
                if (user == null || People.apart(user, viewer) || !Json.contains(Json.s(user, "name"), q.s("search"))) continue;
                JsonObject b = People.brief(user, viewer);
                b.addProperty("num_post_in_event", Store.find("posts", p -> id.equals(Json.s(p, "event")) && u.equals(Json.s(p, "user"))).size());
                list.add(b);
            }
            return Json.ok(Explore.page(q, list, "users"));
        });
        r.get("/event/detail/{event_id}/locations", q -> Json.ok(Explore.page(q, Explore.places(ev(q), Explore.at(q)), "locations")));
        r.get("/event/{event_id}/locations", q -> {
            JsonObject e = ev(q), card = card(e, q.viewer());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : Explore.places(e, Explore.at(q))) list.add(Json.obj("time", p.get("time"), "lat", p.get("lat"), "lon", p.get("lon"),
                    "distance", p.get("distance"), "address", p.get("address"), "eventData", card));
            return Json.ok(Explore.page(q, list, "locations"));
        });
        r.get("/event/detail/{event_id}/posts", q -> Json.ok(Explore.page(q, posts(ev(q), null, q.viewer()), "posts")));
        r.get("/event/detail/{event_id}/posts/{user_id}", q -> Json.ok(Explore.page(q, posts(ev(q), q.path("user_id"), q.viewer()), "posts")));
        r.get("/event/{event_id}/posts", q -> Json.ok(Json.general(Explore.page(q, posts(ev(q), null, q.viewer()), "posts"))));
        r.get("/event/detail/{event_id}/ranking", Events::ranking);
        r.get("/event/{event_id}/images", q -> {
            List<JsonObject> top = new ArrayList<>();
            for (JsonObject p : ranked(ev(q), q.viewer())) {
                JsonObject u = Json.o(p, "owner");
                JsonObject a = Json.o(p, "attachment");
                String img = Posts.firstImage(a), video = Json.s(Json.o(a, "video"), "video");
                top.add(Json.obj("uuid", Json.s(p, "uuid"), "content", Explore.str(p, "content"), "gift", Explore.str(p, "gift"), "voted", Json.i(p, "num_voted"),
                        "share", Json.i(p, "num_share"), "video", video == null ? "" : video, "video_thumbnail", img == null ? "" : img, "images", Json.img(img),
                        "user", Json.obj("uuid", Json.s(u, "uuid"), "name", Explore.str(u, "name"), "rank", Json.i(p, "ranking"),
                        "avatar", u.get("avatar") instanceof JsonObject ? u.get("avatar") : Json.img(Json.s(u, "avatar")))));
            }
            return Json.ok(Json.general(Explore.page(q, top, "top")));
        });
        r.get("/event/detail/{event_id}/suggestion", q -> {
            JsonObject e = ev(q);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : Store.find("events", o -> o != e && (Json.s(e, "category", "").equals(Json.s(o, "category")) || Json.s(e, "partner", "").equals(Json.s(o, "partner"))))) {
                list.add(Explore.catList(Json.obj("uuid", Json.s(o, "uuid"), "name", Json.s(o, "name"), "valid_from", Explore.time(o, "valid_from"),
                        "valid_to", Explore.time(o, "valid_to"), "address", Explore.str(o, "address"), "image", Json.s(o, "image"), "category", Explore.cat("event_categories", Json.s(o, "category")))));
            }
            return Json.ok(Json.obj("list", list));
        });
        r.get("/event/{event_id}/voting", Events::voting);
        r.get("/event/{event_id}/voting_group/{group_id}/items", q -> {
            for (JsonElement g : Json.a(Json.o(ev(q), "voting"), "groups")) {
                if (q.path("group_id").equals(Json.s(g.getAsJsonObject(), "id"))) return Json.ok(Json.obj("items", Json.a(g.getAsJsonObject(), "items")));
            }
            throw ApiServer.fail(404, 404, "No such group");
        });
        r.post("/event/{event_id}/vote", Events::vote);
        r.get("/event/{event_id}/voting_result", Events::votingResult);
        r.get("/event/{event_id}/voted_result", q -> {
            JsonObject e = ev(q);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : candidates(e, q)) list.add(Json.obj("id", Json.s(c, "id"), "name", Json.s(c, "name"),
                    "image", Json.obj("original", Json.s(c, "image")), "num_voted", votes(e, Json.s(c, "id"), null).size()));
            list.sort(Comparator.comparingInt((JsonObject o) -> Json.i(o, "num_voted")).reversed());
            return Json.ok(Json.page(list, q.page(), 20, "result"));
        });
        r.get("/comment/list/event/{event_id}", q -> Comments.list(q, "event", q.path("event_id")));
        r.get("/comment/new/event/{event_id}/{uuid}", q -> Comments.replies(q, q.path("uuid")));
        r.post("/comment/event/{uuid}", q -> Comments.create(q, "event", q.path("uuid")));
        r.put("/comment/event/{uuid}", q -> Comments.edit(q, q.path("uuid")));
        r.delete("/comment/event/{uuid}", q -> Comments.delete(q, q.path("uuid")));
    }

    static JsonObject ev(Req q) { return Explore.get("events", q.path("event_id")); }

    /** POST /user/my/bookmark_{kind} {id, bookmark: 1|0}. */
    static Object bookmark(Req q, String table, String set) {
        JsonObject me = q.me();
        Explore.get(table, Accounts.need(q, "id"));
        Explore.mark(set, me, q.s("id"), q.i("bookmark", 1) == 1);
        return Json.ok();
    }

    /** Ids of the users who posted in the event, first poster first. */
    static Set<String> joined(String event) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonObject p : Store.find("posts", p -> event.equals(Json.s(p, "event")))) out.add(Json.s(p, "user"));
        return out;
    }

    /** Events a user bookmarked or posted in. */
    static List<String> mine(String user) {
        Set<String> ids = new LinkedHashSet<>(Explore.items("bookmark_event", user));
        for (JsonObject p : Store.find("posts", p -> user.equals(Json.s(p, "user")) && Json.has(Json.s(p, "event")))) ids.add(Json.s(p, "event"));
        ids.removeIf(id -> Store.get("events", id) == null);
        return new ArrayList<>(ids);
    }

    static Object mineOf(Req q, JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : mine(People.id(u))) list.add(card(Store.get("events", id), q.viewer()));
        if (u == q.viewer()) Explore.recount(u);
        JsonObject d = Explore.page(q, list, "list");
        d.add("events", d.get("list"));
        return Json.ok(Json.general(d));
    }

    static Object general(Req q, List<JsonObject> items, String key) {
        JsonObject d = Explore.page(q, Explore.cards(items, Events::card, q.viewer()), key);
        d.add("list", d.get(key));
        return Json.ok(Json.general(d));
    }

    /** An event in the shapes ChildExploreEventData and EventData (category as an object). */
    static JsonObject card(JsonObject e, JsonObject viewer) {
        String id = Json.s(e, "uuid");
        JsonObject p = Explore.partnerOf(e);
        int bookmarks = Explore.count("bookmark_event", id), joined = joined(id).size();
        boolean bm = Explore.in("bookmark_event", viewer, id);
        List<JsonObject> pl = Explore.places(e, null);
        JsonObject o = Json.obj("uuid", id, "name", Json.s(e, "name"), "description", Explore.str(e, "description"), "image", Json.s(e, "image"),
                "images", Json.img(Json.s(e, "image")), "video", Json.s(e, "video"), "valid_from", Explore.time(e, "valid_from"),
                "valid_to", Explore.time(e, "valid_to"), "time", Explore.time(e, "valid_from"), "style", Json.s(e, "style", "normal"),
                "category", Explore.cat("event_categories", Json.s(e, "category")), "owner", Explore.owner(p), "partner", p == null ? null : Partners.data(p, viewer),
                "partner_id", Json.s(p, "uuid"), "partner_image", Json.s(p, "image"), "location", pl.isEmpty() ? null : pl.get(0),
                "lat", pl.isEmpty() ? null : pl.get(0).get("lat"), "lon", pl.isEmpty() ? null : pl.get(0).get("lon"),
                "is_bookmark", bm ? 1 : 0, "bookmark", bm ? 1 : 0, "num_joined", joined, "user_joined", joined, "num_user_joined", joined,
                "users_bookmark", bookmarks, "num_loved", bookmarks, "user_posts", Store.find("posts", x -> id.equals(Json.s(x, "event"))).size(),
                "num_comment", Store.find("comments", c -> "event".equals(Json.s(c, "kind")) && id.equals(Json.s(c, "target"))).size(),
                "num_shared", Store.find("posts", x -> id.equals(Json.s(x, "share_id"))).size(), "num_location", pl.size(), "num_checked_in", 0,
                "can_checkin", Json.i(e, "can_checkin"), "can_vote", Json.o(e, "voting") != null || Json.i(e, "has_ranking") == 1 ? 1 : 0,
                "has_ranking", Json.i(e, "has_ranking"), "can_comment", 1, "video_duration_limit", Json.i(e, "video_duration_limit") > 0 ? Json.i(e, "video_duration_limit") : 60,
                "view_status", 2, "bg_color", Explore.str(e, "bg_color"), "content_url", Json.s(e, "content_url"));
        return Explore.copy(o, e, "address", "phone", "website", "facebook", "email", "youtube", "twitter", "instagram", "linkedin");
    }

    /** EventDetail: the card with categories as a list, tabs, ranking tabs and the viewer's votes. */
    static JsonObject detail(JsonObject e, JsonObject viewer) {
        JsonObject d = Explore.catList(card(e, viewer));
        JsonArray tabs = new JsonArray();
        for (JsonElement t : Json.a(e, "tabs").size() > 0 ? Json.a(e, "tabs") : Json.arr(List.of("about", "post", "comment"))) tabs.add(Json.obj("type", t.getAsString()));
        d.add("tab_list", tabs);
        d.add("ranking_list", Json.a(e, "ranking_list").size() > 0 ? Json.a(e, "ranking_list") : Json.arr(List.of(Json.obj("params", "all", "title", "All"))));
        JsonArray voting = new JsonArray();
        for (JsonElement x : Json.a(Json.o(e, "voting"), "items")) {
            JsonObject item = x.getAsJsonObject();
            List<JsonObject> mine = viewer == null ? List.of() : votes(e, null, Json.s(item, "id")).stream().filter(v -> People.id(viewer).equals(Json.s(v, "user"))).toList();
            JsonObject c = mine.isEmpty() ? null : candidate(e, Json.s(mine.get(0), "post"));
            voting.add(Json.obj("id", Json.s(item, "id"), "image", image(Json.s(item, "image")),
                    "item_voted", Json.obj("id", c == null ? "" : Json.s(c, "id"), "image", c == null ? null : image(Json.s(c, "image")))));
        }
        d.add("voting", voting);
        d.addProperty("voted", viewer != null && !Store.find("event_votes", v -> People.id(viewer).equals(Json.s(v, "user")) && Json.s(e, "uuid").equals(Json.s(v, "event"))).isEmpty() ? 1 : 0);
        return d;
    }

    static JsonObject image(String url) { return Json.obj("path", url, "original", url, "ratio", "1:1"); }

    // ---- blogs (events' and partners') ----

    static Object blogs(Req q, String field, JsonObject owner, String except) {
        String id = Json.s(owner, "uuid");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : Store.find("blogs", b -> id.equals(Json.s(b, field)) && !Json.s(b, "uuid").equals(except) && Json.contains(Json.s(b, "title"), q.s("search")))) {
            list.add(blogView(b, false, q.viewer()));
        }
        list.sort(Comparator.comparingLong((JsonObject b) -> Json.l(b, "publish_date")).reversed());
        return Json.ok(except == null ? Explore.page(q, list, "list") : Json.obj("list", list.subList(0, Math.min(5, list.size()))));
    }

    static Object blog(Req q, String id) {
        JsonObject b = Explore.get("blogs", id);
        b.addProperty("num_viewed", Json.i(b, "num_viewed") + 1);
        return Json.ok(Json.obj("news", blogView(b, true, q.viewer())));
    }

    static JsonObject blogView(JsonObject b, boolean full, JsonObject viewer) {
        JsonObject e = Store.get("events", Json.s(b, "event"));
        JsonObject o = Json.obj("uuid", Json.s(b, "uuid"), "title", Json.s(b, "title"), "description", Explore.str(b, "description"), "image", Json.s(b, "image"),
                "publish_date", Explore.time(b, "publish_date"), "num_viewed", Json.i(b, "num_viewed"), "num_share", Store.find("posts", x -> Json.s(b, "uuid").equals(Json.s(x, "share_id"))).size(),
                "event", e == null ? null : card(e, viewer));
        return full ? Explore.copy(o, b, "content", "ref", "author", "ref_url") : o;
    }

    // ---- posts in the event and their ranking ----

    static List<JsonObject> posts(JsonObject e, String user, JsonObject viewer) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : Posts.feed(viewer)) {
            if (Json.s(e, "uuid").equals(Json.s(p, "event")) && (!Json.has(user) || Store.get("users", user) == null || user.equals(Json.s(p, "user")))) list.add(Posts.view(p, viewer));
        }
        return list;
    }

    /** The event's posts by votes, each with its rank and the gift of that rank. */
    static List<JsonObject> ranked(JsonObject e, JsonObject viewer) {
        List<JsonObject> list = posts(e, null, viewer);
        list.sort(Comparator.comparingInt((JsonObject p) -> Json.i(p, "ranking")));
        JsonArray gifts = Json.a(e, "gifts");
        for (JsonObject p : list) {
            int rank = Json.i(p, "ranking");
            p.addProperty("gift", rank >= 1 && rank <= gifts.size() ? gifts.get(rank - 1).getAsString() : "");
        }
        return list;
    }

    static Object ranking(Req q) {
        JsonObject viewer = q.viewer();
        List<JsonObject> list = ranked(ev(q), viewer);
        JsonObject mine = null;
        for (JsonObject p : list) if (viewer != null && Json.i(p, "myPost") == 1) { mine = p; break; }
        return Json.ok(Json.obj("list", list, "mine", mine));
    }

    // ---- voting ----

    static JsonObject candidate(JsonObject e, String id) {
        for (JsonElement c : Json.a(Json.o(e, "voting"), "candidates")) if (Json.s(c.getAsJsonObject(), "id").equals(id)) return c.getAsJsonObject();
        return null;
    }

    /** Candidates matching ?search= (name) and ?filter= (one of their group items). */
    static List<JsonObject> candidates(JsonObject e, Req q) {
        String search = q.s("search"), filter = q.s("filter");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement x : Json.a(Json.o(e, "voting"), "candidates")) {
            JsonObject c = x.getAsJsonObject();
            JsonObject g = Json.o(c, "groups");
            boolean inFilter = !Json.has(filter) || (g != null && g.entrySet().stream().anyMatch(en -> filter.equals(en.getValue().getAsString())));
            if (inFilter && Json.contains(Json.s(c, "name"), search)) out.add(c);
        }
        return out;
    }

    static List<JsonObject> votes(JsonObject e, String candidate, String item) {
        return Store.find("event_votes", v -> Json.s(e, "uuid").equals(Json.s(v, "event")) && (candidate == null || candidate.equals(Json.s(v, "post")))
                && (item == null || item.equals(Json.s(v, "item"))));
    }

    static int score(JsonObject e, String candidate) {
        int s = 0;
        for (JsonObject v : votes(e, candidate, null)) s += Math.max(1, Json.i(votingItem(e, Json.s(v, "item")), "score"));
        return s;
    }

    static JsonObject votingItem(JsonObject e, String id) {
        for (JsonElement i : Json.a(Json.o(e, "voting"), "items")) if (Json.s(i.getAsJsonObject(), "id").equals(id)) return i.getAsJsonObject();
        return null;
    }

    static JsonObject groupItem(JsonObject e, JsonObject c) {
        JsonObject g = Json.o(c, "groups");
        if (g == null || g.size() == 0) return null;
        String want = g.entrySet().iterator().next().getValue().getAsString();
        for (JsonElement gr : Json.a(Json.o(e, "voting"), "groups")) {
            for (JsonElement it : Json.a(gr.getAsJsonObject(), "items")) if (want.equals(Json.s(it.getAsJsonObject(), "id"))) return it.getAsJsonObject();
        }
        return null;
    }

    /** VotingData: a candidate with its first group item and its score. */
    static JsonObject votingData(JsonObject e, JsonObject c) {
        return Json.obj("id", Json.s(c, "id"), "name", Json.s(c, "name"), "image", image(Json.s(c, "image")), "content", Json.s(c, "content"),
                "group_selected", groupItem(e, c), "score_voted", score(e, Json.s(c, "id")), "type", 0);
    }

    static Object voting(Req q) {
        JsonObject e = ev(q);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : candidates(e, q)) list.add(votingData(e, c));
        JsonArray groups = new JsonArray();
        for (JsonElement g : Json.a(Json.o(e, "voting"), "groups")) groups.add(Json.obj("id", Json.s(g.getAsJsonObject(), "id"), "name", Json.s(g.getAsJsonObject(), "name"), "items", Json.a(g.getAsJsonObject(), "items")));
        return Json.ok(Json.obj("groups", groups, "posts", Explore.page(q, list, "list")));
    }

    /** POST /event/{id}/vote {votes: [{post_id, item_id}]}: the viewer's votes in this event become these. */
    static Object vote(Req q) {
        JsonObject me = q.me(), e = ev(q);
        if (Json.o(e, "voting") == null || !Explore.open(e)) throw ApiServer.fail(403, 403, "Voting is closed");
        List<JsonObject> add = new ArrayList<>();
        Set<String> items = new LinkedHashSet<>();
        for (JsonElement x : Json.a(q.body, "votes")) {
            String post = Json.s(x.getAsJsonObject(), "post_id"), item = Json.s(x.getAsJsonObject(), "item_id");
            if (candidate(e, post) == null || votingItem(e, item) == null) throw ApiServer.fail(400, "Unknown vote");
            if (!items.add(item)) throw ApiServer.fail(400, "One vote per item");
            add.add(Json.obj("uuid", People.id(me) + ">" + Json.s(e, "uuid") + ">" + item, "user", People.id(me), "event", Json.s(e, "uuid"),
                    "item", item, "post", post, "time", Store.now()));
        }
        Store.t("event_votes").values().removeIf(v -> People.id(me).equals(Json.s(v, "user")) && Json.s(e, "uuid").equals(Json.s(v, "event")));
        for (JsonObject v : add) Store.put("event_votes", v);
        return Json.ok();
    }

    static Object votingResult(Req q) {
        JsonObject e = ev(q);
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement x : Json.a(Json.o(e, "voting"), "items")) {
            JsonObject item = x.getAsJsonObject(), best = null;
            int most = 0;
            for (JsonObject c : candidates(e, q)) {
                int n = votes(e, Json.s(c, "id"), Json.s(item, "id")).size();
                if (n > most) { most = n; best = c; }
            }
            if (best == null) continue;
            JsonObject g = groupItem(e, best);
            result.add(Json.obj("id", Json.s(best, "id"), "name", Json.s(best, "name"), "image", image(Json.s(best, "image")), "group_name", Json.s(g, "name"),
                    "total_score", score(e, Json.s(best, "id")), "voting_item", Json.obj("name", Json.s(item, "name"), "image", image(Json.s(item, "image")))));
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : candidates(e, q)) list.add(votingData(e, c));
        list.sort(Comparator.comparingInt((JsonObject o) -> Json.i(o, "score_voted")).reversed());
        return Json.ok(Json.obj("result", result, "posts", Explore.page(q, list, "list")));
    }
}
