/*
 * Feeds a media banner strip with three kinds of rows: merchant images, merchant videos and event
 * videos. As in the other adapters, each item's type gives the layout id used as the view type,
 * which picks the holder, and binding casts the item to the matching subclass. Image and video
 * rows also get a whole-row click that reports the media, its kind and its position, so the
 * listener can open the full slideshow.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.adapter

import android.view.View
import android.view.ViewGroup
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.deal.CustomHeaderMediaV2
import app.deli.com.snapble.ui.main.explore_event_detail.view_holder.ItemEventVideoViewHolder
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.ItemListMerchantBannerData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.TypeMerchantBannerData
import app.deli.com.snapble.ui.main.explore_merchant_detail.view_holder.ItemMerchantBannerViewHolder
import app.deli.com.snapble.ui.main.explore_merchant_detail.view_holder.ItemMerchantVideoViewHolder

class ListMerchantBannerAdapter(private val data: MutableList<ItemListMerchantBannerData>, private val listener: (view: View, data: CallBackData, action: ActionClick) -> Unit)
    : CoreAdapter() {
    override fun getItemId(position: Int): Long = data[position].hashCode().toLong()

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = data[position].type.layoutId

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val item = data[position]
        when (holder) {
            is ItemMerchantVideoViewHolder -> {
                val i = item as ItemListMerchantBannerData.ItemVideo
                val d = i.video
                holder.bindVideoData(d, listener)
                // The media kind is sent as the enum constant's name, and position is the one
                // captured at bind time, so the listener learns which slide to start from.
                holder.itemView.setOnClickListener { view ->
                    listener.invoke(holder.itemView, CallBackData(value1 = d, value2 = CustomHeaderMediaV2.HeaderMediaType.VIDEO.name, position = position), ActionClick.OPEN_FULL_SLIDESHOW_BANNER)
                }
            }
            is ItemMerchantBannerViewHolder -> {
                val i = item as ItemListMerchantBannerData.ItemBanner
                val d = i.banner
                holder.bindBannerData(d, listener)
                holder.itemView.setOnClickListener { view ->
                    listener.invoke(holder.itemView, CallBackData(value1 = d, value2 = CustomHeaderMediaV2.HeaderMediaType.IMAGE.name, position = position), ActionClick.OPEN_FULL_SLIDESHOW_BANNER)
                }
            }
            is ItemEventVideoViewHolder -> {
                // Event video rows bind a video plus an image, and no row click is set here,
                // unlike the other two kinds.
                val i = item as ItemListMerchantBannerData.ItemVideoEvent
                holder.bindVideoData(i.video, i.image, listener)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view: View = createViewFromDynamicLayoutId(viewType, parent)
        // Layout ids other than banner and event video, including the merchant video layout, fall
        // through to ItemMerchantVideoViewHolder.
        return when (viewType) {
            TypeMerchantBannerData.ITEM_BANNER.layoutId -> ItemMerchantBannerViewHolder(view)
            TypeMerchantBannerData.ITEM_VIDEO_EVENT.layoutId -> ItemEventVideoViewHolder(view)
            else -> ItemMerchantVideoViewHolder(view)
        }
    }

}
