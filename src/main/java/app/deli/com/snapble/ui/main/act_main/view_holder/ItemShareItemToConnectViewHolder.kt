/*
 * Renders a LastMessageData entry as a share-to-target row with the target's avatar and name. It
 * then exposes either a send button (target_type 0) or a thread icon (any other type), and taps on
 * either go to one shared callback tagged by ActionClick. All lookups run inside with(itemView),
 * so findViewById resolves on the row unless an inner receiver takes over. For each non-null item,
 * bindData calls refreshData and then initListeners. refreshData also clears the once-only send
 * flag, so a recycled holder starts fresh.
 */
package app.deli.com.snapble.ui.main.act_main.view_holder

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.LastMessageData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible

class ItemShareItemToConnectViewHolder(view: View) : BaseOptionMainViewHolder(view) {

    /**
     * This flag belongs to this holder only and is reset each time the row is bound;
     * ItemShareItemPartnerToConnectViewHolder keeps its own.
     */
    // The share request is sent only once per bound row
    private var isSend = false

    /**
     * isSend is cleared before the listener is wired, so the new item can send once. A missing
     * avatar falls back to an empty string, and a missing target gives loadImage null.
     */
    private fun refreshData(data: LastMessageData, function: (View?, CallBackData, ActionClick) -> Unit) = with(itemView) {
        isSend = false
        findViewById<CustomShimmerImage>(R.id.ivThumb)?.let {
            it.loadImage(data.target?.let { target -> target.getRawStringImage(target.avatar ?: "") })
        }
        findViewById<AppCompatTextView>(R.id.lbTitle).apply {
            text = data.target?.name
        }

        // Both branches set both views, so a row that switches target_type never shows both
        // controls. toInvisible keeps the button's space while the icon is shown.
        if (data.target_type == 0) {
            findViewById<ImageView>(R.id.ivHasThread)?.apply {
                toGone()
            }

            findViewById<AppCompatTextView>(R.id.ivCheckedIcon)?.apply {
                toVisible()
            }
        } else {
            findViewById<ImageView?>(R.id.ivHasThread)?.apply {
                toVisible()
            }

            findViewById<AppCompatTextView>(R.id.ivCheckedIcon)?.apply {
                toInvisible()
            }
        }

        // Tapping always restyles the button as sent, but the callback fires only on the first tap
        // since this row was bound.
        findViewById<AppCompatTextView>(R.id.ivCheckedIcon)?.apply {
            setOnClickListener { v ->
                findViewById<AppCompatTextView>(R.id.ivCheckedIcon)?.apply {
                    // Inside apply the receiver is the button, so this lookup runs on the button
                    // itself and matches it through its own id. context is likewise the button's
                    // context.
                    setBackgroundResource(R.drawable.bg_round_corner_stroke_gray)
                    setText(R.string.lb_sent)
                    setTextColor(ContextCompat.getColor(context, R.color.cl8))
                }

                if (!isSend) {
                    isSend = true
                    val callBackData = CallBackData(
                        value1 = data.target?.uuid,
                        type = data.target_type
                    )
                    // value1 holds the target uuid and type holds target_type. A null target sends
                    // a null uuid.
                    function.invoke(v, callBackData, ActionClick.REQUEST_SHARE_ITEM_SINGLE_CONNECT)
                }
            }
        }
    }

    private fun initListeners(data: LastMessageData, function: (View?, CallBackData, ActionClick) -> Unit, position: Int) = with(itemView) {
        findViewById<ImageView?>(R.id.ivHasThread)?.apply {
            // position is the value given to bindData, captured now and sent as a string in data
            // beside the uuid in value1. It is not read again at tap time.
            setOnClickListener { v ->
                val callBackData = CallBackData(
                    value1 = data.target?.uuid,
                    data = "$position"
                )
                function.invoke(v, callBackData, ActionClick.REQUEST_GET_LIST_THREADS)
            }
        }
    }

    override fun bindData(data: LastMessageData?, onClickItem: (View?, CallBackData, ActionClick) -> Unit, position: Int) {
        // Nothing happens for a null item, so the earlier content and listeners stay on the row.
        data?.apply {
            refreshData(this, onClickItem)
            initListeners(this, onClickItem, position)
        }
    }
}
