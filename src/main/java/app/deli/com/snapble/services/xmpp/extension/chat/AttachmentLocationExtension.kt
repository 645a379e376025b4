/*
 * Carries a shared location (address, coordinates and title) as a chat attachment. It can be
 * turned into an XMPP attachment element with type "location", or moved between Android components
 * as a Parcelable. The companion CREATOR rebuilds an instance by reading four strings in the same
 * order that writeToParcel writes them.
 */
package app.deli.com.snapble.services.xmpp.extension.chat

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppExtension
import app.deli.com.snapble.services.xmpp.ultil.XmppConstant

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.StandardExtensionElement

data class AttachmentLocationExtension(
    val address: String?,
    val lat: String?,
    val lon: String?,
    val title: String?,
) : SnapbleXmppExtension {
    companion object CREATOR : Parcelable.Creator<AttachmentLocationExtension> {
        override fun createFromParcel(parcel: Parcel): AttachmentLocationExtension {
            return AttachmentLocationExtension(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AttachmentLocationExtension?> {
            return arrayOfNulls(size)
        }
    }

    override fun toExtension(): ExtensionElement {
        return StandardExtensionElement.builder(XmppConstant.Attachment.ATTACHMENT, XmppConstant.Attachment.XMLNS).apply {
            addAttribute(XmppConstant.Attachment.TYPE, "location")
            // Address and title are optional in the element: a null or empty value leaves that
            // attribute out entirely.
            if (!address.isNullOrEmpty())
                addAttribute("address", address)
            // Coordinates are always present, and a missing lat or lon is sent as "0". For
            // example, lat=null with lon="105.8" yields lat="0" lon="105.8".
            addAttribute("lat", lat ?: "0")
            addAttribute("lon", lon ?: "0")
            if (!title.isNullOrEmpty())
                addAttribute("title", title)
        }.build()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the reads in createFromParcel, because swapping two writes would
     * silently swap those fields on the receiving side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(lat)
        parcel.writeString(lon)
        parcel.writeString(title)
    }
}
