package app.deli.com.snapble.services.xmpp.parse_xml

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * An element converted from XML with nothing inside arrives as "" instead of an object; that
 * reads as null, anything else as the field's type.
 */
class EmptyStringAsNullTypeAdapter<T> : JsonDeserializer<T> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T? {
        if (json.isJsonPrimitive && json.asJsonPrimitive.isString && json.asString.isEmpty()) return null
        return context.deserialize(json, typeOfT)
    }
}
