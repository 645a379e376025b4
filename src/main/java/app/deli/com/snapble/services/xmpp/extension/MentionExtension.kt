/*
 * Holds a list of mentioned UserPost entries and renders them as a Smack mentions element with one
 * item child per entry. It parcels them as a count followed by each entry in list order.
 */
package app.deli.com.snapble.services.xmpp.extension

import android.os.Parcel
import android.os.Parcelable
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.services.xmpp.ultil.XmppConstant
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.StandardExtensionElement

data class MentionExtension(
    var users: MutableList<UserPost>
) : SnapbleXmppExtension, Parcelable {

    constructor(parcel: Parcel) : this(
        MutableList(parcel.readInt()) {
            UserPost.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun toExtension(): ExtensionElement {
        val mentionExtension =
            StandardExtensionElement.builder("mentions", XmppConstant.Mention.XMLNS)
        users.forEach {
            val itemExtension =
                StandardExtensionElement.builder("item", XmppConstant.Mention.XMLNS)
            // A null uuid becomes an empty user_id attribute rather than being left out, so the
            // attribute is present even without a uuid.
            itemExtension.addAttribute("user_id", it.uuid ?: "")
            itemExtension.addAttribute("name", it.name)
            mentionExtension.addElement(itemExtension.build())
        }
        return mentionExtension.build()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing the size before the entries is what lets the parcel constructor know how many to
        // read back.
        parcel.writeInt(users.size)
        users.forEach {
            it.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MentionExtension> {
        override fun createFromParcel(parcel: Parcel): MentionExtension {
            return MentionExtension(parcel)
        }

        override fun newArray(size: Int): Array<MentionExtension?> {
            return arrayOfNulls(size)
        }
    }
}
