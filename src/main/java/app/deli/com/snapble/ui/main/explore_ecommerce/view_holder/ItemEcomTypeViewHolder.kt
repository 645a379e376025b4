/*
 * Binds one product-type section: a title, a see-all label and a horizontal nested list of the
 * section's products. The nested TypeEcommerceAdapter gets the same callback, so product taps
 * reach the same owner as the section's own taps. The see-all label and icon both report the
 * open-category action with the type's id and name.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore_ecommerce.adapter.TypeEcommerceAdapter
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.ProductTypeData
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat

class ItemEcomTypeViewHolder(view: View) : BaseEcommerceViewHolder(view) {
    /**
     * Holds the nested adapter from the latest bind that had products, and is replaced on each
     * such bind.
     */
    private var adapterTypeEcom : TypeEcommerceAdapter? = null

    override fun bindEcomData(
        data: ProductTypeData,
        listener: (view: View, callBackData: CallBackData, action: ActionClick?)-> Unit) {
        itemView.apply {
            findViewById<AppCompatTextView>(R.id.tvTitle)?.text = data.name
            // The label text is set again on every bind, not only when the view is created.
            findViewById<AppCompatTextView>(R.id.tvSeeAll)?.text = resources.getString(R.string.lb_see_all)
            findViewById<RecyclerView>(R.id.rvContainer)?.apply {
                // A new nested adapter is built on every bind. With no products, the list's
                // adapter is cleared.
                if(data.products.isNotEmpty()) {
                    adapterTypeEcom = TypeEcommerceAdapter(data.products,listener)
                    setRecycledViewPool(recycledViewPool)
                    // Each bind with products also installs a fresh horizontal layout manager.
                    layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = adapterTypeEcom
                } else {
                    adapter = null
                }
            }
            // The label and the icon send identical data, so a tap on either opens the same
            // category.
            findViewById<AppCompatTextView>(R.id.tvSeeAll)?.setOnClickListener {
                listener.invoke(this, CallBackData(value1 = data.id,value2 = data.name),ActionClick.REQUEST_OPEN_SHOPPING_CATEGORY)
            }
            findViewById<CustomIconChat>(R.id.icSeeAll)?.setOnClickListener{
                listener.invoke(this, CallBackData(value1 = data.id,value2 = data.name),ActionClick.REQUEST_OPEN_SHOPPING_CATEGORY)
            }
        }
    }
}
