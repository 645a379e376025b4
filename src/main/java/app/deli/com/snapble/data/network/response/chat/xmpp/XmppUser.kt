/*
 * Embedded Realm object describing a chat user, with Gson mapping user_id, name, avatar and jid
 * from JSON.
 */
package app.deli.com.snapble.data.network.response.chat.xmpp

import app.deli.com.snapble.util.constants.ConstantsValue

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class XmppUser : RealmObject() {
    @SerializedName("user_id")
    var userId: String = ""
    @SerializedName("name")
    var name: String = ""
    @SerializedName("avatar")
    var avatar: String? = null
    @SerializedName("jid")
    var jid: String = ""
    var activityStatus: Int? = null
        get() {
            // A null stored status reads back as INACTIVE's status value, so callers never receive
            // null.
            return field ?: ConstantsValue.UserStatus.INACTIVE.status
        }

    var lastTime: Long = 0

    /**
     * The init block runs after the property initializers, so a new instance gets empty strings,
     * INACTIVE status and the current wall-clock milliseconds in lastTime instead of 0.
     */
    init {
        userId = ""
        name = ""
        jid = ""
        activityStatus = ConstantsValue.UserStatus.INACTIVE.status
        lastTime = System.currentTimeMillis()
    }
}
