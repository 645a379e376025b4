/*
 * Shows a row of reaction images in a RecyclerView, one per ChildReactionData in dataSet, each
 * inflated from layout_item_display_react. Binding loads the item's image into iv_emotions.
 * Tapping any image reports REQUEST_OPEN_LIST_REACTED with an empty CallBackData, so the callback
 * gets only the tapped item view and cannot tell which reaction was tapped.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ChildReactionData
import app.deli.com.snapble.util.loadImage

import com.github.dhl.linkablelog.Log

import de.hdodenhof.circleimageview.CircleImageView

class ListDisplayReactAdapter(
    val dataSet: List<ChildReactionData>,
    val onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit,
) : RecyclerView.Adapter<ListDisplayReactAdapter.EmotionViewHolder>() {

    override fun getItemCount() = dataSet.size

    override fun onBindViewHolder(holder: EmotionViewHolder, position: Int) {
        Log.d("ListDisplayReactAdapter", "onBindViewHolder")
        holder.bindItems(dataSet[position])
        // The listener is set again on every bind and replaces the one from the holder's earlier
        // position. The ?. skips this when the layout has no iv_emotions.
        holder.itemView.findViewById<CircleImageView?>(R.id.iv_emotions)?.setOnClickListener {
            onClickItemWithCallback(holder.itemView, CallBackData(), ActionClick.REQUEST_OPEN_LIST_REACTED)
            Log.d("ListDisplayReactAdapter", "itemView.iv_emotions?.setOnClickListener")
        }
    }

    class EmotionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(data: ChildReactionData) {
            // Loads at the TypeImageSize.Value96 size. The completion callback is deliberately
            // empty.
            itemView.findViewById<CircleImageView?>(R.id.iv_emotions)?.loadImage(
                data.path,
                TypeImageSize.Value96.size
            ) {

            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmotionViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_item_display_react, parent, false)
        return EmotionViewHolder(view)
    }

}
