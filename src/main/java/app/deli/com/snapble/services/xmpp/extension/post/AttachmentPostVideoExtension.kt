/*
 * Turns video details for a post attachment into a Smack StandardExtensionElement and carries them
 * across Android Parcels. toExtension always writes both attributes and fills nulls with fixed
 * defaults. The parcel pair stores and restores two strings in one order.
 */
package app.deli.com.snapble.services.xmpp.extension.post

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppStandardExtension
import app.deli.com.snapble.services.xmpp.ultil.XmppConstant

import org.jivesoftware.smack.packet.StandardExtensionElement

data class AttachmentPostVideoExtension(val thumbnail: String?, val duration: String?) : SnapbleXmppStandardExtension {
    override fun toExtension(): StandardExtensionElement {
        val extension = StandardExtensionElement.builder(XmppConstant.Post.PostTagAttachment.POST_ATTACHMENT, XmppConstant.Post.PostTagAttachment.XMLNS)
        // Both attributes are unconditional. A null thumbnail becomes a fixed address and a null
        // duration becomes a fixed string, so receivers never see them missing.
        extension.addAttribute("thumbnail", thumbnail ?: "https://picsum.photos/id/512/512/512")
        extension.addAttribute("duration", duration ?: "100")

        return extension.build()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // thumbnail must be written before duration, matching the argument order in
        // createFromParcel.
        dest.writeString(this.thumbnail)
        dest.writeString(this.duration)
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AttachmentPostVideoExtension> {
            override fun createFromParcel(source: Parcel): AttachmentPostVideoExtension {
                return AttachmentPostVideoExtension(source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<AttachmentPostVideoExtension?> {
                return arrayOfNulls(size)
            }

        }
    }
}
