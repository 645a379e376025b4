/*
 * Describes a pin action in a conversation as a top-level Realm object keyed by id, partly filled
 * by Gson from JSON. Only id and pinAt carry JSON annotations. The conversation, acting user and
 * pinned message time fields lack @Expose, so Gson skips them whenever it is built to require that
 * annotation.
 */
package app.deli.com.snapble.services.xmpp.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class PinDataMessage : RealmObject, Parcelable {

    /**
     * Realm rejects a plain insert of a second object with an existing primary key, so each stored
     * pin needs its own id.
     */
    @SerializedName("id")
    @PrimaryKey
    @Expose
    var id: String? = null

    /**
     * The payload key is date_created, not the property name, so the annotation value must match
     * the server JSON.
     */
    @SerializedName("date_created")
    @Expose
    var pinAt: Long? = null

    var conversationId: String? = null

    var actionUserId: String? = null

    var actionUserName: String? = null

    var pinedMsgCreateTime: Long? = null

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    constructor(): super()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)

    }

    companion object CREATOR : Parcelable.Creator<PinDataMessage> {
        override fun createFromParcel(parcel: Parcel): PinDataMessage {
            parcel.readInt()
            return PinDataMessage()
        }

        override fun newArray(size: Int): Array<PinDataMessage?> {
            return arrayOfNulls(size)
        }
    }
}
