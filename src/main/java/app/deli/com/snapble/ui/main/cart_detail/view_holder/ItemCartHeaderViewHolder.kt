/*
 * Fills the product header row with the title, the current and old prices, a discount badge and a
 * horizontal image banner with a position counter. A PagerSnapHelper snaps the banner one asset at
 * a time, and its snap callback rewrites the counter. A touch listener on the banner checks each
 * move event against the previous touch point, kept in preX and preY, to decide whether the parent
 * may take over the scroll.
 */
package app.deli.com.snapble.ui.main.cart_detail.view_holder

import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.main.cart_detail.adapter.CartDetailBannerAdapter
import app.deli.com.snapble.ui.main.cart_detail.data.response.EcomProductDetailData
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.util.snap_helper.OnSnapPositionChangeListener
import app.deli.com.snapble.util.snap_helper.SnapOnScrollListener
import app.deli.com.snapble.util.snap_helper.attachSnapHelperWithListener
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import im.ene.toro.widget.Container
import kotlin.math.abs

class ItemCartHeaderViewHolder(view: View) : BaseCartDetailViewHolder(view) {

    /**
     * A new banner adapter is built on every bind that has assets, and it replaces the one from
     * the previous bind.
     */
    private var adapterBanner: CartDetailBannerAdapter? = null

    /**
     * One snap helper per holder, handed to the banner on bind.
     */
    private val snapHelper = PagerSnapHelper()
    /**
     * Last touch position seen by the banner listener. Each move is measured from the event just
     * before it, not from the first down.
     */
    private var preX = 0f
    private var preY = 0f
    /**
     * Vertical movement, in pixels between two events, that must be passed before the parent is
     * allowed to scroll.
     */
    private val Y_BUFFER = 10

    override fun bindHeaderData(
        data: EcomProductDetailData,
        listener: (view: View, callbackData: CallBackData?, actionType: ActionClick?) -> Unit,
    ) {
        itemView.apply {
            findViewById<AppCompatTextView>(R.id.tvTitle)?.text = data.name
            // The current price comes from fixed_price and the old price from price.
            findViewById<AppCompatTextView>(R.id.tvPrice)?.text =
                CustomNumberFormat.formatCurrency(data.fixed_price)
            findViewById<AppCompatTextView>(R.id.tvOldPrice)?.text =
                CustomNumberFormat.formatCurrency(data.price)

            // A zero discount hides the badge. Any other value shows it, with the xx placeholder
            // in lb_discount replaced by the percent, so a discount of 15 replaces xx with 15.
            if (data.discount_percent == 0)
                findViewById<AppCompatTextView>(R.id.tvSaleOff)?.toGone()
            else {
                findViewById<AppCompatTextView>(R.id.tvSaleOff)?.toVisible()
                findViewById<AppCompatTextView>(R.id.tvSaleOff)?.text =
                    this.resources.getString(R.string.lb_discount)
                        .replace("xx", "${data.discount_percent}", false)
            }

            // With no assets, the banner and the counter are not set up at all and keep their
            // earlier state.
            if (data.assets.isNotEmpty()) {
                findViewById<AppCompatTextView>(R.id.tvNumBanner)?.toVisible()
                // The counter starts at the first asset, for example 1/4 when there are four
                // assets.
                findViewById<AppCompatTextView>(R.id.tvNumBanner)?.text = "1/${data.assets.size}"

                adapterBanner = CartDetailBannerAdapter(data.assets, listener)
                (findViewById<Container>(R.id.rvBanner))?.run {
                    setRecycledViewPool(recycledViewPool)
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    // Lets the touch listener below decide between a banner swipe and a parent
                    // scroll.
                    addOnItemTouchListener(enableScrollParent)
                    itemAnimator = null
                    adapter = adapterBanner
                }

                findViewById<Container>(R.id.rvBanner)?.attachSnapHelperWithListener(
                    snapHelper,
                    SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE, // Notify behavior
                    object: OnSnapPositionChangeListener {
                        // Position counts from zero, so snapping to index 2 of five assets shows
                        // 3/5. With a single asset the counter is never changed from 1/1.
                        override fun onSnapPositionChange(position: Int) {
                            if (data.assets.size > 1) {
                                findViewById<AppCompatTextView>(R.id.tvNumBanner)?.text =
                                    "${position + 1}/${data.assets.size}"
                            }
                        }
                    }
                )

                adapterBanner?.notifyDataSetChanged()
            }

            findViewById<CustomIconChat>(R.id.icPrevious)?.setOnClickListener {

            }

            findViewById<CustomIconChat>(R.id.icNext)?.setOnClickListener {

            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // ON BANNER SCROLL
    ///////////////////////////////////////////////////////////////////////////
    private val enableScrollParent = object : RecyclerView.OnItemTouchListener {
        // The listener is created together with the holder, so it already exists when the first
        // bind attaches it. On a down event the parent is told not to intercept, so the banner
        // gets the gesture.
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Differences are taken from the previous event. A move of dx 6, dy 3 keeps
                    // the gesture in the banner; dx 4, dy 12 lets the parent take it; dx 2, dy 5
                    // matches neither branch and leaves the last request in force.
                    val xDiff = abs(e.x - preX)
                    val yDiffWithBuffer = abs(e.y - preY)
                    val yDiffWithoutBuffer = abs(e.y - preY)
                    when {
                        xDiff > yDiffWithoutBuffer -> { // user is scrolling horizontally
                            rv.parent.requestDisallowInterceptTouchEvent(true)
                        }
                        yDiffWithBuffer > Y_BUFFER -> { // user is trying to scroll vertically
                            rv.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
            // The position is stored after every event, down included, so the next move is
            // compared against it.
            preX = e.x
            preY = e.y
            // Returning false never takes the events away from the banner, so the banner still
            // scrolls itself.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

        }
    }
}
