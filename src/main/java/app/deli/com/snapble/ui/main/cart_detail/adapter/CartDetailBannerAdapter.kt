/*
 * An adapter that shows a list of thumbnail banners, all inflated from one container layout.
 * Binding loads each thumbnail into a CustomShimmerImage. Tapping a row reports the same raw image
 * string to the listener with OPEN_FULL_SLIDESHOW_BANNER.
 */
package app.deli.com.snapble.ui.main.cart_detail.adapter

import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.TypeCustomShimmerImage
import app.deli.com.snapble.ui.main.cart_detail.data.response.ThumbNailData

class CartDetailBannerAdapter(private val data: List<ThumbNailData>,
                              private val listener : (view: View, callBackData: CallBackData?, actionClick: ActionClick?) -> Unit)
    : CoreAdapter() {
    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * viewType is always the banner container layout returned by getItemViewType, so every row
     * gets an ItemBannerViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(viewType, parent)
        return ItemBannerViewHolder(view)
    }

    override fun onBindViewHolder(holder : CoreViewHolder, position: Int) {
        val data = data[position]
        (holder as? ItemBannerViewHolder)?.bindBannerData(data, listener)
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_ecom_cart_detail_banner_container
    }

    /**
     * The holder and its bind method are open, so subclasses can replace how a banner is bound.
     */
    open class ItemBannerViewHolder(view: View) : CoreViewHolder(view) {
        open fun bindBannerData(data: ThumbNailData, listener : (view: View, callBackData: CallBackData?, actionClick: ActionClick?) -> Unit) {
            itemView.apply {
                // If the layout has no imgBanner view, no image is loaded, but the click listener
                // below is still attached.
                findViewById<CustomShimmerImage>(R.id.imgBanner)?.apply {
                    changeTypeImage(data.getRawStringImage(data.thumbnail ?: ""),
                        TypeCustomShimmerImage.TypeDefaultImageShape.shape, null)
                }
            }.setOnClickListener {
                listener.invoke(itemView, CallBackData(data.getRawStringImage(data.thumbnail ?: "")), ActionClick.OPEN_FULL_SLIDESHOW_BANNER)
            }
        }
    }
}
