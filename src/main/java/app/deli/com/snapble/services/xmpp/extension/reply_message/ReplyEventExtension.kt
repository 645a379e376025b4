/*
 * Holds an event that a reply points to and renders it as a reply_attachment element in the
 * urn:xmpp:reply_attachment namespace. ReplyAttachmentExtension creates it for the
 * "snapble/event_message" type, passing options[0], options[1] and options[2] as id, name and
 * image. Parcel storage keeps those three strings in the same order.
 */
package app.deli.com.snapble.services.xmpp.extension.reply_message

import android.os.Parcel
import android.os.Parcelable
import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppExtension
import org.jivesoftware.smack.packet.StandardExtensionElement

data class ReplyEventExtension(
    val id: String?,
    val name: String?,
    val image: String?
): SnapbleXmppExtension, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReplyEventExtension> = object : Parcelable.Creator<ReplyEventExtension> {
            // The read order id, name, image must stay in step with writeToParcel.
            override fun createFromParcel(parcel: Parcel): ReplyEventExtension {
                val id : String? = parcel.readString()
                val name : String? = parcel.readString()
                val image : String? = parcel.readString()
                return ReplyEventExtension(id, name, image)
            }

            override fun newArray(size: Int): Array<ReplyEventExtension?> = arrayOfNulls(size)
        }
    }

    override fun toExtension(): StandardExtensionElement {
        val extension = StandardExtensionElement.builder("reply_attachment ", "urn:xmpp:reply_attachment")
        // Null values are replaced instead of omitted: name with "Snapble", id with an empty
        // string, and image with a fixed fallback image string.
        extension.addAttribute("name", name ?: "Snapble")
        extension.addAttribute("id", id ?: "")
        extension.addAttribute("image", image ?: "https://picsum.photos/id/512/512/512")

        return extension.build()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(image)
    }
}
