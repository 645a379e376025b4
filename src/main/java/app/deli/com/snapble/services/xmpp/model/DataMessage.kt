/*
 * Holds one chat message as both a Realm record keyed by id and a Gson model, with nested objects
 * for header, attachment, reacts, mentions, pin and modified date. Fields marked @Ignore live only
 * in memory and are never persisted. Two getters reshape values on read: msgState maps missing and
 * upload states, and react fills in the acting user from header.
 */
package app.deli.com.snapble.services.xmpp.model

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.chat.xmpp.Conversation
import app.deli.com.snapble.services.xmpp.parse_xml.EmptyStringAsNullTypeAdapter
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

open class DataMessage : RealmObject(), Parcelable {

    @Expose
    @SerializedName("reacts")
    @JsonAdapter(EmptyStringAsNullTypeAdapter::class)
    var reacts: ReactResponse? = null

    /**
     * No Gson annotations; with a Gson instance limited to exposed fields, this and the other
     * unannotated fields stay null after parsing.
     */
    var conversationId: String? = null

    @Expose
    @SerializedName("from")
    var from: String? = null

    @Expose
    @SerializedName("to")
    var to: String? = null

    @Expose
    @SerializedName("id")
    @PrimaryKey
    var id: String? = null

    @Ignore
    @Expose
    @SerializedName("replacement")
    var replacement: Replacement? = null

    @Expose
    @SerializedName("body")
    var body: String? = null

    @Expose
    @SerializedName("header")
    var header: Header? = null

    @Expose
    @SerializedName("content_type")
    var contentType: ContentType? = null

    @SerializedName("type")
    var type: String? = null


    @Expose
    @SerializedName("seen")
    @Ignore
    var seen: Seen? = null

    @Expose
    @SerializedName("is_read")
    var isRead: Boolean = false

    @Expose
    @SerializedName("conversationName")
    @Ignore
    var conversationData: Conversation? = null

    @Expose
    @SerializedName("attachment")
    var attachment: Attachment? = null

    var actionTime: Long? = null

    var dateCreated: Long? = null

    // A missing state reads as 3 and a stored 4 reads as 5.
    var msgState: Int? = null
        get() {
            // Only reads are remapped; the setter stores the raw value, so the stored field and
            // what callers see can differ.
            val msgState = field
            if (msgState == null) {
                return ChatDefines.ChatMessageState.SEEN
            }
            return if (msgState == ChatDefines.ChatMessageState.UPLOAD) ChatDefines.ChatMessageState.UPLOAD_FAIL else field
        }

    @Expose
    @SerializedName("mentions")
    var mentions: Mentions? = null

    @Ignore
    @Expose
    @SerializedName("received")
    var received: MsgReceived? = null

    @Ignore
    @Expose
    @SerializedName("remove")
    var remove: Remove? = null

    @Ignore
    @Expose
    @SerializedName("react")
    var react: ReactRequest? = null
        get() {
            // Each read overwrites the request's acting user id and name with the header's,
            // setting them to null when header is null; a null react is returned as is.
            field?.actionUserId = header?.userId
            field?.actionUserName = header?.name
            return field
        }

    @Expose
    @SerializedName("modified_date")
    var modifiedDate: ModifiedDate? = null

    @Expose
    @SerializedName("pin")
    var pin: Pin? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the marker 1 is written; createFromParcel reads that int and returns a new
        // DataMessage from the no-arg constructor, so none of the fields travel through the
        // parcel.
        dest.writeInt(1)
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DataMessage> {
            override fun createFromParcel(parcel: Parcel): DataMessage {
                parcel.readInt()
                return DataMessage()
            }

            override fun newArray(size: Int): Array<DataMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
