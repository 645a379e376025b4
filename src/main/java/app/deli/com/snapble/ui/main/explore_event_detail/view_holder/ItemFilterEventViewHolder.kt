/*
 * Draws one filter chip with its title and an active or inactive style, resizes it to match, and
 * reports taps by position. The active chip is raised higher, taller and flush with the top. An
 * inactive chip is lower and pushed down by the default padding.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore_event_detail.custom.FilterEventData

class ItemFilterEventViewHolder(view: View) : BaseFilterEventViewHolder(view) {

    override fun bindFilterEventData(data:FilterEventData,position: Int, onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit) {
        itemView.findViewById<AppCompatTextView>(R.id.tvFilter)?.text = data.title
        // Active: elevation 1.8, top margin 0 and height _40sdp. Inactive: elevation 1.0, top
        // margin default_padding and height _30sdp.
        if (data.isActive) {
            itemView.elevation = 1.8f
            itemView.findViewById<AppCompatTextView>(R.id.tvFilter)?.setTextAppearance(R.style.Active_Text)
             //update margin
            val parentParams = itemView.findViewById<ConstraintLayout>(R.id.clFilter).layoutParams as ViewGroup.MarginLayoutParams
            parentParams.topMargin = 0
            parentParams.height =
                itemView.context.resources.getDimension(R.dimen._40sdp).toInt()
            // Setting the layout params again is what applies the changed margin and height.
            itemView.findViewById<ConstraintLayout>(R.id.clFilter).layoutParams = parentParams

        } else {
            itemView.elevation = 1.0f
            itemView.findViewById<AppCompatTextView>(R.id.tvFilter)?.setTextAppearance(R.style.DeActive_Text)

            //update margin
            val parentParams = itemView.findViewById<ConstraintLayout>(R.id.clFilter).layoutParams as ViewGroup.MarginLayoutParams
            parentParams.topMargin =
                itemView.context.resources.getDimension(R.dimen.default_padding).toInt()
            parentParams.height =
                itemView.context.resources.getDimension(R.dimen._30sdp).toInt()
            itemView.findViewById<ConstraintLayout>(R.id.clFilter).layoutParams = parentParams

        }
        // The listener is replaced on each bind, so a tap reports this bind's position. The
        // callback carries only the position with REQUEST_FILTER_EVENT_DETAIL.
        itemView.findViewById<ConstraintLayout>(R.id.clFilter)?.setOnClickListener {
            onClickItemWithCallback.invoke(
                    itemView,
                    CallBackData(position = position),
                    ActionClick.REQUEST_FILTER_EVENT_DETAIL
            )
        }

    }
}
