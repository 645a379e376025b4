/*
 * Shows a bottom panel for choosing a product type, inflated from XML because its only constructor
 * takes an AttributeSet. initData sets the title, fills a PropertyAdapter with one row per
 * ProductPropertyData, and wires the backdrop and the add-to-cart button to the same listener the
 * rows use. updateProperty later reaches into a laid-out row to change its child at the given
 * position.
 */
package app.deli.com.snapble.ui.main.cart_detail.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.cart_detail.adapter.PropertyAdapter
import app.deli.com.snapble.ui.main.cart_detail.data.response.ProductPropertyData
import app.deli.com.snapble.ui.main.explore.custom.CustomButtonExplore

class BottomCartDetailProperty : CustomView {

    private var adapterProperty: PropertyAdapter? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        FrameLayout.inflate(context, R.layout.layout_bottom_cart_detail_property, this)
    }

    fun initData(list: List<ProductPropertyData>, listener: (View?, CallBackData?, ActionClick?) -> Unit) {
        findViewById<AppCompatTextView>(R.id.tvTitle)?.let {
            it.text = resources.getString(R.string.lb_select_product_type)
        }
        // With an empty list no adapter is set, so every later updateProperty call finds no holder
        // and does nothing.
        if (list.isNotEmpty()) {
            adapterProperty = PropertyAdapter(list.toMutableList(), listener)
            findViewById<RecyclerView>(R.id.rvProperty)?.let {
                it.setRecycledViewPool(it.recycledViewPool)
                it.layoutManager = LinearLayoutManager(it.getContext(), LinearLayoutManager.VERTICAL, false)
                it.adapter = adapterProperty
            }
        }
        findViewById<ConstraintLayout>(R.id.container)?.let {
            it.setOnClickListener {
                // Here this is the whole panel, not the container, because let binds the container
                // as it and the click lambda has no receiver. The button below likewise passes the
                // panel as the view.
                listener.invoke(this, CallBackData(), ActionClick.ACTION_CLOSE_BOTTOM_PROPERTY)
            }
        }
        findViewById<CustomButtonExplore>(R.id.btnAddToCart)?.let {
            it.setOnClickListener {
                listener.invoke(this, CallBackData(), ActionClick.ACTION_CLICK_BUTTON_BOTTOM_PROPERTY)
            }
        }
    }

    fun updateProperty(parentPos: Int, childPos: Int) {
        // A row that is not laid out gives a null holder, so the change is dropped for that row.
        val holder = findViewById<RecyclerView>(R.id.rvProperty)?.findViewHolderForAdapterPosition(parentPos)
        if (holder is PropertyAdapter.ItemPropertyViewHolder) {
            holder.updateProperty(childPos)
        }
    }


    override fun hideAllViews() {

    }

}
