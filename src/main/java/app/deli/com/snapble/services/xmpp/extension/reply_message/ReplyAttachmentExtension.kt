/*
 * Carries the details of a replied-to message, travels between Android components as a Parcelable,
 * and is turned into an XMPP element named attachment in the urn:xmpp:attachment namespace. The
 * scalar fields become attributes. The positional options list becomes at most one typed child
 * element, which is built by a sibling Reply*Extension class chosen by the type string.
 * writeToParcel and createFromParcel handle the seven fields in the same order, and both must
 * change together.
 */
package app.deli.com.snapble.services.xmpp.extension.reply_message

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppExtension
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.StandardExtensionElement

data class ReplyAttachmentExtension(
    var type: String?,
    val id: String?,
    val content: String?,
    val senderId: String?,
    val senderName: String?,
    val sentTime: String?,
    var options: List<String>? = null
) : SnapbleXmppExtension, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReplyAttachmentExtension> = object : Parcelable.Creator<ReplyAttachmentExtension> {
            // All seven fields are read in the exact order writeToParcel writes them. Swapping two
            // reads would silently move values into the wrong fields, because every field is a
            // string.
            override fun createFromParcel(parcel: Parcel): ReplyAttachmentExtension {
                val type : String? = parcel.readString()
                val id : String? = parcel.readString()
                val content : String? = parcel.readString()
                val senderId : String? = parcel.readString()
                val senderName : String? = parcel.readString()
                val sentTime : String? = parcel.readString()
                // This returns null when a null list was written, so a null options value stays
                // null across the Parcel.
                val options : ArrayList<String>? = parcel.createStringArrayList()
                return ReplyAttachmentExtension(type, id, content, senderId, senderName, sentTime, options)
            }

            override fun newArray(size: Int): Array<ReplyAttachmentExtension?> = arrayOfNulls(size)
        }
    }

    override fun toExtension(): ExtensionElement {
        val extension = StandardExtensionElement.builder("attachment", "urn:xmpp:attachment")
        extension.addAttribute("type", type)
        // A null id is replaced by an empty string.
        extension.addAttribute("id", id ?: "")
        // TextUtils.isEmpty is true for both null and "", so the content attribute is left out in
        // either case.
        if(!TextUtils.isEmpty(content)) {
            extension.addAttribute("content", content)
        }
        extension.addAttribute("sender_id", senderId)
        extension.addAttribute("sender_name", senderName)
        extension.addAttribute("sent_time", sentTime)
        // When options is null, no child element is added. Otherwise each branch reads entries by
        // position, so the list must hold enough of them: three for promotion, challenge and
        // event; two for contact, partner and member; one for video, location and photos. A
        // shorter list throws IndexOutOfBoundsException. For example, type
        // "snapble/contact_message" with options ["n","p"] adds a contact child with name "n" and
        // phone "p".
        options?.let {
            when (type) {
                "snapble/contact_message" -> {
                    extension.addElement(ReplyContactExtension(it[0], it[1]).toExtension())
                }
                "snapble/promotion_message" -> {
                    extension.addElement(ReplyDealExtension(it[0], it[1], it[2]).toExtension())
                }
                "snapble/challenge_message" -> {
                    extension.addElement(ReplyChallengeExtension(it[0], it[1], it[2]).toExtension())
                }
                "snapble/video_message" -> {
                    extension.addElement(ReplyVideoExtension(it[0]).toExtension())
                }
                "snapble/partner_message" -> {
                    extension.addElement(ReplyMerchantExtension(it[0], it[1]).toExtension())
                }
                "snapble/member_message" -> {
                    extension.addElement(ReplyMemberExtension(it[0], it[1]).toExtension())
                }
                "snapble/location_message" -> {
                    extension.addElement(ReplyLocationExtension(it[0]).toExtension())
                }
                "snapble/photos_message" -> {
                    extension.addElement(ReplyPhotosExtension(it[0]).toExtension())
                }
                "snapble/event_message" -> {
                    extension.addElement(ReplyEventExtension(it[0], it[1], it[2]).toExtension())
                }
                else -> {}
            }
        }

        return extension.build()
    }

    override fun describeContents(): Int = 0

    /**
     * The write order here must mirror the read order in CREATOR.createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(id)
        out.writeString(content)
        out.writeString(senderId)
        out.writeString(senderName)
        out.writeString(sentTime)
        out.writeStringList(options)
    }
}
