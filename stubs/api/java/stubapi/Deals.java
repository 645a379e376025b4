// Stand-in for the app's HTTP API: deals (promotions): detail, places, suggestions, bookmarks, comments, buying and the bought vouchers.
package stubapi;

import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * A deal (seed table "promotions") has name, description, condition, image, video, point (the loyalty points
 * it costs), valid_from/to, days_to_use, partner, category, contact fields, address and locations. Buying one
 * takes its points from the user and makes a voucher (table "vouchers": user, promotion, code, is_used,
 * date_used, date_expired, source) that the partner app later looks up and redeems by its code.
 */
final class Deals implements ApiServer.Area {
    static final SecureRandom RANDOM = new SecureRandom();

    public void routes(ApiServer.Routes r) {
        Explore.lists(r, new Explore.Kind("promotion", "promotions", "promotion_categories", "bookmark_promotion", Deals::card));
        Posts.RENDER.put("promotion", Deals::card);
        r.post("/user/my/bookmark_promotion", q -> Events.bookmark(q, "promotions", "bookmark_promotion"));
        r.get("/promotion/detail/{promotion_id}", q -> Json.ok(Json.obj("promotion", card(pr(q), q.viewer()))));
        r.get("/promotion/detail_mini/{uuid}", q -> {
            JsonObject p = Explore.get("promotions", q.path("uuid"));
            return Json.ok(Json.obj("obj", Json.obj("uuid", Json.s(p, "uuid"), "title", Json.s(p, "name"), "image", Json.s(p, "image"))));
        });
        r.get("/promotion/detail/{promotion_id}/locations", q -> Json.ok(Explore.page(q, Explore.places(pr(q), Explore.at(q)), "locations")));
        r.get("/promotion/detail/{promotion_id}/suggestion", q -> {
            JsonObject p = pr(q);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : Store.find("promotions", o -> o != p && (Json.s(p, "category", "").equals(Json.s(o, "category")) || Json.s(p, "partner", "").equals(Json.s(o, "partner"))))) {
                list.add(Explore.catList(Json.obj("uuid", Json.s(o, "uuid"), "image", Json.s(o, "image"), "name", Json.s(o, "name"), "address", Explore.str(o, "address"),
                        "valid_from", Explore.time(o, "valid_from"), "valid_to", Explore.time(o, "valid_to"), "category", Explore.cat("promotion_categories", Json.s(o, "category")))));
            }
            return Json.ok(Explore.page(q, list, "list"));
        });
        r.get("/promotion/{promotion_id}", q -> Json.ok(child(pr(q), q.viewer())));
        r.get("/user/detail_my_promotion/{promotion_id}", q -> Json.ok(child(pr(q), q.me())));
        r.get("/promotion/list", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : Explore.pick("promotions", q)) {
                JsonObject c = card(o, q.viewer());
                c.remove("category");
                list.add(c);
            }
            JsonObject d = Explore.page(q, list, "promotions");
            d.add("list", d.get("promotions"));
            return Json.ok(Json.general(d));
        });
        r.post("/user/buyPromotion", Deals::buy);
        r.get("/user/my/promotion", q -> {
            JsonObject me = q.me();
            Explore.recount(me);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject v : vouchers(me)) {
                JsonObject p = Store.get("promotions", Json.s(v, "promotion"));
                JsonObject o = Json.obj("uuid", Json.s(v, "uuid"), "is_used", Json.i(v, "is_used"), "date_used", Json.l(v, "date_used"),
                        "date_expired", Json.l(v, "date_expired"), "date_can_use", Json.l(v, "time"), "promotion_id", Json.s(p, "uuid"), "name", Explore.str(p, "name"),
                        "image", Explore.str(p, "image"), "description", Explore.str(p, "description"), "video", Json.s(p, "video"),
                        "valid_from", Explore.time(p, "valid_from"), "valid_to", Explore.time(p, "valid_to"), "category", Explore.cat("promotion_categories", Json.s(p, "category")));
                Json.set(o, "partner", Explore.partnerOf(p) == null ? null : Partners.data(Explore.partnerOf(p), me));
                list.add(Explore.catList(o));
            }
            return Json.ok(Explore.page(q, list, "my_promotion"));
        });
        r.get("/user/myPromotion", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject v : vouchers(q.me())) list.add(voucher(v, q.me()));
            return Json.ok(Explore.page(q, list, "my_promotion"));
        });
        r.get("/user/my/promotion/code/{uuid}", q -> {
            JsonObject v = Store.get("vouchers", q.path("uuid"));
            if (v == null || !People.id(q.me()).equals(Json.s(v, "user"))) throw ApiServer.fail(404, 404, "No such voucher");
            return Json.ok(voucher(v, q.me()));
        });
        r.get("/user/my/promotion/default_code/{promotion_id}", q -> {
            JsonObject me = q.me(), v = unused(me, Json.s(pr(q), "uuid"));
            if (v == null) throw ApiServer.fail(404, 404, "You have no unused voucher of this deal");
            return Json.ok(voucher(v, me));
        });
        r.get("/comment/list/promotion/{promotion_id}", q -> Comments.list(q, "promotion", q.path("promotion_id")));
        r.get("/comment/list/promotion/{promotion_id}/{uuid}", q -> Comments.replies(q, q.path("uuid")));
        r.post("/comment/promotion/{promotion_id}", q -> Comments.create(q, "promotion", q.path("promotion_id")));
        r.put("/comment/promotion/{comment_id}", q -> Comments.edit(q, q.path("comment_id")));
        r.delete("/comment/promotion/{comment_id}", q -> Comments.delete(q, q.path("comment_id")));
    }

    static JsonObject pr(Req q) { return Explore.get("promotions", q.path("promotion_id")); }

    static List<JsonObject> vouchers(JsonObject u) {
        List<JsonObject> list = Store.find("vouchers", v -> People.id(u).equals(Json.s(v, "user")) && Store.get("promotions", Json.s(v, "promotion")) != null);
        list.sort(Json.newest("time"));
        return list;
    }

    static JsonObject unused(JsonObject u, String promotion) {
        if (u == null) return null;
        for (JsonObject v : vouchers(u)) if (promotion.equals(Json.s(v, "promotion")) && Json.i(v, "is_used") == 0 && Json.l(v, "date_expired") >= Store.now()) return v;
        return null;
    }

    /** A deal in the shapes ChildExplorePromotionData, PromotionData and DealData (categories as a list). */
    static JsonObject card(JsonObject p, JsonObject viewer) {
        String id = Json.s(p, "uuid");
        JsonObject partner = Explore.partnerOf(p), mine = unused(viewer, id);
        List<JsonObject> pl = Explore.places(p, null);
        int own = viewer == null ? 0 : (int) vouchers(viewer).stream().filter(v -> id.equals(Json.s(v, "promotion")) && Json.i(v, "is_used") == 0).count();
        boolean bm = Explore.in("bookmark_promotion", viewer, id);
        JsonObject o = Json.obj("uuid", id, "name", Json.s(p, "name"), "image", Json.s(p, "image"), "video", Json.s(p, "video"), "point", Json.i(p, "point"),
                "loyalty_point", Json.i(p, "point"), "valid_from", Explore.time(p, "valid_from"), "valid_to", Explore.time(p, "valid_to"),
                "date_to_use", mine == null ? 0 : Json.l(mine, "date_expired") * 1000, "code", mine == null ? "" : Json.s(mine, "code"),
                "owner", Explore.owner(partner), "partner", partner == null ? null : Partners.data(partner, viewer), "has_comment", 1,
                "num_exchanged", Store.find("vouchers", v -> id.equals(Json.s(v, "promotion"))).size(), "is_exchanged", own > 0 ? 1 : 0, "num_own", own,
                "num_loved", Explore.count("bookmark_promotion", id), "num_shared", Store.find("posts", x -> id.equals(Json.s(x, "share_id"))).size(),
                "is_bookmark", bm ? 1 : 0, "bookmark", bm ? 1 : 0, "view_status", 2, "location", pl.isEmpty() ? null : pl.get(0),
                "category", Explore.cat("promotion_categories", Json.s(p, "category")));
        return Explore.catList(Explore.copy(o, p, "description", "condition", "address", "web", "phone", "email"));
    }

    /** MyPromotionData: a voucher with its deal. */
    static JsonObject voucher(JsonObject v, JsonObject viewer) {
        JsonObject p = Store.get("promotions", Json.s(v, "promotion")), partner = Explore.partnerOf(p);
        JsonObject o = Json.obj("uuid", Json.s(v, "uuid"), "promotion_id", Json.s(p, "uuid"), "code", Json.s(v, "code"), "is_used", Json.i(v, "is_used"),
                "date_expired", Json.l(v, "date_expired"), "expire_time", Json.l(v, "date_expired") - Store.now(), "current_time", Store.now(), "point", Json.i(p, "point"),
                "valid_from", Explore.time(p, "valid_from"), "valid_to", Explore.time(p, "valid_to"), "partner", partner == null ? null : Partners.data(partner, viewer));
        return Explore.copy(o, p, "video", "image", "condition", "name", "description");
    }

    /** PromotionChild: the deal, the asker's usable voucher of it (or none) and the asker's points. */
    static JsonObject child(JsonObject p, JsonObject viewer) {
        JsonObject v = unused(viewer, Json.s(p, "uuid"));
        return Json.obj("promotion", card(p, viewer), "my_promotion", v == null ? new JsonObject() : voucher(v, viewer), "current_point", Json.l(viewer, "point"));
    }

    static Object buy(Req q) {
        JsonObject me = q.me(), p = Explore.get("promotions", Accounts.need(q, "promotion_id"));
        if (!Explore.open(p)) throw ApiServer.fail(403, 403, "This deal is not open");
        int cost = Json.i(p, "point");
        if (Json.i(me, "point") < cost) throw ApiServer.fail(403, 403, "You don't have enough points");
        me.addProperty("point", Json.i(me, "point") - cost);
        issue(me, p, "buy");
        return Json.ok(child(p, me));
    }

    /** A new voucher of deal p for u, with a code no other voucher has. */
    static JsonObject issue(JsonObject u, JsonObject p, String source) {
        String code;
        do {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 8; i++) b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(RANDOM.nextInt(32)));
            code = b.toString();
        } while (byCode(code) != null);
        long days = Json.l(p, "days_to_use"), to = Explore.time(p, "valid_to");
        JsonObject v = Store.put("vouchers", Json.obj("user", People.id(u), "promotion", Json.s(p, "uuid"), "code", code, "is_used", 0, "date_used", 0,
                "date_expired", days > 0 ? Store.now() + days * Explore.DAY : to > 0 ? to : Store.now() + 30 * Explore.DAY, "source", source, "time", Store.now()));
        Explore.recount(u);
        return v;
    }

    static JsonObject byCode(String code) {
        return Store.first("vouchers", v -> code.equalsIgnoreCase(Json.s(v, "code")));
    }
}
