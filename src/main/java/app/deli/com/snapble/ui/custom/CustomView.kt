/*
 * Abstract FrameLayout base for the app's custom views: it holds the current media type and path,
 * a flag for view-stub inflation, and four event status strings. Subclasses can override the no-op
 * defineData and doingActionCallback hooks. The class also offers helpers for nested touch
 * handling, mm:ss formatting, visiting bound view holders and reporting scroll edges. hasInflated
 * is set by afterViewStubInflated and cleared again when the view is detached, so subclasses can
 * check it before using stub content.
 */
package app.deli.com.snapble.ui.custom

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.view.fragment.CoreFragment.TypeReachEdgeRecyclerview
import app.deli.com.snapble.util.toGone
import com.github.dhl.linkablelog.Log

abstract class CustomView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var mediaType = "img"
    var mediaPath: String? = null
  var hasInflated: Boolean = false

    /**
     * Resolved from resources once per instance at construction, in the order opening, will open,
     * will close, close, so callers index it 0 to 3.
     */
    val arr: Array<String> = arrayOf(
            resources.getString(R.string.lb_event_opening),
            resources.getString(R.string.lb_event_will_open_at_inline),
            resources.getString(R.string.lb_event_will_close_at_inline),
            resources.getString(R.string.lb_event_close)
    )

    val currentMediaPath: String? get() = mediaPath

    val currentMediaType: String get() = mediaType

     /**
      * Sets the flag even when the container is null; otherwise it hides the container's
      * inflateProgressbar once the stub content is in place.
      */
     protected fun afterViewStubInflated(originalViewContainerWithViewStub: View?) {
        hasInflated = true
        originalViewContainerWithViewStub?.apply {
            val pbInflate = this.findViewById<ProgressBar>(R.id.inflateProgressbar)
            pbInflate.toGone()
        }

    }

    open fun defineData(data: Any?) {
    }

    open fun defineData(data: Any?, callback: (View, CallBackData, ActionClick) -> Unit) {}

    open fun defineData(type: TypeCustomView, callback: (View, CallBackData, ActionClick) -> Unit) {}

    abstract fun hideAllViews()

    open fun doingActionCallback(callback: CallBackData?, action: ActionClick) {

    }

    /**
     * Last touch coordinates, shared by every RecyclerView this listener is attached to; Y_BUFFER
     * is the vertical movement in pixels needed before the parent may take the gesture back.
     */
    private var preY: Float = 0f
    private var preX: Float = 0f
    private val Y_BUFFER: Int = 10

    /**
     * Example moves: dx 15 and dy 5 keep the parent from intercepting, so a horizontal swipe stays
     * in the list; dx 3 and dy 12 exceed the buffer and hand vertical scrolling back to the
     * parent; dx 3 and dy 8 change nothing. Returning false lets the RecyclerView handle every
     * event itself.
     */
    val enableScrollParent = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            val r = rv.parent
            when (e.action) {
                MotionEvent.ACTION_MOVE -> {
                    val eventX = e.x
                    val eventY = e.y
                    val dx = Math.abs(eventX - preX)
                    val dy = Math.abs(eventY - preY)
                    if (dx > dy) {
                        r.requestDisallowInterceptTouchEvent(true)
                    } else {
                        if (dy > Y_BUFFER) {
                            r.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
                MotionEvent.ACTION_DOWN -> {
                    /* start => keep parent from intercepting touch event */
                    r.requestDisallowInterceptTouchEvent(true)
                }
            }
            // Updated on every event, so each move is measured against the previous event rather
            // than against the down point.
            preX = e.x
            preY = e.y
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hasInflated = false
        Log.d("CustomView", "onDetachedFromWindow= $hasInflated")
    }


    /**
     * Animates only CHANGING layout changes over 600 ms; a null layout leaves everything as it is.
     */
    open fun applyLayoutTransition(ctlConstraint: ConstraintLayout?) {
        val transition = LayoutTransition()
        transition.setDuration(600)
        transition.enableTransitionType(LayoutTransition.CHANGING)
        ctlConstraint?.layoutTransition = transition
    }

    /**
     * Example: 125 gives 2 minutes and 5 left over, so "02:05"; 59 gives "00:59"; 600 gives
     * "10:00"; 6000 minutes or more give three minute digits.
     */
    fun convertFormattedStr(time: Long): String {
        // duration in seconds, formatted as mm:ss
        var duration = time
        var formattedMinuteStr = "00"
        if (duration >= 60) {
            val minutes: Long = duration / 60
            duration -= minutes * 60
            formattedMinuteStr = if (minutes < 10) {
                "0$minutes"
            } else {
                minutes.toString()
            }
        }

        val secondStr = if (duration < 10) "0$duration" else duration.toString()
        return "$formattedMinuteStr:$secondStr"
    }

    /**
     * Walks positions 0 through itemCount, and findViewHolderForAdapterPosition returns null for
     * positions that are not laid out, so only currently bound holders reach the callback; with no
     * adapter, count stays 0 and only position 0 is tried.
     */
    fun findViewHolderOnRecyclerView(recyclerView: RecyclerView?, callback: (Any) -> Unit) {
        var index = 0
        var count = 0
        if (recyclerView == null || recyclerView.adapter?.itemCount == 0) return
        recyclerView.adapter?.let { reader ->
            count = reader.itemCount
        }

        while (index <= count) {
            /******************  Handle visible viewholder */
            val viewHolder =
                    recyclerView.findViewHolderForAdapterPosition(index)
            viewHolder?.let {
                callback.invoke(it)
            }
            index++
        }
    }

    /**
     * Stops at pos; the callback runs only when pos lies in 0 to itemCount and a holder is bound
     * there, and otherwise nothing is reported.
     */
    fun findViewHolderOnRecyclerViewAt(pos: Int, recyclerView: RecyclerView?, callback: (Any?) -> Unit) {
        var index = 0
        var count = 0
        if (recyclerView == null || recyclerView.adapter?.itemCount == 0) return
        recyclerView.adapter?.let { reader ->
            count = reader.itemCount
        }

        while (index <= count) {
            /****************** Handle visible viewholder  */
            if (index == pos) {
                val viewHolder =
                        recyclerView.findViewHolderForAdapterPosition(index)
                viewHolder?.let {
                    callback.invoke(it)
                }
                break
            }
            index++
        }
    }

    /**
     * Every call adds one more listener. Checks run in order: right, left, top, bottom, then
     * dragging and idle. Example: an idle vertical list at its bottom fails the horizontal and top
     * checks and reports ReactBottom. An idle list that cannot scroll reports IsIdle. SETTLING
     * never matches an edge check, so it always reports NoneScrollable.
     */
    fun validReachBottomRecyclerview(recyclerView: RecyclerView?, callback: (TypeReachEdgeRecyclerview) -> Unit) {
        recyclerView?.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(rv, newState)

                    if (!this@apply.canScrollHorizontally(1) && this@apply.canScrollHorizontally(-1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        callback.invoke(TypeReachEdgeRecyclerview.ReactRight)
                    } else if (!this@apply.canScrollHorizontally(-1) && this@apply.canScrollHorizontally(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        callback.invoke(TypeReachEdgeRecyclerview.ReactLeft)
                    } else if (!this@apply.canScrollVertically(-1) && this@apply.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        callback.invoke(TypeReachEdgeRecyclerview.ReactTop)
                    } else if (!this@apply.canScrollVertically(1) && this@apply.canScrollVertically(-1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        callback.invoke(TypeReachEdgeRecyclerview.ReactBottom)
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        callback.invoke(TypeReachEdgeRecyclerview.IsScrolling)
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        callback.invoke(TypeReachEdgeRecyclerview.IsIdle)
                    } else {
                        callback.invoke(TypeReachEdgeRecyclerview.NoneScrollable)
                    }
                }
            })
        }
    }

}
