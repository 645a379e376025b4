/*
 * Binds an event row that carries a selection mark. The mark view is made visible and given a
 * background chosen by isSpecialItem. Then the title, content and rectangle image are filled in,
 * and the distance label is hidden.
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

class ItemChooseEventOptionMainViewHolder(view: View) :
    BaseOptionMainViewHolder(view) {
    override fun bindData(data: EventData?) {
        Log.v("TEST", "ItemChooseEventCreatingPostOptionMainViewHolder bindData")
        data?.let {
            itemView.run {
                findViewById<ImageView>(R.id.lb_is_chosen)?.let { chosen -> toVisible(chosen) }
                // When isSpecialItem is true the checked drawable is used, and otherwise the
                // unchecked one, so only special items appear ticked.
                if(it.isSpecialItem){
                    findViewById<ImageView>(R.id.lb_is_chosen)?.setBackgroundResource(R.drawable.ic_setting_checked_src)
                }else{
                    findViewById<ImageView>(R.id.lb_is_chosen)?.setBackgroundResource(R.drawable.ic_setting_unchecked_src)
                }

                findViewById<AppCompatTextView>(R.id.lb_title_item_hot_event)?.text = it.title
                // The distance label is always hidden in this row.
                findViewById<AppCompatTextView>(R.id.lb_distance_item_hot_event)?.let { distance -> toGone(distance) }
                // The content text goes through CommonUtils.displayHtmlText into the
                // lb_time_expired_item_hot_event label. Null content leaves that label untouched.
                it.content?.let { item ->
                    CommonUtils.displayHtmlText(findViewById<AppCompatTextView>(R.id.lb_time_expired_item_hot_event), item)
                }
                findViewById<CustomShimmerImage>(R.id.im_item_hot_event)?.loadImage(it.images?.rectangle_s)
            }
        }
    }
}
