/*
 * Lists the replies to one comment, plus answer and empty rows, with every holder bound to the
 * same comment id. As in the reaction bar, each item's type layout id is the view type, picks the
 * holder and is inflated, and binding casts the item to the subtype for its holder.
 */
package app.deli.com.snapble.ui.main.comment.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.data.network.response.comment.ReplyData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.comment.data.ItemListReplyData
import app.deli.com.snapble.ui.main.comment.data.TypeListReplyData
import app.deli.com.snapble.ui.main.comment.view_holder.ItemAnswerViewHolder
import app.deli.com.snapble.ui.main.comment.view_holder.ItemListReplyEmptyViewHolder
import app.deli.com.snapble.ui.main.comment.view_holder.ItemListReplyViewHolder

class ListReplyAdapter(
    private val modeComment: Int,
    private val idComment: String,
    val data: List<ItemListReplyData>,
    private val onClickItemWithCallback: ((view: View, callBackData: CallBackData, actionClick: ActionClick) -> Unit)
) : CoreAdapter() {

    /**
     * Ids are based on hashCode, so equal hashes give equal ids.
     */
    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }

    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int): Int {
        return data[position].type.layoutId
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val item = data[position]
        if (holder is ItemListReplyEmptyViewHolder) {
            val itemEmpty = (item as ItemListReplyData.ItemEmpty)
            // The !! throws NullPointerException if the empty item has no title.
            holder.bindData(idComment, itemEmpty.title!!)
        } else if (holder is ItemListReplyViewHolder) {
            // There are two casts, first to ItemListReply and then its data to ReplyData, and
            // either throws ClassCastException on another type. Only reply rows receive
            // modeComment.
            val reply = (item as ItemListReplyData.ItemListReply).data as ReplyData
            holder.bindData(idComment, reply, modeComment, onClickItemWithCallback)
        } else if (holder is ItemAnswerViewHolder) {
            // This local shadows the outer item, and if the answer's data is null, a null uuid and
            // description are passed on.
            val item = (item as ItemListReplyData.ItemAnswer).data
            holder.bindData(idComment, item?.uuid, item?.description, onClickItemWithCallback)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(viewType, parent)
        // Any other layout id falls to the empty holder.
        return when (viewType) {
            TypeListReplyData.ITEM_REPLY.layoutId -> ItemListReplyViewHolder(view)
            TypeListReplyData.ITEM_ANSWER.layoutId -> ItemAnswerViewHolder(view)
            else -> ItemListReplyEmptyViewHolder(view)

        }
    }
}
