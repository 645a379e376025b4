// Stand-in for the app's HTTP API: partners (merchant pages, their events, deals, challenges, blog, places, ratings, follows).
package stubapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/**
 * A partner (seed table "partners") has name, title, description, image (logo), banner, list_banner, video,
 * category, level, keyword, contact fields, working_hour [{from, to, index}] and locations. Ratings are rows
 * of "ratings" {partner, user, rating 1..5, content, date_created}, one per user and partner; follows are
 * the set follow_partner.
 */
final class Partners implements ApiServer.Area {
    public void routes(ApiServer.Routes r) {
        Explore.lists(r, new Explore.Kind("partner", "partners", "partner_categories", "follow_partner", Partners::card));
        Posts.RENDER.put("partner", Partners::data);
        r.post("/user/my/follow_partner", q -> {
            JsonObject me = q.me();
            Explore.get("partners", Accounts.need(q, "partner_id"));
            Explore.mark("follow_partner", me, q.s("partner_id"), q.i("follow", 1) == 1);
            return Json.ok();
        });
        r.get("/explore/partner/following", q -> Explore.list(q, Explore.KINDS.get("partner"), q.viewer() == null ? List.of() : followed(People.id(q.viewer()))));
        r.get("/user/my/partners", q -> mine(q, q.me()));
        r.get("/user/{user_id}/partners", q -> mine(q, Accounts.user(q.path("user_id"))));
        r.get("/partner/list", q -> {
            JsonObject d = Explore.page(q, Explore.cards(new ArrayList<>(Store.t("partners").values()), Partners::data, q.viewer()), "partner_list");
            d.add("partners", d.get("partner_list"));
            return Json.ok(Json.general(d));
        });
        r.get("/partner/detail/{partner_id}", q -> Json.ok(Json.obj("partner", detail(pa(q), q.viewer()))));
        r.get("/partner/detail_mini/{uuid}", q -> {
            JsonObject p = Explore.get("partners", q.path("uuid"));
            return Json.ok(Json.obj("partner", Json.obj("uuid", Json.s(p, "uuid"), "title", Json.s(p, "name"), "banner", Json.s(p, "banner", Json.s(p, "image")), "image", Json.s(p, "image"))));
        });
        r.get("/event/partner/{partner_id}/event", q -> {
            JsonObject p = pa(q);
            JsonObject d = Json.obj("partner", data(p, q.viewer()), "list_event", Explore.cards(of("events", p), Events::card, q.viewer()));
            return Json.ok(Json.general(d));
        });
        r.get("/partner/detail/{partner_id}/locations", q -> Json.ok(Explore.page(q, Explore.places(pa(q), Explore.at(q)), "locations")));
        r.get("/partner/event/{partner_id}", q -> Json.ok(Explore.page(q, small(of("events", pa(q)), "event_categories"), "list")));
        r.get("/partner/promotion/{partner_id}", q -> Json.ok(Explore.page(q, small(of("promotions", pa(q)), "promotion_categories"), "list")));
        r.get("/partner/challenge/{partner_id}", q -> Json.ok(Explore.page(q, Explore.cards(of("challenges", pa(q)), Challenges::card, q.viewer()), "list")));
        r.get("/partner/blog/{partner_id}", q -> Events.blogs(q, "partner", pa(q), null));
        r.get("/partner/blog/{partner_id}/suggestion/{blog_id}", q -> Events.blogs(q, "partner", pa(q), q.path("blog_id")));
        r.get("/partner/blog_detail/{blog_id}", q -> Events.blog(q, q.path("blog_id")));
        r.get("/partner/rating/{partner_id}", q -> {
            JsonObject viewer = q.viewer();
            String id = Json.s(pa(q), "uuid");
            List<JsonObject> list = new ArrayList<>();
            JsonObject mine = null;
            for (JsonObject x : ratings(id)) {
                JsonObject u = Store.get("users", Json.s(x, "user"));
                if (u == viewer) mine = rating(x, viewer);
                else if (u != null && !People.apart(u, viewer)) list.add(rating(x, viewer));
            }
            JsonObject d = Explore.page(q, list, "list");
            Json.set(d, "my_rating", mine);
            return Json.ok(d);
        });
        r.post("/partner/rating/{partner_id}", q -> {
            JsonObject me = q.me(), p = pa(q);
            double stars = Double.parseDouble(q.s("rating", "0"));
            if (stars < 1 || stars > 5) throw ApiServer.fail(400, "A rating is 1 to 5 stars");
            JsonObject x = Store.first("ratings", o -> Json.s(p, "uuid").equals(Json.s(o, "partner")) && People.id(me).equals(Json.s(o, "user")));
            if (x == null) x = Store.put("ratings", Json.obj("partner", Json.s(p, "uuid"), "user", People.id(me)));
            x.addProperty("rating", stars);
            x.addProperty("content", q.s("content", ""));
            x.addProperty("date_created", Store.now());
            return Json.ok(rating(x, me));
        });
        r.delete("/partner/rating/{rating_id}", q -> {
            JsonObject x = Store.get("ratings", q.path("rating_id"));
            if (x == null || !People.id(q.me()).equals(Json.s(x, "user"))) throw ApiServer.fail(404, 404, "No such rating");
            Store.remove("ratings", q.path("rating_id"));
            return Json.ok();
        });
    }

    static JsonObject pa(Req q) { return Explore.get("partners", q.path("partner_id")); }

    /** Items of a table that belong to the partner. */
    static List<JsonObject> of(String table, JsonObject p) { return Store.find(table, o -> Json.s(p, "uuid").equals(Json.s(o, "partner"))); }

    static List<JsonObject> followed(String user) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : Explore.items("follow_partner", user)) if (Store.get("partners", id) != null) out.add(Store.get("partners", id));
        return out;
    }

    static Object mine(Req q, JsonObject u) {
        if (u == q.viewer()) Explore.recount(u);
        return Json.ok(Explore.page(q, Explore.cards(followed(People.id(u)), Partners::card, q.viewer()), "list"));
    }

    static List<JsonObject> ratings(String partner) {
        List<JsonObject> list = Store.find("ratings", x -> partner.equals(Json.s(x, "partner")));
        list.sort(Json.newest("date_created"));
        return list;
    }

    static JsonObject rating(JsonObject x, JsonObject viewer) {
        JsonObject u = Store.get("users", Json.s(x, "user"));
        return Json.obj("uuid", Json.s(x, "uuid"), "rating", x.get("rating"), "content", Explore.str(x, "content"),
                "date_created", Explore.time(x, "date_created"), "owner", u == null ? null : People.brief(u, viewer));
    }

    /** PartnerEventData / PartnerPromotionData: name, dates, address, image, one category. */
    static List<JsonObject> small(List<JsonObject> items, String cats) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) out.add(Json.obj("uuid", Json.s(o, "uuid"), "name", Json.s(o, "name"), "valid_from", Explore.time(o, "valid_from"),
                "valid_to", Explore.time(o, "valid_to"), "address", Explore.str(o, "address"), "image", Json.s(o, "image"), "category", Explore.cat(cats, Json.s(o, "category"))));
        return out;
    }

    /** PartnerData. */
    static JsonObject data(JsonObject p, JsonObject viewer) {
        String id = Json.s(p, "uuid");
        boolean f = Explore.in("follow_partner", viewer, id);
        JsonArray banners = Json.a(p, "list_banner");
        if (banners.size() == 0 && Json.has(Json.s(p, "banner"))) banners.add(Json.s(p, "banner"));
        JsonObject o = Json.obj("uuid", id, "id", id, "name", Json.s(p, "name"), "title", Json.s(p, "title", Json.s(p, "name")), "level", Json.i(p, "level"),
                "image", Json.s(p, "image"), "avatar", Json.img(Json.s(p, "image")), "banner", Json.s(p, "banner", Json.s(p, "image")), "video", Json.s(p, "video"),
                "list_banner", banners, "is_follow", f ? 1 : 0, "view_status", 2);
        return Explore.copy(o, p, "description", "address", "phone", "web", "facebook", "email", "keyword", "youtube", "twitter", "instagram");
    }

    /** ChildExplorePartnerData / PartnerExploreData: PartnerData with followers, owner and category. */
    static JsonObject card(JsonObject p, JsonObject viewer) {
        JsonObject o = data(p, viewer);
        o.add("owner", data(p, viewer));
        o.add("is_followed", o.get("is_follow"));
        o.addProperty("num_followed", Explore.count("follow_partner", Json.s(p, "uuid")));
        Json.set(o, "category", Explore.cat("partner_categories", Json.s(p, "category")));
        return o;
    }

    /** PartnerDetailData. */
    static JsonObject detail(JsonObject p, JsonObject viewer) {
        JsonObject o = Explore.catList(card(p, viewer));
        String id = Json.s(p, "uuid");
        List<JsonObject> pl = Explore.places(p, null);
        double sum = 0;
        List<JsonObject> rs = ratings(id);
        for (JsonObject x : rs) sum += x.get("rating").getAsDouble();
        o.add("working_hour", Json.a(p, "working_hour"));
        o.addProperty("num_event", of("events", p).size());
        o.addProperty("num_follower", Explore.count("follow_partner", id));
        o.addProperty("num_location", pl.size());
        o.addProperty("rating", rs.isEmpty() ? 0 : Math.round(sum / rs.size() * 10) / 10.0);
        Json.set(o, "location", pl.isEmpty() ? null : pl.get(0));
        o.addProperty("is_connected", 0);
        return o;
    }
}
