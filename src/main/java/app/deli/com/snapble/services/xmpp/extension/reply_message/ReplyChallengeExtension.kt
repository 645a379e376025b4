/*
 * Holds a challenge that a reply points to and renders it as a reply_attachment element in the
 * urn:xmpp:reply_attachment namespace. ReplyAttachmentExtension nests this element when the type
 * is "snapble/challenge_message", filling id, name and image from options indexes 0, 1 and 2. It
 * also passes through Parcels as three strings in a fixed order.
 */
package app.deli.com.snapble.services.xmpp.extension.reply_message

import android.os.Parcel
import android.os.Parcelable
import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppExtension
import org.jivesoftware.smack.packet.StandardExtensionElement

data class ReplyChallengeExtension(
    val id: String?,
    val name: String?,
    val image: String?
) : SnapbleXmppExtension, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReplyChallengeExtension> = object : Parcelable.Creator<ReplyChallengeExtension> {
            // Reads id, name and image in the same order that writeToParcel writes them.
            override fun createFromParcel(parcel: Parcel): ReplyChallengeExtension {
                val id : String? = parcel.readString()
                val name : String? = parcel.readString()
                val image : String? = parcel.readString()
                return ReplyChallengeExtension(id, name, image)
            }

            override fun newArray(size: Int): Array<ReplyChallengeExtension?> = arrayOfNulls(size)
        }
    }

    override fun toExtension(): StandardExtensionElement {
        val extension = StandardExtensionElement.builder("reply_attachment ", "urn:xmpp:reply_attachment")
        // Missing values are filled in rather than left out. Name falls back to "Snapble", id to
        // an empty string, and image to a fixed fallback image string, so all three attributes are
        // always present.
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
