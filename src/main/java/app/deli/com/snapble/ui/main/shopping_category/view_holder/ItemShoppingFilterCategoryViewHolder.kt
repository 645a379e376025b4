/*
 * Binds a category filter row. It shows the filter's name and, when the filter has entries, a
 * horizontal list of those entries driven by a FilterCategoryAdapter. The adapter is kept in a
 * field so updateProperty can later forward a child selection to whichever adapter the most recent
 * bind created.
 */
package app.deli.com.snapble.ui.main.shopping_category.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.cart_detail.adapter.FilterCategoryAdapter
import app.deli.com.snapble.ui.main.shopping_category.data.response.EcomFilterData

class ItemShoppingFilterCategoryViewHolder(view: View) : BaseShoppingFilterViewHolder(view) {
    /**
     * Replaced on every bind with entries, so it always belongs to the data last bound to this
     * holder.
     */
    private var adapterProperty: FilterCategoryAdapter? = null

    override fun bindCategoryData(
        data: EcomFilterData, position: Int, listener: (View, CallBackData, ActionClick) -> Unit
    ) {

        itemView.findViewById<AppCompatTextView>(R.id.tvPropertyName)?.apply {
            text = data.name
        }
        // With an empty list no new adapter is created, and any previous adapter is cleared.
        if (data.list.isNotEmpty()) {
            // A fresh adapter per bind keeps the position and listener of the row now shown, not
            // of a recycled one.
            adapterProperty = FilterCategoryAdapter(data, position, listener)
            itemView.findViewById<RecyclerView>(R.id.rvContainer)?.apply {
                setRecycledViewPool(this.recycledViewPool)
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = adapterProperty
            }
        } else {
            adapterProperty = null
            itemView.findViewById<RecyclerView>(R.id.rvContainer)?.adapter = null
        }
    }

    /**
     * Does nothing when the last bind had an empty list or no bind has happened yet, since the
     * adapter is then null.
     */
    fun updateProperty(childPos: Int) {
        adapterProperty?.onFilterMenu(childPos)
    }
}
