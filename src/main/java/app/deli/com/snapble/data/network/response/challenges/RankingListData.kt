/*
 * Carries one ranking list entry, parsed from JSON by Gson, and passes it between Android
 * components as a Parcelable. writeToParcel writes type and then title, and CREATOR reads them
 * back in that same order, so the two must always change together.
 */
package app.deli.com.snapble.data.network.response.challenges

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One entry of a challenge's ranking_list: the list type (sent back as rank_type) and its label. */
data class RankingListData(
    @SerializedName("type")
    @Expose
    val type: String = "",

    @SerializedName("title")
    @Expose
    val title: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RankingListData> {
        /**
         * A null read for type becomes the empty string, which matches the non-null default, while
         * title keeps a null.
         */
        override fun createFromParcel(source: Parcel): RankingListData =
            RankingListData(source.readString() ?: "", source.readString())

        override fun newArray(size: Int): Array<RankingListData?> = arrayOfNulls(size)
    }
}
