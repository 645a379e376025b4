/*
 * Builds an audio attachment element for a chat message: the type attribute is always set, while
 * url, duration and mine_type are each added only when their value is non-null and non-empty.
 */
package app.deli.com.snapble.services.xmpp.extension.chat

import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppExtension
import app.deli.com.snapble.services.xmpp.ultil.XmppConstant
import kotlinx.parcelize.Parcelize
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.StandardExtensionElement

@Parcelize
data class AttachmentAudioExtension(
    var url: String?,
    var duration: String?,
    var mineType: String?
) : SnapbleXmppExtension {
    override fun toExtension(): ExtensionElement {
        val builder = StandardExtensionElement.builder(
            XmppConstant.Attachment.ATTACHMENT,
            XmppConstant.Attachment.XMLNS
        )
        builder.addAttribute(XmppConstant.Attachment.TYPE, "audio")
        // isNullOrEmpty smart-casts it to String, so addAttribute gets a non-null value; with url
        // = null or "" the element simply has no url attribute, and the same holds for the two
        // blocks below.
        url.let {
            if (it.isNullOrEmpty().not()) {
                builder.addAttribute("url", it)
            }
        }
        duration.let {
            if (it.isNullOrEmpty().not()) {
                builder.addAttribute("duration", it)
            }
        }
        mineType.let {
            if (it.isNullOrEmpty().not()) {
                builder.addAttribute("mine_type", it)
            }
        }
        return builder.build()
    }
}
