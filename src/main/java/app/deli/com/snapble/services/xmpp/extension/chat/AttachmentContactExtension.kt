/*
 * Builds a contact attachment element: type and name are always written, with name falling back to
 * a fixed default, while phone appears only when non-empty.
 */
package app.deli.com.snapble.services.xmpp.extension.chat

import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppExtension
import app.deli.com.snapble.services.xmpp.ultil.XmppConstant
import kotlinx.parcelize.Parcelize
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.StandardExtensionElement

@Parcelize
data class AttachmentContactExtension(
    val name: String?,
    val phone: String?
) : SnapbleXmppExtension {
    override fun toExtension(): ExtensionElement {
        val builder = StandardExtensionElement.builder(
            XmppConstant.Attachment.ATTACHMENT,
            XmppConstant.Attachment.XMLNS
        )
        builder.addAttribute(XmppConstant.Attachment.TYPE, "contact")
        builder.addAttribute("name", name ?: "Snapble")
        // Example: name = null and phone = "" give an element with just the type attribute and the
        // default name.
        phone.let {
            if (it.isNullOrEmpty().not()) {
                builder.addAttribute("phone", it)
            }
        }
        return builder.build()
    }

}
