/*
 * Shows voting players one page at a time in a horizontal slider with back and forward arrows.
 * Creation inflates a loading layout, then asynchronously adds the slide content inside it.
 * initData filters the list to voting players, installs an adapter and jumps to the matching page.
 * handleScroll keeps the arrows and currentPos in step, and pauseWeb reads currentPos to find the
 * page on screen.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.custom.golden_ball

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.explore_event_detail.adapter.SlideFootballAdapter
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.util.custom.LinearLayoutManagerWithSmoothScroller
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible

class BottomSlideGoldenBall constructor(context: Context, attrs: AttributeSet) :
    CustomView(context, attrs) {

    private val pagerSnapHelper:PagerSnapHelper = PagerSnapHelper()

    init {
        FrameLayout.inflate(
            context, R.layout.layout_loading_bottom_slide_golden_ball, this
        )
        // AsyncLayoutInflater builds the slide layout off the main thread and runs the callback on
        // the main thread. The view is not attached, so the callback adds it by hand.
        val inflate = AsyncLayoutInflater(context)
        inflate.inflate(
            R.layout.custom_item_bottom_slide_golden_ball,
            findViewById<ConstraintLayout>(R.id.loadingSlide) as ViewGroup,
            { view, i, parent ->
                if (parent != null && parent.childCount == 1) {
                    parent.addView(view)
                    parent.invalidate()
                }

            })
    }


    /**
     * Null until the first initData, which uses that to decide whether the RecyclerView still
     * needs its layout manager and snap helper.
     */
    private var adapterSlideFootball: SlideFootballAdapter? = null
    private var currentPos:Int = -1
    fun initData(
        videoLayout: ViewGroup,
        list: List<ItemListEventContainerData>,
        position: Int,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        showLoading()
        findViewById<ConstraintLayout>(R.id.containerBottomSlide)?.setOnClickListener {
            listener.invoke(this, CallBackData(), ActionClick.ACTION_CLOSE_SLIDE_GOLDEN_BALL)
        }
        val listVotingWorld = ArrayList<ItemListEventContainerData>()
            listVotingWorld.addAll(list)
        // Filtering a copy leaves the caller's list untouched, which the position mapping below
        // still needs.
        listVotingWorld.removeIf { item -> item !is ItemListEventContainerData.ItemVotingPlayer }

        // The RecyclerView is set up once. Later calls swap in an adapter holding the new list.
        if (adapterSlideFootball == null) {
            adapterSlideFootball = SlideFootballAdapter(
                videoLayout = videoLayout, data = listVotingWorld, listener = listener
            )
            findViewById<RecyclerView>(R.id.rvSlideGoldenBall)?.apply {
                setRecycledViewPool(recycledViewPool)
                layoutManager =
                    object : LinearLayoutManagerWithSmoothScroller(context, RecyclerView.HORIZONTAL, false) {
                        // Blocks swipes and flings, so pages change only through the arrow buttons
                        // calling scrollToPosition.
                        override fun canScrollHorizontally(): Boolean {
                            return false
                        }
                    }
                adapter = adapterSlideFootball
                // PagerSnapHelper throws if the RecyclerView already has a fling listener, so
                // attaching is skipped when one is set.
                if(onFlingListener==null) {
                    pagerSnapHelper.attachToRecyclerView(this)
                }
            }
        } else {
            adapterSlideFootball = SlideFootballAdapter(
                videoLayout = videoLayout, data = listVotingWorld, listener = listener
            )
            findViewById<RecyclerView>(R.id.rvSlideGoldenBall)?.adapter = adapterSlideFootball
        }

        hideLoading()
        // Maps position in the full list to the filtered list by counting the voting items
        // before position.
        currentPos = list.take(position).count { item -> item is ItemListEventContainerData.ItemVotingPlayer }
        // For example, list [other, voter, other, voter] with position 3 gives currentPos 1, the
        // second page; a non-voting position maps to the first voter after it.
        findViewById<RecyclerView>(R.id.rvSlideGoldenBall)?.scrollToPosition(currentPos)
        handleScroll(listVotingWorld.size)
    }

    /**
     * Hides back at the first page and forward at the last; with size 3 and currentPos 2, only
     * back shows. Both click listeners are replaced on each call.
     */
    private fun handleScroll(size: Int) {
        if (currentPos <= 0) {
            findViewById<CustomIconChat>(R.id.icBack)?.toInvisible()
        } else {
            findViewById<CustomIconChat>(R.id.icBack)?.toVisible()
        }
        if (currentPos >= (size-1)) {
            findViewById<CustomIconChat>(R.id.icForward)?.toInvisible()
        } else {
            findViewById<CustomIconChat>(R.id.icForward)?.toVisible()
        }
        if(currentPos == -1){
            findViewById<CustomIconChat>(R.id.icBack)?.toInvisible()
            findViewById<CustomIconChat>(R.id.icForward)?.toInvisible()
        }

        // There is no bounds check here: the arrow is hidden at each end, and invisible views get
        // no clicks.
        findViewById<CustomIconChat>(R.id.icBack)?.setOnClickListener {
            currentPos--
            findViewById<RecyclerView>(R.id.rvSlideGoldenBall)?.scrollToPosition(currentPos)
            handleScroll(size)
        }
        findViewById<CustomIconChat>(R.id.icForward)?.setOnClickListener {
            currentPos++
            findViewById<RecyclerView>(R.id.rvSlideGoldenBall)?.scrollToPosition(currentPos)
            handleScroll(size)
        }
    }

    fun pauseWeb(){
        // Null when the current page is not laid out or the holder is another type, and then
        // nothing is stopped.
        val holder  =  findViewById<RecyclerView>(R.id.rvSlideGoldenBall)?.findViewHolderForAdapterPosition(currentPos)
        (holder as? SlideFootballAdapter.ItemSlideFootballViewHolder)?.stopWebView()
    }

    fun showLoading() {
        findViewById<ProgressBar>(R.id.loadingItemSlide)?.toVisible()
    }

    fun hideLoading() {
        findViewById<ProgressBar>(R.id.loadingItemSlide)?.toGone()
    }

    override fun hideAllViews() {

    }
}
