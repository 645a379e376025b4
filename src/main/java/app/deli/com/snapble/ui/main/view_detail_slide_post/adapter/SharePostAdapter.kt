/*
 * Shows the shares of a post or an empty row; each row's type gives the layout to inflate, which
 * is also its view type. submitList replaces the list and redraws every row, and only share rows
 * are bound, using the listener given at construction.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.ListPostShareDetail
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.TypeListPostShare
import app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder.ItemListEmptyViewHolder
import app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder.ItemPostShareViewHolder

/**
 * The shares of the opened post (the "shared" tab of the detail view).
 */
class SharePostAdapter(private val listener: (View, CallBackData, ActionClick) -> Unit) : CoreAdapter() {

    private var list: List<ListPostShareDetail> = emptyList()

    fun submitList(data: List<ListPostShareDetail>) {
        list = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int = list[position].type.layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(viewType, parent)
        return when (viewType) {
            // Every other layout id gets the empty holder.
            TypeListPostShare.ITEM_POST_SHARE.layoutId -> ItemPostShareViewHolder(view)
            else -> ItemListEmptyViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val item = list[position]
        // A row is bound only when both holder and item are the share kind, so the empty row is
        // never bound.
        if (holder is ItemPostShareViewHolder && item is ListPostShareDetail.ItemPostShare) {
            holder.bindingPostShare(item.data, listener)
        }
    }
}
