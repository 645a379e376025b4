/*
 * Shows a mutable list of comments as rows, one ItemHolderFrgDealDiscussionChild per comment. The
 * list passed in is edited in place, so the caller's list and the adapter share state. Each row
 * gets its comment, its current position and the click callback. deleteItem, editItem, addItem and
 * loadMoreComment each change the list first and then send the matching notify call.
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
import app.deli.com.snapble.ui.main.frg_deal_detail.viewholder.ItemHolderFrgDealDiscussionChild

class AdapterFrgDealDiscussions(
    val comments: MutableList<CommentData>,
    val onClick: (view: View, data: CallBackData, action: ActionClick) -> Unit
) : CoreAdapter() {

    override fun getItemCount(): Int {
        return comments.size
    }

    /**
     * A null comment is ignored. The index is read before removal because the comment is no longer
     * in the list afterwards. Rows from that index on are then rebound so their stored positions
     * shift up by one.
     */
    fun deleteItem(commentData: CommentData?) {
        if (commentData == null) return
        val pos = comments.indexOf(commentData)
        comments.remove(commentData)
        notifyItemRemoved(pos)
        notifyItemRangeChanged(pos, comments.size)
    }

    /**
     * position must be inside 0 until comments.size, or the list set throws.
     */
    fun editItem(data: CommentData, position: Int) {
        comments[position] = data
        notifyItemChanged(position)
    }

    /**
     * The new comment goes to the end, e.g. with 3 comments it lands at index 3.
     */
    fun addItem(data: CommentData) {
        comments.add(data)
        notifyItemInserted(comments.size - 1)
    }

    /**
     * The new comments are added at the front: with 5 rows and 3 new comments, the new ones take
     * positions 0 to 2 and the old rows move to 3 to 7.
     */
    fun loadMoreComment(list: List<CommentData>) {
        comments.addAll(0, list)
        notifyItemRangeInserted(0, list.size)
        // Rebinds the rows that shifted down so onBindData gets each row's new position.
        notifyItemRangeChanged(list.size, comments.size - list.size)
    }

    fun getItem(pos: Int): CommentData {
        return comments[pos]
    }

    /**
     * The cast holds because onCreateViewHolder only creates ItemHolderFrgDealDiscussionChild.
     */
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        (holder as ItemHolderFrgDealDiscussionChild).onBindData(
            comments[position],
            position,
            onClick
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val root: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_frg_deal_detail_discussions, parent, false)

        return ItemHolderFrgDealDiscussionChild(
            root
        )
    }
}
