/*
 * Holds a merchant's name and image for a reply attachment. It emits them as attributes of a Smack
 * extension element and saves and restores them through an Android Parcel. The parcel stores name
 * then image, and the CREATOR reads them back by position, so changing either order would swap the
 * two fields.
 */
package app.deli.com.snapble.services.xmpp.extension.reply_message

import android.os.Parcel
import android.os.Parcelable
import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppExtension
import org.jivesoftware.smack.packet.StandardExtensionElement

data class ReplyMerchantExtension(val name: String?, val image: String?) :
    SnapbleXmppExtension {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReplyMerchantExtension> {
            override fun createFromParcel(parcel: Parcel): ReplyMerchantExtension {
                return ReplyMerchantExtension(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<ReplyMerchantExtension?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun toExtension(): StandardExtensionElement {
        val builder =
            StandardExtensionElement.builder("reply_attachment ", "urn:xmpp:reply_attachment")
        // Blank values are skipped rather than sent empty: name null with image "a.png" gives an
        // element carrying only the image attribute.
        if (!name.isNullOrBlank())
            builder.addAttribute("name", name)
        if (!image.isNullOrBlank())
            builder.addAttribute("image", image)
        return builder.build()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(image)
    }
}
