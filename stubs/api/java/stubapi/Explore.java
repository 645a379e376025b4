// Stand-in for the app's HTTP API: explore home, nearby, favourite places, and what the event, partner, deal and challenge areas share.
package stubapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Seed items (events, promotions, partners, challenges) keep a category id, a partner id, times in seconds
 * (a value under 1e9 counts from the server's start, negative = before it) and places {name, address, lat, lon}.
 * What users do is kept in sets of rows "user>item" (bookmark_event, follow_partner, …). Each kind registers
 * a Kind (table, category table, the set that counts as "loved", its list card) and gets the shared
 * /explore/{kind}[/list|trending|loved|category_list|calendar…|in_week…] routes from lists().
 */
final class Explore implements ApiServer.Area {
    static final long START = Store.now();
    static final long DAY = 86400;

    record Kind(String name, String table, String cats, String set, BiFunction<JsonObject, JsonObject, JsonObject> card) {}

    static final Map<String, Kind> KINDS = new LinkedHashMap<>();

    public void routes(ApiServer.Routes r) {
        r.get("/explore/index", Explore::index);
        for (String p : new String[] {"/explore/near_by", "/explore/near_by/list"}) r.get(p, q -> nearby(q, null));
        for (String k : new String[] {"event", "partner", "promotion"}) r.get("/explore/" + k + "/nearby", q -> nearby(q, k));
        r.get("/explore/near_by/favorite_location", q -> places(q, null));
        r.post("/explore/near_by/favorite_location", q -> {
            JsonObject me = q.me();
            JsonObject f = Store.put("favorite_locations", Json.obj("user", People.id(me), "name", Accounts.need(q, "name"),
                    "lat", Double.parseDouble(q.s("lat", "0")), "lon", Double.parseDouble(q.s("lon", "0"))));
            return places(q, Json.s(f, "uuid"));
        });
        r.delete("/explore/near_by/favorite_location/{uuid}", q -> {
            JsonObject f = Store.get("favorite_locations", q.path("uuid"));
            if (f == null || !People.id(q.me()).equals(Json.s(f, "user"))) throw ApiServer.fail(404, 404, "No such place");
            Store.remove("favorite_locations", q.path("uuid"));
            return places(q, q.path("uuid"));
        });
    }

    // ---- shared helpers ----

    static long time(JsonObject o, String k) {
        long v = Json.l(o, k);
        return v != 0 && Math.abs(v) < 1_000_000_000L ? START + v : v;
    }

    static boolean open(JsonObject o) {
        long now = Store.now(), to = time(o, "valid_to");
        return time(o, "valid_from") <= now && (to == 0 || to >= now);
    }

    static JsonObject get(String table, String id) {
        JsonObject o = Store.get(table, id);
        if (o == null) throw ApiServer.fail(404, 404, "This item is no longer available");
        return o;
    }

    static boolean in(String set, JsonObject u, String item) { return u != null && Store.get(set, People.id(u) + ">" + item) != null; }

    static void mark(String set, JsonObject u, String item, boolean on) {
        String key = People.id(u) + ">" + item;
        if (!on) Store.remove(set, key);
        else if (Store.get(set, key) == null) Store.put(set, Json.obj("uuid", key, "user", People.id(u), "item", item, "time", Store.now()));
        recount(u);
    }

    /** Items of a set for a user, newest first. */
    static List<String> items(String set, String user) {
        List<JsonObject> rows = Store.find(set, x -> user.equals(Json.s(x, "user")));
        rows.sort(Json.newest("time"));
        List<String> out = new ArrayList<>();
        for (JsonObject x : rows) out.add(Json.s(x, "item"));
        return out;
    }

    static int count(String set, String item) { return Store.find(set, x -> item.equals(Json.s(x, "item"))).size(); }

    /** The counters the profile shows (LoginData num_event, num_partner, num_challenge, num_promotion). */
    static void recount(JsonObject u) {
        String id = People.id(u);
        u.addProperty("num_event", Events.mine(id).size());
        u.addProperty("num_partner", items("follow_partner", id).size());
        u.addProperty("num_challenge", Store.find("challenge_joins", j -> id.equals(Json.s(j, "user"))).size());
        u.addProperty("num_promotion", Store.find("vouchers", v -> id.equals(Json.s(v, "user"))).size());
        u.addProperty("num_voucher", Store.find("vouchers", v -> id.equals(Json.s(v, "user")) && Json.i(v, "is_used") == 0).size());
    }

    static JsonObject cat(String table, String id) {
        JsonObject c = Store.get(table, id);
        return c == null ? null : Json.obj("uuid", id, "id", id, "name", Json.s(c, "name"));
    }

    /** Turns the category object of a card into the one-item list other response classes declare. */
    static JsonObject catList(JsonObject o) {
        JsonArray a = new JsonArray();
        if (o.get("category") instanceof JsonObject c) a.add(c);
        o.add("category", a);
        return o;
    }

    static String str(JsonObject o, String k) { return Json.s(o, k, ""); }

    /** Copies the keys as strings, "" when missing (the app declares them non-null). */
    static JsonObject copy(JsonObject to, JsonObject from, String... keys) {
        for (String k : keys) to.addProperty(k, str(from, k));
        return to;
    }

    static JsonObject partnerOf(JsonObject o) { return Store.get("partners", Json.s(o, "partner")); }

    /** A partner as TargetData (the owner of an event, deal or challenge). */
    static JsonObject owner(JsonObject p) {
        return p == null ? null : Json.obj("uuid", Json.s(p, "uuid"), "name", Json.s(p, "name"), "avatar", Json.img(Json.s(p, "image")),
                "is_connected", 0, "target_type", 2);
    }

    /** The asker's position: ?location=lat,lon (a stray "}" is ignored), else lat/lon fields or headers. */
    static double[] at(Req q) {
        Matcher m = Pattern.compile("(-?[0-9.]+)\\s*,\\s*(-?[0-9.]+)").matcher(q.s("location", ""));
        if (m.find()) return new double[] {Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2))};
        try {
            return new double[] {Double.parseDouble(q.s("lat", q.header("lat"))), Double.parseDouble(q.s("lon", q.header("lon")))};
        } catch (RuntimeException e) {
            return null;
        }
    }

    static double km(double[] at, double lat, double lon) {
        if (at == null) return 0;
        double dl = Math.toRadians(lat - at[0]), dn = Math.toRadians(lon - at[1]);
        double h = Math.pow(Math.sin(dl / 2), 2) + Math.cos(Math.toRadians(at[0])) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin(dn / 2), 2);
        return Math.round(12742 * Math.asin(Math.sqrt(h)) * 100) / 100.0;
    }

    /** A place in the shapes LocationData, DealLocation and LocationMap; time = minutes at 30 km/h. */
    static JsonObject place(JsonObject l, double[] at) {
        if (l == null) return null;
        double lat = Json.has(Json.s(l, "lat")) ? l.get("lat").getAsDouble() : 0, lon = Json.has(Json.s(l, "lon")) ? l.get("lon").getAsDouble() : 0, d = km(at, lat, lon);
        return Json.obj("name", str(l, "name"), "address", str(l, "address"), "lat", lat, "lon", lon, "latitude", lat, "longitude", lon,
                "distance", d, "time", Math.round(d * 2.0));
    }

    /** The item's places (its "locations", else its own lat/lon), nearest first. */
    static List<JsonObject> places(JsonObject o, double[] at) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.a(o, "locations")) out.add(place(e.getAsJsonObject(), at));
        if (out.isEmpty() && o.has("lat")) out.add(place(o, at));
        out.sort(Comparator.comparingDouble(x -> x.get("distance").getAsDouble()));
        return out;
    }

    /** Items of a table filtered by ?cat= and ?search= (name). */
    static List<JsonObject> pick(String table, Req q) {
        String cat = q.s("cat"), search = q.s("search");
        return Store.find(table, o -> (!Json.has(cat) || cat.equals(Json.s(o, "category"))) && Json.contains(Json.s(o, "name"), search));
    }

    static List<JsonObject> cards(List<JsonObject> items, BiFunction<JsonObject, JsonObject, JsonObject> card, JsonObject viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) out.add(card.apply(o, viewer));
        return out;
    }

    static JsonObject page(Req q, List<JsonObject> list, String key) { return Json.page(list, q.page(), 20, key); }

    /** Bookmarks, follows and posts that mention the item. */
    static int popularity(Kind k, JsonObject o) {
        String id = Json.s(o, "uuid");
        return count(k.set(), id) + Store.find("posts", p -> id.equals(Json.s(p, "event")) || id.equals(Json.s(p, "share_id"))).size();
    }

    // ---- the lists every kind has under /explore/{kind} ----

    static void lists(ApiServer.Routes r, Kind k) {
        KINDS.put(k.name(), k);
        String base = "/explore/" + k.name();
        r.get(base, q -> Json.ok(withRotate(k, Json.obj("list", cards(top(k, 10), k.card(), q.viewer()), "per_page", 10))));
        r.get(base + "/list", q -> list(q, k, pick(k.table(), q)));
        r.get(base + "/trending", q -> list(q, k, top(k, Integer.MAX_VALUE)));
        r.get(base + "/loved", q -> {
            List<JsonObject> mine = new ArrayList<>();
            for (String id : q.viewer() == null ? List.<String>of() : items(k.set(), People.id(q.viewer()))) if (Store.get(k.table(), id) != null) mine.add(Store.get(k.table(), id));
            return list(q, k, mine);
        });
        r.get(base + "/category_list", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (String id : Store.t(k.cats()).keySet()) list.add(cat(k.cats(), id));
            return Json.ok(Json.obj("list", list));
        });
        r.get(base + "/calendar", q -> list(q, k, sorted(pick(k.table(), q))));
        r.get(base + "/calendar/{last_time}", q -> list(q, k, sorted(during(k, Long.parseLong(q.path("last_time")), 7))));
        r.get(base + "/in_week/{last_time}", q -> {
            long t = Long.parseLong(q.path("last_time"));
            List<Integer> days = new ArrayList<>();
            for (int i = 0; i < 7; i++) days.add(during(k, t + i * DAY, 1).size());
            return Json.ok(Json.obj("list", Json.arr(days)));
        });
    }

    static Object list(Req q, Kind k, List<JsonObject> items) {
        return Json.ok(withRotate(k, page(q, cards(items, k.card(), q.viewer()), "list")));
    }

    static JsonObject withRotate(Kind k, JsonObject d) {
        JsonArray names = new JsonArray();
        for (JsonObject o : top(k, 3)) names.add(Json.obj("uuid", Json.s(o, "uuid"), "name", Json.s(o, "name")));
        d.add("rotate", Json.arr(List.of(Json.obj("title", "Trending", "list", names))));
        d.add("keywords", new JsonArray());
        return d;
    }

    static List<JsonObject> top(Kind k, int n) {
        List<JsonObject> all = new ArrayList<>(Store.t(k.table()).values());
        all.sort(Comparator.comparingInt((JsonObject o) -> popularity(k, o)).reversed());
        return all.subList(0, Math.min(n, all.size()));
    }

    static List<JsonObject> sorted(List<JsonObject> items) {
        items.sort(Comparator.comparingLong(o -> time(o, "valid_from")));
        return items;
    }

    /** Items running at some time in [t, t + days). */
    static List<JsonObject> during(Kind k, long t, int days) {
        return Store.find(k.table(), o -> time(o, "valid_from") < t + days * DAY && (time(o, "valid_to") == 0 || time(o, "valid_to") >= t));
    }

    // ---- explore home ----

    /** Banners: every seed item with a "banner", in the ExploreBannerData shape (ChallengeData plus owner, banner, obj_type). */
    static Object index(Req q) {
        JsonObject viewer = q.viewer();
        List<JsonObject> list = new ArrayList<>();
        for (Kind k : KINDS.values()) {
            for (JsonObject o : Store.t(k.table()).values()) {
                if (!Json.has(Json.s(o, "banner"))) continue;
                JsonObject b = k.card().apply(o, viewer);
                b.remove("category");
                b.addProperty("obj_type", k.name());
                b.addProperty("banner", Json.s(o, "banner"));
                b.addProperty("desc", str(o, "description"));
                if (k.name().equals("partner")) b.add("owner", owner(o));
                list.add(b);
            }
        }
        return Json.ok(Json.obj("list", list));
    }

    static Object nearby(Req q, String only) {
        JsonObject viewer = q.viewer();
        double[] at = at(q);
        List<JsonObject> list = new ArrayList<>();
        for (Kind k : KINDS.values()) {
            if (k.name().equals("challenge") || (only != null && !only.equals(k.name()))) continue;
            for (JsonObject o : Store.t(k.table()).values()) {
                List<JsonObject> pl = places(o, at);
                if (pl.isEmpty()) continue;
                JsonObject c = k.card().apply(o, viewer), p = pl.get(0);
                c.remove("category");
                c.addProperty("type", k.name());
                for (String f : new String[] {"lat", "lon", "distance"}) c.add(f, p.get(f));
                if (k.name().equals("partner")) c.add("owner", owner(o));
                list.add(c);
            }
        }
        list.sort(Comparator.comparingDouble(x -> x.get("distance").getAsDouble()));
        Kind first = only == null ? KINDS.get("event") : KINDS.get(only);
        return Json.ok(withRotate(first, page(q, list, "list")));
    }

    static Object places(Req q, String id) {
        String me = People.id(q.me());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : Store.find("favorite_locations", x -> me.equals(Json.s(x, "user")))) {
            list.add(Json.obj("_id", Json.s(f, "uuid"), "name", Json.s(f, "name"), "lat", f.get("lat"), "lon", f.get("lon")));
        }
        return Json.ok(Json.obj("_id", id, "list", list));
    }
}
