/*
 * Turns merchant data for a post attachment into a Smack StandardExtensionElement and carries it
 * across Android Parcels. Unlike the link attachment, all four attributes are always written. Each
 * null is replaced by a fixed fallback. The parcel writer and CREATOR read and write four strings
 * in one shared order.
 */
package app.deli.com.snapble.services.xmpp.extension.post

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppStandardExtension
import app.deli.com.snapble.services.xmpp.ultil.XmppConstant

import org.jivesoftware.smack.packet.StandardExtensionElement

@SuppressLint("ParcelCreator")
data class AttachmentPostMerchantExtension(val id: String?, var name: String?, var image: String?, var banner: String?) : SnapbleXmppStandardExtension {
    override fun toExtension(): StandardExtensionElement {
        val extension = StandardExtensionElement.builder(XmppConstant.Post.PostTagAttachment.POST_ATTACHMENT, XmppConstant.Post.PostTagAttachment.XMLNS)
        extension.addAttribute("id", id ?: "")
        extension.addAttribute("name", name ?: "Acme")
        extension.addAttribute("image", image ?: "https://picsum.photos/id/512/512/512")
        extension.addAttribute("banner", banner ?: "https://picsum.photos/id/512/512/512")
        return extension.build()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order id, name, image, banner must stay aligned with the argument order in
        // createFromParcel.
        dest.writeString(this.id)
        dest.writeString(this.name)
        dest.writeString(this.image)
        dest.writeString(this.banner)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AttachmentPostMerchantExtension> {
            override fun createFromParcel(source: Parcel): AttachmentPostMerchantExtension {
                return AttachmentPostMerchantExtension(source.readString(), source.readString(), source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<AttachmentPostMerchantExtension?> {
                return arrayOfNulls(size)
            }

        }
    }
}
