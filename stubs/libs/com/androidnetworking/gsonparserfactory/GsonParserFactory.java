// Stand-in for Fast Android Networking's Gson parser factory: parses answers and flattens request objects with the given Gson.
package com.androidnetworking.gsonparserfactory;

import com.androidnetworking.interfaces.Parser;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GsonParserFactory implements Parser.Factory {
    private final Gson gson;

    public GsonParserFactory() {
        this(new Gson());
    }

    public GsonParserFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /**
     * Nested objects or arrays become JSON text, whereas the library's string-map parse fails and
     * returns an empty map.
     */
    @Override
    public Map<String, String> getStringMap(Object object) {
        Map<String, String> map = new LinkedHashMap<>();
        JsonElement tree = gson.toJsonTree(object);
        if (!tree.isJsonObject()) return map;
        for (Map.Entry<String, JsonElement> e : tree.getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonNull()) continue;
            map.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return map;
    }
}
