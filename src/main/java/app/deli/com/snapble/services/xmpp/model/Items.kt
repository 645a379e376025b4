/*
 * Pairs a node string with one Item, which defaults to a fresh Item().
 */
package app.deli.com.snapble.services.xmpp.model

import com.google.gson.annotations.SerializedName

data class Items(

    @SerializedName("node") var node: String? = null,

    @SerializedName("item") var item: Item? = Item()

)
