/*
 * Lists the replies to a comment. A long press on a row sends that reply, its position and this
 * adapter through onClick as ACTION_CHALLENGE_LONG_CLICK, so the receiver can call editItem or
 * delItem on the same adapter.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.comment.CommentData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_challenge_detail.viewHolder.ItemHolderDiscussionSub

import com.github.dhl.linkablelog.Log

class AdapterChallengeDetailDiscussionsReply(val list: MutableList<CommentData>, val onClick: (View, CallBackData, ActionClick) -> Unit) : CoreAdapter() {

    override fun getItemCount(): Int {
        return list.size
    }

    fun editItem(data: CommentData, position: Int) {
        list[position] = data
        notifyItemChanged(position)
    }

    /**
     * Removal matches with equals. Rebinding from index onward refreshes the positions that the
     * long-press listeners captured in later rows.
     */
    fun delItem(data: CommentData?) {
        if(data==null) return

        val index = list.indexOf(data)
        list.remove(data)
        notifyItemRemoved(index)
        notifyItemRangeChanged(index, list.size)
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val item = holder as ItemHolderDiscussionSub
        item.onBindData(list[position])

        // The listener captures position at bind time, which is why removals must rebind the
        // shifted rows. Returning true consumes the long press.
        item.itemView.setOnLongClickListener {
            Log.e("FrgChallengeDetail", "AdapterChallengeDetailDiscussionsReply setOnLongClickListener")
            // sharingData carries the adapter itself, so the receiver can update this list
            // directly.
            onClick(item.itemView, CallBackData(data = list[position], position = position, sharingData = this),
                ActionClick.ACTION_CHALLENGE_LONG_CLICK)
            true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_frg_challenge_detail_discussions_sub, parent, false)
        return ItemHolderDiscussionSub(view)
    }
}
