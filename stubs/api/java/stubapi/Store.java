// Stand-in for the app's HTTP API: the in-memory state, kept for the life of the process, and the seed data.
package stubapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Tables of JSON objects keyed by their "uuid". seed.json (path in system property stubapi.seed, default
 * stubs/api/seed.json, else seed.json beside the classes' working folder) is an object whose keys are table
 * names and whose values are arrays of objects; each object is put into its table as it is (a missing
 * "uuid" is made up). Areas read them with Store.t("events") / Store.get("events", id) and keep their own
 * state in further tables the same way.
 */
public final class Store {
    private static final Map<String, Map<String, JsonObject>> TABLES = new HashMap<>();
    private static long seq;

    public static Map<String, JsonObject> t(String table) {
        return TABLES.computeIfAbsent(table, k -> new LinkedHashMap<>());
    }

    public static JsonObject get(String table, String id) {
        return id == null ? null : t(table).get(id);
    }

    /** Puts o under its uuid (made up when missing) and returns it. */
    public static JsonObject put(String table, JsonObject o) {
        if (!o.has("uuid")) o.addProperty("uuid", id());
        if (!o.has("_seq")) o.addProperty("_seq", ++seq);
        t(table).put(o.get("uuid").getAsString(), o);
        return o;
    }

    public static JsonObject remove(String table, String id) {
        return id == null ? null : t(table).remove(id);
    }

    public static List<JsonObject> find(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : t(table).values()) if (p.test(o)) out.add(o);
        return out;
    }

    public static JsonObject first(String table, Predicate<JsonObject> p) {
        for (JsonObject o : t(table).values()) if (p.test(o)) return o;
        return null;
    }

    public static String id() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    /** Seconds since the epoch: the unit of the app's post, album and notification times. */
    public static long now() { return System.currentTimeMillis() / 1000; }

    static void seed() throws Exception {
        String prop = System.getProperty("stubapi.seed");
        Path p = prop != null ? Path.of(prop) : Path.of("stubs/api/seed.json");
        if (!Files.exists(p)) {
            System.out.println("stubapi: no seed file at " + p.toAbsolutePath());
            return;
        }
        JsonObject root = JsonParser.parseString(Files.readString(p, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            for (JsonElement item : e.getValue().getAsJsonArray()) if (item.isJsonObject()) put(e.getKey(), item.getAsJsonObject().deepCopy());
        }
        Accounts.afterSeed();
    }
}
