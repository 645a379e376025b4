/*
 * Holds the top-level comments. Deletes, edits, appends and prepended older pages all change the
 * list in place, and each change is followed by the matching notify call. Binding passes each
 * comment with its position and onClick to ItemHolderDiscussionChild.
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
import app.deli.com.snapble.ui.main.frg_challenge_detail.viewHolder.ItemHolderDiscussionChild

class AdapterChallengeDetailDiscussions(val comments: MutableList<CommentData>, val onClick: (View, CallBackData, ActionClick) -> Unit) : CoreAdapter() {

    override fun getItemCount(): Int {
        return comments.size
    }

    /**
     * Finds the item with equals and removes its first match. The range notify then rebinds the
     * rows that shifted up, because each holder received its position when it was bound.
     */
    fun deleteItem(commentData: CommentData?) {
        if (commentData == null) return

        val index = comments.indexOf(commentData)
        comments.remove(commentData)
        notifyItemRemoved(index)
        notifyItemRangeChanged(index, comments.size)

    }

    fun editItem(data: CommentData, position: Int) {
        comments[position] = data
        notifyItemChanged(position)
    }

    /**
     * Appends the item, then notifies size - 1, which is the index the item now holds.
     */
    fun addItem(data: CommentData) {
        comments.add(data)
        notifyItemInserted(comments.size - 1)
    }

    fun getItem(pos: Int) = comments[pos]

    /**
     * Older comments go in at the top. For example, with 5 existing comments and 3 loaded, rows
     * 0..2 are inserted, and then 5 rows from index 3 are rebound so the old comments get their
     * new positions.
     */
    fun loadMoreComment(list: List<CommentData>) {
        comments.addAll(0, list)
        notifyItemRangeInserted(0, list.size)
        notifyItemRangeChanged(list.size, comments.size - list.size)
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val item = holder as ItemHolderDiscussionChild
        item.onBindData(comments[position], position, onClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_frg_challenge_detail_discussions, parent, false)
        return ItemHolderDiscussionChild(v)
    }
}
