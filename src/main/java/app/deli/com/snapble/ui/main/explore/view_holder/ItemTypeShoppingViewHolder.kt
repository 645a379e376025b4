/*
 * Fills one shopping row of the explore list from a ChildExploreShoppingData and wires its clicks
 * to the caller's callback. It shows the thumbnail as a rounded shimmer image, the name as the
 * title, and the formatted fixed price as the button label. A tap on the row sends
 * ACTION_OPEN_ECOMMERCE and a tap on the price button sends ACTION_ECOM_ADD_TO_CART, each with the
 * item id. Every view lookup uses a safe call, so a layout that lacks one of these ids skips that
 * step.
 */
package app.deli.com.snapble.ui.main.explore.view_holder

import android.annotation.SuppressLint
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.CoreData
import app.deli.com.snapble.data.network.response.explore.ChildExploreShoppingData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.main.explore.custom.CustomButtonExplore

class ItemTypeShoppingViewHolder(view: View) : BaseListByTypeViewHolder(view) {

    @SuppressLint("SetTextI18n")
    override fun bindShoppingData(
        data: ChildExploreShoppingData,
        onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
    ) {

        itemView.apply {

            findViewById<CustomShimmerImage?>(R.id.csiTypeShopping)?.apply {
                // getRawStringImage is reached through the CoreData view of the item, and a null
                // thumbnail is passed on as an empty string. The corner radius is the _8sdp
                // dimension, converted to pixels for the current screen.
                this.changeTypeImage(
                    (data as CoreData).getRawStringImage(data.thumbnail?:""),
                    TypeCustomShimmerImage.TypeRoundImageShape.shape,
                    itemView.resources.getDimension(R.dimen._8sdp)
                )
            }


            findViewById<AppCompatTextView>(R.id.tvTypeShoppingTitle)?.apply {
                text = data.name
            }


            findViewById<CustomButtonExplore>(R.id.btnTypeShopping)?.apply {
                // The price is the button's only label, so a missing fixed_price shows whatever
                // formatCurrency returns for it.
                text = CustomNumberFormat.formatCurrency(data.fixed_price)
            }


            findViewById<ConstraintLayout?>(R.id.clShopping)?.apply {
                // setOnClickListener replaces any earlier listener, so a recycled row always
                // reports the id of the item bound last.
                setOnClickListener {
                    onClickItemWithCallback(
                        itemView,
                        CallBackData(value1 = data.id), ActionClick.ACTION_OPEN_ECOMMERCE
                    )
                }
            }


            // This passes the item id, as the row click does. Only ACTION_ECOM_ADD_TO_CART tells it
            // apart from the row click above.
            findViewById<CustomButtonExplore>(R.id.btnTypeShopping)?.setOnClickListener {
                onClickItemWithCallback(
                    itemView,
                    CallBackData(value1 = data.id), ActionClick.ACTION_ECOM_ADD_TO_CART
                )
            }
        }
    }
}
