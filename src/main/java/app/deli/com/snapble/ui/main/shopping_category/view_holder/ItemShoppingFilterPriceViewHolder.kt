/*
 * Binds a price range filter row with two text fields. On bind it fills the fields from the
 * filter's first two entries and reports the filter through the listener when both are non-blank.
 * It then watches both fields, so each edit that leaves both non-blank reports a copy of the
 * filter that holds the typed prices. The watchers are stored so the next bind on this reused
 * holder can detach them first.
 */
package app.deli.com.snapble.ui.main.shopping_category.view_holder

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.cart_detail.data.response.ProductOptionData
import app.deli.com.snapble.ui.main.shopping_category.data.response.EcomFilterData

class ItemShoppingFilterPriceViewHolder(view: View) : BaseShoppingFilterViewHolder(view) {

    /**
     * Kept only so the next bind can remove them; without that, old watchers would stay attached
     * and report stale data.
     */
    private var watcher1: TextWatcher? = null
    private var watcher2: TextWatcher? = null

    override fun bindPriceData(
        data: EcomFilterData, listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        // Detaching before setText below stops the previous bind's watchers from firing on the new
        // text with the old filter.
        watcher1?.let { itemView.findViewById<AppCompatEditText>(R.id.edtPrice1)?.removeTextChangedListener(it) }
        watcher2?.let { itemView.findViewById<AppCompatEditText>(R.id.edtPrice2)?.removeTextChangedListener(it) }
        itemView.findViewById<AppCompatTextView>(R.id.tvPropertyName)?.apply {
            text = data.name
        }
        // Entries 0 and 1 are read, so a non-empty list must hold at least two.
        if (data.list.isNotEmpty()) {
            itemView.findViewById<AppCompatEditText>(R.id.edtPrice1)?.apply {
                // The entries' name fields hold the two prices shown.
                setText(data.list[0].name)
            }
            itemView.findViewById<AppCompatEditText>(R.id.edtPrice2)?.apply {
                setText(data.list[1].name)
            }
        } else {
            itemView.findViewById<AppCompatEditText>(R.id.edtPrice1)?.setText("")
            itemView.findViewById<AppCompatEditText>(R.id.edtPrice2)?.setText("")
        }
        // The fields are read back after being set. The
        // listener fires only when both prices are non-blank.
        if (itemView.findViewById<AppCompatEditText>(R.id.edtPrice1).text.toString().isNotBlank()
            && itemView.findViewById<AppCompatEditText>(R.id.edtPrice2).text.toString().isNotBlank()) {
            // Reports the filter exactly as bound, with its original entries.
            listener(itemView, CallBackData(sharingData = data), ActionClick.ACTION_SELECT_FILTER_PRICE)
        }
        // Prices the user types replace the filter's own range; the last report wins.
        val typed = { _: Editable? ->
            val price1 = itemView.findViewById<AppCompatEditText>(R.id.edtPrice1).text.toString()
            val price2 = itemView.findViewById<AppCompatEditText>(R.id.edtPrice2).text.toString()
            if (price1.isNotBlank() && price2.isNotBlank()) {
                // Typed prices go into value, not name. For example, "10" and "50" give two
                // ProductOptionData with values "10" and "50". Each keystroke reports, so typing
                // "100" reports "1", "10" and "100" in turn.
                val prices = mutableListOf(ProductOptionData(value = price1), ProductOptionData(value = price2))
                listener(itemView, CallBackData(sharingData = data.copy(list = prices)), ActionClick.ACTION_SELECT_FILTER_PRICE)
            }
        }
        // Attached only after the fields are filled, so filling them during bind never triggers
        // this callback.
        watcher1 = itemView.findViewById<AppCompatEditText>(R.id.edtPrice1)?.doAfterTextChanged(typed)
        watcher2 = itemView.findViewById<AppCompatEditText>(R.id.edtPrice2)?.doAfterTextChanged(typed)
    }
}
