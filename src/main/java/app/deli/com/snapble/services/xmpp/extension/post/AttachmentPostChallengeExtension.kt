/*
 * Builds a post attachment element for a challenge from an id, name and image, and parcels those
 * strings. It uses the same element name, namespace and attributes as the deal attachment and has
 * no type attribute, so equal fields give identical XML for both. Because name and image are vars,
 * toExtension reflects any later change to them.
 */
package app.deli.com.snapble.services.xmpp.extension.post

import android.os.Parcel
import android.os.Parcelable
import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppStandardExtension
import app.deli.com.snapble.services.xmpp.ultil.XmppConstant
import org.jivesoftware.smack.packet.StandardExtensionElement

data class AttachmentPostChallengeExtension(
    val id: String?,
    var name: String?,
    var image: String?
) : SnapbleXmppStandardExtension {

    override fun toExtension(): StandardExtensionElement {
        val extension = StandardExtensionElement
            .builder(XmppConstant.Post.PostTagAttachment.POST_ATTACHMENT, XmppConstant.Post.PostTagAttachment.XMLNS)

        // attribute
        extension.addAttribute("id", id ?: "")
        // With name = null and image = null, the element carries name="Snapble" and the fixed
        // image URL, while a null id becomes an empty id attribute.
        extension.addAttribute("name", name ?: "Snapble")
        extension.addAttribute("image", image ?: "https://picsum.photos/id/512/512/512")

        return extension.build()
    }

    // region Parcelable
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order id, name, image is the order createFromParcel reads below; all three are
        // strings, so a mismatch would not fail and would only swap values.
        out.writeString(id)
        out.writeString(name)
        out.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AttachmentPostChallengeExtension> {
            // Nulls come back as nulls, and the defaults are applied again on the next toExtension
            // call.
            override fun createFromParcel(parcel: Parcel): AttachmentPostChallengeExtension = AttachmentPostChallengeExtension(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<AttachmentPostChallengeExtension?> = arrayOfNulls(size)
        }
    }
    // endregion Parcelable
}
