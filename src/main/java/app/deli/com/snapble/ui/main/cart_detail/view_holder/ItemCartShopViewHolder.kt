/*
 * Fills the shop row. It shows the logo, name and address of the product's shop, then a follow
 * toggle whose label, colour and click data depend on followedShop, then the remaining count, then
 * a vertical list of related products. Clicks on the toggle and on the related products all go to
 * the listener passed to bind.
 */
package app.deli.com.snapble.ui.main.cart_detail.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.main.cart_detail.data.response.EcomProductDetailData
import app.deli.com.snapble.ui.main.shopping_category.adapter.ShoppingCategoryAdapter
import app.deli.com.snapble.util.loadAvatarThumb
import de.hdodenhof.circleimageview.CircleImageView

class ItemCartShopViewHolder(view: View) : BaseCartDetailViewHolder(view) {

    private var adapterShopping: ShoppingCategoryAdapter? = null

    override fun bindShopData(
        data: EcomProductDetailData,
        listener: (view: View, callbackData: CallBackData?, actionType: ActionClick?) -> Unit,
    ) {
        itemView.apply {
            // With no shop, the logo, name and city views are left unchanged. A null logo is
            // passed on as an empty string.
            data.shop?.let {
                findViewById<CircleImageView>(R.id.imgLogo)?.loadAvatarThumb(it.getRawStringImage(it.logo ?: ""))
                findViewById<AppCompatTextView>(R.id.tvShop)?.text = it.name
                findViewById<AppCompatTextView>(R.id.tvCity)?.text = it.address
            }

            // Only exactly 0 counts as not followed, and any other value shows the following label
            // in cl43. The click sends the shop id with 1 in this branch and with 0 in the other
            // branch.
            if (data.followedShop == 0) {
                findViewById<AppCompatTextView>(R.id.tvFollow)?.text = this.resources.getString(R.string.lb_text_follow)
                findViewById<AppCompatTextView>(R.id.tvFollow)?.setTextColor(ContextCompat.getColor(this.context, R.color.cl50))
                findViewById<AppCompatTextView>(R.id.tvFollow)?.setOnClickListener {
                    listener(this, CallBackData(data.shop?.id, 1), ActionClick.ACTION_UNFOLLOW_USER)

                }
            } else {
                findViewById<AppCompatTextView>(R.id.tvFollow)?.text = this.resources.getString(R.string.lb_text_following)
                findViewById<AppCompatTextView>(R.id.tvFollow)?.setTextColor(ContextCompat.getColor(this.context, R.color.cl43))
                findViewById<AppCompatTextView>(R.id.tvFollow)?.setOnClickListener {
                    listener(this, CallBackData(data.shop?.id, 0), ActionClick.ACTION_FOLLOW_USER)
                }
            }

            findViewById<AppCompatTextView>(R.id.tvNumItem)?.text =
                CustomNumberFormat.formatLongNumber(data.remain)

            // Each bind makes a new adapter over a mutable copy of the related products. An empty
            // list leaves rvContainer as it was.
            if (data.products_related.isNotEmpty()) {
                adapterShopping = ShoppingCategoryAdapter(data.products_related.toMutableList(), listener)
                findViewById<RecyclerView>(R.id.rvContainer)?.run {
                    setRecycledViewPool(recycledViewPool)
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    adapter = adapterShopping
                }
            }
        }
    }
}
