/*
 * Binds one event row on the my-profile screen. It loads the event image, then colours and fills
 * the status text from the event's validity window, and fills in the address, title and category.
 * Its clicks hand the event or its category back through the one callback, each tagged with an
 * ActionClick so the receiver can tell them apart.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view_holder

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

class HolderFrgMyProEventsItem(v: View) : CoreAdapter.CoreViewHolder(v) {

    /**
     * Read once when the holder is created, before any bind can change it, so it keeps the
     * layout's own status colour for restoring on recycled rows.
     */
    private val defaultStatusColors = v.findViewById<AppCompatTextView>(R.id.tvMyProEventStatus).textColors

    fun onBindEventItem(event: ChildExploreEventData, onClickItemWithCallback: (view: View, callBackData: CallBackData, action: ActionClick) -> Unit) {
        with(itemView) {
            val img = findViewById<RoundedImageView>(R.id.csiMyProEventSuggestion)
            img.loadImage(event.image, callback = {})
            // Only a closed event recolours the status text; any other event gets the layout's
            // original colour back, so a recycled row does not keep the grey.
            if (CustomNumberFormat.getStatusEvent(event.valid_from, event.valid_to) == StatusEvent.ClosedEvent) {
                findViewById<AppCompatTextView>(R.id.tvMyProEventStatus).setTextColor(
                    resources.getColor(
                        R.color.second_text_color,
                        context.theme
                    )
                )
            } else {
                findViewById<AppCompatTextView>(R.id.tvMyProEventStatus).setTextColor(defaultStatusColors)
            }
            // The status text comes from the same valid_from and valid_to pair that chose the
            // colour above.
            findViewById<AppCompatTextView>(R.id.tvMyProEventStatus).text = CustomNumberFormat.getValidTimeStatusStrDeal(itemView.context, event.valid_from, event.valid_to)
            findViewById<AppCompatTextView>(R.id.tvMyProEventDealSuggestionLocation).text = event.address
            findViewById<AppCompatTextView>(R.id.tvMyProEventTitle).text = event.name
            // The category views are filled only when the event has a category. The width cap
            // works out as half the screen minus padding*3/10*8 in integer steps; for example, a
            // 1080 px screen with 16 px padding gives 540 - 32 = 508.
            event.category?.let { category ->
                findViewById<AppCompatTextView>(R.id.tvMyProEventSugCategory).maxWidth =
                    (ViewExt.getScreenWidth(context) / 2) - resources.getDimensionPixelOffset(R.dimen.default_padding) * 3 / 10 * 8
                findViewById<AppCompatTextView>(R.id.tvMyProEventSugCategory).text = category.name
                findViewById<AppCompatTextView>(R.id.tvMyProEventSugCategory).setOnClickListener {
                    onClickItemWithCallback(
                        itemView, CallBackData(data = event.category),
                        ActionClick.ACTION_DEAL_CATEGORY_ITEM_CLICK
                    )
                }
            }
            // Set after the block above, so this is the listener the category label ends up with.
            // It sends the category id, or null when there is none, together with the event object
            // type.
            findViewById<AppCompatTextView>(R.id.tvMyProEventSugCategory)?.setOnClickListener {
                onClickItemWithCallback(
                    itemView,
                    CallBackData(value1 = event.category?.id, type = ObjectTypeExploreData.EVENT.objectId),
                    ActionClick.REQUEST_ACTION_CATEGORY
                )
            }
            // A tap elsewhere on the row passes the whole event with the profile-event action.
            setOnClickListener {
                onClickItemWithCallback(
                    itemView, CallBackData(data = event),
                    ActionClick.ACTION_MY_PROFILE_EVENT_CLICK
                )
            }
        }
    }
}
