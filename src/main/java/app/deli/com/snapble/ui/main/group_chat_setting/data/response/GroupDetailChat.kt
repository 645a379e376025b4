/*
 * Describes one group chat as parsed from JSON: its uuid, name, member count, avatar, user,
 * creation time, reactions and per-chat int flags such as mute, pin and hidden (read from the
 * "hidden" key into is_hidden). It also copies the chat through an Android Parcel. writeToParcel
 * and the Parcel constructor must match field for field. Each nullable field is preceded by an int
 * flag, 0 for absent and 1 for present, and the reaction list is preceded by its size.
 */
package app.deli.com.snapble.ui.main.group_chat_setting.data.response

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ChildReactionData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GroupDetailChat (
    @SerializedName("uuid")
    @Expose
    val uuid: String? = null,
    @SerializedName("name")
    @Expose
    val name: String? = null,
    @SerializedName("num_member")
    @Expose
    val num_member: Int = 0,
    @SerializedName("avatar")
    @Expose
    val avatar: Any? = null,
    @SerializedName("user")
    @Expose
    val user: TargetData? = null,
    @SerializedName("date_created")
    @Expose
    val date_created: Long? = 0,
    @SerializedName("mute")
    @Expose
    var mute: Int = 0,
    @SerializedName("is_secret")
    @Expose
    var is_secret: Int? = null,
    @SerializedName("can_share")
    @Expose
    var can_share: Int = 0,
    @SerializedName("pin")
    @Expose
    var pin: Int = 0,
    @SerializedName("hidden")
    @Expose
    var is_hidden: Int = 0,
    @SerializedName("react_list")
    @Expose
    val react_list: List<ChildReactionData> = arrayListOf()
) : CoreData(){
    /**
     * Kotlin evaluates these arguments from left to right, so the reads follow writeToParcel's
     * order. A null date_created or is_secret was written as flag 0, so it reads back as null and
     * not as the default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readValue(GroupDetailChat::class.java.classLoader),
        if (parcel.readInt() == 0) null else TargetData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else  parcel.readLong(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else  parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        arrayListOf<ChildReactionData>().apply {
            // The count is read once as the end of the range, and then each ChildReactionData is
            // rebuilt in turn; for example, a count of 2 consumes two entries. react_list always
            // comes back as a new ArrayList.
            for (i in 0 until parcel.readInt()){
                add(ChildReactionData.CREATOR.createFromParcel(parcel))
            }
        }) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(name)
        parcel.writeInt(num_member)
        parcel.writeValue(avatar)
        // Flag 1 is followed by the TargetData's own fields, which the reader passes to
        // TargetData.CREATOR. Flag 0 is followed by nothing.
        if (user == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
        if (date_created == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(date_created)
        }
        parcel.writeInt(mute)
        if (is_secret == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(is_secret!!)
        }
        parcel.writeInt(can_share)
        parcel.writeInt(pin)
        parcel.writeInt(is_hidden)
        // The size goes first so the reader knows how many entries follow.
        parcel.writeInt(react_list.size)
        for (i in react_list){
            i.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<GroupDetailChat> {
        override fun createFromParcel(parcel: Parcel): GroupDetailChat {
            return GroupDetailChat(parcel)
        }

        override fun newArray(size: Int): Array<GroupDetailChat?> {
            return arrayOfNulls(size)
        }
    }

}
