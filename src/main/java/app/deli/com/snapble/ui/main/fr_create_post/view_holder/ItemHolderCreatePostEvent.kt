/*
 * Binds one event row in the create-post list: it shows the event image and title, writes the time
 * status into the status view, and tints both the status and the address text with one color
 * chosen from the event's status.
 */
package app.deli.com.snapble.ui.main.fr_create_post.view_holder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.data.network.response.StatusEvent
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomShimmerImage

class ItemHolderCreatePostEvent (v: View) : CoreAdapter.CoreViewHolder(v) {
    fun onBindData(item: Any?) {
        itemView.run {
            // A null or non-EventData item returns before any view is touched, so the row keeps
            // whatever the previous binding left in it.
            val event = item as? EventData ?: return
            findViewById<CustomShimmerImage>(R.id.imgCreatePostEvent).loadImage(event.image as? String)
            findViewById<AppCompatTextView>(R.id.tvCreatePostEventName).text = event.title
            // The when is used as a value with no else branch, so it must cover every StatusEvent
            // case; opening and always-open events share the branding color.
            val color = when(event.getStatusEvent()){
                is StatusEvent.OpeningEvent, is StatusEvent.AlwaysOpenEvent -> R.color.branding_color
                is StatusEvent.UpcomingEvent -> R.color.branding_2_color
                is StatusEvent.ClosedEvent -> R.color.second_text_color
            }
            // The returned value is discarded and the status view itself is passed in; the text
            // color set on the next line comes after this call, so it wins over any color the call
            // applies.
            event.getValidTimeStatusStr(findViewById<AppCompatTextView>(R.id.tvCreatePostEventStatus), context)
            findViewById<AppCompatTextView>(R.id.tvCreatePostEventStatus).setTextColor(ContextCompat.getColor(itemView.context, color))
            findViewById<AppCompatTextView>(R.id.tvCreatePostEventLocation).text = event.getEventAddress(itemView.context)
            findViewById<AppCompatTextView>(R.id.tvCreatePostEventLocation).setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    color
                )
            )
        }
    }
}
