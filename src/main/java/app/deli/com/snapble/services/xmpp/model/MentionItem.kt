/*
 * Holds one mentioned user's ID and name as a Realm embedded object that Gson can fill, and
 * converts it into a UserPost.
 */
package app.deli.com.snapble.services.xmpp.model

import android.os.Parcel
import android.os.Parcelable
import app.deli.com.snapble.data.network.response.UserPost
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass( embedded = true)
open class MentionItem: RealmObject(), Parcelable {

    @Expose
    @SerializedName("user_id")
    var userId: String? = null

    @Expose
    @SerializedName("xmlns")
    var xmlns: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null


    // Only a marker is parcelled; the fields are not restored.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MentionItem> {
        override fun createFromParcel(parcel: Parcel): MentionItem {

            // The int must still be read so the parcel position moves past what writeToParcel
            // wrote.
            parcel.readInt()

            return MentionItem()
        }

        override fun newArray(size: Int): Array<MentionItem?> {


            return arrayOfNulls(size)
        }
    }

    /**
     * Passes userId through as uuid unchanged, including null, and uses "Snapble" when name is
     * null. For example, userId "42" with no name gives UserPost(uuid = "42", name = "Snapble").
     */
    fun toUser (): UserPost {
         return UserPost(
            uuid = userId,
             name = (name ?: "Snapble")
        )
    }
}
