// Stand-in for Realm's schema: the classes known by name.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    /** The class's schema, or null when there is no such class. */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public RealmObjectSchema create(String className) {
        return classes.computeIfAbsent(className, n -> new RealmObjectSchema());
    }
}
