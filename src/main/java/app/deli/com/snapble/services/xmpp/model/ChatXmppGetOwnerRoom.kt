/*
 * Builds a get IQ, addressed to the given JID, whose MUC admin query asks the room for its
 * owner-affiliation items. It also implements the app's IQ interface, returning a fresh copy from
 * toIq, and Parcelable, writing only the JID through Java serialization so CREATOR can rebuild the
 * same request.
 */
package app.deli.com.snapble.services.xmpp.model

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppIq

import java.io.Serializable

import org.jivesoftware.smack.packet.IQ
import org.jxmpp.jid.Jid

class ChatXmppGetOwnerRoom(val jid: Jid?) : IQ("query", "http://jabber.org/protocol/muc#admin"), SnapbleXmppIq {
    init {
        type = IQ.Type.get
        to = jid
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder?): IQChildElementXmlStringBuilder {
        // rightAngleBracket closes the opening query tag so the item is written as its child; with
        // a null builder both steps are skipped and the non-null assertion below throws.
        xml?.rightAngleBracket()
        xml?.append("<item affiliation=\"owner\"></item>")
        return xml!!
    }

    override fun toIq(): IQ {
        return ChatXmppGetOwnerRoom(jid)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(jid as Serializable?)
    }

    companion object  {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatXmppGetOwnerRoom>{
            override fun createFromParcel(parcel: Parcel): ChatXmppGetOwnerRoom {
                return ChatXmppGetOwnerRoom(parcel.readSerializable() as Jid?)
            }

            override fun newArray(size: Int): Array<ChatXmppGetOwnerRoom?> {
                return arrayOfNulls(size)
            }
        }
    }
}
