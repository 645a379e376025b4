/*
 * Fills the category row by building a horizontal RecyclerView whose items come from
 * ListMerchantCategoryAdapter, which receives the categories, objId and click listener unchanged.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.view_holder

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore_event_detail.EventDetailCategoryData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore_merchant_detail.adapter.ListMerchantCategoryAdapter

class ItemCategoryTopViewHolder(view: View) : BaseMerchantTopViewHolder(view) {

    /**
     * Replaced with a fresh adapter on every bind, so a recycled holder never keeps the previous
     * row's categories.
     */
    private lateinit var adapterCategory: ListMerchantCategoryAdapter

    override fun bindCategoryData(category: List<EventDetailCategoryData>, objId: Int, listener: (actionView: View, callbackData: CallBackData, actionClick: ActionClick) -> Unit) {
        adapterCategory = ListMerchantCategoryAdapter(category, objId, listener)

        // Safe call: if the layout lacks rvCategory, the adapter is still built but never
        // attached.
        itemView.findViewById<RecyclerView>(R.id.rvCategory)?.run {
            setRecycledViewPool(recycledViewPool)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = adapterCategory
        }
    }

}
