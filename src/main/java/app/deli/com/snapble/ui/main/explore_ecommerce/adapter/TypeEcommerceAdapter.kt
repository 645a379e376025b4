/*
 * Shows a list of products as clickable cards in a RecyclerView. The adapter reads from a fixed
 * product list, always uses one card layout, and gives each holder the shared click listener. Each
 * card binds its thumbnail, an optional discount label, the name and the formatted price. A tap
 * reports the product's id and name with the request to open the cart detail.
 */
package app.deli.com.snapble.ui.main.explore_ecommerce.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.ProductData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import kotlinx.android.synthetic.main.item_child_ecommerce_container.view.*

class TypeEcommerceAdapter(
        private val data: List<ProductData>,
        private val listener: (
                View,
                CallBackData,
                ActionClick
        ) -> Unit
): CoreAdapter() {
    // The id comes from the element's hashCode, not its position, so it follows the item's
    // content.
    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        // The view type is itself a layout resource id, taken from getItemViewType, so the layout
        // to inflate comes straight from it.
        val view = createViewFromDynamicLayoutId(viewType, parent)
        return ItemChildEcomViewHolder(view)
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        // A holder of any other type fails the safe cast and is left unbound.
        val fakeData = data[position]
        (holder as? ItemChildEcomViewHolder)?.bindEcomData(fakeData, listener)
    }

    // Every position returns the same layout, so all rows share one holder type.
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_child_ecommerce_container
    }

    class ItemChildEcomViewHolder(private val view: View): CoreViewHolder(view) {
        fun bindEcomData(data: ProductData,
                         listener: (
                                 View,
                                 CallBackData,
                                 ActionClick
                         ) -> Unit) = with(view) {
            view.imgEcommerce?.changeTypeImage(
                    data.getRawStringImage(data.thumbnail ?: ""),
                    TypeCustomShimmerImage.TypeRoundImageShape.shape,
                    resources.getDimension(R.dimen._8sdp)
            )

            // Both branches set visibility because holders are recycled; without the else a reused
            // card could keep an old sale label.
            if (data.discount != 0) {
                tvSaleOff?.toVisible()
                // The "xx" placeholder in the string resource becomes the discount, e.g. 20 gives
                // "…20…".
                tvSaleOff?.text = resources.getString(R.string.lb_discount).replace("xx", data.discount.toString())
            } else {
                tvSaleOff?.toGone()
            }
            tvTitle?.text = data.name
            tvPrice?.text = CustomNumberFormat.formatCurrency(data.price)

            // The listener is set again on each bind, so a recycled card reports its current
            // product.
            setOnClickListener {
                listener.invoke(
                        view,
                        CallBackData(data.id, value2 = data.name),
                        ActionClick.REQUEST_OPEN_CART_DETAIL
                )
            }
        }
    }
}
