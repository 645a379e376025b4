/*
 * A bottom panel that shows one order's shops. The constructor inflates the layout, and initData
 * fills in the order label, wires the close tap and sets up the shop list. The shop adapter is
 * created only while adapterShop is null. A later initData call therefore keeps showing the first
 * list until a container tap clears it.
 */
package app.deli.com.snapble.ui.main.ecom_my_order.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.ecom_my_order.adapter.EcomGroupShopAdapter
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.ShopProductData

class BottomEcomMyOrder : CustomView {
    /**
     * This is the only constructor and it needs AttributeSet, so the view is built from XML
     * inflation.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(context, R.layout.layout_bottom_ecom_my_order, this)
    }

    private var adapterShop: EcomGroupShopAdapter? = null

    fun initData(id: String, list: List<ShopProductData>, listener: (View, CallBackData, ActionClick) -> Unit) {
        // The order label holds an "xx" placeholder for the order id
        this.findViewById<AppCompatTextView>(R.id.tvOrder)?.text = resources.getString(R.string.lb_order).replace("xx", id)
        // A tap on the container resets adapterShop, so the next initData builds a new adapter
        // from its new list. The listener receives this panel and an empty CallBackData.
        this.findViewById<ConstraintLayout>(R.id.container)?.setOnClickListener {
            adapterShop = null
            listener(this, CallBackData(), ActionClick.ACTION_CLOSE_BOTTOM_ECOM_MY_ORDER)
        }
        // When an adapter already exists, the list argument is ignored and only the label and
        // click handler are refreshed.
        if (adapterShop == null) {
            adapterShop = EcomGroupShopAdapter(list, listener)
            this.findViewById<RecyclerView>(R.id.rvShop)?.let {
                it.setRecycledViewPool(it.recycledViewPool)
                it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
                it.adapter = adapterShop
            }
        }
    }

    /**
     * Left empty; this panel has no views to hide.
     */
    override fun hideAllViews() {}
}
