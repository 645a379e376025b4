/*
 * Binds one event row on another user's profile: the event image, a status line derived from
 * valid_from and valid_to, the address, the title and an optional category label. Three click
 * targets report back through the one callback passed in, each tagged with its own ActionClick.
 * The image and category views all sit inside itemView. The status text colour is restored from a
 * copy taken when the holder is built, so a recycled row does not keep a previous row's colour.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view_holder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.StatusEvent
import app.deli.com.snapble.data.network.response.explore.ChildExploreEventData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.main.explore.data.ObjectTypeExploreData
import app.deli.com.snapble.util.ViewExt
import app.deli.com.snapble.util.loadImage

import com.makeramen.roundedimageview.RoundedImageView

class HolderFrgOthProEventsItem(v: View) : CoreAdapter.CoreViewHolder(v) {

    /**
     * Captured once from the inflated layout, before any bind changes it, so an open event can get
     * back the original ColorStateList after the same holder showed a closed event in grey.
     */
    private val defaultStatusColors = v.findViewById<AppCompatTextView>(R.id.tvOthProEventStatus).textColors

    fun onBindEventItem(
        event: ChildExploreEventData,
        onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
    ) {
        // Keeps a reference to the holder, because inside the category run block below `this` is
        // the category, not the holder.
        val item = this
        itemView.findViewById<RoundedImageView>(R.id.csiOthProEventSuggestion).loadImage(event.image) {

        }
        // Only the ClosedEvent status turns the text to second_text_color; every other status gets
        // the saved default colours back.
        if (CustomNumberFormat.getStatusEvent(
                event.valid_from,
                event.valid_to
            ) == StatusEvent.ClosedEvent
        ) {
            itemView.findViewById<AppCompatTextView>(R.id.tvOthProEventStatus).setTextColor(
                itemView.resources.getColor(
                    R.color.second_text_color,
                    itemView.context.theme
                )
            )
        } else {
            itemView.findViewById<AppCompatTextView>(R.id.tvOthProEventStatus).setTextColor(defaultStatusColors)
        }
        // The label text comes from the same two dates as the colour check above, so colour and
        // text agree.
        itemView.findViewById<AppCompatTextView>(R.id.tvOthProEventStatus).text = CustomNumberFormat.getValidTimeStatusStrDeal(
            itemView.context,
            event.valid_from,
            event.valid_to
        )
        itemView.findViewById<AppCompatTextView>(R.id.tvOthProEventDealSuggestionLocation).text = event.address

        itemView.findViewById<AppCompatTextView>(R.id.tvOthProEventTitle).text = event.name
        // Runs only when the event has a category; with a null category, this block leaves the
        // label's width, text and listener untouched.
        event.category?.run {
            // Caps the label at half the screen minus (padding*3/10)*8, using integer division:
            // with a 1080 px screen and 16 px padding, 48/10 = 4, 4*8 = 32, so maxWidth = 540 - 32
            // = 508.
            itemView.findViewById<AppCompatTextView>(R.id.tvOthProEventSugCategory).maxWidth =
                (ViewExt.getScreenWidth(itemView.context) / 2) -
                        ((itemView.resources.getDimensionPixelOffset(R.dimen.default_padding) * 3) / 10) * 8

            itemView.findViewById<AppCompatTextView>(R.id.tvOthProEventSugCategory).text = name
            itemView.findViewById<AppCompatTextView>(R.id.tvOthProEventSugCategory).setOnClickListener {
                onClickItemWithCallback(
                    item.itemView,
                    CallBackData(
                        data = event.category
                    ),
                    ActionClick.ACTION_DEAL_CATEGORY_ITEM_CLICK
                )
            }
        }
        // Set for every row, including rows without a category, where value1 is then null.
        itemView.findViewById<AppCompatTextView>(R.id.tvOthProEventSugCategory)?.setOnClickListener {
            onClickItemWithCallback(
                item.itemView,
                CallBackData(
                    value1 = event.category?.id
                ),
                ActionClick.REQUEST_ACTION_CATEGORY
            )
        }
        // A tap anywhere else on the row sends the whole event, tagged with the EVENT object type.
        itemView.setOnClickListener {
            onClickItemWithCallback(
                item.itemView,
                CallBackData(
                    type = ObjectTypeExploreData.EVENT.objectId,
                    data = event
                ),
                ActionClick.ACTION_OTHER_PROFILE_EVENT_CLICK
            )
        }


    }
}
