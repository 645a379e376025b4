/*
 * Shows one recent conversation target with either a send button or a thread arrow. bindData
 * renders the avatar and the name, then chooses between button and arrow by target_type, and sets
 * a Send or Sent look from isHeaderThread. It then attaches listeners. Taps on the avatar, title,
 * description or button go through requestSendShareMessage, which reports the row only while it is
 * not marked sent. The arrow asks for the target's thread list.
 */
package app.deli.com.snapble.ui.main.share_outside.view_holder

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.LastMessageData
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible

//Item Share Outside
class ItemChildSharedConnectViewHolder(view: View) : BaseShareOutsideViewholder(view) {
    private fun refreshData(data : LastMessageData){

        // A target without an avatar falls back to an empty value, and a null target passes null
        // to loadImage.
        itemView.findViewById<CustomShimmerImage>(R.id.ivThumb)?.loadImage(data.target?.getRawStringImage(data.target?.avatar ?: "", TypeImageSize.Value240))
        itemView.findViewById<AppCompatTextView>(R.id.lbTitle).text = data.target?.name

        data.apply {
            // A target_type of 0 shows the button and hides the arrow. Any other value shows the
            // arrow and makes the button invisible, so the button keeps its space in the layout.
            if (target_type == 0){
                itemView.findViewById<ImageView>(R.id.ivHasThread)?.toGone()
                itemView.findViewById<AppCompatTextView>(R.id.ivCheckedIcon)?.toVisible()
            }else{
                itemView.findViewById<ImageView>(R.id.ivHasThread)?.toVisible()
                itemView.findViewById<AppCompatTextView>(R.id.ivCheckedIcon)?.toInvisible()
            }
        }

        //Refresh for status send
        if (data.isHeaderThread){
            // When isHeaderThread is set, the button switches to the Sent background and label.
            statusSentShare(itemView)
        }else{
            statusSendShare(itemView)
        }
    }

    private fun statusSentShare(view : View){
        view.findViewById<AppCompatTextView>(R.id.ivCheckedIcon)?.setBackgroundResource(R.drawable.bg_round_corner_share_outside)
        view.findViewById<AppCompatTextView>(R.id.ivCheckedIcon)?.text = view.resources.getString(R.string.lb_sent)
    }

    /**
     * Each bind sets both the background and the text in one of the two states, so a reused view
     * cannot keep the other state's look.
     */
    private fun statusSendShare(view: View){
        view.findViewById<AppCompatTextView>(R.id.ivCheckedIcon)?.setBackgroundResource(R.drawable.bg_round_corner_ranking)
        view.findViewById<AppCompatTextView>(R.id.ivCheckedIcon)?.text = view.resources.getString(R.string.lb_send)
    }


    private fun initListeners(data: LastMessageData, onClickItem: (View, CallBackData?, ActionClick) -> Unit, position: Int) {

        with(itemView){
            // defineSetOnClick is the image's own click hook, and all four tap targets route to
            // the same send request.
            findViewById<CustomShimmerImage>(R.id.ivThumb)?.defineSetOnClick {
                requestSendShareMessage(data, onClickItem, itemView, position)
            }
            findViewById<AppCompatTextView>(R.id.lbTitle)?.apply {
                setOnClickListener {
                    requestSendShareMessage(data, onClickItem, itemView, position)
                }
            }
            findViewById<AppCompatTextView>(R.id.lbDesc)?.apply {
                setOnClickListener {
                    requestSendShareMessage(data, onClickItem, itemView, position)
                }
            }
            findViewById<AppCompatTextView>(R.id.ivCheckedIcon)?.apply {
                setOnClickListener {
                    requestSendShareMessage(data, onClickItem, itemView, position)
                }
            }
            // The arrow tap passes the tapped view instead of itemView, along with the target's
            // uuid and the position as a string.
            findViewById<ImageView>(R.id.ivHasThread)?.setOnClickListener { view ->
                onClickItem.invoke(view, CallBackData(
                    data.target?.uuid,
                    value2 = position.toString()
                ), ActionClick.REQUEST_GET_LIST_THREADS)
            }
        }
    }

    private fun requestSendShareMessage(
        data: LastMessageData,
        onClickItem: (View, CallBackData?, ActionClick) -> Unit,
        view: View,
        position: Int
    ) {
        // Rows already marked sent ignore taps. Otherwise the callback gets the whole data object
        // and the int position, unlike the string position in the arrow's callback.
        if (!data.isHeaderThread) {
            onClickItem.invoke(
                view, CallBackData(
                    sharingData = data,
                    position = position
                ), ActionClick.CHOOSE_OPTION_LOCAL_PHOTOS
            )
        }
    }

    /**
     * A null item leaves the row's previous content and listeners in place.
     */
    override fun bindData(data: LastMessageData?, onClickItem: (View, CallBackData?, ActionClick) -> Unit, position: Int) {
        data?.let {
            refreshData(it)
            initListeners(it, onClickItem, position)
        }
    }
}
