/*
 * Wraps a list of photos as a post attachment that nests one child element per photo. Each child
 * is built by PhotoExtension from the photo's url and ratio. Parcelling uses a presence flag, then
 * a count, then each PhotoXml in its own format. This lets a null list and an empty list both
 * survive the round trip.
 */
package app.deli.com.snapble.services.xmpp.extension.post

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.services.xmpp.extension.PhotoExtension
import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppStandardExtension
import app.deli.com.snapble.services.xmpp.model.PhotoXml
import app.deli.com.snapble.services.xmpp.ultil.XmppConstant

import org.jivesoftware.smack.packet.StandardExtensionElement

@SuppressLint("ParcelCreator")
data class AttachmentPostPhotoExtension(val photos: List<PhotoXml>?) : SnapbleXmppStandardExtension {
    override fun toExtension(): StandardExtensionElement {
        val extension = StandardExtensionElement.builder(XmppConstant.Post.PostTagAttachment.POST_ATTACHMENT, XmppConstant.Post.PostTagAttachment.XMLNS)
        // A null list yields the attachment element with no children. The loop can use photos
        // directly because a val property is smart-cast after the null check.
        photos?.let {
            for (image in photos) {
                extension.addElement(PhotoExtension(image.url, image.ratio).toExtension())
            }
        }
        return extension.build()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag 0 marks null. A present list writes 1, the size and then each photo. For
        // example, two photos give 1, 2, photo one, photo two, and an empty list gives 1, 0.
        if (photos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(photos.size)
            photos.forEach {
                // This only round-trips if PhotoXml.writeToParcel and PhotoXml.CREATOR read and
                // write the same fields in the same order.
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AttachmentPostPhotoExtension> {
            override fun createFromParcel(source: Parcel): AttachmentPostPhotoExtension {
                var array: ArrayList<PhotoXml>? = null
                // Any nonzero flag counts as present, which matches the writer's 1. A 0 leaves
                // array null, so null comes back as null rather than as an empty list.
                if (source.readInt() != 0) {
                    val size = source.readInt()
                    // The list is pre-sized to the stored count, and the loop then reads exactly
                    // that many photos.
                    array = ArrayList(size)
                    for (i in 0 until size) {
                        array.add(PhotoXml.CREATOR.createFromParcel(source))
                    }
                }
                return AttachmentPostPhotoExtension(array)
            }
            override fun newArray(size: Int): Array<AttachmentPostPhotoExtension?> {
                return arrayOfNulls(size)
            }

        }
    }
}
