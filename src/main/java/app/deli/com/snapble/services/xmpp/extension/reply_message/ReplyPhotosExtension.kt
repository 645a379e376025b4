/*
 * Wraps an optional photo reference for a reply attachment. It turns the reference into a Smack
 * extension element with an image attribute and passes it through an Android Parcel as one
 * nullable string. Unlike the blank checks in the member, merchant and location extensions, this
 * element always carries an image attribute.
 */
package app.deli.com.snapble.services.xmpp.extension.reply_message

import android.os.Parcel
import android.os.Parcelable
import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppStandardExtension
import org.jivesoftware.smack.packet.StandardExtensionElement

data class ReplyPhotosExtension(val photos: String?) :
    SnapbleXmppStandardExtension {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReplyPhotosExtension> {
            override fun createFromParcel(parcel: Parcel): ReplyPhotosExtension {
                return ReplyPhotosExtension(parcel.readString())
            }

            override fun newArray(size: Int): Array<ReplyPhotosExtension?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Only null triggers the fallback; an empty or whitespace-only photos string is sent as the
     * attribute value unchanged.
     */
    override fun toExtension(): StandardExtensionElement {
        // Falls back to a placeholder image when no photo is set
        return StandardExtensionElement.builder("reply_attachment ", "urn:xmpp:reply_attachment")
            .addAttribute("image", photos?:"https://picsum.photos/id/512/512/512")
            .build()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(photos)
    }
}
