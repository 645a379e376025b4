/*
 * Holds one explore event as mapped by Gson from its JSON keys, and can be passed between Android
 * components as a Parcel. writeToParcel and the CREATOR companion must read and write fields in
 * the same order. A nested object that may be null is preceded by an int flag, 0 for null and 1
 * for present. getStateEvent compares the current time with the validity window, and
 * setColorStateEvent turns that result into a label and a colour on two text views.
 */
package app.deli.com.snapble.data.network.response.explore

import app.deli.com.snapble.util.parcelizeCreator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.data.network.response.TargetData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChildExploreEventData constructor(
        @Expose @SerializedName("uuid") val uuid: String? = null,
        @Expose @SerializedName("name") var name: String? = null,
        @Expose @SerializedName("is_bookmark") val is_bookmark: Int = 0,
        @Expose @SerializedName("num_joined") var num_joined: Int = 0,
        @Expose @SerializedName("image") val image: String? = null,
        @Expose @SerializedName("category") val category: CategoryFilter? = null,
        @Expose @SerializedName("video") val video: String? = null,
        @SerializedName("owner") val owner: TargetData? = null,
        @Expose @SerializedName("valid_from") val valid_from: Long = 0,
        @Expose @SerializedName("valid_to") val valid_to: Long = 0,
        @Expose @SerializedName("address") var address: String? = null,
        @Expose @SerializedName("can_checkin") var can_checkin: Int = 0
) : CoreData() {

    companion object CREATOR : Parcelable.Creator<ChildExploreEventData> {
        override fun createFromParcel(parcel: Parcel): ChildExploreEventData {
            // Arguments are read in the exact order writeToParcel writes them, so adding or
            // reordering a field means changing both methods or later values are read from the
            // wrong offsets.
            return ChildExploreEventData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcelizeCreator<CategoryFilter>().createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else TargetData.CREATOR.createFromParcel(parcel),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls of the requested size, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<ChildExploreEventData?> {
            return arrayOfNulls(size)
        }
    }

    private fun getStateEvent(): StatusEvent {
        // Milliseconds are divided by 1000 so the value can be compared with valid_from and
        // valid_to as epoch seconds.
        val timeCurrent = System.currentTimeMillis() / 1000
        return when {
            // The range is inclusive at both ends, so with valid_from=100 and valid_to=200, a time
            // of 100 or 200 counts as opening, 50 as upcoming and 250 as closed; with the default
            // 0..0, any present time falls to closed.
            timeCurrent in valid_from..valid_to -> StatusEvent.OpeningEvent
            timeCurrent < valid_from -> StatusEvent.UpComingEvent
            else -> StatusEvent.ClosedEvent
        }
    }

    /**
     * Replaces the text of timeEvent only, while both views get the same state colour; placeEvent
     * keeps its existing text.
     */
    fun setColorStateEvent(timeEvent: AppCompatTextView, placeEvent: AppCompatTextView, context: Context) {
        val event = getStateEvent()
        when (event) {
            is StatusEvent.OpeningEvent -> {
                timeEvent.text = context.resources.getString(R.string.lb_custom_info_event_share_state_on_going)
                timeEvent.setTextColor(ContextCompat.getColor(context, R.color.cl50))
                placeEvent.setTextColor(ContextCompat.getColor(context, R.color.cl50))
            }
            is StatusEvent.UpComingEvent -> {
                timeEvent.text = context.resources.getString(R.string.lb_custom_info_event_share_state_comming_soon)
                timeEvent.setTextColor(ContextCompat.getColor(context, R.color.cl37))
                placeEvent.setTextColor(ContextCompat.getColor(context, R.color.cl37))
            }
            is StatusEvent.ClosedEvent -> {
                timeEvent.text = context.resources.getString(R.string.lb_custom_info_event_share_state_finished)
                timeEvent.setTextColor(ContextCompat.getColor(context, R.color.cl43))
                placeEvent.setTextColor(ContextCompat.getColor(context, R.color.cl43))
            }
        }
    }

    /**
     * The write order here defines the Parcel layout that createFromParcel reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(name)
        parcel.writeInt(is_bookmark)
        parcel.writeInt(num_joined)
        parcel.writeString(image)
        // A flag of 0 stands for null, so the reader knows whether to construct a CategoryFilter.
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            category.writeToParcel(parcel, flags)
        }
        parcel.writeString(video)
        // The same presence-flag scheme is used for the owner.
        if (owner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            owner.writeToParcel(parcel, flags)
        }
        parcel.writeLong(valid_from)
        parcel.writeLong(valid_to)
        parcel.writeString(address)
        parcel.writeInt(can_checkin)
    }

}
