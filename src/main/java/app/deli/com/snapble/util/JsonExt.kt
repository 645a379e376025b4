/*
 * Converts objects to an org.json JSONObject by going through Gson text, and parses JSON strings
 * into a reified type.
 */
package app.deli.com.snapble.util

import com.google.gson.Gson

import org.json.JSONObject

object JsonExt {
    val gson = Gson()

    fun convertToJsonSocket(data: Any): JSONObject {
        val jsonData = Gson().toJson(data)
        return JSONObject(jsonData)
    }

    inline fun <reified T> convertToObject(data: String): T {
        val gson = Gson()
        return gson.fromJson(data, T::class.java)
    }
}
