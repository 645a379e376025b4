/*
 * Shows each product of one cart as a row with image, name, price, quantity and minus, plus and
 * remove buttons, and turns taps into listener calls. Each tap sends a CallBackData whose
 * sharingData is a CartSubTotalParam for the request and whose data is a CartSubPosition giving
 * the row's parentPos and its position in this list. The adapter changes no quantity itself. The
 * list passed in is the one getListData returns, and deleteItem removes from it and refreshes the
 * rows that follow.
 */
package app.deli.com.snapble.ui.main.cart_detail.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.ProductCartData
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat

class CartDetailSubTotalAdapter(
    private val data: MutableList<ProductCartData>,
    private val cartId: String,
    private val parentPos: Int,
    private val listener: (view: View, data: CallBackData, actionClick: ActionClick) -> Unit
) : CoreAdapter() {

    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Every row uses the same layout. Its resource id doubles as the view type, which
     * onCreateViewHolder hands to createViewFromDynamicLayoutId to inflate.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_bottom_cart_detail_container
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(viewType, parent)
        return ItemCartDetailSubTotalViewHolder(view)
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        // The local name shadows the field, so this.data is needed to read the list. A holder of
        // any other type is left unbound.
        val data = this.data[position]
        (holder as? ItemCartDetailSubTotalViewHolder)?.bindData(cartId, data, parentPos, position, listener)
    }

    /**
     * Holds one cart row. Each bind looks its views up by id in itemView and wires the buttons
     * again.
     */
    class ItemCartDetailSubTotalViewHolder(view: View) : CoreViewHolder(view) {
        /**
         * The click lambdas capture the values of this bind, so a tap reports the quantity and
         * positions of the last bind. For example, quantity 3 at child 2 sends 2 on minus and 4 on
         * plus.
         */
        fun bindData(
            cartId: String,
            data: ProductCartData,
            parentPos: Int,
            childPos: Int,
            listener: (view: View, data: CallBackData, actionClick: ActionClick) -> Unit
        ) {


            itemView.apply {
                // A null thumbnail is passed to getRawStringImage as an empty string, and the
                // image is drawn rounded with an 8sdp radius.
                findViewById<CustomShimmerImage>(R.id.imgCartDetail)?.changeTypeImage(
                    (data as CoreData).getRawStringImage(data.thumbnail ?: ""),
                    TypeCustomShimmerImage.TypeRoundImageShape.shape,
                    resources.getDimension(R.dimen._8sdp)
                )

                findViewById<AppCompatTextView>(R.id.tvName)?.text = data.productName

                // fixedPrice is shown through CustomNumberFormat.formatCurrency rather than as a
                // raw number.
                findViewById<AppCompatTextView>(R.id.tvPrice)?.text = CustomNumberFormat.formatCurrency(data.fixedPrice)

                findViewById<AppCompatTextView>(R.id.tvNumItem)?.text = data.quantity.toString()

                // Minus is disabled at quantity 1, so a decrement never asks for 0. Dropping an
                // item goes through icRemove. The listener of an earlier bind is dropped first.
                findViewById<CustomIconChat>(R.id.icMinus)?.findViewById<View>(R.id.clChildIcon)?.setOnClickListener(null)
                findViewById<CustomIconChat>(R.id.icMinus)?.isClickable = data.quantity != 1

                // A click handler is attached only while minus is clickable, which means the
                // quantity is not 1.
                if (findViewById<CustomIconChat>(R.id.icMinus).isClickable)
                    findViewById<CustomIconChat>(R.id.icMinus)?.setOnClickListener {
                        defaultHandleClickItem {
                            // Inside apply, this is itemView, so the listener gets the whole row
                            // rather than the tapped icon. The lowered quantity goes both into the
                            // request and into the position data.
                            listener(
                                this,
                                CallBackData(
                                    sharingData = CartSubTotalParam(
                                        cartId = cartId,
                                        productId = data.productId,
                                        quantity = data.quantity - 1
                                    ),
                                    data = CartSubPosition(parentPos, childPos, data.quantity - 1)
                                ),
                                ActionClick.ACTION_SUB_QUANTITY_PRODUCT
                            )
                        }
                    }

                // Plus has no upper limit here and is wired on every bind.
                findViewById<CustomIconChat>(R.id.icPlus)?.setOnClickListener {
                    defaultHandleClickItem {
                        listener(
                            this,
                            CallBackData(
                                sharingData = CartSubTotalParam(
                                    cartId = cartId,
                                    productId = data.productId,
                                    quantity = data.quantity + 1
                                ),
                                data = CartSubPosition(parentPos, childPos, data.quantity + 1)
                            ),
                            ActionClick.ACTION_ADD_QUANTITY_PRODUCT
                        )
                    }
                }

                // Remove sends productCartId instead of productId. The quantity is left at 0, its
                // default, in both objects.
                findViewById<CustomIconChat>(R.id.icRemove)?.setOnClickListener {
                    defaultHandleClickItem {
                        listener(
                            this,
                            CallBackData(
                                sharingData = CartSubTotalParam(
                                    cartId = cartId,
                                    productCartId = data.productCartId
                                ),
                                data = CartSubPosition(parentPos, childPos)
                            ),
                            ActionClick.ACTION_DELETE_PRODUCT_IN_CART
                        )
                    }
                }

            }
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so edits made through it show up only after a
     * notify call.
     */
    fun getListData(): MutableList<ProductCartData> {
        return data
    }

    /**
     * pos must be in range or removeAt throws. The rows after pos are bound again, so their
     * buttons carry their new positions. The callback runs only when this removal empties the list.
     */
    fun deleteItem(pos: Int, callback: () -> Unit) {
        data.removeAt(pos)
        notifyItemRemoved(pos)
        // For example, removing pos 1 from 5 items leaves 4, and rows 1 to 3 (count 3) are bound
        // again.
        notifyItemRangeChanged(pos, data.size - pos)
        if (data.size == 0)
            callback.invoke()
    }
}
