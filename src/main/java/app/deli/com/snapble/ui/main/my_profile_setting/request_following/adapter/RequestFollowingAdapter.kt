/*
 * Feeds a fixed list of request-following rows into a RecyclerView through CoreAdapter. Each row's
 * type supplies a layout id that doubles as the view type. onCreateViewHolder turns that id into
 * one of two holders, and onBindViewHolder binds each row to its matching holder along with the
 * shared click listener.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.request_following.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.data.ItemListRequestFollowingData
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.data.TypeItemRequestFollowing
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.view_holder.ItemFollowingEmptyViewHolder
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.view_holder.ItemFollowingViewHolder

class RequestFollowingAdapter(private val data: List<ItemListRequestFollowingData>,
                              private val listener: (View, CallBackData, ActionClick) -> Unit) : CoreAdapter() {

    /**
     * Ids come from hashCode, which the row classes don't override, so an id follows object
     * identity: a new row object for the same user gets a new id.
     */
    override fun getItemId(position: Int): Long = data[position].hashCode().toLong()

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = data[position].type.layoutId

    /**
     * The casts rely on holder and row agreeing, which holds because both derive from the same
     * layout id; a holder of any other class is left unbound.
     */
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        data[position].let {
            when (holder) {
                is ItemFollowingEmptyViewHolder -> {
                    it as ItemListRequestFollowingData.ItemNoData
                    holder.bindEmptyData(listener)
                }
                is ItemFollowingViewHolder -> {
                    holder.bindFollowingData((it as ItemListRequestFollowingData.ItemRequestFollowing).data, listener)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(viewType, parent)
        // Any view type other than the request-following layout, which here means the empty
        // layout, gets the empty holder.
        return if (viewType == TypeItemRequestFollowing.ITEM_REQUEST_FOLLOWING.layoutId) ItemFollowingViewHolder(view)
        else ItemFollowingEmptyViewHolder(view)
    }
}
