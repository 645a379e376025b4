// Stand-in for Fast Android Networking's parser interface: a Factory turns answers into objects and request objects into string fields.
package com.androidnetworking.interfaces;

import java.lang.reflect.Type;
import java.util.Map;

public interface Parser {
    interface Factory {
        <T> T fromJson(String json, Type type);

        /** The object's fields as strings, for path, query and form parameters. */
        Map<String, String> getStringMap(Object object);
    }
}
