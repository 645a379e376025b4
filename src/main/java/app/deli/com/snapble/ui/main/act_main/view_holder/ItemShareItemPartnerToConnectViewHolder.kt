/*
 * Binds a LastMessageData row offering to share an item with one target, showing the target's
 * avatar and name. target_type picks the controls: 0 shows the send button and removes the thread
 * icon, and any other value shows the thread icon and hides the button while keeping its space.
 * bindData runs refreshData, which sets content, visibility and the send listener and resets the
 * once-only flag. It then runs initListeners, which wires the thread icon. Both taps go to the
 * same callback, told apart by ActionClick.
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

class ItemShareItemPartnerToConnectViewHolder(view: View) : BaseOptionMainViewHolder(view) {

    /**
     * This flag belongs to this holder only and is reset each time the row is bound;
     * ItemShareItemToConnectViewHolder keeps its own.
     */
    // The share request is sent only once per bound row
    private var isSend = false

    /**
     * Resetting isSend first lets a recycled holder send again for its new item. The listener set
     * below closes over this data, so a tap reports the item of the latest bind.
     */
    private fun refreshData(data: LastMessageData, function: (View?, CallBackData, ActionClick) -> Unit) {
        isSend = false
        itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)?.let {
            // A missing avatar is passed to getRawStringImage as an empty string, and a missing
            // target passes null to loadImage.
            it.loadImage(data.target?.let { target -> target.getRawStringImage(target.avatar ?: "") })
        }
        itemView.findViewById<AppCompatTextView>(R.id.lbTitle).apply {
            text = data.target?.name
        }
        // Both branches set both views, so a row that is rebound with a different target_type
        // never shows both controls.
        if (data.target_type == 0) {
            itemView.findViewById<ImageView>(R.id.ivHasThread)?.apply {
                toGone()
            }

            itemView.findViewById<AppCompatTextView>(R.id.ivCheckedIcon)?.apply {
                toVisible()
            }
        } else {
            itemView.findViewById<ImageView?>(R.id.ivHasThread)?.apply {
                toVisible()
            }

            itemView.findViewById<AppCompatTextView>(R.id.ivCheckedIcon)?.apply {
                toInvisible()
            }
        }

        itemView.findViewById<AppCompatTextView>(R.id.ivCheckedIcon)?.apply {
            // The restyle runs on every tap, while the callback fires once per bind. The payload
            // carries the target uuid in value1 and target_type in type, so a null target sends a
            // null uuid.
            setOnClickListener { v ->
                itemView.findViewById<AppCompatTextView>(R.id.ivCheckedIcon)?.apply {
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
                    function.invoke(v, callBackData, ActionClick.REQUEST_SHARE_ITEM_SINGLE_CONNECT)
                }
            }
        }
    }

    private fun initListeners(data: LastMessageData, function: (View?, CallBackData, ActionClick) -> Unit, position: Int) = with(itemView) {
        findViewById<ImageView?>(R.id.ivHasThread)?.apply {
            // The position passed at bind time is captured here and sent as a string in
            // CallBackData.data, next to the target uuid in value1.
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
        // A null item leaves the row as last bound, including its earlier listeners.
        data?.apply {
            refreshData(this, onClickItem)
            initListeners(this, onClickItem, position)
        }
    }
}
