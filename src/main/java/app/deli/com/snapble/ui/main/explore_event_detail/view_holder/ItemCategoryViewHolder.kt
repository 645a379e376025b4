/*
 * Fills the category section of an event detail screen, with a title and a horizontal list built
 * from the category data. Each bind shows or hides the title and list together depending on
 * whether there is any data, then creates a fresh adapter for the list. The given listener is
 * passed to that adapter, so clicks inside the list go to the same callback the screen supplied.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.explore_event_detail.EventDetailCategoryData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore_event_detail.adapter.CategoryAdapter
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListCategoryContainerData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class ItemCategoryViewHolder(view: View) : BaseEventContainerViewHolder(view) {
    /**
     * Reassigned on every bind, so it always holds the adapter for the most recently bound
     * category list.
     */
    private lateinit var adapterCategory: CategoryAdapter

    override fun bindCategoryData(
        category: List<EventDetailCategoryData>,
        listener: (View, CallBackData, ActionClick) -> Unit) {
        with(this.itemView) {

            // An empty list hides both views, but an adapter is still built below with zero items.
            if (category.isNullOrEmpty()) {
                findViewById<AppCompatTextView>(R.id.tvCategory)?.toGone()
                findViewById<RecyclerView>(R.id.rvCategory)?.toGone()
            } else {
                findViewById<AppCompatTextView>(R.id.tvCategory)?.toVisible()
                findViewById<RecyclerView>(R.id.rvCategory)?.toVisible()
            }

            findViewById<AppCompatTextView>(R.id.tvCategory)?.text = resources.getString(R.string.lb_title1_panel_category)
            // Each category becomes an ItemCategory wrapper before it reaches the adapter; see
            // convertDataToUI.
            adapterCategory = CategoryAdapter(convertDataToUI(category), listener)
            findViewById<RecyclerView>(R.id.rvCategory)?.run {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                setRecycledViewPool(recycledViewPool)
                adapter = adapterCategory
                // With no item animator, adapter updates show without animation.
                itemAnimator = null
            }
        }
    }

    /**
     * Maps each category one to one, so three categories give three ItemCategory entries in the
     * same order.
     */
    private fun convertDataToUI(category: List<EventDetailCategoryData>): MutableList<ItemListCategoryContainerData> {
        return category.map {
            ItemListCategoryContainerData.ItemCategory(data = it)
        }.toMutableList()
    }

}
