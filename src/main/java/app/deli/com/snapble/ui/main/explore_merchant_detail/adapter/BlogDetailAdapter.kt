/*
 * Shows a blog detail list with three row kinds: a top news block, event suggestions and partner
 * suggestions. Each item's type supplies a layout id that serves as the view type.
 * onCreateViewHolder maps that id back to a holder, and onBindViewHolder casts the item to the
 * subclass that holder expects and passes the click listener through.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.adapter

import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.ItemListBlogDetailData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.TypeBlogDetailData
import app.deli.com.snapble.ui.main.explore_merchant_detail.view_holder.ItemNewsEventSuggestionViewHolder
import app.deli.com.snapble.ui.main.explore_merchant_detail.view_holder.ItemNewsPartnerSuggestionViewHolder
import app.deli.com.snapble.ui.main.explore_merchant_detail.view_holder.ItemNewsTopViewHolder

class BlogDetailAdapter(private val data: MutableList<ItemListBlogDetailData>,
                        private val listener: (view: View, data: CallBackData, action: ActionClick) -> Unit) : CoreAdapter() {

    override fun getItemId(position: Int): Long = data[position].hashCode().toLong()

    override fun getItemCount(): Int = data.size

    /**
     * The layout id doubles as the view type, so the same number later picks both the inflated
     * layout and the holder class.
     */
    override fun getItemViewType(position: Int): Int = data[position].type.layoutId

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val item = data[position]
        // The cast in each branch holds only while an item's type matches its subclass, because
        // the holder was chosen from that type's layout id; a mismatch throws ClassCastException.
        when (holder) {
            is ItemNewsTopViewHolder -> {
                val i = item as ItemListBlogDetailData.ItemTop
                holder.bindNewsTopData(i.isShowTitleSuggestion, i.data, listener)
            }
            is ItemNewsEventSuggestionViewHolder -> {
                val i = item as ItemListBlogDetailData.ItemEventSuggestions
                holder.bindEventNewsSuggestionsData(i.data, listener)
            }
            is ItemNewsPartnerSuggestionViewHolder -> {
                val i = item as ItemListBlogDetailData.ItemPartnerSuggestions
                holder.bindPartnerNewsSuggestionsData(i.data, listener)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(viewType, parent)
        // Any layout id other than the two suggestion layouts, including the top item's, yields
        // ItemNewsTopViewHolder.
        return when (viewType) {
            TypeBlogDetailData.ITEM_EVENT_SUGGESTIONS.layoutId -> ItemNewsEventSuggestionViewHolder(view)
            TypeBlogDetailData.ITEM_PARTNER_SUGGESTIONS.layoutId -> ItemNewsPartnerSuggestionViewHolder(view)
            else -> ItemNewsTopViewHolder(view)
        }
    }
}
