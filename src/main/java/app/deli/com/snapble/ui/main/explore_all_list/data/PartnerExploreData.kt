/*
 * Holds one merchant entry, which Gson fills from the JSON keys uuid, name, is_followed, image and
 * category, and which can also be written to and read from an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: uuid, name, is_followed,
 * image, then a presence flag before the optional nested category. checkFollow shows the
 * is_followed value on a text view as a follow or following label and colour.
 */
package app.deli.com.snapble.ui.main.explore_all_list.data

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.data.network.response.deal.CategoryData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PartnerExploreData
    (

    @Expose
    @SerializedName("uuid")
    val uuid: String? = null,

    @Expose
    @SerializedName("name")
    val name: String? = null
    ,
    @Expose
    @SerializedName("is_followed")
    var is_followed: Int = 0,

    @Expose
    @SerializedName("image")
    val image: String? = null
    ,
    @Expose
    @SerializedName("category")
    val category: CategoryData? = null

) : CoreData() {

    // Only the values 0 and 1 are handled; any other is_followed value leaves the text and colour
    // unchanged.
    fun checkFollow(tv: AppCompatTextView, context: Context) {
        when (is_followed) {
            0 -> {
                tv.text = context.resources.getText(R.string.lb_view_main_explore_merchant_follow)
                tv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.cl50
                    )
                )
            }
            1 -> {
                tv.text = context.resources.getText(R.string.lb_view_main_explore_merchant_following)
                tv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.cl37
                    )
                )
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PartnerExploreData> {
        /**
         * Reads in exactly the write order; for example, a flag of 1 passes the rest of the parcel
         * to CategoryData's creator.
         */
        override fun createFromParcel(parcel: Parcel): PartnerExploreData {
            return PartnerExploreData(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                // a leading 0 marks a missing category
                if (parcel.readInt() == 0) null else CategoryData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PartnerExploreData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(name)
        parcel.writeInt(is_followed)
        parcel.writeString(image)
        // The 0/1 int lets createFromParcel detect a null category before reading nested fields;
        // without it, every later read would be misaligned.
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            category.writeToParcel(parcel, flags)
        }
    }
}
