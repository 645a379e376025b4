/*
 * Carries one group's details from a JSON reply and lets them pass between Android components as a
 * Parcelable. Gson fills the constructor properties by their serialized names. writeToParcel and
 * CREATOR.createFromParcel encode and decode the same fields in one fixed order. A change to
 * either must be copied to the other, or every later read in the parcel shifts.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ChildReactionData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DetailGroupData(

    @Expose
    @SerializedName("name")
    var name : String? = null,

    @Expose
    @SerializedName("avatar")
    var avatar : Any? = null,

    @Expose
    @SerializedName("num_member")
    var num_member : Int? = null,

    @Expose
    @SerializedName("mute")
    val mute : Int? = null,

    @Expose
    @SerializedName("is_secret")
    var is_secret : Int = 0,

    @Expose
    @SerializedName("pin")
    val pin : Int? = null,

    @Expose
    @SerializedName("is_connected")
    val is_connected : Int? = null,

    @Expose
    @SerializedName("user")
    val user : ChildGroupMemberData? = null,

    @Expose
    @SerializedName("date_created")
    val date_created : Long? = null,

    @Expose
    @SerializedName("react_list")
    val react_list : List<ChildReactionData> = mutableListOf()
) : CoreGroupData() {

    /**
     * Declared in the class body, so it is left out of the parcel, the constructor, and the
     * generated equals, hashCode, copy and toString; after a parcel round trip it is false again.
     */
    var isEditing : Boolean = false
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable value is written as a flag Int, 0 for null, else 1 followed by the value; for
     * example num_member 5 writes 1 then 5, while null writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeValue(avatar)
        // num_member is a var, so it is copied into a local val to allow the smart cast to Int
        // below.
        val num_member = this.num_member
        if (num_member == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(num_member)
        }

        if (mute == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(mute)
        }

        // is_secret cannot be null, so it is written with no flag.
        parcel.writeInt(is_secret)
        if (pin == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(pin)
        }

        if (is_connected == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(is_connected)
        }

        if (user == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            // The nested user writes its own fields right after the flag, and
            // ChildGroupMemberData.CREATOR must read them back from that same spot.
            user.writeToParcel(parcel,flags)
        }

        if (date_created == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeLong(date_created)
        }

        // The list is written as its size, followed by each item; an empty list writes only 0.
        parcel.writeInt(react_list.size)
        react_list.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    /**
     * Named CREATOR so that Android's Parcelable machinery finds it as the factory for this class.
     */
    companion object CREATOR : Parcelable.Creator<DetailGroupData> {
        override fun createFromParcel(parcel: Parcel): DetailGroupData {

            val name = parcel.readString()
            // The class loader lets readValue rebuild avatar as whatever type writeValue recorded.
            val avatar = parcel.readValue(DetailGroupData::class.java.classLoader)
            // The flag is read first, and only a 1 makes the second readInt take the value.
            val num_member = if (parcel.readInt() == 0) null else parcel.readInt()
            val mute = if (parcel.readInt() == 0) null else parcel.readInt()
            val is_secret = parcel.readInt()
            val pin = if (parcel.readInt() == 0) null else parcel.readInt()
            val is_connected = if (parcel.readInt() == 0) null else parcel.readInt()
            val userD = if (parcel.readInt() == 0) null else ChildGroupMemberData.CREATOR.createFromParcel(parcel)
            val date_created = if (parcel.readInt() == 0) null else parcel.readLong()
            val data = mutableListOf<ChildReactionData>()
            val dataCount = parcel.readInt()

            // Reads exactly dataCount reactions; a count of 0 leaves the list empty.
            for (x in 0 until dataCount) {
                data.add(ChildReactionData.CREATOR.createFromParcel(parcel))
            }

            // The arguments are positional, so they must follow the constructor's parameter order.
            return DetailGroupData(name,avatar,num_member,mute,is_secret,pin,is_connected,userD,date_created,data)
        }

        override fun newArray(size: Int): Array<DetailGroupData?> {
            return arrayOfNulls(size)
        }

    }
}
