/*
 * A tab entry that carries only a type string. It is parsed from JSON and sent through a Parcel
 * using the CoreData base.
 */
package app.deli.com.snapble.data.network.response.explore_event_detail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.deli.com.snapble.data.network.response.CoreData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class TabListData(
    @SerializedName("type")
    @Expose
    val type: String? = null

    ) : CoreData() {

    /**
     * The parcel holds just the one nullable string. Adding a field means updating this method and
     * createFromParcel together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TabListData> {
            override fun createFromParcel(parcel: Parcel): TabListData {
                // Rebuilds the tab from the single string written by writeToParcel.
                return TabListData(parcel.readString())
            }

            override fun newArray(size: Int): Array<TabListData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
