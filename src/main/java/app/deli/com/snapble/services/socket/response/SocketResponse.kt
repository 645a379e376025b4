/*
 * Holds one socket message parsed by Gson, each JSON key mapped to a nullable String property.
 * Being Parcelable, it can pass between Android components: writeToParcel writes the ten strings
 * in a fixed order, and the CREATOR companion reads them back in that same order to rebuild the
 * object.
 */
package app.deli.com.snapble.services.socket.response

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.CoreResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON stays null instead of failing.
 */
data class SocketResponse(

        @SerializedName("from")
        @Expose
        val from: String? = null,
        @SerializedName("to")
        @Expose
        val to: String? = null,
        @SerializedName("type")
        @Expose
        val type: String? = null,
        @SerializedName("sdp")
        @Expose
        val sdp: String? = null,
        @SerializedName("action")
        @Expose
        val action: String? = null,
        @SerializedName("sdpMLineIndex")
        @Expose
        val sdpMLineIndex: String? = null,
        @SerializedName("sdpMid")
        @Expose
        val sdpMid: String? = null,
        @SerializedName("at")
        @Expose
        val at: String? = null,
        @SerializedName("from_name")
        @Expose
        val from_name: String? = null,
        @SerializedName("from_avatar")
        @Expose
        val from_avatar: String? = null

) : CoreResponse(), Parcelable {

    /**
     * The companion reads values back by position only, so adding, removing or reordering a
     * property means changing both lists together. Otherwise values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(from)
        parcel.writeString(to)
        parcel.writeString(type)
        parcel.writeString(sdp)
        parcel.writeString(action)
        parcel.writeString(sdpMLineIndex)
        parcel.writeString(sdpMid)
        parcel.writeString(at)
        parcel.writeString(from_name)
        parcel.writeString(from_avatar)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR when it rebuilds instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SocketResponse> {
        override fun createFromParcel(parcel: Parcel): SocketResponse {
            // Fields are read in the same order writeToParcel writes them
            return SocketResponse(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        /**
         * Returns a null-filled array of the requested size, used when unparcelling arrays of this
         * type.
         */
        override fun newArray(size: Int): Array<SocketResponse?> {
            return arrayOfNulls(size)
        }
    }

}
