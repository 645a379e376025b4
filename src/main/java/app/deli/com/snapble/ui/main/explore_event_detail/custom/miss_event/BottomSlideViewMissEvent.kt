/*
 * A FrameLayout that holds a horizontal RecyclerView paging one item per swipe through a list of
 * event containers. initData fills it with a list and scrolls to a starting position, and
 * handleInnerAction turns the adapter's previous and next actions into one-step scrolls. Clicks on
 * the container go to the caller as a close action.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.custom.miss_event

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore_event_detail.adapter.miss_event.SlideMissEventAdapter
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import kotlinx.android.synthetic.main.layout_loading_bottom_slide_miss_event.view.*

class BottomSlideViewMissEvent : FrameLayout {
    // Null until the first initData, and this null check decides whether the RecyclerView still
    // needs its layout manager and snap helper.
    private var adapterMiss: SlideMissEventAdapter? = null

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.layout_loading_bottom_slide_miss_event, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.layout_loading_bottom_slide_miss_event, this)
    }

    // One helper per view, attached at most once through the fling-listener check in initData.
    private val pagerSnapHelper = PagerSnapHelper()

    // The RecyclerView is set up once. Later calls swap in an adapter holding the new list.
    fun initData(list: List<ItemListEventContainerData>, position: Int, listener: (View, CallBackData?, ActionClick) -> Unit) {
        // The indicator is shown and then hidden within this same call, so the view always ends
        // initData with it gone.
        showLoading()
        // The caller gets this view and an empty CallBackData, not the clicked item.
        containerBottomSlide?.setOnClickListener { listener(this@BottomSlideViewMissEvent, CallBackData(), ActionClick.ACTION_CLOSE_MISS_SLIDE) }
        if (adapterMiss == null) {
            adapterMiss = SlideMissEventAdapter(list) { v, data, action -> handleInnerAction(v, data, action) }
            rvSlideMissEvent?.let {
                it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
                it.adapter = adapterMiss
                // A RecyclerView accepts only one fling listener, so attach the snap helper once
                if (it.onFlingListener == null) {
                    pagerSnapHelper.attachToRecyclerView(it)
                }
            }
        } else {
            // The old adapter is replaced rather than updated; the layout manager and snap helper
            // from the first call stay in place.
            adapterMiss = SlideMissEventAdapter(list) { v, data, action -> handleInnerAction(v, data, action) }
            rvSlideMissEvent?.adapter = adapterMiss
        }
        hideLoading()
        // Runs after the adapter is set, so the scroll targets the new list.
        rvSlideMissEvent?.smoothScrollToPosition(position)
    }

    // Only previous and next with non-null data are handled; for example, position 3 with
    // ACTION_VOTING_NEXT scrolls to 4. Any other action, or null data, is dropped and never
    // reaches initData's listener.
    private fun handleInnerAction(v: View, callbackData: CallBackData?, action: ActionClick) {
        callbackData?.let {  callback ->
            when (action) {
                ActionClick.ACTION_VOTING_PRE -> {
                    rvSlideMissEvent?.smoothScrollToPosition(callback.position - 1)
                }
                ActionClick.ACTION_VOTING_NEXT -> {
                    rvSlideMissEvent?.smoothScrollToPosition(callback.position + 1)
                }
                else -> {}
            }
        }
    }

    fun showLoading() {
        loadingMissItemSlide?.toVisible()
    }

    fun hideLoading() {
        loadingMissItemSlide?.toGone()
    }
}
