/*
 * Lists the products of one cart or order, each row built from a single product layout that shows
 * a thumbnail, name, price and quantity. All rows share the ShopProductData argument. On each tap,
 * that argument is passed back to the listener unchanged, together with the tapped item's
 * typeSubTotal.
 */
package app.deli.com.snapble.ui.main.ecom_my_order.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.ProductCartData
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.ShopProductData

class EcomGroupProductAdapter(
    private val argument: ShopProductData?,
    private val data: MutableList<ProductCartData>,
    private val listener: (View, CallBackData, ActionClick) -> Unit
) : CoreAdapter() {
    /**
     * Ids come from item hashCodes, so items with equal hashes share an id.
     */
    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val itemView = createViewFromDynamicLayoutId(viewType, parent)
        return ItemSubTotalViewHolder(itemView)
    }

    /**
     * A holder of any other type fails the safe cast, and the row is left unbound.
     */
    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val subTotalHolder = holder as? ItemSubTotalViewHolder
        val dataIndex = data[position]
        subTotalHolder?.bindSubTotalData(argument, dataIndex, listener)
    }

    /**
     * An empty list keeps the current rows, but notifyDataSetChanged still runs, so the
     * RecyclerView rebinds them.
     */
    fun addNewList(list: List<ProductCartData>) {
        if (list.isNotEmpty()) {
            this.data.clear()
            this.data.addAll(list)
        }
        this.notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.layout_child_product_container
    }

    open class ItemSubTotalViewHolder(itemView: View) : CoreViewHolder(itemView) {
        open fun bindSubTotalData(
            argument: ShopProductData?,
            data: ProductCartData,
            listener: (View, CallBackData, ActionClick) -> Unit
        ) {
            // A null thumbnail is passed to getRawStringImage as an empty string. The image is
            // drawn rounded with the _10sdp radius at the Value240 size.
            itemView.findViewById<CustomShimmerImage>(R.id.imgCart)?.changeTypeImage(
                url = data.getRawStringImage(data.thumbnail ?: ""),
                typeImg = TypeCustomShimmerImage.TypeRoundImageShape.shape,
                scaleSize = TypeImageSize.Value240.size,
                radius = itemView.resources.getDimension(R.dimen._10sdp)
            )
            itemView.findViewById<AppCompatTextView>(R.id.tvName)?.text = data.productName
            itemView.findViewById<AppCompatTextView>(R.id.tvPrice)?.text = CustomNumberFormat.formatCurrency(data.price)
            // The "xx" placeholder in lb_num_item is replaced with the item quantity.
            itemView.findViewById<AppCompatTextView>(R.id.tvNumItem)?.text =
                itemView.resources.getString(R.string.lb_num_item).replace("xx", "${data.quantity}")

            // The listener is set anew on each bind. A tap sends the adapter's shared argument,
            // not this row's product, plus the row's typeSubTotal.
            itemView.setOnClickListener {
                listener.invoke(
                    itemView,
                    CallBackData(data = argument, type = data.typeSubTotal),
                    ActionClick.ACTION_SELECT_ECOM_SUB_TOTAL
                )
            }
        }
    }
}
