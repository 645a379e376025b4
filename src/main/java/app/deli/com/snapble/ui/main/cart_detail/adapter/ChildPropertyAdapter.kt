/*
 * Shows a product's option values as a row of chips. A tap on an unselected chip goes to a shared
 * listener, together with the chip's index and the index of the parent property row. Selection
 * lives in each item's selected flag, and this adapter only reads it, so code that changes the
 * flags must then call a notify method to redraw.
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
import kotlinx.android.synthetic.main.item_child_cart_detail_property_container.view.*

class ChildPropertyAdapter(
    private val data: MutableList<ProductOptionData>,
    private val parentPos: Int,
    private val listener: (view: View, data: CallBackData, action: ActionClick) -> Unit
) : CoreAdapter() {

    // Ids come from the item's hash code widened to Long, so items with equal hash codes get equal
    // ids.
    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CoreViewHolder {
        return ItemChildPropertyViewHolder(createViewFromDynamicLayoutId(viewType, parent))
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val data = this.data[position]
        (holder as? ItemChildPropertyViewHolder)?.bindChildPropertyData(
            data,
            parentPos,
            position,
            listener
        )
    }

    // The view type is the layout resource id itself, which onCreateViewHolder passes straight to
    // createViewFromDynamicLayoutId.
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_child_cart_detail_property_container
    }

    // Calls callback once per index with the whole live list, so the caller can edit items in
    // place; nothing is redrawn here, so a notify must follow.
    fun onFilterMenu(callback: (index: Int, data: MutableList<ProductOptionData>) -> Unit) {
        data.indices.forEach { index ->
            callback(index, data)
        }
    }

    // An empty list is ignored and the old items stay. Otherwise the contents are swapped inside
    // the list given to the constructor, and other holders of that list see the change too.
    fun addNewData(list: List<ProductOptionData>) {
        if (list.isNotEmpty()) {
            data.clear()
            data.addAll(list)
            notifyDataSetChanged()
        }
    }

    fun notifyChanged(position: Int) {
        notifyItemChanged(position)
    }

    class ItemChildPropertyViewHolder(itemView: View) :
        CoreViewHolder(itemView) {
        fun bindChildPropertyData(
            data: ProductOptionData,
            parentPos: Int,
            childPos: Int,
            listener: (view: View, data: CallBackData, action: ActionClick) -> Unit
        ) {
            itemView.apply {
                // A selected chip is made unclickable, so picking the current option again sends
                // no event.
                when (data.selected) {
                    true -> {
                        tvProperty?.setBackgroundResource(R.drawable.bg_ecom_property_selected)
                        tvProperty?.setTextColor(
                            ContextCompat.getColor(
                                context, R.color.cl45
                            )
                        )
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
                tvProperty?.text = data.value
                if (tvProperty.isClickable) {
                    tvProperty?.setOnClickListener {
                        // position carries the child index and type the parent row, so the second
                        // option of the first property sends position 1, type 0.
                        listener.invoke(
                            this@ItemChildPropertyViewHolder.itemView,
                            CallBackData(
                                value1 = data.id,
                                position = childPos,
                                type = parentPos
                            ),
                            ActionClick.ACTION_SELECT_CHILD_PROPERTY
                        )
                    }
                }
            }
        }
    }
}
