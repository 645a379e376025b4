package app.deli.com.snapble.services.xmpp.model

import com.google.gson.annotations.SerializedName

/**
 * One pubsub item of a group event: its id and the group chat message it carries.
 */
data class Item(

    @SerializedName("id") var id: String? = null,

    @SerializedName("message") var groupMessage: Message? = null

)
