/*
 * Lists a product's properties, each row showing the title over a horizontal list of its options
 * drawn by a ChildPropertyAdapter. Option taps reach the listener given here, tagged with the
 * row's position. Calling updateProperty on that row's view holder then marks the chosen option.
 * Binding a row builds a fresh child adapter and clears every option's selected flag.
 */
package app.deli.com.snapble.ui.main.cart_detail.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.cart_detail.data.response.ProductPropertyData
import kotlinx.android.synthetic.main.item_cart_detail_property_container.view.*

class PropertyAdapter(
    private val data: MutableList<ProductPropertyData>,
    private val listener: (view: View, data: CallBackData, action: ActionClick) -> Unit
) : CoreAdapter() {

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
        return ItemPropertyViewHolder(createViewFromDynamicLayoutId(viewType, parent))
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val data = this.data[position]
        (holder as? ItemPropertyViewHolder)?.bindPropertyData(
            data,
            position,
            listener
        )
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_cart_detail_property_container
    }

    // Calls callback once per index with the whole live list; no redraw is done here.
    fun onFilterMenu(callback: (index: Int, data: MutableList<ProductPropertyData>) -> Unit) {
        data.indices.forEach { index ->
            callback(index, data)
        }
    }

    fun notifyChanged(position: Int) {
    }

    // An empty list is ignored. Otherwise the list given to the constructor is refilled in place
    // and every row is rebound, which also clears all option selections.
    fun addNewData(list: List<ProductPropertyData>) {
        if (list.isNotEmpty()) {
            data.clear()
            data.addAll(list)
            notifyDataSetChanged()
        }
    }

    class ItemPropertyViewHolder(itemView: View) :
        CoreViewHolder(itemView) {
        /**
         * Adapter for the options of the row last bound, or null when that row had no options;
         * updateProperty works through it.
         */
        private var adapterChildProperty: ChildPropertyAdapter? = null
        fun bindPropertyData(
            data: ProductPropertyData,
            position: Int,
            listener: (view: View, data: CallBackData, action: ActionClick) -> Unit
        ) {
            itemView.apply {
                tvPropertyName?.text = data.title
                if (data.options.isNotEmpty()) {
                    // Resetting here means any rebind of this row, for example after
                    // notifyDataSetChanged, drops an earlier option pick.
                    data.options.forEach {
                        it.selected = false
                    }
                    val childProperty =
                        ChildPropertyAdapter(
                            data = data.options,
                            parentPos = position,
                            listener = listener
                        )
                    adapterChildProperty = childProperty
                    rvContainer?.apply {
                        setRecycledViewPool(recycledViewPool)
                        layoutManager =
                            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        adapter = childProperty
                    }
                } else {
                    // Clearing the adapter stops a recycled row from still showing another
                    // property's options.
                    adapterChildProperty = null
                    rvContainer?.adapter = null
                }
            }
        }

        fun updateProperty(childPos: Int) {
            itemView.apply {
                // With three options and childPos 1 the flags become false, true, false. The
                // redraw below is needed because onFilterMenu notifies nothing.
                adapterChildProperty?.onFilterMenu { index, data ->
                    data[index].selected = index == childPos
                }
                adapterChildProperty?.notifyDataSetChanged()
            }
        }
    }
}
