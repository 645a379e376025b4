/*
 * Binds an event into a promotion-choice row. The chosen marker is always made visible and its
 * drawable follows isSpecialItem. The title is set and the distance label hidden. The HTML content
 * goes into the expiry label, and the image is loaded through the event's raw-string conversion.
 */
package app.deli.com.snapble.ui.main.act_main.view_holder

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.github.dhl.linkablelog.Log

class ItemChoosePromotionOptionMainViewHolder(view: View) : BaseOptionMainViewHolder(view) {
    override fun bindData(data: EventData?) {
        Log.v("TEST", "ItemChooseEventCreatingPostOptionMainViewHolder bindData")
        itemView.apply {
            // This return exits bindData from inside apply, so a null event changes no view,
            // including the marker.
            data ?: return
            findViewById<ImageView>(R.id.lb_is_chosen)?.toVisible()

            // Both branches set the background, so the marker always matches this event's
            // isSpecialItem rather than a drawable set earlier.
            if (data.isSpecialItem) {
                findViewById<ImageView>(R.id.lb_is_chosen)?.setBackgroundResource(R.drawable.ic_setting_checked_src)
            } else {
                findViewById<ImageView>(R.id.lb_is_chosen)?.setBackgroundResource(R.drawable.ic_setting_unchecked_src)
            }
            findViewById<AppCompatTextView>(R.id.lb_title_item_hot_event)?.text = data.title
            findViewById<AppCompatTextView>(R.id.lb_distance_item_hot_event)?.toGone()
            // When content or image is null, that label or image is not updated and keeps whatever
            // it showed before.
            data.content?.let {
                CommonUtils.displayHtmlText(findViewById<AppCompatTextView>(R.id.lb_time_expired_item_hot_event), it)
            }
            data.image?.let {
                findViewById<CustomShimmerImage>(R.id.im_item_hot_event)?.loadImage(data.getRawStringImage(it))
            }

        }
    }
}
