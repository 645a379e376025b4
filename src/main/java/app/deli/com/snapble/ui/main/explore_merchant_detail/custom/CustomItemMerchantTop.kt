/*
 * Fills a merchant header view from one PartnerDetailData. bindBannerData picks what the banner
 * pager shows: the video if there is one, otherwise the banner list, otherwise a single item made
 * from the partner image. It then gives that list to a new adapter in a horizontal, page-snapping
 * list and fills in the avatar, title, counters, rating and HTML description. Each call clears and
 * rebuilds the shared banner list and replaces the adapter, so the view can be bound again.
 * initItemTop only runs its callback straight away.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.custom

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.explore_merchant_detail.adapter.ListMerchantBannerAdapter
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.ItemListMerchantBannerData
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerDetailData
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import im.ene.toro.widget.Container
import java.text.DecimalFormat

class CustomItemMerchantTop(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {

    /**
     * One list is kept for the life of the view. It is cleared on every bind, then handed to that
     * bind's new adapter.
     */
    private var listBannerData: MutableList<ItemListMerchantBannerData> = mutableListOf()
    private lateinit var adapterBanner: ListMerchantBannerAdapter
    /**
     * One snap helper for the life of the view. It is attached to the pager only once, which is
     * what the fling-listener check in bindBannerData relies on.
     */
    private val snapHelper = PagerSnapHelper()
    /**
     * Shows at most one decimal and drops a trailing zero. For example, 4.0 becomes "4" and 3.75
     * becomes "3.8".
     */
    private val format = DecimalFormat("#.#")

    init {
        inflate(context, R.layout.custom_item_merchant_top, this)
    }

    override fun hideAllViews() {}

    /**
     * Wraps each string as a banner item, keeping the input order.
     */
    private fun convertBannerDataToUI(banners: List<String>): List<ItemListMerchantBannerData> {
        return banners.map {ItemListMerchantBannerData.ItemBanner(it)}.toMutableList()
    }
    fun bindBannerData(data: PartnerDetailData, listener: (View, CallBackData, ActionClick) -> Unit) {
        findViewById<CustomIconChat>(R.id.btnShare)?.setOnClickListener {
            listener(findViewById<CustomIconChat>(R.id.btnShare), CallBackData(), ActionClick.REQUEST_SHARE_PARTNER)
        }
        listBannerData.clear()
        // A video takes priority. When one is present, listBanner and image are ignored, so the
        // pager holds a single video item.
        if (!data.video.isNullOrEmpty()) {
            listBannerData.add(ItemListMerchantBannerData.ItemVideo(data.video))
        } else {
            if (data.listBanner.isNullOrEmpty()) {
                // With no banners, the pager still gets exactly one item: the partner image, or an
                // empty string when image is null.
                listBannerData.add(ItemListMerchantBannerData.ItemBanner(data.image ?: ""))
            } else {
                listBannerData.addAll(convertBannerDataToUI(data.listBanner))
            }
        }
        adapterBanner = ListMerchantBannerAdapter(listBannerData, listener)
        findViewById<Container>(R.id.rvMerchantBanner)?.apply {
            setRecycledViewPool(recycledViewPool)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = adapterBanner
            // PagerSnapHelper.attachToRecyclerView throws if a different fling listener is already
            // set. Checking for null lets a rebind skip attaching a second time.
            if (this.onFlingListener == null) {
                snapHelper.attachToRecyclerView(this)
            }
        }
        findViewById<CustomShimmerImage>(R.id.csiAvatar)?.loadAvatarThumb(data.image, TypeImageSize.Value240.size)
        findViewById<AppCompatTextView>(R.id.tvAvatar)?.text = data.title
        findViewById<AppCompatTextView>(R.id.tvEvent)?.text = resources.getString(R.string.lb_events)
        findViewById<AppCompatTextView>(R.id.tvFollower)?.text = resources.getString(R.string.lb_followers)
        findViewById<AppCompatTextView>(R.id.tvRating)?.text = resources.getString(R.string.lb_ratings)
        findViewById<AppCompatTextView>(R.id.tvNumEvent)?.text = "${data.numEvent}"
        findViewById<AppCompatTextView>(R.id.tvNumFollow)?.text = "${data.numFollower}"
        findViewById<AppCompatTextView>(R.id.tvNumRating)?.text = format.format(data.rating).toString()
        // The HTML description is parsed into styled text. The movement method set on the next
        // line is what makes its links respond to taps.
        findViewById<AppCompatTextView>(R.id.tvDesc)?.text = Html.fromHtml(
            data.description,
            Html.FROM_HTML_MODE_LEGACY
        )

        findViewById<AppCompatTextView>(R.id.tvDesc).movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The callback runs synchronously on the caller's thread, and the view itself does nothing
     * else here.
     */
    fun initItemTop(callback: () -> Unit) {
        callback()
    }
}
