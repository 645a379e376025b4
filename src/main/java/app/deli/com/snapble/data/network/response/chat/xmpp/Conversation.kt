/*
 * Holds one chat room as both a Realm-stored record and a Gson-mapped response item. Its pin,
 * mute, hidden and block flags are Int values taken from ConstantsValue.BooleanValue. The init
 * block presets those flags to FALSE, the mode to single chat, and both timestamps to the current
 * time, so fields missing from a parsed payload keep these defaults.
 */
package app.deli.com.snapble.data.network.response.chat.xmpp

import app.deli.com.snapble.services.xmpp.model.DataMessage
import app.deli.com.snapble.util.constants.ConstantsValue
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

open class Conversation : RealmObject() {

    /**
     * Realm primary key with no JSON mapping, so a parsed instance leaves it null until it is set
     * locally.
     */
    @PrimaryKey
    var localId: String? = null

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("type")
    @Expose
    var type: Int = 0

    @SerializedName("is_pin")
    @Expose
    var isPin: Int = 0

    @SerializedName("is_mute")
    @Expose
    var isMute: Int = 0

    @SerializedName("is_hidden")
    @Expose
    var isHidden: Int = 0

    @SerializedName("created_at")
    @Expose
    var createdAt: Long = 0

    @SerializedName("updated_at")
    @Expose
    var updatedAt: Long = 0

    @SerializedName("is_block")
    @Expose
    var isBlock: Int = 0

    @SerializedName("from")
    @Expose
    var from: XmppUser? = null

    @SerializedName("to")
    @Expose
    var to: XmppUser? = null

    var lastMessage: DataMessage? = null

    @Ignore
    var isSelected = false

    @Ignore
    var unreadMgs: Long = 0

    init {
        isPin = ConstantsValue.BooleanValue.FALSE.value
        isMute = ConstantsValue.BooleanValue.FALSE.value
        isHidden = ConstantsValue.BooleanValue.FALSE.value
        type = ConstantsValue.ChatMode.SINGLE.mode
        createdAt = System.currentTimeMillis()
        updatedAt = System.currentTimeMillis()
        isBlock = ConstantsValue.BooleanValue.FALSE.value
    }

}
