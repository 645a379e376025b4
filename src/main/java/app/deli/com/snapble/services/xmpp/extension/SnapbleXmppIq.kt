/*
 * Contract for parcelable payloads that turn themselves into a Smack IQ stanza.
 */
package app.deli.com.snapble.services.xmpp.extension

import android.os.Parcelable
import org.jivesoftware.smack.packet.IQ

interface SnapbleXmppIq : Parcelable {
    fun toIq(): IQ
}
