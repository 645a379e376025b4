/*
 * Holds sender and group display fields, all optional, and builds a Smack StandardExtensionElement
 * from XmppConstant.Header that carries only the fields that are set. The same five strings go to
 * and from a Parcel in one fixed order.
 */
package app.deli.com.snapble.services.xmpp.extension

import android.os.Parcel
import android.os.Parcelable
import app.deli.com.snapble.services.xmpp.ultil.XmppConstant
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.StandardExtensionElement

data class HeaderExtension(
    var userId: String?,
    var name: String?,
    var avatar: String?,
    var groupName: String?,
    var groupAvatar: String?
) : SnapbleXmppExtension, Parcelable {

    /**
     * Reads in the order writeToParcel writes: userId, name, avatar, groupName, groupAvatar.
     * Reordering either side would shift values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun toExtension(): ExtensionElement {
        val headerBuilder =
            StandardExtensionElement.builder(XmppConstant.Header.HEADER, XmppConstant.Header.XMLNS)
        // Null fields add no attribute, so with only userId and name set, the element has two
        // attributes and none for the group.
        userId?.let { headerBuilder.addAttribute(XmppConstant.Header.USER_ID, it) }
        name?.let { headerBuilder.addAttribute(XmppConstant.Header.NAME, it) }
        avatar?.let { headerBuilder.addAttribute(XmppConstant.Header.AVATAR, it) }
        groupName?.let { headerBuilder.addAttribute(XmppConstant.Header.GROUP_NAME, it) }
        groupAvatar?.let { headerBuilder.addAttribute(XmppConstant.Header.GROUP_AVATAR, it) }
        return headerBuilder.build()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and the matching readString returns null, which is how unset
        // fields survive the round trip.
        parcel.writeString(userId)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeString(groupName)
        parcel.writeString(groupAvatar)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HeaderExtension> {
        override fun createFromParcel(parcel: Parcel): HeaderExtension {
            return HeaderExtension(parcel)
        }

        override fun newArray(size: Int): Array<HeaderExtension?> {
            return arrayOfNulls(size)
        }
    }
}
