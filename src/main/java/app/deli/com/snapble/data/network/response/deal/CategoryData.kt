/*
 * Carries a category's id and name as parsed by Gson from JSON, and lets the object move between
 * Android components as a Parcelable.
 */
package app.deli.com.snapble.data.network.response.deal

import android.os.Parcel
import android.os.Parcelable

import app.deli.com.snapble.data.network.response.CoreData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CategoryData(

        @Expose
        @SerializedName("id")
        var id: String? = null,

        @Expose
        @SerializedName("name")
        var name: String? = null
): CoreData(), Parcelable {

    /**
     * Fields are written id first, then name; createFromParcel reads them back in that same order,
     * so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryData> = object : Parcelable.Creator<CategoryData> {
            override fun createFromParcel(source: Parcel): CategoryData = CategoryData(
                    source.readString(),
                    source.readString()
            )
            override fun newArray(size: Int): Array<CategoryData?> = arrayOfNulls(size)
        }
    }
}
