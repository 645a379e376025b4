/*
 * Represents a merchant shared into a chat as an attachment of type "partner". It is converted to
 * a Smack extension element for sending, or written to a Parcel for passing between Android
 * components. The parcel keeps all four fields nullable, while toExtension fills every null with a
 * default, so the element always carries id, name, banner and image attributes.
 */
package app.deli.com.snapble.services.xmpp.extension.chat

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppExtension
import app.deli.com.snapble.services.xmpp.ultil.XmppConstant

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.StandardExtensionElement

data class AttachmentMerchantExtension(
    val id: String?,
    val name: String?,
    val banner: String?,
    val image: String?,
) : SnapbleXmppExtension {
    companion object CREATOR : Parcelable.Creator<AttachmentMerchantExtension> {
        override fun createFromParcel(parcel: Parcel): AttachmentMerchantExtension {
            return AttachmentMerchantExtension(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AttachmentMerchantExtension?> {
            return arrayOfNulls(size)
        }
    }

    override fun toExtension(): ExtensionElement {
        return StandardExtensionElement.builder(XmppConstant.Attachment.ATTACHMENT, XmppConstant.Attachment.XMLNS).apply {
            addAttribute(XmppConstant.Attachment.TYPE, "partner")
            // A null value here never drops an attribute: id becomes an empty string and name
            // becomes a fixed default name.
            addAttribute("id", id ?: "")
            addAttribute("name", name ?: "Snapble")
            // Banner and image both fall back to the same fixed image URL when null, while an
            // empty but non-null string is sent as is.
            addAttribute("banner", banner ?: "https://picsum.photos/id/512/512/512")
            addAttribute("image", image ?: "https://picsum.photos/id/512/512/512")
        }.build()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order id, name, banner, image is exactly the read order that CREATOR relies on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(banner)
        parcel.writeString(image)
    }
}
