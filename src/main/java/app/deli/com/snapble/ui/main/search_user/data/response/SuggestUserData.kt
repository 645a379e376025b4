/*
 * Holds one suggested user parsed by Gson and makes it Parcelable so it can be put in a Bundle.
 * writeToParcel and CREATOR must read and write the fields in the same order. The nullable
 * followed and sent_request fields are each preceded by a 0/1 presence flag, and the other fields
 * have none.
 */
package app.deli.com.snapble.ui.main.search_user.data.response

import android.os.Parcel
import android.os.Parcelable
import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.data.network.response.SentRequestFollowData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SuggestUserData(
        @SerializedName("uuid")
        @Expose val uuid: String? = null,
        @SerializedName("name")
        @Expose val name: String? = null,
        @SerializedName("avatar")
        @Expose var avatar: Any? = null,
        @SerializedName("followed")
        @Expose var followed: Int? = 0,
        @SerializedName("sent_request")
        @Expose var sent_request: SentRequestFollowData? = null,
        @SerializedName("num_followed")
        @Expose var num_followed: Int = 0
) : CoreData() {

    /**
     * avatar goes through writeValue, which accepts only value types that Parcel supports.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(name)
        out.writeValue(avatar)
        // For example, followed = 3 writes 1 and then 3, while null writes only 0, so the reader
        // skips the value.
        if (followed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(followed?:0)
        }
        if (sent_request == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested object writes its own fields right after the flag, so its CREATOR must
            // read them at this exact point in the stream.
            this.sent_request?.writeToParcel(out, flags)
        }
        // num_followed is non-nullable, so it is written without a flag.
        out.writeInt(this.num_followed)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SuggestUserData> = object : Parcelable.Creator<SuggestUserData> {
            override fun createFromParcel(parcel: Parcel): SuggestUserData {
                // Named arguments are evaluated in the order written, so each flag readInt runs
                // before the value it guards.
                val data = SuggestUserData(
                        uuid = parcel.readString(),
                        name = parcel.readString(),
                        avatar = parcel.readValue(SuggestUserData::class.java.classLoader),
                        followed = if(parcel.readInt() == 0) null else parcel.readInt(),
                        sent_request = if(parcel.readInt() == 0) null
                        else SentRequestFollowData.CREATOR.createFromParcel(parcel),
                        num_followed = parcel.readInt()
                )
                return data
            }

            // Required by Parcelable.Creator. Every slot in the returned array starts as null.
            override fun newArray(size: Int): kotlin.Array<SuggestUserData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
