/*
 * A Smack stanza filter that matches only Message stanzas carrying no body elements, shared
 * through one instance.
 */
package app.deli.com.snapble.services.xmpp

import org.jivesoftware.smack.filter.FlexibleStanzaTypeFilter
import org.jivesoftware.smack.filter.StanzaFilter
import org.jivesoftware.smack.packet.Message

class MessageWithOutBodiesFilter private constructor() :
    FlexibleStanzaTypeFilter<Message>(Message::class.java) {

    /**
     * The base class calls this only for Message stanzas, and any message with one or more bodies
     * is rejected.
     */
    override fun acceptSpecific(message: Message): Boolean {
        return message.bodies.isEmpty()
    }

    override fun toString(): String {
        return javaClass.simpleName
    }

    companion object {

        /**
         * The private constructor makes this the only instance.
         */
        val INSTANCE: StanzaFilter = MessageWithOutBodiesFilter()
    }
}
