/*
 * ArrayAdapter for a spinner of CategoryData that shows each item's name in one text view. The
 * closed spinner and its dropdown build their rows the same way. Row ids follow the item id, and
 * updateList replaces the contents in place.
 */
package app.deli.com.snapble.ui.main.ecom_info.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.deal.CategoryData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.ecom_info.custom.TypeCountry

import kotlinx.android.synthetic.main.layout_item_ecom_spinner_container.view.*

class EcomSpinnerAdapter constructor(
    context: Context,
    val data: List<CategoryData>,
    private val typeCountry: TypeCountry,
    private val listener: (View, CallBackData, ActionClick) -> Unit
) : ArrayAdapter<CategoryData>(context, 0, data) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, convertView, parent, typeCountry, listener)
    }

    // A row's id follows its place's id, so a new list whose first row is another place reports a new selection.
    override fun getItemId(position: Int): Long = getItem(position)?.id.hashCode().toLong()

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Uses the same row builder as getView, so dropdown rows match the closed spinner.
        return initView(position, convertView, parent, typeCountry, listener)
    }

    private fun initView(
        position: Int, convertView: View?, parent: ViewGroup,
        typeCountry: TypeCountry, listener: (View, CallBackData, ActionClick) -> Unit
    ): View {
        val itemName = getItem(position)?.name

        // A recycled view is reused, and a new one is inflated only when none is given. It is not
        // attached to the parent, since the spinner adds the returned view itself.
        val viewItem = convertView ?: LayoutInflater.from(context).inflate(
            R.layout.layout_item_ecom_spinner_container, parent, false
        )
        viewItem.run {
            tvTitle?.text = itemName
        }
        return viewItem
    }

    /**
     * - UPDATE THE DATA LAYOUT ADAPTER
     */
    fun updateList(list: List<CategoryData>) {
        // List has no clear or addAll, so these calls resolve to ArrayAdapter's own methods. An
        // empty list clears the spinner, unlike EcomInfoAdapter.addNewData, which ignores an empty
        // list.
        this.data.apply {
            clear()
            if (list.isNotEmpty()) {
                addAll(list)
            }
        }
        notifyDataSetChanged()
    }
}
