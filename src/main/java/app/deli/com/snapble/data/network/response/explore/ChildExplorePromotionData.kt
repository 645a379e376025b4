/*
 * Models one promotion entry from an explore response, parsed by Gson from the annotated keys, and
 * works out its status from its validity window. setColorStateEvent calls getStateEvent, which
 * compares the current time with valid_from and valid_to. It then writes a status label into one
 * text view and applies the matching color to both views.
 */
package app.deli.com.snapble.data.network.response.explore

import android.content.Context

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TargetData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChildExplorePromotionData(

    @Expose
    @SerializedName("uuid")
    val uuid: String? = null,

    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("owner")
    val owner: TargetData? = null,

    @Expose
    @SerializedName("loyalty_point")
    var loyalty_point: Int = 0,

    @Expose
    @SerializedName("valid_from")
    val valid_from: Long = 0,

    @Expose
    @SerializedName("valid_to")
    val valid_to: Long = 0,

    @Expose
    @SerializedName("address")
    var address: String? = null,

    @Expose
    @SerializedName("image")
    val image: String? = null,

    @Expose
    @SerializedName("num_exchanged")
    val num_exchanged: Int = 0,

    @Expose
    @SerializedName("is_exchanged")
    val is_exchanged: Int = 0,

    @Expose
    @SerializedName("category")
    val category: List<CategoryFilter> = ArrayList()
) {

    /**
     * Both bounds are inclusive. With valid_from 100 and valid_to 200, any time from 100 through
     * 200 gives OpeningEvent, 50 gives UpComingEvent and 250 gives ClosedEvent.
     */
    private fun getStateEvent(): StatusEvent {
        // Dividing by 1000 puts the clock in seconds, the unit the window bounds are compared in.
        val timeNow = (System.currentTimeMillis()) / 1000
        val timeBegin = valid_from
        val timeEnd = valid_to

        // When both bounds keep their default of 0, any current time is past the end, so the
        // result is ClosedEvent.
        return if (timeNow <= timeEnd && timeBegin <= timeNow) StatusEvent.OpeningEvent
        else if (timeNow < timeBegin) StatusEvent.UpComingEvent
        else StatusEvent.ClosedEvent
    }


    /**
     * Only timeEvent gets its text replaced; placeEvent keeps its own text and only takes the
     * color, which is resolved from the context on each call.
     */
    fun setColorStateEvent(timeEvent: AppCompatTextView, placeEvent: AppCompatTextView, context: Context) {
        when (getStateEvent()) {
            is StatusEvent.OpeningEvent -> {
                timeEvent.text = context.resources.getString(R.string.lb_custom_info_event_share_state_on_going)
                timeEvent.setTextColor(ContextCompat.getColor(context, R.color.cl50))
                placeEvent.setTextColor(ContextCompat.getColor(context, R.color.cl50))
            }
            is StatusEvent.ClosedEvent -> {
                timeEvent.text = context.resources.getString(R.string.lb_custom_info_event_share_state_finished)
                timeEvent.setTextColor(ContextCompat.getColor(context, R.color.cl43))
                placeEvent.setTextColor(ContextCompat.getColor(context, R.color.cl43))

            }
            is StatusEvent.UpComingEvent -> {
                timeEvent.text = context.resources.getString(R.string.lb_custom_info_event_share_state_comming_soon)
                timeEvent.setTextColor(ContextCompat.getColor(context, R.color.cl37))
                placeEvent.setTextColor(ContextCompat.getColor(context, R.color.cl37))
            }
        }
    }

}
