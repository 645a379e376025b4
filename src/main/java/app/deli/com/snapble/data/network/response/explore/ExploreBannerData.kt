/*
 * Holds one explore banner entry parsed from JSON and uses it to set up its follow label and
 * check-in button. It extends ChallengeData, whose inherited statusExplore decides what
 * getValidTimeString shows, while is_followed chooses the follow label. Parcel support covers only
 * the eight constructor fields. writeToParcel and CREATOR must keep these fields in the same
 * order, with owner written after a 0/1 presence flag.
 */
package app.deli.com.snapble.data.network.response.explore

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.data.network.response.challenges.ChallengeData
import app.deli.com.snapble.ui.main.explore.custom.CustomButtonExplore
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExploreBannerData(
    @Expose
    @SerializedName("obj_type")
    val objType: String? = null,
    @Expose
    @SerializedName("owner")
    val owner: TargetData? = null,
    @Expose
    @SerializedName("banner")
    val banner: String? = null,
    @Expose
    @SerializedName("loyalty_point")
    val loyalty_point: Int = 0,
    @Expose
    @SerializedName("num_followed")
    val num_followed: Int = 0,
    @Expose
    @SerializedName("is_followed")
    var is_followed: Int = 0,
    @Expose
    @SerializedName("can_checkin")
    var can_checkin: Int = 0,
    @Expose
    @SerializedName("style")
    var style: String? = null
) : ChallengeData() {
    /**
     * No file descriptors are placed in the parcel, so the content flag is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only this class's constructor fields and does not call the ChallengeData version.
     * CREATOR reads the values back in this exact order, so adding or moving a field means
     * changing both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(objType)
        // Presence flag followed by the owner's own parcel data
        if (owner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            owner.writeToParcel(parcel, flags)
        }
        parcel.writeString(banner)
        parcel.writeInt(loyalty_point)
        parcel.writeInt(num_followed)
        parcel.writeInt(is_followed)
        parcel.writeInt(can_checkin)
        parcel.writeString(style)
    }

    /**
     * Sets the text and colour from is_followed. A value of 0 shows the follow text in cl50, 1
     * shows the following text in cl37, and any other value leaves the view unchanged.
     */
    fun checkFollow(tv: AppCompatTextView, context: Context) {
        when (is_followed) {
            0 -> {
                tv.text = context.resources.getText(R.string.lb_view_main_explore_merchant_follow)
                tv.setTextColor(ContextCompat.getColor(context, R.color.cl50))
            }
            1 -> {
                tv.text = context.resources.getText(R.string.lb_view_main_explore_merchant_following)
                tv.setTextColor(ContextCompat.getColor(context, R.color.cl37))
            }
        }
    }

    /**
     * Sets the status label and button state from the inherited statusExplore. The point value is
     * passed only for the upcoming and ongoing states; the closed state receives just the object
     * type.
     */
    fun getValidTimeString(
        objectType: String,
        textView: AppCompatTextView,
        button: CustomButtonExplore,
        context: Context,
        point: Int,
        validCheckIn: () -> Unit
    ) {

        when (this.statusExplore) {
            is StatusExplore.Upcoming -> {
                textView.text = context.resources.getString(R.string.explore_up_coming)
                button.changeStateUpcoming(
                    objectType,
                    point
                )
            }
            is StatusExplore.Opening -> {
                textView.text = context.resources.getString(R.string.explore_on_going)
                button.changeStateOngoing(
                    objectType,
                    point
                )
                // The check-in callback runs only for Opening and AlwaysOpening, and only after
                // the button has switched to its ongoing state.
                validCheckIn.invoke()
            }
            is StatusExplore.AlwaysOpening -> {
                textView.text = context.resources.getString(R.string.explore_on_going)
                button.changeStateOngoing(
                    objectType,
                    point
                )
                validCheckIn.invoke()
            }
            is StatusExplore.Closed -> {
                textView.text = context.resources.getString(R.string.explore_closed)
                button.changeStateClosed(objectType)
            }
            else -> {}
        }

    }

    companion object CREATOR : Parcelable.Creator<ExploreBannerData> {
        override fun createFromParcel(parcel: Parcel): ExploreBannerData {
            // Reads values in the order writeToParcel wrote them. A 0 flag gives a null owner;
            // otherwise TargetData's creator reads the owner's data before banner is read.
            return ExploreBannerData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else TargetData.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ExploreBannerData?> {
            return arrayOfNulls(size)
        }
    }
}
