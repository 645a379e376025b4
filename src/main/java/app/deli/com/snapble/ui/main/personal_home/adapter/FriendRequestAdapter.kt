/*
 * Feeds a RecyclerView with friend-request rows and a "see more" row taken from a fixed list of
 * ItemListFriendRequestData. Each item's type.layoutId serves as the RecyclerView view type, so
 * one integer picks both the layout that createViewFromDynamicLayoutId builds and the holder
 * class. Binding then casts the item to match the holder. Every holder gets the same listener so
 * that clicks go back to the caller.
 */
package app.deli.com.snapble.ui.main.personal_home.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.personal_home.data.ItemListFriendRequestData
import app.deli.com.snapble.ui.main.personal_home.data.TypeFriendRequestData
import app.deli.com.snapble.ui.main.personal_home.viewholder.ItemFriendRequestViewHolder
import app.deli.com.snapble.ui.main.personal_home.viewholder.ItemSeeMoreFriendRequestViewHolder

/**
 * The list is read by position and never copied or changed here, so the caller must notify the
 * adapter after changing it; listener is handed unchanged to every bound holder.
 */
class FriendRequestAdapter(private val data: List<ItemListFriendRequestData>, private val listener: (View, CallBackData, ActionClick) -> Unit) : CoreAdapter() {
    override fun getItemId(position: Int): Long {
        // The Int hashCode is widened to Long, so two items with equal hashCode report the same
        // stable id.
        return data[position].hashCode().toLong()
    }
    override fun getItemCount(): Int {
        return data.size
    }
    override fun getItemViewType(position: Int): Int {
        // The layout id is returned as the view type, so onCreateViewHolder receives this exact
        // value.
        return data[position].type.layoutId
    }
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val item = data[position]
        // The cast holds only while the item's type matches the holder built for it; an item of a
        // different subclass under ItemFriendRequestViewHolder throws ClassCastException.
        when(holder){
            is ItemFriendRequestViewHolder -> holder.bindFriendRequestData((item as ItemListFriendRequestData.ItemFriendRequest).data, listener)
            is ItemSeeMoreFriendRequestViewHolder -> holder.bindSeeMoreData(listener)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(viewType, parent)
        return when(viewType){
            // Any view type other than the friend-request layout, including unknown ones, gets the
            // see-more holder.
            TypeFriendRequestData.ITEM_FRIEND_REQUEST.layoutId ->  ItemFriendRequestViewHolder(view)
            else -> ItemSeeMoreFriendRequestViewHolder(view)
        }
    }
}
