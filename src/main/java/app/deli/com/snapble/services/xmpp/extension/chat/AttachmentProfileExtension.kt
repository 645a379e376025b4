/*
 * Describes a member profile shared into a chat as an attachment of type "member", with conversion
 * to a Smack extension element and Parcelable support. The parcel keeps the four nullable strings
 * as they are. toExtension substitutes defaults, so every attribute is always present in the
 * outgoing element.
 */
package app.deli.com.snapble.services.xmpp.extension.chat

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppExtension
import app.deli.com.snapble.services.xmpp.ultil.XmppConstant

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.StandardExtensionElement

data class AttachmentProfileExtension(
    val id: String?,
    val name: String?,
    val avatar: String?,
    val cover: String?,
) : SnapbleXmppExtension {
    companion object CREATOR : Parcelable.Creator<AttachmentProfileExtension> {
        override fun createFromParcel(parcel: Parcel): AttachmentProfileExtension {
            return AttachmentProfileExtension(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AttachmentProfileExtension?> {
            return arrayOfNulls(size)
        }
    }

    override fun toExtension(): ExtensionElement {
        return StandardExtensionElement.builder(XmppConstant.Attachment.ATTACHMENT, XmppConstant.Attachment.XMLNS).apply {
            addAttribute(XmppConstant.Attachment.TYPE, "member")
            // A null id is sent as an empty string and a null name as a fixed default name, so the
            // receiving side cannot tell a missing id from an empty one.
            addAttribute("id", id ?: "")
            addAttribute("name", name ?: "Snapble")
            // Avatar and cover share the same fixed image URL fallback when null.
            addAttribute("avatar", avatar ?: "https://picsum.photos/id/512/512/512")
            addAttribute("cover", cover ?: "https://picsum.photos/id/512/512/512")
        }.build()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order id, name, avatar, cover must stay in step with the reads in CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeString(cover)
    }
}
