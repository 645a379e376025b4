/*
 * Carries an optional address for a reply attachment. It converts the address into a Smack
 * extension element and round-trips it through an Android Parcel as one nullable string, so
 * writeToParcel and the CREATOR must stay in step.
 */
package app.deli.com.snapble.services.xmpp.extension.reply_message

import android.os.Parcel
import android.os.Parcelable
import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppExtension
import org.jivesoftware.smack.packet.StandardExtensionElement

data class ReplyLocationExtension(val address: String?) :
    SnapbleXmppExtension {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReplyLocationExtension> {
            override fun createFromParcel(parcel: Parcel): ReplyLocationExtension {
                // Parcel.readString gives back null when null was written, so a null address
                // survives the round trip.
                return ReplyLocationExtension(parcel.readString())
            }

            override fun newArray(size: Int): Array<ReplyLocationExtension?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun toExtension(): StandardExtensionElement {
        val builder =
            StandardExtensionElement.builder("reply_attachment ", "urn:xmpp:reply_attachment")
        // A null, empty or whitespace-only address adds no attribute, so the element is built with
        // no attributes at all; an address of "  " is dropped this way.
        if (!address.isNullOrBlank()) {
            builder.addAttribute("address", address)
        }
        return builder.build()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
    }
}
