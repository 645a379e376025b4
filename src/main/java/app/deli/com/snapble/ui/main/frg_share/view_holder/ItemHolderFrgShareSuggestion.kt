/*
 * Fills one suggested-user row in the share list from a UserPost and reports taps through a single
 * onClick callback. The avatar opens that user's profile on every bind, while the share button's
 * look follows the post's is_selected flag. Tapping the share button sets that flag on the data
 * object and sends the user's uuid, with the chat mode fixed to single.
 */
package app.deli.com.snapble.ui.main.frg_share.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.ViewIconTouch
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.loadImage
import de.hdodenhof.circleimageview.CircleImageView

class ItemHolderFrgShareSuggestion(v: View) : CoreAdapter.CoreViewHolder(v) {
    fun onBindRecent(data: UserPost?, onClick: (View, CallBackData, ActionClick) -> Unit) {
        with(itemView) {
            data?.apply {
                findViewById<CircleImageView>(R.id.imgItemFrgShareSuggestion)?.loadImage(this.getRawStringImage(this.avatar ?: "")) {}
                findViewById<AppCompatTextView>(R.id.tvFrgShareSuggestionName)?.text = this.name
                findViewById<CircleImageView>(R.id.imgItemFrgShareSuggestion)?.setOnClickListener {
                    // Unlike the conversation row, this listener is set on every bind, so it
                    // always carries the uuid of the current data.
                    onClick(itemView, CallBackData(value1 = data.uuid), ActionClick.ACTION_MY_PROFILE_OPEN_OTHER)
                }
                // A selected suggestion shows the full check and gets an empty listener, so a
                // second tap sends nothing while is_selected stays true.
                if (this.is_selected) {
                    findViewById<ViewIconTouch>(R.id.imgItemFrgShareS).refreshInnerSize(resources.getDimension(R.dimen.large_padding))
                    findViewById<ViewIconTouch>(R.id.imgItemFrgShareS).refreshImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_circle_check))
                    findViewById<ViewIconTouch>(R.id.imgItemFrgShareS).setOnClickListener { }
                } else {
                    findViewById<ViewIconTouch>(R.id.imgItemFrgShareS).refreshInnerSize(resources.getDimension(R.dimen.default_height_button_haft_v2))
                    findViewById<ViewIconTouch>(R.id.imgItemFrgShareS).refreshImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_round_near_me))
                    findViewById<ViewIconTouch>(R.id.imgItemFrgShareS).refreshImageBackground(ContextCompat.getDrawable(context, R.drawable.img_ellipse))
                    findViewById<ViewIconTouch>(R.id.imgItemFrgShareS)?.setOnClickListener {
                        // The flag is set first, so any rebind of this item shows the selected
                        // state.
                        this.is_selected = true
                        findViewById<ViewIconTouch>(R.id.imgItemFrgShareS)?.refreshInnerSize(resources.getDimension(R.dimen.large_padding))
                        findViewById<ViewIconTouch>(R.id.imgItemFrgShareS)?.refreshImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_circle_check_50))
                        // The payload has two entries: the uuid (a null uuid is sent as "") and
                        // the single-chat mode number as text.
                        val listItem = mutableListOf(
                            data.uuid ?: "",
                            ConstantsValue.ChatMode.SINGLE.mode.toString()
                        )
                        // A separate action keeps this send apart from the conversation row's
                        // ACTION_SHARE_SEND_MESSAGE, whose list has four entries.
                        onClick(itemView, CallBackData(list = listItem), ActionClick.ACTION_SHARE_SEND_MESSAGE_FOR_SUGGESTION)
                    }
                }
            }
        }
    }
}
