/*
 * Carries a reaction request naming an action, a reaction id and the target message id. Gson reads
 * it from JSON, and Realm stores it embedded in a parent object. The acting user's id and name
 * have no JSON annotations and are kept beside the parsed fields, and user combines them into a
 * UserPost.
 */
package app.deli.com.snapble.services.xmpp.model

import android.os.Parcel
import android.os.Parcelable
import app.deli.com.snapble.data.network.response.UserPost
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class ReactRequest: RealmObject(),Parcelable {
    @SerializedName("action")
    @Expose
    var action: String? = null

    @SerializedName("react_id")
    @Expose
    var reactId: String? = null

    /**
     * The payload key is message_id while the property is msgId, so the annotation value, not the
     * property name, must match the JSON.
     */
    @SerializedName("message_id")
    @Expose
    var msgId: String? = null

    @SerializedName("xmlns")
    @Expose
    var xmlns: String? = null

    var actionUserId: String? = null

    var actionUserName: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReactRequest> {
        override fun createFromParcel(parcel: Parcel): ReactRequest {
            parcel.readInt()
            return ReactRequest()
        }

        override fun newArray(size: Int): Array<ReactRequest?> {
            return arrayOfNulls(size)
        }
    }


    val user: UserPost get() {
        // Falls back to "Snapble" when actionUserName is null, the same default ReactItem.user
        // uses. A null actionUserId is passed through unchanged.
        return UserPost(actionUserId,actionUserName?:"Snapble")
    }
}
