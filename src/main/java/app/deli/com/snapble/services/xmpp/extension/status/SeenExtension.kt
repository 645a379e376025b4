/*
 * Wraps a receipt id so it can be sent as an XMPP extension element and passed between Android
 * components as a Parcelable. toExtension puts the id into the element's single attribute.
 * writeToParcel and CREATOR.createFromParcel write and read that same one string, so the id is the
 * only state that crosses either path.
 */
package app.deli.com.snapble.services.xmpp.extension.status

import android.os.Parcel
import android.os.Parcelable
import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppExtension
import app.deli.com.snapble.services.xmpp.ultil.XmppConstant
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.StandardExtensionElement

data class SeenExtension(var receiptId: String?) : SnapbleXmppExtension, Parcelable {

    override fun toExtension(): ExtensionElement {
        val builder = StandardExtensionElement
                .builder(XmppConstant.Seen.SEEN, XmppConstant.Seen.XMLNS)
        builder.addAttribute(XmppConstant.Seen.ID, receiptId)
        return builder.build()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Must stay in step with createFromParcel, which reads back exactly one string.
        out.writeString(receiptId)
    }

    companion object CREATOR : Parcelable.Creator<SeenExtension> {
        override fun createFromParcel(parcel: Parcel): SeenExtension {
            return SeenExtension(parcel.readString())
        }

        override fun newArray(size: Int): Array<SeenExtension?> {
            return arrayOfNulls(size)
        }
    }
}
