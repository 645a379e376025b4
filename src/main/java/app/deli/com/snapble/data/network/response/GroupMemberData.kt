/*
 * Holds the group member payload that Gson maps from JSON (reactions, members, group and chat
 * details, name, avatar, paging) and passes it between Android components through a Parcel.
 * writeToParcel and createFromParcel share one fixed layout: each list is a count followed by its
 * elements, and each nullable object is a 0 or 1 flag followed by its fields. Any change to the
 * fields must be made on both sides in the same order.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ChildReactionData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GroupMemberData(@Expose @SerializedName("react_list") var react_list: MutableList<ChildReactionData> = mutableListOf(),
                           @Expose @SerializedName("members") var members: MutableList<ChildGroupMemberData> = mutableListOf(),
                           @Expose @SerializedName("groupDetail") var groupDetail: DetailGroupData? = null,
                           @Expose @SerializedName("chatDetail") var chatDetail: DetailGroupData? = null,
                           @Expose @SerializedName("name") val name: String? = null,
                           @Expose @SerializedName("avatar") val avatar: String? = null,
                           @Expose @SerializedName("pagination") val pagination: Pagination? = null) : CoreGroupData() {

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count prefix tells createFromParcel how many elements follow; an empty list writes
        // only 0.
        parcel.writeInt(react_list.size)
        react_list.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(members.size)
        members.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Flag 0 marks null and nothing follows it; flag 1 is followed by the object's own fields.
        if (groupDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            groupDetail!!.writeToParcel(parcel, flags)
        }
        if (chatDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            chatDetail!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        parcel.writeString(avatar)
        if (pagination == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pagination.writeToParcel(parcel, flags)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which the Android Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GroupMemberData> = object : Parcelable.Creator<GroupMemberData> {
            override fun createFromParcel(parcel: Parcel): GroupMemberData {
                var list: MutableList<ChildReactionData> = mutableListOf()
                var listMembers: MutableList<ChildGroupMemberData> = mutableListOf()
                // The count is read once, when the range is built, before any element is read.
                for (i in 0 until parcel.readInt()) {
                    list.add(ChildReactionData.CREATOR.createFromParcel(parcel))
                }
                for (i in 0 until parcel.readInt()) {
                    listMembers.add(ChildGroupMemberData.CREATOR.createFromParcel(parcel))
                }
                // Arguments are evaluated left to right, so each flag is read just before its
                // object. For example, flags 0 then 1 give a null groupDetail and a chatDetail
                // read from the bytes that follow.
                return GroupMemberData(list, listMembers, if (parcel.readInt() == 0) null else DetailGroupData.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else DetailGroupData.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else Pagination.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<GroupMemberData?> {
                return arrayOfNulls<GroupMemberData>(size)
            }
        }
    }
}
