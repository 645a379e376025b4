/*
 * Holds the JSON "emojis" object as string-to-string pairs in Gson's map, which iterates in
 * arrival order.
 */
package app.deli.com.snapble.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap

data class EmojisResponse(
    @SerializedName(value ="emojis")
    @Expose var emojis: LinkedTreeMap<String, String>? = null
): CoreData()
