/*
 * Describes an event shared in chat as an XMPP attachment tagged "event", and lets it travel as a
 * Parcelable. toExtension always writes the id, name and validity attributes, filling in fallbacks
 * when they are null. The descriptive fields (description, style, image and address) are written
 * only when they have content. Parcel writing and reading use one shared fixed order of eight
 * strings.
 */
package app.deli.com.snapble.services.xmpp.extension.chat

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppExtension
import app.deli.com.snapble.services.xmpp.ultil.XmppConstant

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.StandardExtensionElement

data class AttachmentEventExtension(
    val id: String?,
    val name: String?,
    val validTo: String?,
    val validFrom: String?,
    val description: String?,
    val style : String?,
    val image:String?,
    val address:String?
): SnapbleXmppExtension {
    override fun toExtension(): ExtensionElement {
        val attachmentEventExtensionBuilder = StandardExtensionElement.builder(XmppConstant.Attachment.ATTACHMENT, XmppConstant.Attachment.XMLNS)
        // Null required fields still produce attributes: id="" for a missing id, a fixed name, and
        // "0" for each validity bound.
        attachmentEventExtensionBuilder.addAttribute(XmppConstant.Attachment.TYPE,"event")
            .addAttribute("id",id ?: "")
            .addAttribute("name",name ?: "Snapble")
            .addAttribute("valid_to",validTo ?: "0")
            .addAttribute("valid_from",validFrom ?: "0")
        // Optional attributes are skipped both when null and when empty. So description = ""
        // leaves the attribute out entirely, whereas id = "" still emits id="".
        description?.apply {
            if(this.isNotEmpty()){
                attachmentEventExtensionBuilder.addAttribute("description",description)
            }
        }

        // Applies the same rule to style: it is written only when non-null and non-empty.
        style?.apply {
            if(this.isNotEmpty()){
                attachmentEventExtensionBuilder.addAttribute("style",style)
            }
        }

        // The image has no fallback here, unlike in the deal attachment; if it is absent, no image
        // attribute is written.
        image?.apply {
            if(this.isNotEmpty()){
                attachmentEventExtensionBuilder.addAttribute("image",image)
            }
        }

        address?.apply {
            if(this.isNotEmpty()){
                attachmentEventExtensionBuilder.addAttribute("address",address)
            }
        }
        return attachmentEventExtensionBuilder.build()
    }

    companion object {

        @JvmField
        val CREATOR : Parcelable.Creator<AttachmentEventExtension> = object : Parcelable.Creator<AttachmentEventExtension> {

            // Reads the fields in the same order writeToParcel uses. Because every field is
            // String?, a reordering would silently shift values between fields instead of failing.
            override fun createFromParcel(source: Parcel) = with(source) {
                AttachmentEventExtension(
                    id= readString(),
                    name = readString(),
                    validTo = readString(),
                    validFrom = readString(),
                    description = readString(),
                    style = readString(),
                    image = readString(),
                    address = readString()
                )
            }

            override fun newArray(size: Int): Array<AttachmentEventExtension?> {
                return arrayOfNulls(size)
            }

        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(source: Parcel, flags: Int) {
        source.also {
            // The order must match createFromParcel exactly, from id through address.
            it.writeString(id)
            it.writeString(name)
            it.writeString(validTo)
            it.writeString(validFrom)
            it.writeString(description)
            it.writeString(style)
            it.writeString(image)
            it.writeString(address)
        }
    }
}
