/*
 * Turns the raw mentions JSON into a RealmList of MentionItem. Gson puts the untyped item value
 * into items, which Realm skips. The mention getter rebuilds a list from items on each read, and
 * assigning realmItem stores that list.
 */
package app.deli.com.snapble.services.xmpp.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class Mentions: RealmObject(), Parcelable {


    /**
     * The mention getter accepts either a single map or a list of maps here.
     */
    @Expose
    @SerializedName("item")
    @Ignore
    var items: Any? = null

    // Any assignment stores the list built from items instead of the given value.
    var realmItem: RealmList<MentionItem>? = null
        set(value) {
            field = mention
        }


    val mention: RealmList<MentionItem>
        get()  {
            val mentions = RealmList<MentionItem>()

            items.let { items ->

                if (items != null) {
                    // A single object yields one entry. For example, {"user_id": "u1", "name":
                    // "Ann"} gives a MentionItem with userId "u1" and name "Ann".
                    if (items is Map<*, *>) {
                        val mentionItem = MentionItem()
                        mentionItem.userId = (items as Map<String, Any>)["user_id"]?.toString()
                        mentionItem.name = items["name"]?.toString()

                        mentions.add(mentionItem)

                    } else if (items is List<*>){
                        items.forEach {
                            val mentionItem = MentionItem()
                            // Each element is cast to Map, so an element that is not a map throws
                            // ClassCastException. If items is null or of any other type, the list
                            // stays empty.
                            mentionItem.userId = (it as Map<*, *>)["user_id"]?.toString()
                            mentionItem.name = it["name"]?.toString()

                            mentions.add(mentionItem)
                        }
                    }
                }
            }

            return mentions
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Mentions> {
        override fun createFromParcel(parcel: Parcel): Mentions {
            parcel.readInt()
            return Mentions()
        }

        override fun newArray(size: Int): Array<Mentions?> {
            return arrayOfNulls(size)
        }
    }
}
