/*
 * Builds a set IQ that queries a message archive (urn:xmpp:mam:2) for the conversation with one
 * address between two timestamps. The three constructor values drive everything: init derives the
 * recipient JID, getIQChildElementBuilder embeds the same JID and both times in a submitted data
 * form, toIq rebuilds a copy from them, and the parcel methods carry them so CREATOR can recreate
 * the request.
 */
package app.deli.com.snapble.services.xmpp.model

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppIq
import app.deli.com.snapble.services.xmpp.ultil.SnapbleXmppUtil
import app.deli.com.snapble.util.DateKUtils

import org.jivesoftware.smack.packet.IQ

class ChatXmppMsgHistory(
    val toAddress: String,
    val startTime: Long,
    val endTime: Long
) :
    IQ(ELEMENT, NAMESPACE),
    SnapbleXmppIq {

    init {
        // The IQ is sent to the same JID that the with field filters on, both derived from
        // toAddress.
        to = SnapbleXmppUtil.createSmackJid(toAddress)
        type = IQ.Type.set
    }

    companion object {
        const val ELEMENT = "query"

        const val NAMESPACE = "urn:xmpp:mam:2"

        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatXmppMsgHistory> {
            override fun createFromParcel(parcel: Parcel): ChatXmppMsgHistory {
                return ChatXmppMsgHistory(
                    parcel.readString(), parcel.readLong(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<ChatXmppMsgHistory?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        xml.rightAngleBracket()
        // FORM_TYPE names the archive namespace so the server treats start, end and with as
        // archive filters; the two Long times are rendered by DateKUtils.convertXmppTime, and the
        // builder is returned after this single append.
        xml.append(
            "<x xmlns='jabber:x:data' type='submit'>\n" +
                    "      <field var='FORM_TYPE' type='hidden'>\n" +
                    "        <value>$NAMESPACE</value>\n" +
                    "      </field>\n" +
                    "      <field var='start'>\n" +
                    "        <value>" + DateKUtils.convertXmppTime(startTime) + "</value>\n" +
                    "      </field>\n" +
                    "      <field var='end'>\n" +
                    "        <value>" + DateKUtils.convertXmppTime(endTime) + "</value>\n" +
                    "      </field>\n" +
                    "      <field var='with'>\n" +
                    "        <value>" + SnapbleXmppUtil.createSmackJid(toAddress) + "</value>\n" +
                    "      </field>\n" +
                    "    </x>"
        )
        return xml
    }

    override fun toIq(): IQ {
        return ChatXmppMsgHistory(toAddress, startTime, endTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // CREATOR reads these back in exactly this order (address, start, end), so both sides must
        // change together.
        parcel.writeString(toAddress)
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
    }

}
