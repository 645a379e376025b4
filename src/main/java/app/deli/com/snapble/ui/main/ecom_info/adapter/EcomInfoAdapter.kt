/*
 * RecyclerView adapter that lists addresses, one row each, showing the customer's name and phone,
 * the address, and a check icon that marks the default one. Taps on the row, the check icon or the
 * edit icon are not handled here but passed to the listener lambda with an ActionClick and a
 * CallBackData. The rows come from the caller's mutable list, which addNewData replaces whole and
 * updateItem extends by one.
 */
package app.deli.com.snapble.ui.main.ecom_info.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.ecom_info.data.response.EcomAddressData

import kotlinx.android.synthetic.main.item_ecom_info_container.view.*

class EcomInfoAdapter constructor(
    val data: MutableList<EcomAddressData>,
    private val listener: (View, CallBackData, ActionClick) -> Unit
) : CoreAdapter() {
    // The id comes from the item's hashCode, so two items with the same hash report the same id.
    override fun getItemId(position: Int): Long = data[position].hashCode().toLong()
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        // viewType is the layout resource id returned by getItemViewType, so it is used directly
        // as the layout to inflate.
        val viewItem = createViewFromDynamicLayoutId(viewType, parent)
        return ItemEcomInfoViewHolder(
            viewItem
        )
    }

    // Every row reports the same layout, so there is one view type.
    override fun getItemViewType(position: Int) = R.layout.item_ecom_info_container

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val item = data[position]
        (holder as? ItemEcomInfoViewHolder)?.bindInfoData(
            item, position, listener
        )
    }

    open class ItemEcomInfoViewHolder constructor(view: View) : CoreViewHolder(view) {
        open fun bindInfoData(
            data: EcomAddressData, position: Int,
            listener: (View, CallBackData, ActionClick) -> Unit
        ) {
            itemView.apply {
                //region Change Layout When Select Address
                if (data.isDefault == 0) {
                    icCheck?.customIcon(R.drawable.bg_icon_corner_deep_blue, 0, null)
                } else {
                    icCheck?.customIcon(
                        R.drawable.bg_icon_tool_chat,
                        R.drawable.ic_checked,
                        null
                    )
                }
                //endregion Change Layout When Select Address

                tvCustomer?.text = "${data.name} - ${data.phone}"
                tvLocation?.text = data.address

                // The position field carries the item's isDefault value, not the row index, so the
                // listener can tell whether the tapped address is already the default.
                icCheck?.setOnClickListener {
                    listener.invoke(
                        this,
                        CallBackData(
                            value1 = data.id,
                            position = data.isDefault
                        ),
                        ActionClick.ACTION_SELECT_ECOM_INFO
                    )
                }
                // Editing passes the whole item, not just its id.
                icEditInfo?.setOnClickListener {
                    listener.invoke(
                        this,
                        CallBackData(
                            data = data
                        ),
                        ActionClick.ACTION_EDIT_ECOM_INFO
                    )
                }

                // A tap anywhere on the row sends the same select action as the check icon.
                setOnClickListener {
                    listener.invoke(
                        this,
                        CallBackData(
                            value1 = data.id,
                            position = data.isDefault
                        ),
                        ActionClick.ACTION_SELECT_ECOM_INFO
                    )
                }
            }
        }
    }


    // Calls the callback once per index, each time with the full list, and never for an empty
    // list.
    fun onClickItem(callback: (Int, List<EcomAddressData>) -> Unit) {
        (0 until data.size).forEach { index ->
            callback.invoke(index, data)
        }
    }


    val size: Int
        get() = data.size

    fun addNewData(list: List<EcomAddressData>) {
        // An empty list leaves the current rows as they are, so this cannot be used to clear the
        // adapter.
        if (list.isNotEmpty()) {
            this.data.apply {
                clear()
                addAll(list)
            }
            notifyDataSetChanged()
        }
    }

    fun updateItem(item: EcomAddressData) {
        this.data.add(item)
        // Runs after the add, so with 3 rows the new item goes in at index 3 and that index is
        // announced.
        notifyItemInserted(this.data.size - 1)
    }

}
