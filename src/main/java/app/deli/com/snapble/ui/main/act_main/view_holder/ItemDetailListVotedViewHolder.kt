/*
 * Binds one user into a voted-list row with avatar, name and a follow button whose look tracks the
 * follow state. Each bind first resets the button to the send-request style captured at
 * construction. It then hides the button on the current user's row and switches to the followed or
 * requested style from followed and sent_request. Taps on the row and on the button go to the
 * passed callback with the user's uuid. Because is_selected is marked, the button sends at most
 * one follow request per entry.
 */
package app.deli.com.snapble.ui.main.act_main.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.util.RegularTextView
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants
import com.github.dhl.linkablelog.Log

class ItemDetailListVotedViewHolder(view: View) : BaseOptionMainViewHolder(view) {
    /**
     * Captured once from the freshly inflated layout, before any bind restyles the button, so
     * every later bind can restore the original look.
     */
    private val defaultSendBackground = view.findViewById<AppCompatTextView>(R.id.btn_send)?.background
    private val defaultSendTextColors = view.findViewById<AppCompatTextView>(R.id.btn_send)?.textColors

    override fun bindData(
        data: UserPost?,
        onClickItemWithCallback: (view: View?, callbackData: CallBackData, action: ActionClick) -> Unit
    ) {
        Log.v("TEST", "ItemDetailContentViewHolder bindData= $data")

        data ?: return

        itemView.apply {
            data.avatar?.let {
                val raw = data.getRawStringImage(it, TypeImageSize.Value240)
                findViewById<CustomShimmerImage>(R.id.im_thumb_member)?.loadImage(raw)
            }
            findViewById<RegularTextView>(R.id.lb_main)?.text = data.name

            // Resets the button text and style to the send-request look before the follow state
            // below may replace it.
            findViewById<AppCompatTextView>(R.id.btn_send)?.apply {
                text = resources.getString(R.string.lb_title_send_request_follow)
                background = defaultSendBackground
                defaultSendTextColors?.let { setTextColor(it) }
            }

            // The follow button is hidden on the current user's own entry
            if (data.uuid != AppConstants.currentUserUUID) {
                findViewById<AppCompatTextView>(R.id.btn_send)?.toVisible()
            } else {
                findViewById<AppCompatTextView>(R.id.btn_send)?.toGone()
            }

            // Tapping the row opens the user's profile. The button has its own listener below, so
            // taps on it are handled there instead.
            setOnClickListener {
                onClickItemWithCallback.invoke(
                    it,
                    CallBackData(data.uuid),
                    ActionClick.DETAIL_OPEN_PROFILE_OTHER
                )
            }

            when {
                // A followed value of 1 takes priority over a pending sent_request. With neither,
                // the reset send-request style stays.
                data.followed == 1 -> {
                    followedThisUser(this)
                }
                data.sent_request != null -> {
                    sentFollowThisUser(this)
                }
            }

            findViewById<AppCompatTextView>(R.id.btn_send)?.setOnClickListener {
                // A request goes out only when the entry is unselected, followed is 0 and no
                // request is pending. For example, a second tap finds is_selected true and does
                // nothing.
                if (!data.is_selected && data.followed == 0 && data.sent_request == null) {
                    // is_selected lives on the data object, so it stays set if the same entry is
                    // bound again.
                    data.is_selected = true

                    // The button switches to the requested style immediately, before the callback
                    // reports the request.
                    sentFollowThisUser(this)
                    onClickItemWithCallback.invoke(
                        it,
                        CallBackData(data.uuid),
                        ActionClick.SEND_REQUEST_FOLLOW
                    )
                }
            }

        }
    }

    /**
     * Applies the pending-request style: a gray stroked background, the follow label and colour
     * cl8.
     */
    private fun sentFollowThisUser(view: View) {
        view.findViewById<AppCompatTextView>(R.id.btn_send)?.apply {
            setBackgroundResource(R.drawable.bg_round_corner_stroke_gray)
            setText(R.string.lb_search_member_follow)
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.cl8
                )
            )
        }
    }

    /**
     * Applies the following style: a transparent background, the following label and colour cl6.
     */
    private fun followedThisUser(view: View) {
        view.findViewById<AppCompatTextView>(R.id.btn_send)?.apply {
            setBackgroundResource(android.R.color.transparent)
            setText(R.string.lb_title_list_following)
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.cl6
                )
            )
        }
    }
}
