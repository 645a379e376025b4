/*
 * Shows detail rows of personal posts or an empty row; each row's type gives its layout id, which
 * is also its view type. submitList swaps the list, onCreateViewHolder inflates the layout named
 * by the view type and picks the holder, and onBindViewHolder binds post rows with their position
 * and their expand and loading flags.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ListGeneralViewDetail
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.TypeListGeneralViewDetailPersonal
import app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder.ItemListEmptyViewHolder
import app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder.ItemViewPersonalPostViewHolder

/**
 * The opened post and its related posts in the detail view. submitList only swaps the list;
 * callers notify the rows they changed (or pass isNotify to redraw all).
 */
class PostDetailPersonalAdapter(private val listener: (View, CallBackData, ActionClick) -> Unit) : CoreAdapter() {

    private var list: List<ListGeneralViewDetail> = emptyList()

    fun submitList(data: List<ListGeneralViewDetail>, isNotify: Boolean = false) {
        list = data
        // By default nothing is notified, so the new rows show only where the caller notifies
        // them.
        if (isNotify) notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int = list[position].type.layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(viewType, parent)
        return when (viewType) {
            TypeListGeneralViewDetailPersonal.ITEM_VIEW_PERSONAL_DETAIL.layoutId -> ItemViewPersonalPostViewHolder(view)
            else -> ItemListEmptyViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val item = list[position]
        // Both the holder and the item must be the post kind, and a post item whose data is null
        // is left unbound.
        if (holder is ItemViewPersonalPostViewHolder && item is ListGeneralViewDetail.ItemViewPostDetailPersonal) {
            item.data?.let { holder.bindingViewPersonal(it, listener, position, item.isExpand, item.isLoading) }
        }
    }
}
