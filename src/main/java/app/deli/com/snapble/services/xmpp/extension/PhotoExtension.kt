/*
 * Builds a parcelable "photo" Smack element in the photo namespace whose url and ratio attributes
 * are always present.
 */
package app.deli.com.snapble.services.xmpp.extension

import app.deli.com.snapble.services.xmpp.ultil.XmppConstant
import kotlinx.parcelize.Parcelize
import org.jivesoftware.smack.packet.StandardExtensionElement

@Parcelize
data class PhotoExtension(
    val url: String?,
    val ratio: String?
) : SnapbleXmppStandardExtension {
    override fun toExtension(): StandardExtensionElement {
        val photoBuilder = StandardExtensionElement.builder(
            "photo",
            XmppConstant.Photo.XMLNS
        )
        // Only null falls back to the fixed default; an empty string is written unchanged.
        photoBuilder.addAttribute("url", url ?: "https://picsum.photos/id/512/512/512")
        photoBuilder.addAttribute("ratio", ratio ?: "128:128")
        return photoBuilder.build()
    }
}
