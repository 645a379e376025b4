/*
 * Wraps an optional video thumbnail for a reply attachment. It turns the thumbnail into a Smack
 * extension element with a thumbnail attribute and passes it through an Android Parcel as one
 * nullable string. As a plain class rather than a data class, it gets no generated equals,
 * hashCode, copy or toString.
 */
package app.deli.com.snapble.services.xmpp.extension.reply_message

import android.os.Parcel
import android.os.Parcelable
import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppStandardExtension
import org.jivesoftware.smack.packet.StandardExtensionElement

class ReplyVideoExtension(val thumbnail: String?) :
    SnapbleXmppStandardExtension {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReplyVideoExtension> {
            override fun createFromParcel(parcel: Parcel): ReplyVideoExtension {
                return ReplyVideoExtension(parcel.readString())
            }

            override fun newArray(size: Int): Array<ReplyVideoExtension?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Only a null thumbnail is replaced; an empty string passes through as an empty attribute
     * value.
     */
    override fun toExtension(): StandardExtensionElement {
        // Falls back to a placeholder image when no thumbnail is set
        return StandardExtensionElement.builder("reply_attachment ", "urn:xmpp:reply_attachment")
            .addAttribute("thumbnail", thumbnail ?: "https://picsum.photos/id/512/512/512")
            .build()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thumbnail)
    }
}
