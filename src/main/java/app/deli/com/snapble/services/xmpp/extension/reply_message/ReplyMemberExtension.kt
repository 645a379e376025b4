/*
 * Carries a member's name and image for a reply attachment. It builds a Smack extension element
 * from whichever of the two are non-blank, and round-trips both through an Android Parcel. Both
 * are written as two consecutive nullable strings, so createFromParcel must read them back in the
 * same name-then-image order.
 */
package app.deli.com.snapble.services.xmpp.extension.reply_message

import android.os.Parcel
import android.os.Parcelable
import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppExtension
import org.jivesoftware.smack.packet.StandardExtensionElement

data class ReplyMemberExtension(val name: String?, val image: String?) :
    SnapbleXmppExtension {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReplyMemberExtension> {
            override fun createFromParcel(parcel: Parcel): ReplyMemberExtension {
                // Reads are positional: the first string becomes name and the second image,
                // matching the write order in writeToParcel.
                return ReplyMemberExtension(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<ReplyMemberExtension?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun toExtension(): StandardExtensionElement {
        val builder =
            StandardExtensionElement.builder("reply_attachment ", "urn:xmpp:reply_attachment")
        // Each attribute is checked on its own; for example, name "Team" with image "" yields an
        // element carrying only the name attribute.
        if (!name.isNullOrBlank())
            builder.addAttribute("name", name)
        if (!image.isNullOrBlank())
            builder.addAttribute("image", image)
        return builder.build()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(image)
    }
}
