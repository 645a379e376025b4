/*
 * Builds a challenge attachment element that always carries type plus all five fields, replacing
 * each null with a fixed default so no attribute is ever missing.
 */
package app.deli.com.snapble.services.xmpp.extension.chat

import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppExtension
import app.deli.com.snapble.services.xmpp.ultil.XmppConstant
import kotlinx.parcelize.Parcelize
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.StandardExtensionElement

@Parcelize
data class AttachmentChallengeExtension(
    val id: String?,
    val name: String?,
    val image: String?,
    val validFrom: String?,
    val validTo: String?
) : SnapbleXmppExtension {
    override fun toExtension(): ExtensionElement {
        val builder = StandardExtensionElement.builder(
            XmppConstant.Attachment.ATTACHMENT,
            XmppConstant.Attachment.XMLNS
        )
        builder.addAttribute(XmppConstant.Attachment.TYPE, "challenge")
        // A null id becomes an empty string rather than being left out, unlike the non-empty
        // checks in the audio and contact attachments.
        builder.addAttribute("id", id ?: "")
        builder.addAttribute("name", name ?: "Snapble")
        builder.addAttribute("image", image ?: "https://picsum.photos/id/512/512/512")
        // Null validity bounds become "0"; values go through as strings with no parsing or range
        // check.
        builder.addAttribute("valid_to", validTo ?: "0")
        builder.addAttribute("valid_from", validFrom ?: "0")
        return builder.build()
    }
}
