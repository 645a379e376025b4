/*
 * Builds a post attachment element that holds an audio duration and parcels that one string. A
 * null duration is written as "100" in the element. The parcel keeps the null, so a copy made
 * through CREATOR still gives "100" when it is converted.
 */
package app.deli.com.snapble.services.xmpp.extension.post

import android.os.Parcel
import android.os.Parcelable
import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppStandardExtension
import app.deli.com.snapble.services.xmpp.ultil.XmppConstant
import org.jivesoftware.smack.packet.StandardExtensionElement

data class AttachmentPostAudioExtension(
    val duration: String?
) : SnapbleXmppStandardExtension {

    /**
     * Nothing but duration is written, and there is no type attribute, so the element's attributes
     * alone do not mark it as audio.
     */
    override fun toExtension(): StandardExtensionElement {
        val extension = StandardExtensionElement
            .builder(XmppConstant.Post.PostTagAttachment.POST_ATTACHMENT, XmppConstant.Post.PostTagAttachment.XMLNS)

        // attribute
        extension.addAttribute("duration", duration ?: "100")

        return extension.build()
    }

    // region Parcelable
    override fun writeToParcel(out: Parcel, flags: Int) {
        // This writes the raw duration, null included; the "100" default is applied only in
        // toExtension.
        out.writeString(duration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AttachmentPostAudioExtension> {
            // Exactly one string is read, matching the single write above.
            override fun createFromParcel(parcel: Parcel): AttachmentPostAudioExtension = AttachmentPostAudioExtension(parcel.readString())

            override fun newArray(size: Int): Array<AttachmentPostAudioExtension?> = arrayOfNulls(size)
        }
    }
    //endregion Parcelable
}
