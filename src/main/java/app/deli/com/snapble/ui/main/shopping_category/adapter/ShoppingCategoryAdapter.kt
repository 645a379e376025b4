/*
 * Shows products in a RecyclerView with one row layout and reports row taps to the listener passed
 * in. addNewData replaces the whole list, while loadMoreData appends a page and notifies only the
 * inserted range. The adapter changes the list it was given in place, so the caller and the
 * adapter share that list.
 */
package app.deli.com.snapble.ui.main.shopping_category.adapter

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
import app.deli.com.snapble.ui.main.shopping_category.data.response.EcomProductData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class ShoppingCategoryAdapter(private val data: MutableList<EcomProductData>,private val listener: (View,CallBackData,ActionClick)->Unit) :
    CoreAdapter() {
    /**
     * Ids come from the product's hashCode, so two equal products produce the same id.
     */
    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The view type is the layout resource id returned by getItemViewType, and that id is inflated
     * directly.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view : View = this.createViewFromDynamicLayoutId(viewType,parent)
        return ItemCartViewHolder(view)
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        // Holders of any other type are skipped and left unbound.
        val data = data[position]
        (holder as? ItemCartViewHolder)?.bindCartData(data,listener)
    }

        fun addNewData(list: List<EcomProductData>){
        data.clear()
        if(list.isNotEmpty())
        {
            data.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun loadMoreData(newData: List<EcomProductData>){
        // An empty page returns early, so no empty range is notified.
        if(newData.isEmpty()) return
        val internalData = data
        // oldSize is the first new position: with 10 rows and 5 new items,
        // notifyItemRangeInserted(10, 5) covers positions 10 to 14.
        val oldSize = internalData.size
        data.addAll(newData)
        notifyItemRangeInserted(oldSize, newData.size)
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_shopping_cart_container
    }

    internal open class ItemCartViewHolder(view: View) :
        CoreViewHolder(view) {
        open fun bindCartData(data: EcomProductData, listener: (View, CallBackData, ActionClick) -> Unit){
            val itemView = itemView
            // A null thumbnail is passed on as an empty string.
            itemView.findViewById<CustomShimmerImage>(R.id.imgCart)?.changeTypeImage(
                data.getRawStringImage(data.thumbnail ?: ""),
                TypeCustomShimmerImage.TypeRoundImageShape.shape, itemView.resources.getDimension(
                    R.dimen._8sdp
                )
            )
            // A zero discount hides the badge. Otherwise the "xx" in the discount string is
            // replaced with the percentage, so 15 puts "15" into the label.
            if(data.discount_percent == 0){
                itemView.findViewById<AppCompatTextView>(R.id.tvSaleOff)?.toGone()
            }else{
                itemView.findViewById<AppCompatTextView>(R.id.tvSaleOff)?.toVisible()
                itemView.findViewById<AppCompatTextView>(R.id.tvSaleOff)?.text = itemView.resources.getString(R.string.lb_discount).replace("xx",data.discount_percent.toString())
            }
            itemView.findViewById<AppCompatTextView>(R.id.tvName)?.text = data.name
            itemView.findViewById<AppCompatTextView>(R.id.tvShop)?.text = data.shop?.name
            itemView.findViewById<AppCompatTextView>(R.id.tvCity)?.text = data.shop?.address
            itemView.findViewById<AppCompatTextView>(R.id.tvPrice)?.text = CustomNumberFormat.formatCurrency(data.fixed_price)

            // Each tap sends the product id and name with REQUEST_OPEN_CART_DETAIL, and the
            // listener decides what to open.
            itemView.setOnClickListener {
                listener.invoke(
                    itemView,
                    CallBackData(value1 = data.id, value2 = data.name),
                    ActionClick.REQUEST_OPEN_CART_DETAIL
                )
            }
        }
    }
}
