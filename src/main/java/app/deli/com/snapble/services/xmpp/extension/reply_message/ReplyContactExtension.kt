/*
 * Holds a contact, made of a name and a phone, that a reply points to and renders it as a
 * reply_attachment element in the urn:xmpp:reply_attachment namespace. ReplyAttachmentExtension
 * builds it for the "snapble/contact_message" type, taking options[0] as the name and options[1]
 * as the phone. It passes through Parcels in that same two-field order.
 */
package app.deli.com.snapble.services.xmpp.extension.reply_message

import android.os.Parcel
import android.os.Parcelable
import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppExtension
import org.jivesoftware.smack.packet.StandardExtensionElement

data class ReplyContactExtension(
    val name: String?,
    val phone: String?
) : SnapbleXmppExtension, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReplyContactExtension> = object : Parcelable.Creator<ReplyContactExtension> {
            // The order here must match writeToParcel: name first, then phone.
            override fun createFromParcel(parcel: Parcel): ReplyContactExtension {
                val name : String? = parcel.readString()
                val phone : String? = parcel.readString()
                return ReplyContactExtension(name, phone)
            }

            override fun newArray(size: Int): Array<ReplyContactExtension?> = arrayOfNulls(size)
        }
    }

    override fun toExtension(): StandardExtensionElement {
        val extension = StandardExtensionElement.builder("reply_attachment ", "urn:xmpp:reply_attachment")
        // A null name becomes "Snapble", so the name attribute is always present.
        extension.addAttribute("name", name ?: "Snapble")
        // The phone attribute is added only when there is real text. A null, empty or
        // whitespace-only value such as "  " is left out.
        if(!phone.isNullOrBlank()) {
            extension.addAttribute("phone", phone)
        }
        return extension.build()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(phone)
    }
}
