/*
 * Turns a StickerData into a chat attachment element whose attributes give the sticker's id, its
 * size and optional extra fields. It passes the attachment through Parcels by delegating entirely
 * to StickerData's own parcel format.
 */
package app.deli.com.snapble.services.xmpp.extension.chat

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.StickerData
import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppExtension
import app.deli.com.snapble.services.xmpp.ultil.XmppConstant

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.StandardExtensionElement

data class AttachmentStickerExtension(val sticker: StickerData) : SnapbleXmppExtension {
    companion object CREATOR : Parcelable.Creator<AttachmentStickerExtension> {
        override fun createFromParcel(parcel: Parcel): AttachmentStickerExtension {
            // Reading relies on StickerData.CREATOR consuming exactly what sticker.writeToParcel
            // produced in writeToParcel below.
            return AttachmentStickerExtension(StickerData.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<AttachmentStickerExtension?> {
            return arrayOfNulls(size)
        }
    }

    override fun toExtension(): ExtensionElement {
        return StandardExtensionElement.builder(XmppConstant.Attachment.ATTACHMENT, XmppConstant.Attachment.XMLNS).apply {
            addAttribute("sticker_id", sticker.id ?: "")
            // Missing dimensions default to 64 each. For example, a sticker with width 128 and no
            // height yields width="128" height="64".
            addAttribute("width", sticker.width?.toString() ?: "64")
            addAttribute("height", sticker.height?.toString() ?: "64")
            // The indexed and mine_type attributes are added only when non-null. Unlike the
            // null-or-empty check in the location attachment, an empty string here still produces
            // the attribute.
            sticker.indexed?.let {
                addAttribute("indexed", it)
            }
            sticker.mineType?.let {
                addAttribute("mine_type", it)
            }
        }.build()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        sticker.writeToParcel(parcel, flags)
    }
}
