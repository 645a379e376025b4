/*
 * Carries one mini challenge's uuid, title and image as read by Gson, and makes it Parcelable so
 * it can be passed between Android components. writeToParcel and CREATOR must keep the same field
 * order.
 */
package app.deli.com.snapble.ui.main.share_challenge.response

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.CoreData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class  DetailMiniChallengeObj(
        @field:Expose
        @field:SerializedName("uuid")
        val uuid: String? = null,
        @field:Expose
        @field:SerializedName("title")
        val title: String? = null,
        @field:Expose
        @field:SerializedName("image")
        val image: Any? = null
) : CoreData(){
    /**
     * Image is typed Any, so writeValue is used; it stores a type tag that readValue reads back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(title)
        out.writeValue(image)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailMiniChallengeObj> = object :
            Parcelable.Creator<DetailMiniChallengeObj> {
            // Reads uuid, title, then image, in write order; reordering either side would swap
            // values between fields.
            override fun createFromParcel(parcel: Parcel): DetailMiniChallengeObj {
                return DetailMiniChallengeObj(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readValue(DetailMiniChallengeObj::class.java.getClassLoader())
                )
            }

            override fun newArray(size: Int): Array<DetailMiniChallengeObj?> {
                return arrayOfNulls(size)
            }
        }
    }
}
