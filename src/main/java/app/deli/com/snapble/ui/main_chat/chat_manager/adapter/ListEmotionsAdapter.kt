/*
 * Lists the reactions that can be picked for one chat message, showing each ChildReactionData's
 * image and name. messageId and positionMessage are fixed at construction and copied into every
 * click payload, so each adapter serves one message. Tapping an emotion's image sends
 * REQUEST_SEND_REACT_MESSAGE through onClickItemWithCallback, with the reaction's uuid as value1,
 * positionMessage as position and messageId as value2.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ChildReactionData

import com.github.dhl.linkablelog.Log

class ListEmotionsAdapter(
    val dataSet: List<ChildReactionData>,
    val messageId: String,
    private val positionMessage: Int,
    val onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit,
) : RecyclerView.Adapter<ListEmotionsAdapter.EmotionViewHolder>() {

    override fun getItemCount() = dataSet.size

    override fun onBindViewHolder(holder: EmotionViewHolder, position: Int) {
        Log.d("ListEmotionsAdapter", "onBindViewHolder")
        // The item is read once here and captured by the click lambda below, so the uuid sent is
        // the one bound in this call.
        val data = dataSet[position]
        holder.bindItems(data)
        holder.itemView.findViewById<CustomShimmerImage?>(R.id.iv_emotions)?.defineSetOnClick {
            Log.d("ListEmotionsAdapter", "itemView.iv_emotions?.setOnClickListener")
            onClickItemWithCallback(
                holder.itemView,
                CallBackData(
                    value1 = data.uuid,
                    position = positionMessage,
                    value2 = messageId
                ),
                ActionClick.REQUEST_SEND_REACT_MESSAGE
            )
        }
    }

    class EmotionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(data: ChildReactionData) {
            itemView.findViewById<CustomShimmerImage?>(R.id.iv_emotions)?.loadImage(data.path)
            // The name label uses ?. so a layout without lbTitleEmotion still binds the image.
            itemView.findViewById<AppCompatTextView>(R.id.lbTitleEmotion)?.text = data.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmotionViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_item_emotions, parent, false)
        return EmotionViewHolder(view)
    }

}
