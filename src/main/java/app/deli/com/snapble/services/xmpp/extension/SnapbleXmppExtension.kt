/*
 * Contract for parcelable payloads that turn themselves into a Smack extension element.
 */
package app.deli.com.snapble.services.xmpp.extension

import android.os.Parcelable
import org.jivesoftware.smack.packet.ExtensionElement

interface SnapbleXmppExtension : Parcelable {
    fun toExtension(): ExtensionElement
}
