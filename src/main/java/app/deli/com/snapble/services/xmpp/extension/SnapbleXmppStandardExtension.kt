/*
 * Same as the general extension contract, but the result is narrowed to StandardExtensionElement.
 */
package app.deli.com.snapble.services.xmpp.extension

import android.os.Parcelable
import org.jivesoftware.smack.packet.StandardExtensionElement

interface SnapbleXmppStandardExtension : Parcelable {
    fun toExtension(): StandardExtensionElement
}
