/*
 * Shows the replies under a comment as rows built from item_frg_deal_detail_discussions_sub. The
 * list passed in is shared with the caller and changed in place by editItem and delItem. Binding
 * shows a reply and sets a long-press listener. That listener sends the view and a CallBackData
 * through onClick. The CallBackData holds this adapter, the reply and its position, tagged
 * ACTION_DEAL_LONG_CLICK. The handler therefore gets a reference to the adapter that raised the
 * event.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.comment.CommentData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_deal_detail.view.FrgDealDetail
import app.deli.com.snapble.ui.main.frg_deal_detail.viewholder.ItemHolderFrgDealDiscussionSub

import com.github.dhl.linkablelog.Log

class AdapterFrgDealDiscussionsReply(
    val list: MutableList<CommentData>,
    val onClick: (view: View, data: CallBackData, action: ActionClick) -> Unit
) : CoreAdapter() {

    override fun getItemCount(): Int {
        return list.size
    }

    fun editItem(data: CommentData, position: Int) {
        list[position] = data
        notifyItemChanged(position)
    }

    /**
     * Null is ignored. Rows from the removed index on are rebound, so each long-press listener
     * gets its row's new position.
     */
    fun delItem(data: CommentData?) {
        if (data == null) return
        val pos = list.indexOf(data)
        list.remove(data)
        notifyItemRemoved(pos)
        notifyItemRangeChanged(pos, list.size)

    }


    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        (holder as ItemHolderFrgDealDiscussionSub).onBindData(list[position])
        // list[position] is read when the press happens, using the position captured at bind time.
        // This is why a rebind is needed after the list shifts.
        holder.itemView.setOnLongClickListener {
            Log.e(FrgDealDetail.TAG, "AdapterChallengeDetailDiscussionsReply setOnLongClickListener")
            onClick(
                holder.itemView,
                CallBackData(
                    sharingData = this@AdapterFrgDealDiscussionsReply,
                    data = list[position],
                    position = position
                ),
                ActionClick.ACTION_DEAL_LONG_CLICK
            )
            // Returning true consumes the long press.
            true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val root: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_frg_deal_detail_discussions_sub, parent, false)

        return ItemHolderFrgDealDiscussionSub(
            root
        )
    }
}
