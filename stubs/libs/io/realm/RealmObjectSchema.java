// Stand-in for Realm's per-class schema: field names with their types and attributes.
package io.realm;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RealmObjectSchema {
    private final Map<String, Class<?>> fieldTypes = new LinkedHashMap<>();
    private final Map<String, List<FieldAttribute>> fieldAttributes = new LinkedHashMap<>();

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (fieldTypes.containsKey(fieldName)) throw new IllegalArgumentException("Field already exists: " + fieldName);
        fieldTypes.put(fieldName, fieldType);
        fieldAttributes.put(fieldName, Arrays.asList(attributes));
        return this;
    }

    /**
     * Ignores the given schema; unlike Realm, no link to that class is recorded.
     */
    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return addField(fieldName, RealmObject.class);
    }
}
