/*
 * Binds one shopping search result into a list row. It fills the thumbnail, product name, shop
 * name and category label from an EcomSearchData, then wires a row click that sends the item's id
 * and category name to the adapter's callback as REQUEST_OPEN_CART_DETAIL. Each view lookup is
 * null-safe, so a layout without one of these ids skips that field.
 */
package app.deli.com.snapble.ui.main.personal_home.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomSearchData

class ItemShoppingCategoryViewHolder(view: View) :
    BaseItemCategoryViewHolder(view) {

    override fun bindShoppingData(
        data: EcomSearchData,
        onClickItemWithCallback: ((View, CallBackData, ActionClick) -> Unit)
    ) {
        with(itemView){

            // The thumbnail gets rounded corners whose radius is the default_padding dimension,
            // converted to pixels by getDimension.
            findViewById<CustomShimmerImage>(R.id.csiShopping)?.changeTypeImage(
                data.getRawStringImage(data.thumbnail ?: ""),
                TypeCustomShimmerImage.TypeRoundImageShape.shape,
                resources.getDimension(R.dimen.default_padding)
            )

            findViewById<AppCompatTextView>(R.id.tvCartName)?.text =
                data.name

            findViewById<AppCompatTextView>(R.id.tvShop)?.text =
                data.shop_name

            findViewById<AppCompatTextView>(R.id.tvTypeShopping)?.text =
                data.category_name

            // The listener is replaced on every bind, so a recycled row reports the data it was
            // last bound to.
            setOnClickListener {
               onClickItemWithCallback.invoke(this@with,
               CallBackData(
                   value1 = data.id,
                   value2 = data.category_name,
               ), ActionClick.REQUEST_OPEN_CART_DETAIL)
            }


        }
    }
}
