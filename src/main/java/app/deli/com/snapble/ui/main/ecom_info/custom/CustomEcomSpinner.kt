/*
 * Wraps a titled spinner for choosing one item of an address level. initData sets the title,
 * builds the adapter and installs a selection listener that reports the chosen item's id with the
 * level's number through the given callback, tagged ACTION_SELECT_ECOM_SPINNER. fetchData later
 * hands a new list to that adapter, so initData must run first; until then fetchData does nothing.
 */
package app.deli.com.snapble.ui.main.ecom_info.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.deal.CategoryData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.ecom_info.adapter.EcomSpinnerAdapter

class CustomEcomSpinner constructor(context: Context, attrs: AttributeSet) :
    CustomView(context, attrs) {

    private var adapterSpinner: EcomSpinnerAdapter? = null
    /**
     * CustomView requires this method; this view has nothing to hide, so it stays empty.
     */
    override fun hideAllViews() {
    }

    init {
        // Inflates the title and spinner layout into this view, so the findViewById calls in
        // initData can find tvTitleEcom and spEcom.
        FrameLayout.inflate(context, R.layout.item_ecom_spinner, this)
    }

    fun initData(title : String,
                 list: List<CategoryData>,
                 typeCountry: TypeCountry,
                 listener: (View, CallBackData, ActionClick) -> Unit) {
        findViewById<AppCompatTextView>(R.id.tvTitleEcom)?.text = title
        // Each call builds the adapter on the given list, the one fetchData fills and the
        // selection listener below reads.
        adapterSpinner = EcomSpinnerAdapter(context, list, typeCountry, listener)
        adapterSpinner?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<AppCompatSpinner>(R.id.spEcom)?.adapter = adapterSpinner
        findViewById<AppCompatSpinner>(R.id.spEcom)?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // With an empty list there is no item at position, so this guard keeps
                    // list[position] from throwing; for example, choosing position 2 on a CITY
                    // spinner sends the third item's id with type 1.
                    if (list.isNotEmpty()) {
                        listener.invoke(
                            this@CustomEcomSpinner,
                            CallBackData(list[position].id, typeCountry.type),
                            ActionClick.ACTION_SELECT_ECOM_SPINNER
                        )
                    }
                }

            }
    }

    fun fetchData(list: List<CategoryData>) {

        if (adapterSpinner != null) {
            adapterSpinner?.updateList(list)
        }
    }
}
