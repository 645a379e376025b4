/*
 * Describes a shared document as an XMPP attachment tagged "docs", and lets it travel as a
 * Parcelable. toExtension turns the four nullable fields into attributes of a single element, with
 * no child elements. The parcel code writes and reads the same four strings in the same order.
 */
package app.deli.com.snapble.services.xmpp.extension.chat

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppExtension
import app.deli.com.snapble.services.xmpp.ultil.XmppConstant

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.StandardExtensionElement

data class AttachmentFileExtension(
    val fileName: String?,
    val path : String?,
    val size : String?,
    val typeFile:String?
):SnapbleXmppExtension{
    override fun toExtension(): ExtensionElement {
        val attachmentExtensionBuilder = StandardExtensionElement.builder(
            XmppConstant.Attachment.ATTACHMENT,
            XmppConstant.Attachment.XMLNS
        )
        // Every attribute is always present: a missing filename becomes a fixed fallback name, and
        // a missing path, size or file type becomes an empty string. For example, size = null
        // gives size="".
        attachmentExtensionBuilder
            .addAttribute(XmppConstant.Attachment.TYPE, "docs")
            .addAttribute("filename", fileName ?: "Snapble")
            .addAttribute("path", path ?: "")
            .addAttribute("size", size ?: "")
            .addAttribute("type", typeFile ?: "")
        return attachmentExtensionBuilder.build()

    }
    companion object {

        @JvmField
        val CREATOR : Parcelable.Creator<AttachmentFileExtension> = object : Parcelable.Creator<AttachmentFileExtension> {

            // Reads fileName, path, size and typeFile in that order, which mirrors writeToParcel.
            // Note that the `size` constructor argument here is the file-size string, not the
            // array size used by newArray.
            override fun createFromParcel(source: Parcel) = with(source) {
                AttachmentFileExtension(
                    fileName= readString(),
                    path = readString(),
                    size = readString(),
                    typeFile = readString()
                )
            }

            override fun newArray(size: Int): Array<AttachmentFileExtension?> {
                return arrayOfNulls(size)
            }

        }
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Keep this sequence in step with createFromParcel; a mismatch would swap values silently,
     * since all four fields are strings.
     */
    override fun writeToParcel(source: Parcel, flags: Int) {
        source.also {
            it.writeString(fileName)
            it.writeString(path)
            it.writeString(size)
            it.writeString(typeFile)
        }
    }

}
