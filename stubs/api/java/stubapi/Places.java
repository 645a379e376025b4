// Stand-in for Google Places text search (maps.googleapis.com/maps/api/place/textsearch/json), which the app calls directly.
package stubapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/**
 * Answers a text search as Places does ({"results": [{name, formatted_address, geometry.location{lat,lng}}],
 * "status"}) from the places this server knows: every "locations" entry of the seeded partners, events and
 * promotions whose name or address holds each word of the query (case-insensitive).
 */
final class Places implements ApiServer.Area {
    public void routes(ApiServer.Routes r) {
        r.get("/maps/api/place/textsearch/json", Places::search).free();
    }

    static Object search(Req q) {
        String[] words = q.s("query", "").trim().toLowerCase().split("\\s+");
        List<JsonObject> results = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (String table : new String[] {"partners", "events", "promotions"}) {
            for (JsonObject item : Store.find(table, x -> x.has("locations"))) {
                for (JsonElement e : Json.a(item, "locations")) {
                    JsonObject p = e.getAsJsonObject();
                    String name = Json.s(p, "name", ""), address = Json.s(p, "address", "");
                    String text = (name + " " + address).toLowerCase();
                    boolean all = words.length > 0 && !words[0].isEmpty();
                    for (String w : words) all &= text.contains(w);
                    if (!all || seen.contains(name + "|" + address)) continue;
                    seen.add(name + "|" + address);
                    results.add(Json.obj("name", name, "formatted_address", address,
                            "geometry", Json.obj("location", Json.obj("lat", p.get("lat"), "lng", p.get("lon")))));
                }
            }
        }
        return Json.obj("results", Json.arr(results), "status", results.isEmpty() ? "ZERO_RESULTS" : "OK");
    }
}
