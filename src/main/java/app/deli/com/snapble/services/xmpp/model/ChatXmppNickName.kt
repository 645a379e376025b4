/*
 * Builds a set IQ that publishes a nickname through pubsub to the nick node, using the string form
 * of the given full JID as the nick text. The JID is placed in the from attribute, reused by toIq
 * for a fresh copy, and is the only value carried through a parcel, via Java serialization.
 */
package app.deli.com.snapble.services.xmpp.model

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppIq
import app.deli.com.snapble.services.xmpp.ultil.SnapbleXmppUtil

import java.io.Serializable

import org.jivesoftware.smack.packet.IQ
import org.jxmpp.jid.FullJid

class ChatXmppNickName(val fullJid: FullJid?) : IQ("pubsub ", "http://jabber.org/protocol/pubsub"), SnapbleXmppIq {
    init {
        from = fullJid
        type = IQ.Type.set
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder?): IQChildElementXmlStringBuilder {
        xml?.rightAngleBracket()
        // The nick value comes from SnapbleXmppUtil.getJidString, so the published nickname is the
        // JID text itself; with a null builder nothing is appended and the non-null assertion
        // below throws.
        xml?.append(
            " <publish node='http://jabber.org/protocol/nick'>\n" +
            "      <item>\n" +
            "        <nick xmlns='http://jabber.org/protocol/nick'>" +
                SnapbleXmppUtil.getJidString(fullJid) +
            "</nick>\n" +
            "      </item>\n" +
            "    </publish>"
        )
        return xml!!
    }

    override fun toIq(): IQ {
        return ChatXmppNickName(fullJid)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(fullJid as Serializable?)
    }

    companion object  {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatXmppNickName>{
            override fun createFromParcel(parcel: Parcel): ChatXmppNickName {
                return ChatXmppNickName(parcel.readSerializable() as FullJid?)
            }

            override fun newArray(size: Int): Array<ChatXmppNickName?> {
                return arrayOfNulls(size)
            }
        }
    }

}
