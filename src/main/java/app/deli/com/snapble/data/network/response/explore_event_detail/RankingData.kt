/*
 * A ranking option made of a params string and a display title. It is read from JSON through Gson
 * and passed between Android components as a Parcelable through CoreData.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.deli.com.snapble.data.network.response.CoreData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class RankingData(
    @SerializedName("params")
    @Expose
    val params: String? = null,

    @SerializedName("title")
    @Expose
    val title: String? = null
    ) : CoreData() {

    /**
     * Writes params first and then title, ignoring flags. createFromParcel must read them back in
     * this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(params)
        out.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RankingData> {
            override fun createFromParcel(parcel: Parcel): RankingData {
                // Reads the two strings in the order writeToParcel wrote them, so the first one
                // becomes params.
                return RankingData(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<RankingData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
