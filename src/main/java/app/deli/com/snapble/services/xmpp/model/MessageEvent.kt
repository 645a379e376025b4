/*
 * Wraps an Items block and its namespace string for Gson to fill.
 */
package app.deli.com.snapble.services.xmpp.model

import com.google.gson.annotations.SerializedName

open class MessageEvent {
    @SerializedName("items")
    var items: Items = Items()

    @SerializedName("xmlns")
    var xmlns: String? = null

}
