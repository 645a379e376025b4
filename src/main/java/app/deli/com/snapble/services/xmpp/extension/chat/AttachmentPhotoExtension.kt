/*
 * Wraps a list of photos as a chat attachment of type "photos", emitting one nested child element
 * per photo, and supports Parcelable transfer. The parcel layout is a presence flag, then a count,
 * then each PhotoXml in turn. createFromParcel reads exactly that sequence back.
 */
package app.deli.com.snapble.services.xmpp.extension.chat

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.services.xmpp.extension.PhotoExtension
import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppExtension
import app.deli.com.snapble.services.xmpp.model.PhotoXml
import app.deli.com.snapble.services.xmpp.ultil.XmppConstant

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.StandardExtensionElement

data class AttachmentPhotoExtension(var photos: List<PhotoXml>?) : SnapbleXmppExtension {

    companion object CREATOR : Parcelable.Creator<AttachmentPhotoExtension> {
        override fun createFromParcel(parcel: Parcel): AttachmentPhotoExtension {
            // A leading 0 means the list was null; any other value means a count follows, and then
            // that many PhotoXml records.
            return AttachmentPhotoExtension(if (parcel.readInt() == 0) null else {
                // List(n) calls its builder n times in index order, so the PhotoXml records are
                // read one after another from the parcel's current position.
                List(parcel.readInt()) {
                    PhotoXml.CREATOR.createFromParcel(parcel)
                }
            })
        }

        override fun newArray(size: Int): Array<AttachmentPhotoExtension?> {
            return arrayOfNulls(size)
        }
    }

    override fun toExtension(): ExtensionElement {
        return StandardExtensionElement.builder(XmppConstant.Attachment.ATTACHMENT, XmppConstant.Attachment.XMLNS).apply {
            addAttribute(XmppConstant.Attachment.TYPE, "photos")
            // A null or empty list still yields an element, carrying only the type attribute and
            // no child photo elements.
            photos?.forEach {
                addElement(PhotoExtension(it.url, it.ratio).toExtension())
            }
        }.build()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes 1 and then 0, and it comes back as an empty list rather than null,
        // so the two cases stay distinct.
        photos?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { photo ->
                photo.writeToParcel(parcel, flags)
            }
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }
}
