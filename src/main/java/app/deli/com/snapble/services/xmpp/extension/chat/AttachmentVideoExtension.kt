/*
 * Turns a video attachment into an XMPP attachment element and carries its five strings across
 * Android Parcels. toExtension fills url, duration and ratio with fixed defaults when they are
 * null. It leaves mine_type and thumbnail out when they are null or empty. CREATOR rebuilds an
 * instance by reading the strings in the order writeToParcel writes them.
 */
package app.deli.com.snapble.services.xmpp.extension.chat

import android.os.Parcel
import android.os.Parcelable
import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppExtension
import app.deli.com.snapble.services.xmpp.ultil.XmppConstant
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.StandardExtensionElement

/**
 * Only url is a var, so the element always shows the url held at the moment toExtension runs.
 */
data class AttachmentVideoExtension(var url: String?, val duration: String?, val mineType: String?, val ratio: String?, val thumbnail: String?) :
    SnapbleXmppExtension {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AttachmentVideoExtension> {
            // Reads are positional and must follow the write order url, duration, mineType, ratio,
            // thumbnail; since all five are strings, swapping two writes would silently swap
            // fields.
            override fun createFromParcel(parcel: Parcel): AttachmentVideoExtension = AttachmentVideoExtension(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<AttachmentVideoExtension?> = arrayOfNulls(size)
        }
    }

    override fun toExtension(): ExtensionElement {
        val extension = StandardExtensionElement
            .builder(XmppConstant.Attachment.ATTACHMENT, XmppConstant.Attachment.XMLNS)

        // For this class the type attribute is always the literal video.
        extension.addAttribute(XmppConstant.Attachment.TYPE, "video")
        extension.addAttribute("url", url ?: "http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/BigBuckBunny.mp4")
        extension.addAttribute("duration", duration ?: "100")

        // An empty value is treated like null here: mineType "" writes no mine_type attribute at
        // all, whereas a null duration still yields duration="100".
        if (!mineType.isNullOrEmpty()) {
            extension.addAttribute("mine_type", mineType)
        }

        // A null ratio becomes "128:128", so the element always has a ratio attribute.
        extension.addAttribute("ratio", ratio ?: "128:128")

        if (!thumbnail.isNullOrEmpty()) {
            extension.addAttribute("thumbnail", thumbnail)
        }

        return extension.build()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(duration)
        out.writeString(mineType)
        out.writeString(ratio)
        out.writeString(thumbnail)
    }
}
