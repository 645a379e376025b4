// Stand-in for the app's HTTP API: small helpers to read and build the JSON answers.
package stubapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class Json {
    /** An object from key/value pairs; null values are left out (the app's nullable fields). */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) set(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    public static JsonObject set(JsonObject o, String k, Object v) {
        if (v == null || v instanceof JsonNull) return o;
        if (v instanceof JsonElement e) o.add(k, e);
        else if (v instanceof Number n) o.addProperty(k, n);
        else if (v instanceof Boolean b) o.addProperty(k, b);
        else if (v instanceof Iterable<?> it) o.add(k, arr(it));
        else o.addProperty(k, v.toString());
        return o;
    }

    public static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) {
            if (x instanceof JsonElement e) a.add(e);
            else if (x instanceof Number n) a.add(n);
            else if (x != null) a.add(x.toString());
        }
        return a;
    }

    public static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static String s(JsonObject o, String k, String def) {
        String v = s(o, k);
        return v == null ? def : v;
    }

    public static long l(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsLong();
        } catch (RuntimeException x) {
            return 0;
        }
    }

    public static int i(JsonObject o, String k) { return (int) l(o, k); }

    public static JsonObject o(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    public static JsonArray a(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** {"code":200,"message":"OK","data":data}. */
    public static JsonObject ok(Object data) {
        return obj("code", 200, "message", "OK", "data", data instanceof Map<?, ?> m ? ApiServer.GSON.toJsonTree(m) : data);
    }

    /** data of an EventResponse: its class has no no-arg constructor, so every list it declares is sent (empty when unused). */
    public static JsonObject general(JsonObject d) {
        for (String k : new String[] {"posts", "list", "hot", "feature", "event_list", "normal", "categories", "top", "users", "notifications",
                "events", "promotion_categories", "promotions", "result", "partners", "list_event", "partner_list", "user_list"}) {
            if (!d.has(k)) d.add(k, new JsonArray());
        }
        for (String k : new String[] {"num_unread_noti", "num_unread_message"}) if (!d.has(k)) d.addProperty(k, 0);
        return d;
    }

    public static JsonObject ok() { return obj("code", 200, "message", "OK"); }

    /** One page of items as {listKey: [...], "pagination": {...}}; page counts from 1. */
    public static JsonObject page(List<JsonObject> items, int page, int perPage, String listKey) {
        int total = items.size(), from = Math.min(total, (page - 1) * perPage), to = Math.min(total, from + perPage);
        return obj(listKey, arr(items.subList(from, to)), "pagination", pagination(page, perPage, total));
    }

    public static JsonObject pagination(int page, int perPage, int total) {
        return obj("current_page", page, "per_page", perPage, "total", total, "total_page", Math.max(1, (total + perPage - 1) / perPage));
    }

    /** Newest first by the given numeric field, then by order of creation. */
    public static Comparator<JsonObject> newest(String field) {
        return Comparator.comparingLong((JsonObject o) -> l(o, field)).thenComparingLong(o -> l(o, "_seq")).reversed();
    }

    /** An image object in the shape of the app's image classes (UploadImageData, ServerImages): every size is the same file. */
    public static JsonObject img(String url) {
        if (url == null || url.isEmpty()) return null;
        JsonObject o = new JsonObject();
        for (String k : new String[] {"path", "original", "96", "144", "174", "216", "240", "405", "594", "1142", "1158",
                "square", "square_l", "square_m", "square_s", "square_xs", "rectangle", "rectangle_l", "rectangle_m", "rectangle_s", "rectangle_xs"}) {
            o.addProperty(k, url);
        }
        return o;
    }

    public static boolean has(String s) { return s != null && !s.isBlank(); }

    public static boolean contains(String hay, String needle) {
        return !has(needle) || (hay != null && hay.toLowerCase().contains(needle.toLowerCase()));
    }
}
