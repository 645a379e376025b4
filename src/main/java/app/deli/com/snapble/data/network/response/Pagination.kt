/*
 * Carries paging metadata parsed from JSON, defaulting to page 1 with 15 items per page, and
 * flattens it into a Parcel as four ints.
 */
package app.deli.com.snapble.data.network.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Pagination(@Expose @SerializedName("current_page")
                   var current_page: Int = 1, @Expose @SerializedName("per_page")
                   var per_page: Int = 15, @Expose @SerializedName("total")
                   var total: Int = 0, @Expose @SerializedName("total_page")
                   var total_page: Int = 0) : CoreData() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Pagination> = object : Parcelable.Creator<Pagination> {
            override fun createFromParcel(source: Parcel): Pagination =
                    Pagination(source.readInt(), source.readInt(), source.readInt(), source.readInt())
            override fun newArray(size: Int): Array<Pagination?> = arrayOfNulls(size)
        }
    }

    /**
     * Writes the fields in the order the CREATOR reads them back: current_page, per_page, total,
     * total_page. Reordering either side would silently swap values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(current_page)
        writeInt(per_page)
        writeInt(total)
        writeInt(total_page)
    }

}
