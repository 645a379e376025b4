/*
 * Holds the integers parsed from "list" and carries them through a Parcel as a count followed by
 * each value.
 */
package app.deli.com.snapble.ui.main.explore_all_list.data

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.CoreData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChildEventDaysExploreResponse(
    @SerializedName("list")
    @Expose
    val list: List<Int> = arrayListOf(),
) : CoreData() {
    /**
     * Example: list [3, 7] is written as 2, 3, 7. createFromParcel takes the 2 as its loop bound
     * and then reads 3 and 7.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(list.size)
            list.forEach {
                writeInt(it)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ChildEventDaysExploreResponse> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            val tmpList = mutableListOf<Int>()
            // The bound is read once before the loop starts, so each later readInt call returns
            // the next stored value.
            for(i in 0 until readInt()) {
                tmpList.add(readInt())
            }
            ChildEventDaysExploreResponse(tmpList)
        }

        override fun newArray(size: Int): Array<ChildEventDaysExploreResponse?> {
            return arrayOfNulls(size)
        }
    }
}
