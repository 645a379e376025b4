/*
 * Builds the nested event element of an XMPP attachment from an id, name, image and optional
 * style, and carries the same four strings across Android Parcels. toExtension fills a null id,
 * name or image with a fixed default so those attributes are present, and adds style only when it
 * is non-empty. writeToParcel and CREATOR.createFromParcel must use the same field order: id,
 * name, image, style.
 */
package app.deli.com.snapble.services.xmpp.extension.post

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppStandardExtension
import app.deli.com.snapble.services.xmpp.ultil.XmppConstant

import org.jivesoftware.smack.packet.StandardExtensionElement

data class AttachmentPostEventExtension(
    val id: String?,
    var name: String?,
    var image: String?,
    var style: String?
) : SnapbleXmppStandardExtension {
    /**
     * A null id becomes an empty string, and a null name or image takes a fixed placeholder, so
     * the built element carries all three attributes whatever the constructor received.
     */
    override fun toExtension(): StandardExtensionElement {
        val extension = StandardExtensionElement
            .builder(
                XmppConstant.Post.PostTagAttachment.POST_ATTACHMENT,
                XmppConstant.Post.PostTagAttachment.XMLNS
            )
            .addAttribute(
                "id",
                id ?: ""
            )
            .addAttribute(
                "name",
                name ?: "Snapble"
            )
            .addAttribute(
                "image",
                image ?: "https://picsum.photos/id/512/512/512"
            )
        // The style attribute is only sent when it carries a value
        if (!style.isNullOrEmpty()) {
            extension.addAttribute(
                "style",
                style ?: ""
            )
        }
        return extension.build()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the four strings in constructor order so createFromParcel can read them back by
     * position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(image)
        dest.writeString(style)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AttachmentPostEventExtension> {
            // Reads four strings in the order writeToParcel wrote them, and any of them may come
            // back null.
            override fun createFromParcel(parcel: Parcel): AttachmentPostEventExtension {
                return AttachmentPostEventExtension(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AttachmentPostEventExtension?> {
                return arrayOfNulls(size)
            }
        }
    }
}
