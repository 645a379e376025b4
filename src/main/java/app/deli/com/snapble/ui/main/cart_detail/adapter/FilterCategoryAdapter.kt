/*
 * Shows the options of one filter group as chips and reports a tap with the whole group object
 * attached, so the receiver knows which group the choice belongs to. Selection is held in the
 * selected flag of each entry in the group's list, and onFilterMenu moves it to one entry and
 * redraws. Every change here is made on the EcomFilterData passed to the constructor, so other
 * code holding that object sees it.
 */
package app.deli.com.snapble.ui.main.cart_detail.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.cart_detail.data.response.ProductOptionData
import app.deli.com.snapble.ui.main.shopping_category.data.response.EcomFilterData
import kotlinx.android.synthetic.main.item_child_cart_detail_property_container.view.*

class FilterCategoryAdapter(
    private val data: EcomFilterData,
    private val parentPos: Int,
    private val listener: (view: View, data: CallBackData, action: ActionClick) -> Unit
) : CoreAdapter() {

    // Ids come from the entry's hash code, so entries with equal hash codes get equal ids.
    override fun getItemId(position: Int): Long {
        return data.list[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return data.list.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CoreViewHolder {
        return ItemFilterPropertyViewHolder(
            createViewFromDynamicLayoutId(
                viewType,
                parent
            )
        )
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        // The whole filter group is passed along with the entry so that a tap can report it as
        // sharingData.
        val data = this.data.list[position]
        (holder as? ItemFilterPropertyViewHolder)?.bindFilterPropertyData(
            filter = this@FilterCategoryAdapter.data,
            data = data,
            parentPos = parentPos,
            childPos = position,
            listener = listener
        )
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_child_cart_detail_property_container
    }

    // Leaves only the entry at childPos selected. With four entries and childPos 2 the flags
    // become false, false, true, false, and a childPos outside the list clears them all. The full
    // redraw is needed because the previously selected entry also changes.
    fun onFilterMenu(childPos: Int) {
        this.data.list.forEachIndexed { index, any ->
            any.selected = index == childPos
        }
        notifyDataSetChanged()
    }

    // An empty list is ignored. Otherwise the group's own list is emptied and refilled, which
    // changes the EcomFilterData object itself.
    fun addNewData(list: List<ProductOptionData>) {
        if (list.isNotEmpty()) {
            data.list.clear()
            data.list.addAll(list)
            notifyDataSetChanged()
        }
    }

    fun notifyChanged(position: Int) {
        notifyItemChanged(position)
    }

    class ItemFilterPropertyViewHolder(itemView: View) :
        CoreViewHolder(itemView) {
        fun bindFilterPropertyData(
            filter: EcomFilterData,
            data: ProductOptionData,
            parentPos: Int,
            childPos: Int,
            listener: (view: View, data: CallBackData, action: ActionClick) -> Unit
        ) {
            itemView.apply {
                when (data.selected) {
                    true -> {
                        tvProperty?.setBackgroundResource(R.drawable.bg_ecom_property_selected)
                        tvProperty?.setTextColor(
                            ContextCompat.getColor(
                                context, R.color.cl45
                            )
                        )
                        // The selected chip is not clickable, so tapping the active filter sends
                        // nothing.
                        tvProperty?.isClickable = false
                    }
                    false -> {
                        tvProperty?.setBackgroundResource(R.drawable.bg_ecom_property_unselect)
                        tvProperty?.setTextColor(
                            ContextCompat.getColor(
                                context, R.color.cl42
                            )
                        )
                        tvProperty?.isClickable = true
                    }
                }
                // The chip shows name while a tap reports value, so the label and the value sent
                // can differ.
                tvProperty?.text = data.name

                if (tvProperty.isClickable) {
                    tvProperty?.setOnClickListener {
                        listener.invoke(
                            this@ItemFilterPropertyViewHolder.itemView,
                            CallBackData(
                                value1 = data.value,
                                position = childPos,
                                type = parentPos,
                                sharingData = filter
                            ),
                            ActionClick.ACTION_SELECT_FILTER_CATEGORY
                        )
                    }
                }
            }
        }
    }
}
