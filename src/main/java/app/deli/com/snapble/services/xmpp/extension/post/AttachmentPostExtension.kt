/*
 * Describes a post attachment sent over XMPP: a shared set of attributes (type, id, content and
 * owner details) plus, depending on type, one nested element built by a per-type extension class.
 * toExtension picks which optional fields feed that nested builder, so most optional fields matter
 * only for certain types, such as duration for video and audio or banner for merchant. The same
 * object is written to and rebuilt from an Android Parcel. writeToParcel and createFromParcel
 * share one fixed field order, and the photo list is preceded by a presence flag.
 */
package app.deli.com.snapble.services.xmpp.extension.post

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppExtension
import app.deli.com.snapble.services.xmpp.model.PhotoXml

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.StandardExtensionElement

/**
 * type drives the branch in toExtension. It is the only non-nullable constructor parameter without
 * a default, and createFromParcel asserts it is non-null when reading.
 */
data class AttachmentPostExtension(
    val type: String,
    val id: String?,
    val content: String?,
    val ownerId: String?,
    val ownerName: String?,
    val ownerAvatar: String?,
    var image: String? = null,
    val duration: String? = null,
    val mineType: String? = null,
    val thumbnail: String? = null,
    val ratio: String? = null,
    val idData: String? = null,
    val name: String? = null,
    val style: String? = null,
    val banner: String? = null,
    val url: String? = null,
    val title: String? = null,
    val description: String? = null,
    val photos: List<PhotoXml>? = null
) : SnapbleXmppExtension {
    /**
     * Produces an attachment element in the urn:xmpp:attachment namespace. A null id or owner_id
     * becomes an empty string, and a null content, owner_name or owner_avatar takes a fixed
     * default.
     */
    override fun toExtension(): ExtensionElement {
        val extension = StandardExtensionElement
            .builder("attachment", "urn:xmpp:attachment")
            .addAttribute("type", type)
            .addAttribute(
                "id",
                id ?: ""
            )
            .addAttribute(
                "content",
                content ?: "Snapble"
            )
            .addAttribute(
                "owner_id", ownerId
                    ?: ""
            )
            .addAttribute(
                "owner_name",
                ownerName ?: "Snapble"
            )
            .addAttribute(
                "owner_avatar",
                ownerAvatar ?: "https://picsum.photos/id/512/512/512"
            )

        // Each attachment type adds its own nested element; plain text adds none
        when (type) {
            "snapble/photos" -> extension.addElement(
                AttachmentPostPhotoExtension(photos).toExtension()
            )
            "snapble/video" -> extension.addElement(
                AttachmentPostVideoExtension(thumbnail, duration).toExtension()
            )
            "snapble/audio" -> extension.addElement(
                AttachmentPostAudioExtension(duration).toExtension()
            )
            "snapble/event" -> extension.addElement(
                AttachmentPostEventExtension(idData, name, image, style).toExtension()
            )
            "snapble/link" -> extension.addElement(
                AttachmentPostLinkExtension(url, image, title, description).toExtension()
            )
            "snapble/merchant" -> extension.addElement(
                AttachmentPostMerchantExtension(idData, name, image, banner).toExtension()
            )
            "snapble/challenge" -> extension.addElement(
                AttachmentPostChallengeExtension(idData, name, image).toExtension()
            )
            "snapble/promotion" -> extension.addElement(
                AttachmentPostDealExtension(idData, name, image).toExtension()
            )
            "snapble/text" -> {}
        }

        // For "snapble/text" or any type not listed in the when, the element holds only the shared
        // attributes, with no nested child.
        return extension.build()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every field is a string written by position. Reordering any two writes without matching
     * createFromParcel would silently put values into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(id)
        dest.writeString(content)
        dest.writeString(ownerId)
        dest.writeString(ownerName)
        dest.writeString(ownerAvatar)
        dest.writeString(image)
        dest.writeString(duration)
        dest.writeString(mineType)
        dest.writeString(thumbnail)
        dest.writeString(ratio)
        dest.writeString(idData)
        dest.writeString(name)
        dest.writeString(style)
        dest.writeString(banner)
        dest.writeString(url)
        dest.writeString(title)
        dest.writeString(description)
        // The photo list is encoded as a flag (0 for null, 1 for present), then the count, then
        // each PhotoXml. For example, two photos write 1, 2, photo, photo. An empty list writes 1,
        // 0 and is read back as an empty list, not null.
        if (photos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(photos.size)
            for (item in photos) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AttachmentPostExtension> {
            override fun createFromParcel(parcel: Parcel): AttachmentPostExtension {
                // Arguments follow the constructor order, which matches writeToParcel. The !! on
                // the first read throws if the parcel holds null where type should be.
                return AttachmentPostExtension(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The count read here is the one writeToParcel stored, so exactly that
                        // many PhotoXml entries are consumed through PhotoXml.CREATOR.
                        arrayListOf<PhotoXml>().apply {
                            repeat(parcel.readInt()) {
                                add(PhotoXml.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<AttachmentPostExtension?> {
                return arrayOfNulls(size)
            }
        }
    }
}
