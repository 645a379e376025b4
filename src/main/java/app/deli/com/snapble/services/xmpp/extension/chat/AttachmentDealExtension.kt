/*
 * Describes a promotion deal shared in chat as an XMPP attachment, and lets it travel between
 * Android components as a Parcelable. toExtension builds one attachment element tagged
 * "promotion", carrying the deal's fields as attributes and the partner as a nested child element
 * built by PartnerExtension. writeToParcel and CREATOR move the same eight nullable strings in the
 * same fixed order.
 */
package app.deli.com.snapble.services.xmpp.extension.chat

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppExtension
import app.deli.com.snapble.services.xmpp.ultil.XmppConstant

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.StandardExtensionElement

data class AttachmentDealExtension(
    val promotionId: String?,
    val promotionName : String?,
    val promotionImage : String?,
    val partnerUuid:String?,
    val partnerName: String?,
    val partnerImage : String?,
    val validTo: String?,
    val validFrom: String?
):SnapbleXmppExtension{
    override fun toExtension(): ExtensionElement {
        // The element takes its name and namespace from XmppConstant.Attachment, so receivers can
        // tell it apart from other payloads in the same stanza.
        val attachmentExtensionBuilder = StandardExtensionElement.builder(XmppConstant.Attachment.ATTACHMENT, XmppConstant.Attachment.XMLNS)
        // Nulls are replaced so every attribute is always emitted: id becomes empty, name and
        // image take fixed fallback values, and both validity bounds become "0". For example,
        // validTo = null yields valid_to="0".
        attachmentExtensionBuilder
            .addAttribute(XmppConstant.Attachment.TYPE,"promotion")
            .addAttribute("id",promotionId ?: "")
            .addAttribute("name",promotionName ?: "Snapble")
            .addAttribute("image",promotionImage ?: "https://picsum.photos/id/512/512/512")
            .addAttribute("valid_to",validTo ?: "0")
            .addAttribute("valid_from",validFrom ?: "0")
        // Partner data goes into a child element, not into attributes of the attachment; how null
        // partner fields are written is up to PartnerExtension.
        attachmentExtensionBuilder.addElement(
            PartnerExtension(
                id = partnerUuid,
                name = partnerName,
                image =  partnerImage).toExtension())
        return attachmentExtensionBuilder.build()
    }

    companion object {

        @JvmField
        val CREATOR : Parcelable.Creator<AttachmentDealExtension> = object : Parcelable.Creator<AttachmentDealExtension> {

            // Reads the eight strings in exactly the order writeToParcel writes them. All of them
            // are String?, so a mismatched order would not fail; it would silently put values into
            // the wrong fields.
            override fun createFromParcel(source: Parcel) = with(source) {
                AttachmentDealExtension(
                    promotionId= readString(),
                    promotionName = readString(),
                    promotionImage = readString(),
                    partnerUuid = readString(),
                    partnerName = readString(),
                    partnerImage = readString(),
                    validTo = readString(),
                    validFrom = readString()
                )
            }

            override fun newArray(size: Int): Array<AttachmentDealExtension?> {
                return arrayOfNulls(size)
            }

        }
    }


    /**
     * Returns 0 because only strings are written, so no file descriptors are involved.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must stay in step with createFromParcel; any new field must be added at the
     * same position in both.
     */
    override fun writeToParcel(source: Parcel, flags: Int) {
        source.also {
            it.writeString(promotionId)
            it.writeString(promotionName)
            it.writeString(promotionImage)
            it.writeString(partnerUuid)
            it.writeString(partnerName)
            it.writeString(partnerImage)
            it.writeString(validTo)
            it.writeString(validFrom)
        }
    }
}
