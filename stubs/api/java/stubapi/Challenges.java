// Stand-in for the app's HTTP API: challenges (accepting, step progress, claiming rewards, ranking and winners, comments, bookmarks).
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
 * A challenge (seed table "challenges") has name, description, image, video, valid_from/to, duration,
 * partner, category, conditions, ranking_type (1 ranking, 2 winners), ranking_list [{type, title}],
 * ranking_params [{params, title}], steps [{type, num, title, desc, image, event_id, partner_id,
 * promotion_id}] and rewards [{type "point"|"promotion", num, title, image, promotion_id}]. Accepting makes a
 * row of challenge_joins (user, item, time, manual, claimed, voucher). A step's progress is counted from what
 * the user did (posts in or shares of events, follows, votes, followers, profile), or set by /complete*.
 */
final class Challenges implements ApiServer.Area {
    public void routes(ApiServer.Routes r) {
        Explore.lists(r, new Explore.Kind("challenge", "challenges", "challenge_categories", "bookmark_challenge", Challenges::card));
        Posts.RENDER.put("challenge", Challenges::card);
        r.post("/user/my/bookmark_challenge", q -> Events.bookmark(q, "challenges", "bookmark_challenge"));
        r.get("/challenge/detail/{uuid}", q -> answer(ch(q), q.viewer(), null));
        r.get("/challenge/detail_mini/{uuid}", q -> {
            JsonObject c = ch(q);
            return Json.ok(Json.obj("obj", Json.obj("uuid", Json.s(c, "uuid"), "title", Json.s(c, "name"), "image", Json.s(c, "image"))));
        });
        r.get("/challenge/list_challenge", q -> list(q, Store.find("challenges", c -> Explore.open(c) && Json.contains(Json.s(c, "name"), q.s("search")))));
        r.get("/challenge/pass_challenge", q -> list(q, Store.find("challenges", c -> Explore.time(c, "valid_to") != 0 && Explore.time(c, "valid_to") < Store.now())));
        r.get("/challenge/my_challenge", q -> list(q, joinedBy(People.id(q.me()))));
        r.get("/user/my/challenges", q -> mine(q, q.me()));
        r.get("/user/{user_id}/challenges", q -> mine(q, Accounts.user(q.path("user_id"))));
        r.post("/challenge/accept_challenge/{uuid}", Challenges::accept);
        r.post("/challenge/claim_reward/{uuid}", Challenges::claim);
        r.get("/user/my_promotion_code/{uuid}", q -> {
            JsonObject me = q.me(), c = ch(q), j = join(me, c);
            JsonObject v = j == null ? null : Store.get("vouchers", Json.s(j, "voucher"));
            if (v == null) throw ApiServer.fail(404, 404, "This challenge gave you no voucher");
            return answer(c, me, Json.obj("code", Json.s(v, "code"), "expire_time", Json.l(v, "date_expired")));
        });
        r.get("/complete/{uuid}/{type}", q -> setSteps(q, q.path("type")));
        r.get("/complete_all/{uuid}", q -> setSteps(q, "*"));
        r.get("/complete_reset_all/{uuid}", q -> setSteps(q, null));
        r.get("/challenge/ranking/{challenge_id}/{ranking_type}", q -> ranking(q, false));
        r.get("/challenge/winner/{challenge_id}/{ranking_type}", q -> ranking(q, true));
        r.get("/comment/list/challenge/{challenge_id}", q -> Comments.list(q, "challenge", q.path("challenge_id")));
        r.get("/comment/list/challenge/{challenge_id}/{uuid}", q -> Comments.replies(q, q.path("uuid")));
        r.post("/comment/challenge/{challenge_id}", q -> Comments.create(q, "challenge", q.path("challenge_id")));
        r.put("/comment/challenge/{comment_id}", q -> Comments.edit(q, q.path("comment_id")));
        r.delete("/comment/challenge/{comment_id}", q -> Comments.delete(q, q.path("comment_id")));
    }

    static JsonObject ch(Req q) { return Explore.get("challenges", q.path(q.path("uuid") != null ? "uuid" : "challenge_id")); }

    static JsonObject join(JsonObject u, JsonObject c) { return u == null ? null : Store.get("challenge_joins", People.id(u) + ">" + Json.s(c, "uuid")); }

    static List<JsonObject> joinedBy(String user) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : Explore.items("challenge_joins", user)) if (Store.get("challenges", id) != null) out.add(Store.get("challenges", id));
        return out;
    }

    /** ChallengeListData: {challenge, challenges, …extra}. */
    static Object answer(JsonObject c, JsonObject viewer, JsonObject extra) {
        JsonObject d = Json.obj("challenge", card(c, viewer), "challenges", new JsonArray());
        if (extra != null) for (var e : extra.entrySet()) d.add(e.getKey(), e.getValue());
        return Json.ok(d);
    }

    static Object list(Req q, List<JsonObject> items) {
        return Json.ok(Explore.page(q, Explore.cards(items, Challenges::card, q.viewer()), "challenges"));
    }

    static Object mine(Req q, JsonObject u) {
        if (u == q.viewer()) Explore.recount(u);
        return Json.ok(Explore.page(q, Explore.cards(joinedBy(People.id(u)), Challenges::card, q.viewer()), "list"));
    }

    /** How far u got in one step, from what u did (or the number set by /complete), at most the step's num. */
    static int progress(JsonObject step, JsonObject u, JsonObject j) {
        String uid = People.id(u), type = Json.s(step, "type", ""), ev = Json.s(step, "event_id"), pa = Json.s(step, "partner_id");
        List<JsonObject> mine = Store.find("posts", p -> uid.equals(Json.s(p, "user")));
        Set<String> events = new LinkedHashSet<>();
        for (JsonObject p : mine) if (Json.has(Json.s(p, "event"))) events.add(Json.s(p, "event"));
        long live = switch (type) {
            case "join_event" -> events.contains(ev) ? 1 : 0;
            case "num_join_event" -> events.size();
            case "share_event" -> mine.stream().filter(p -> "event".equals(Json.s(p, "share_type")) && Json.s(p, "share_id", "").equals(ev)).count();
            case "num_share_event" -> mine.stream().filter(p -> "event".equals(Json.s(p, "share_type"))).count();
            case "share_partner" -> mine.stream().filter(p -> "partner".equals(Json.s(p, "share_type")) && Json.s(p, "share_id", "").equals(pa)).count();
            case "like_partner" -> Explore.in("follow_partner", u, pa) ? 1 : 0;
            case "num_vote" -> Store.find("votes", v -> uid.equals(Json.s(v, "user"))).size();
            case "num_follower" -> People.followers(uid).size();
            case "complete_profile" -> Json.has(Json.s(u, "avatar")) && Json.has(Json.s(u, "about")) && Json.has(Json.s(u, "email")) ? 1 : 0;
            default -> 0;
        };
        int num = Math.max(1, Json.i(step, "num"));
        return (int) Math.min(num, Math.max(live, Json.i(Json.o(j, "manual"), type)));
    }

    /** ChallengeData (and the ChildExplore / PartnerChallengeData / banner shapes), as the viewer sees it. */
    static JsonObject card(JsonObject c, JsonObject viewer) {
        String id = Json.s(c, "uuid");
        JsonObject j = join(viewer, c), partner = Explore.partnerOf(c);
        JsonArray steps = new JsonArray(), rewards = new JsonArray();
        int done = 0;
        for (JsonElement e : Json.a(c, "steps")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            int n = j == null ? 0 : progress(s, viewer, j);
            if (n >= Math.max(1, Json.i(s, "num"))) done++;
            s.addProperty("num_complete", n);
            s.addProperty("num", Math.max(1, Json.i(s, "num")));
            s.addProperty("type_item", 0);
            steps.add(s);
        }
        for (JsonElement e : Json.a(c, "rewards")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.addProperty("type_item", 1);
            rewards.add(s);
        }
        List<JsonObject> joins = Store.find("challenge_joins", x -> id.equals(Json.s(x, "item")));
        boolean bm = Explore.in("bookmark_challenge", viewer, id);
        JsonObject o = Json.obj("uuid", id, "name", Json.s(c, "name"), "desc", Explore.str(c, "description"), "image", Json.s(c, "image"), "video", Json.s(c, "video"),
                "valid_from", Explore.time(c, "valid_from"), "valid_to", Explore.time(c, "valid_to"), "duration", Json.i(c, "duration"), "address", Json.s(c, "address"),
                "content_url", Json.s(c, "content_url"), "ranking_url", Json.s(c, "ranking_url"), "conditions", Json.o(c, "conditions") == null ? new JsonObject() : Json.o(c, "conditions"),
                "num_step", steps.size(), "complete_step", done, "step", steps, "reward", rewards, "is_joined", j == null ? 0 : 1,
                "joined_status", j == null ? null : Json.l(j, "claimed") > 0 ? 2 : done == steps.size() ? 1 : 0, "total_joined", joins.size(),
                "num_winner", joins.stream().filter(x -> Json.l(x, "claimed") > 0).count(), "ranking_type", Json.i(c, "ranking_type"),
                "ranking_list", Json.a(c, "ranking_list"), "view_status", 2, "num_loved", Explore.count("bookmark_challenge", id),
                "num_shared", Store.find("posts", x -> id.equals(Json.s(x, "share_id"))).size(), "is_bookmark", bm ? 1 : 0,
                "partner", partner == null ? null : Partners.data(partner, viewer), "owner", Explore.owner(partner));
        return o;
    }

    static Object accept(Req q) {
        JsonObject me = q.me(), c = ch(q);
        if (!Explore.open(c)) throw ApiServer.fail(403, 403, "This challenge is not open");
        if (Json.i(Json.o(c, "conditions"), "is_verify_phone") == 1 && Json.i(me, "is_verify_phone") != 1) throw ApiServer.fail(403, 403, "Verify your phone number first");
        if (join(me, c) == null) Store.put("challenge_joins", Json.obj("uuid", People.id(me) + ">" + Json.s(c, "uuid"), "user", People.id(me), "item", Json.s(c, "uuid"),
                "time", Store.now(), "manual", new JsonObject(), "claimed", 0));
        Explore.recount(me);
        return answer(c, me, null);
    }

    /** Every step done: the rewards are given (points, or a voucher of a deal) once. */
    static Object claim(Req q) {
        JsonObject me = q.me(), c = ch(q), j = join(me, c);
        if (j == null) throw ApiServer.fail(403, 403, "Accept the challenge first");
        if (Json.l(j, "claimed") > 0) throw ApiServer.fail(403, 403, "The reward was already claimed");
        if (Json.i(card(c, me), "joined_status") != 1) throw ApiServer.fail(403, 403, "Finish every step first");
        j.addProperty("claimed", Store.now());
        JsonObject v = null;
        for (JsonElement e : Json.a(c, "rewards")) {
            JsonObject rw = e.getAsJsonObject();
            JsonObject p = Store.get("promotions", Json.s(rw, "promotion_id"));
            if ("promotion".equals(Json.s(rw, "type")) && p != null) v = Deals.issue(me, p, "challenge");
            else if ("point".equals(Json.s(rw, "type"))) me.addProperty("point", Json.i(me, "point") + Json.i(rw, "num"));
        }
        if (v != null) j.addProperty("voucher", Json.s(v, "uuid"));
        return answer(c, me, Json.obj("code", v == null ? "" : Json.s(v, "code"), "expire_time", v == null ? 0 : Json.l(v, "date_expired")));
    }

    /** /complete/{uuid}/{type}?num= sets a step's progress, "*" completes all, null resets. */
    static Object setSteps(Req q, String type) {
        JsonObject me = q.me(), c = ch(q), j = join(me, c);
        if (j == null) throw ApiServer.fail(403, 403, "Accept the challenge first");
        JsonObject manual = new JsonObject();
        if (type != null) {
            if (!type.equals("*")) manual = Json.o(j, "manual") == null ? manual : Json.o(j, "manual");
            for (JsonElement e : Json.a(c, "steps")) {
                JsonObject s = e.getAsJsonObject();
                if (type.equals("*") || type.equals(Json.s(s, "type"))) manual.addProperty(Json.s(s, "type"), type.equals("*") ? Math.max(1, Json.i(s, "num")) : q.i("num", Math.max(1, Json.i(s, "num"))));
            }
        }
        j.add("manual", manual);
        return answer(c, me, null);
    }

    static Object ranking(Req q, boolean winners) {
        JsonObject viewer = q.viewer(), c = ch(q);
        List<JsonObject> joins = Store.find("challenge_joins", x -> Json.s(c, "uuid").equals(Json.s(x, "item")) && (!winners || Json.l(x, "claimed") > 0));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject j : joins) {
            JsonObject u = Store.get("users", Json.s(j, "user"));
            if (u == null || People.apart(u, viewer)) continue;
            JsonObject card = card(c, u);
            int result = Json.i(card, "complete_step"); // under a ranking type named after a step, the result is that step's count
            for (JsonElement s : Json.a(card, "step")) if (q.path("ranking_type").equals(Json.s(s.getAsJsonObject(), "type"))) result = Json.i(s.getAsJsonObject(), "num_complete");
            rows.add(Json.obj("member", Json.obj("uuid", People.id(u), "name", Json.s(u, "name", ""), "avatar", Json.img(Json.s(u, "avatar"))),
                    "result", result, "desc_result", Json.i(card, "complete_step") + "/" + Json.i(card, "num_step"),
                    "params", q.s("params", ""), "title", Json.s(c, "name"), "_at", winners ? Json.l(j, "claimed") : -Json.i(card, "complete_step") * 10_000_000_000L + Json.l(j, "time")));
        }
        rows.sort(Comparator.comparingLong(x -> Json.l(x, "_at")));
        JsonObject yours = null;
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("ranking", i + 1);
            rows.get(i).remove("_at");
            if (viewer != null && People.id(viewer).equals(Json.s(Json.o(rows.get(i), "member"), "uuid"))) yours = rows.get(i);
        }
        JsonArray other = new JsonArray();
        for (JsonElement e : Json.a(c, "ranking_params").size() > 0 ? Json.a(c, "ranking_params") : Json.arr(List.of(Json.obj("params", "all", "title", "All")))) {
            other.add(Json.obj("params", Json.s(e.getAsJsonObject(), "params"), "title", Json.s(e.getAsJsonObject(), "title"), "ranking", 0));
        }
        return Json.ok(Json.obj("theirs", rows, "yours", yours, "other", other));
    }
}
