/*
 * Shows a post's rows from ItemListCommentData: comments, shares, reactions and an empty-state
 * row. submitList swaps in the list and redraws everything. getItemViewType returns each row
 * type's layout id, onCreateViewHolder maps that id back to a holder class, and onBindViewHolder
 * matches the row's class to that holder's bind method. postId can be changed through updatePostId
 * and is handed to comment and share holders each time they bind.
 */
package app.deli.com.snapble.ui.main.comment.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.comment.data.ItemListCommentData
import app.deli.com.snapble.ui.main.comment.data.TypeListCommentData
import app.deli.com.snapble.ui.main.comment.view_holder.ItemListCommentEmptyViewHolder
import app.deli.com.snapble.ui.main.comment.view_holder.ItemListCommentViewHolder
import app.deli.com.snapble.ui.main.comment.view_holder.ItemListReactionViewHolder
import app.deli.com.snapble.ui.main.comment.view_holder.ItemListShareViewHolder

/**
 * The comment (or reaction) rows of one post. The caller keeps mutating and resubmitting the same
 * list, so every submit redraws.
 */
class ListCommentAdapter(
    private var postId: String,
    private val onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
) : CoreAdapter() {

    private var data: List<ItemListCommentData> = emptyList()

    /**
     * Nothing is redrawn here, so only rows bound after this call receive the new id. Rows already
     * on screen keep the old id until they are rebound or the list is resubmitted.
     */
    fun updatePostId(postId: String) {
        this.postId = postId
    }

    fun submitList(list: List<ItemListCommentData>) {
        data = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    /**
     * The layout id doubles as the view type, so onCreateViewHolder can inflate the view straight
     * from viewType before choosing a holder.
     */
    override fun getItemViewType(position: Int): Int = data[position].type.layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(viewType, parent)
        return when (viewType) {
            TypeListCommentData.ITEM_LIST_COMMENT.layoutId -> ItemListCommentViewHolder(view)
            TypeListCommentData.ITEM_LIST_SHARE.layoutId -> ItemListShareViewHolder(view)
            // Any layout id not listed here gets the empty-row holder, still inflated from that
            // id.
            TypeListCommentData.ITEM_LIST_REACTION.layoutId -> ItemListReactionViewHolder(view)
            else -> ItemListCommentEmptyViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        // A row whose data is null skips binding, and so does a holder of a different class than
        // expected, because the safe cast then yields null. An empty row with a null title binds
        // empty text.
        when (val item = data[position]) {
            is ItemListCommentData.ItemListComment -> item.data?.let {
                (holder as? ItemListCommentViewHolder)?.bindData(postId, it, item.isOpenListReply, item.hasListReply, item.canReply, onClickItemWithCallback)
            }
            is ItemListCommentData.ItemListShare -> item.data?.let {
                (holder as? ItemListShareViewHolder)?.bindShareData(postId, it, onClickItemWithCallback)
            }
            is ItemListCommentData.ItemListReaction -> item.data?.let {
                (holder as? ItemListReactionViewHolder)?.bindReactionData(item.reactItem, it, onClickItemWithCallback)
            }
            is ItemListCommentData.ItemEmpty -> (holder as? ItemListCommentEmptyViewHolder)?.bindData(item.title ?: "")
        }
    }
}
