/*
 * Shows one child thread as a selectable row. bindData fills in the avatar, title, initials and
 * checked mark, then attaches a click on the whole row. That click reports the thread id and the
 * row position, as a string, with the CHOOSE_OPTION_LOCAL_PHOTOS action. A null thread leaves the
 * row's earlier content and listener in place.
 */
package app.deli.com.snapble.ui.main.share_outside.view_holder

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.main_chat.activity_chat.data.HeaderChildThreadData

//Item Share Outside
class ItemChildChooseThreadViewHolder(view: View) : BaseShareOutsideViewholder(view) {
    private fun refreshData(data : HeaderChildThreadData){
        // Loads the avatar at the Value240 size, and the ?. skips this when the layout has no
        // ivThumb.
        itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)?.loadImage(data.thread_avatar, TypeImageSize.Value240.size)
        itemView.findViewById<AppCompatTextView>(R.id.lbTitle).text = data.thread_name
        // When the name is null, the title is set to null and no initials are written.
        data.thread_name?.let {
            itemView.findViewById<AppCompatTextView>(R.id.lbTitle).text = it
            // Initials of each word, or the first letter for a single word
            val prefixSmallCaps = if (it.trimEnd().split(" ").size > 1){
                var prefixSmallCaps = ""
                // For "Team Alpha " the trimmed text splits into "Team" and "Alpha", giving "TA".
                // A double space yields an empty word, and take(1) of an empty word adds nothing.
                it.trimEnd().split(" ").forEach {
                    prefixSmallCaps += it.take(1)
                }
                prefixSmallCaps
            }else{
                it.take(1)
            }
            // Only rows with a thread id get the initials, and their avatar loaded above is
            // replaced by the circle drawable.
            if (data.thread_id != null){
                with(itemView){
                    findViewById<AppCompatTextView>(R.id.lbTitlePrefixThread).text = prefixSmallCaps
                    findViewById<CustomShimmerImage>(R.id.ivThumb)?.loadImage(R.drawable.bg_circle_bottom)
                }
            }
        }

        // The mark is set on every bind in both branches, so a reused row never keeps a previous
        // item's state.
        if (data.isSelected){
            itemView.findViewById<ImageView>(R.id.ivCheckedIcon)?.setImageResource(R.drawable.ic_setting_checked_src)
        }else{
            itemView.findViewById<ImageView>(R.id.ivCheckedIcon)?.setImageResource(R.drawable.ic_setting_unchecked_src)
        }
    }

    private fun initListeners(data: HeaderChildThreadData, onClickItem: (View, CallBackData?, ActionClick) -> Unit, position: Int) {
        // Setting the listener replaces any earlier one, so a rebound holder reports only its
        // current thread and position.
        itemView.setOnClickListener {
            onClickItem.invoke(itemView, CallBackData(data.thread_id, value2 = position.toString()), ActionClick.CHOOSE_OPTION_LOCAL_PHOTOS)
        }
    }

    override fun bindData(thread: HeaderChildThreadData?, onClickItemWithCallback: (View?, CallBackData?, ActionClick?) -> Unit, position: Int) {
        thread?.let {
            refreshData(it)
            initListeners(it,onClickItemWithCallback,position)
        }
    }
}
