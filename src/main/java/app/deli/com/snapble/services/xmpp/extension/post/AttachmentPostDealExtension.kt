/*
 * Builds a post attachment element for a deal from an id, name and image, and parcels those
 * strings. Each attribute is always present: a null id gives id="", and a null name or image gets
 * a fixed default. The element name and namespace are shared with the other post attachments, and
 * no attribute tells a deal apart. CREATOR reads the fields in the order writeToParcel writes
 * them.
 */
package app.deli.com.snapble.services.xmpp.extension.post

import android.os.Parcel
import android.os.Parcelable
import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppStandardExtension
import app.deli.com.snapble.services.xmpp.ultil.XmppConstant
import org.jivesoftware.smack.packet.StandardExtensionElement

data class AttachmentPostDealExtension(
    val id: String?,
    var name: String?,
    var image: String?
) : SnapbleXmppStandardExtension {

    override fun toExtension(): StandardExtensionElement {
        val extension = StandardExtensionElement
            .builder(XmppConstant.Post.PostTagAttachment.POST_ATTACHMENT, XmppConstant.Post.PostTagAttachment.XMLNS)

        // attribute
        extension.addAttribute("id", id ?: "")
        // name and image are vars, so a value set after construction replaces the default here;
        // for example, setting image before the call writes that value instead of the fixed URL.
        extension.addAttribute("name", name ?: "Snapble")
        extension.addAttribute("image", image ?: "https://picsum.photos/id/512/512/512")

        return extension.build()
    }

    // region Parcelable
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Raw values are stored, including nulls, so defaults never leak into the parcel.
        out.writeString(id)
        out.writeString(name)
        out.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AttachmentPostDealExtension> {
            // Argument order must match the writes above: id, then name, then image.
            override fun createFromParcel(parcel: Parcel): AttachmentPostDealExtension = AttachmentPostDealExtension(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<AttachmentPostDealExtension?> = arrayOfNulls(size)
        }
    }
    //endregion Parcelable
}
