/*
 * Moves a group change through Android Parcels: a type, a convJid, an optional name and avatar,
 * and an optional TargetData user. writeToParcel and CREATOR must keep the same field order, so
 * change both together.
 */
package app.deli.com.snapble.data.network.param.chat.xmpp

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.TargetData

data class XmppChangeGroup(
        var type: String,
        var convJid: String,
        var groupName: String? = null,
        var groupAvatar: String? = null,
        var groupUser: TargetData? = null): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here is the wire format: type, convJid, groupName, groupAvatar, then the presence
     * flag and TargetData.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.type)
        dest.writeString(this.convJid)
        dest.writeString(this.groupName)
        dest.writeString(this.groupAvatar)
        // A leading flag marks whether the optional group user follows
        if (groupUser == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.groupUser!!.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XmppChangeGroup> = object : Parcelable.Creator<XmppChangeGroup> {
            override fun createFromParcel(source: Parcel): XmppChangeGroup {
                // A flag of 0 gives a null groupUser; any other value parses a TargetData from the
                // rest of the parcel.
                return XmppChangeGroup(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else TargetData.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<XmppChangeGroup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
