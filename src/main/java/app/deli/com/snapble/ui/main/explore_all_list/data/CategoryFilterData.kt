/*
 * Holds the parsed "list" of CategoryFilter entries and moves it through a Parcel. writeToParcel
 * writes a count and then each entry, and CREATOR reads them back in that same order.
 */
package app.deli.com.snapble.ui.main.explore_all_list.data

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.data.network.response.explore.CategoryFilter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CategoryFilterData(
    @SerializedName("list")
    @Expose
    val list: List<CategoryFilter> = arrayListOf()
) : CoreData() {
    /**
     * The size goes first so createFromParcel knows how many entries to read. Each entry then
     * writes its own fields into the same parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(list.size)
            list.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    override fun toString(): String {
        return "CategoryFilterData(list=$list)"
    }

    companion object CREATOR : Parcelable.Creator<CategoryFilterData> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            val tmpList = mutableListOf<CategoryFilter>()
            // The range bound readInt() is evaluated once before looping. An empty list is written
            // as 0 and reads back as an empty list.
            for(i in 0 until readInt()) {
                tmpList.add((CategoryFilter::class.java.getField("CREATOR").get(null) as Parcelable.Creator<CategoryFilter>).createFromParcel(parcel)) // @Parcelize CREATOR is not visible to Kotlin source
            }
            CategoryFilterData(tmpList)
        }

        override fun newArray(size: Int): Array<CategoryFilterData?> {
            return arrayOfNulls(size)
        }
    }
}
