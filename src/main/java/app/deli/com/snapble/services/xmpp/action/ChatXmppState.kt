/*
 * Wraps a Smack ChatState so it can be sent as a chat-state extension through toExtension. It
 * passes through an Android Parcel by writing the enum constant's name and reading it back with
 * ChatState.valueOf.
 */
package app.deli.com.snapble.services.xmpp.action

import android.os.Parcel
import android.os.Parcelable
import app.deli.com.snapble.services.xmpp.extension.SnapbleXmppExtension
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smackx.chatstates.ChatState
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension

data class ChatXmppState(
    var type: ChatState
) : SnapbleXmppExtension, Parcelable {

    /**
     * valueOf throws IllegalArgumentException if the parcel holds a string that is not a ChatState
     * constant name, so reads must line up with writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        ChatState.valueOf(parcel.readString())
    ) {
    }

    override fun toExtension(): ExtensionElement {
        return ChatStateExtension(type)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatXmppState> {
        override fun createFromParcel(parcel: Parcel): ChatXmppState {
            return ChatXmppState(parcel)
        }

        override fun newArray(size: Int): Array<ChatXmppState?> {
            return arrayOfNulls(size)
        }
    }
}
