/*
 * Binds one suggested event card from EventSuggestionData: image, first category, validity status,
 * location and title. Two views take taps and both go to the same listener: the image sends the
 * event uuid, and the category label sends that category's id.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.data.network.response.explore_event_detail.EventSuggestionData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage

class ItemChildSuggestionViewHolder(view: View) : BaseSuggestionViewHolder(view) {
    override fun bindSuggestionData(data: EventSuggestionData, listener: (view: View, data: CallBackData, actionClick: ActionClick) -> Unit) {

        with(itemView) {
            // A null image becomes an empty string before getRawStringImage; the call also passes
            // the _8sdp dimension in pixels and the Value240 size.
            findViewById<CustomShimmerImage>(R.id.csiSuggestion)?.changeTypeImage(data.getRawStringImage(data.image ?: ""), TypeCustomShimmerImage.TypeRoundImageShape.shape, resources.getDimension(R.dimen._8sdp), TypeImageSize.Value240.size)

            // Needs at least one category: only index 0 is shown, and a tap on this label sends
            // that same entry's id.
            findViewById<AppCompatTextView>(R.id.tvCategory)?.text = data.category[0].name
            findViewById<AppCompatTextView>(R.id.tvStatus)?.text = CustomNumberFormat.getValidTimeStatusStr(context, data.valid_from, data.valid_to)

            // A null, empty or whitespace-only address shows the online event label instead, so "
            // " counts as blank.
            findViewById<AppCompatTextView>(R.id.tvLocation)?.text = if (data.address.isNullOrBlank()) resources.getString(R.string.lb_online_event)
            else data.address

            findViewById<AppCompatTextView>(R.id.tvTitle)?.text = data.name

            findViewById<CustomShimmerImage>(R.id.csiSuggestion)?.setOnClickListener {
                listener.invoke(itemView, CallBackData(data.uuid), ActionClick.ACTION_OPEN_INFO_EVENT)
            }
            findViewById<AppCompatTextView>(R.id.tvCategory)?.setOnClickListener {
                listener.invoke(itemView, CallBackData(data.category[0].id), ActionClick.REQUEST_ACTION_CATEGORY)
            }
        }
    }
}
