/*
 * Adapter for the product rows inside one shop's card. Each row shows a thumbnail, the name, the
 * fixed price and a quantity label. Tapping a row reports the product's typeSubTotal to the
 * listener with ACTION_SELECT_ECOM_SUB_TOTAL.
 */
package app.deli.com.snapble.ui.main.ecom_order.adapter

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.ProductCartData

class EcomSubTotalAdapter(
    private val data: List<ProductCartData>,
    private val listener: (View, CallBackData, ActionClick) -> Unit,
) : CoreAdapter() {
    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        return ItemSubTotalViewHolder(createViewFromDynamicLayoutId(viewType, parent))
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val data = data[position]
        if (holder is ItemSubTotalViewHolder) {
            holder.bindSubTotalData(data, listener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // One layout for all rows, which is also the value passed to onCreateViewHolder as
        // viewType.
        return R.layout.item_child_ecom_sub_total_container
    }

    open class ItemSubTotalViewHolder(view: View) : CoreViewHolder(view) {
        open fun bindSubTotalData(
            data: ProductCartData,
            listener: (View, CallBackData, ActionClick) -> Unit,
        ) {
            with(itemView) {
                // The thumbnail falls back to an empty string before getRawStringImage, and the
                // image is drawn with the round shape type and the size read from the dimen
                // resource.
                findViewById<CustomShimmerImage?>(R.id.imgCart)?.changeTypeImage(
                    data.getRawStringImage(data.thumbnail ?: ""), TypeCustomShimmerImage.TypeRoundImageShape.shape,
                    this.resources.getDimension(
                        R.dimen._10sdp
                    ),
                )
                findViewById<AppCompatTextView?>(R.id.tvName)?.text = data.productName
                findViewById<AppCompatTextView?>(R.id.tvPrice)?.text =
                    CustomNumberFormat.formatCurrency(data.fixedPrice)
                // The label string holds the placeholder "xx", which is replaced by the quantity.
                // For quantity 3, every "xx" in the text becomes "3".
                findViewById<AppCompatTextView?>(R.id.tvNumItem)?.text =
                    (this.resources.getString(R.string.lb_num_item)
                        .replace("xx", "${data.quantity}"))

                // The listener is set again on each bind, so a recycled row reports the
                // typeSubTotal of the product it currently shows.
                this.setOnClickListener {
                    listener.invoke(
                        this,
                        CallBackData(type = data.typeSubTotal),
                        ActionClick.ACTION_SELECT_ECOM_SUB_TOTAL
                    )
                }
            }
        }
    }
}
