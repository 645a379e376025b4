/*
 * Builds a remove element in the message-delete namespace that refers to an earlier message by its
 * id, and parcels that one id. The element carries only the origin_id attribute, which is taken
 * straight from messageId with no default.
 */
package app.deli.com.snapble.services.xmpp.extension.delete

import android.os.Parcel
import android.os.Parcelable
import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppExtension
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.StandardExtensionElement

/**
 * This is a plain class rather than a data class, so two instances with the same messageId are not
 * equal under equals().
 */
class RemoveMessageExtension(val messageId: String?) :
    SnapbleXmppExtension {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RemoveMessageExtension> {
            // The single string read back is the messageId that writeToParcel wrote.
            override fun createFromParcel(parcel: Parcel): RemoveMessageExtension = RemoveMessageExtension(parcel.readString())

            override fun newArray(size: Int): Array<RemoveMessageExtension?> = arrayOfNulls(size)
        }
    }

    override fun toExtension(): ExtensionElement {
        val extension = StandardExtensionElement
            .builder("remove", "urn:xmpp:message-delete:0")

        extension.addAttribute("origin_id", messageId)

        return extension.build()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(messageId)
    }
}
