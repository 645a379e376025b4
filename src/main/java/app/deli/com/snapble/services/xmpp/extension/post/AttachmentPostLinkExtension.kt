/*
 * Turns link data for a post attachment into a Smack StandardExtensionElement and carries it
 * across Android Parcels. toExtension builds one element under the post-attachment tag and
 * namespace, and writeToParcel and CREATOR form a matched pair over the same four nullable
 * strings.
 */
package app.deli.com.snapble.services.xmpp.extension.post

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppStandardExtension
import app.deli.com.snapble.services.xmpp.ultil.XmppConstant

import org.jivesoftware.smack.packet.StandardExtensionElement

data class AttachmentPostLinkExtension(val url: String?, val image: String?, val title: String?, val description: String?) : SnapbleXmppStandardExtension {
    override fun toExtension(): StandardExtensionElement {
        val extension = StandardExtensionElement.builder(XmppConstant.Post.PostTagAttachment.POST_ATTACHMENT, XmppConstant.Post.PostTagAttachment.XMLNS)
        // url and image are written on every call, with a fixed fallback address for null, so the
        // element always carries both attributes.
        extension.addAttribute("url", url ?: "https://acme.example/")
        // isNullOrEmpty drops both null and empty values, so description and title are left out
        // entirely rather than sent blank.
        if (!description.isNullOrEmpty()) {
            extension.addAttribute("description", description)
        }
        extension.addAttribute("image", image ?: "https://picsum.photos/id/512/512/512")
        if (!title.isNullOrEmpty()) {
            extension.addAttribute("title", title)
        }
        return extension.build()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order (url, image, title, description) must match the constructor argument
        // order in createFromParcel, or values land in the wrong fields.
        dest.writeString(this.url)
        dest.writeString(this.image)
        dest.writeString(this.title)
        dest.writeString(this.description)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AttachmentPostLinkExtension> {
            override fun createFromParcel(source: Parcel): AttachmentPostLinkExtension {
                return AttachmentPostLinkExtension(source.readString(), source.readString(), source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<AttachmentPostLinkExtension?> {
                return arrayOfNulls(size)
            }

        }

    }
}
