/*
 * Lists event detail categories as plain text rows that report taps with the category id and a
 * fixed object id. Every row uses the same layout, so getItemViewType always returns it and
 * onCreateViewHolder always builds the inner holder without checking the view type.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore_event_detail.EventDetailCategoryData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter

class ListMerchantCategoryAdapter(private val data: List<EventDetailCategoryData>,private val objId: Int , private val listener: (view: View, data: CallBackData, action: ActionClick) -> Unit) : CoreAdapter() {
    override fun getItemId(position: Int): Long = data[position].hashCode().toLong()

    override fun getItemCount(): Int = data.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : CoreViewHolder{
        val view = createViewFromDynamicLayoutId(viewType, parent)
        return ItemTopCategoryViewHolder(view)

    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val item = data[position]
        when(holder) {
            is ItemTopCategoryViewHolder  -> {
                val data : EventDetailCategoryData = item
                holder.bindCategoryData(data,objId, listener)
            }
        }
    }
    inner class ItemTopCategoryViewHolder(view: View) : CoreViewHolder(view) {
        /**
         * Sets the category name only if the row has a tvCategory view; the ?. call skips setting
         * the text when findViewById finds nothing.
         */
        fun bindCategoryData(item: EventDetailCategoryData,objId : Int, listener: (view: View, data: CallBackData, action: ActionClick) -> Unit) {
            itemView.apply {
                findViewById<AppCompatTextView>(R.id.tvCategory)?.text = item.name
                // A tap sends the category id as the first value and the adapter's objId as the
                // second, with REQUEST_ACTION_CATEGORY, and leaves the listener to act on it.
                setOnClickListener { view ->
                    listener.invoke(itemView,CallBackData(item.id,objId),ActionClick.REQUEST_ACTION_CATEGORY)
                }

            }
        }
    }
    override fun getItemViewType(position: Int): Int =  R.layout.item_top_category_detail

}
