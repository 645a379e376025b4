/*
 * A collapsible picker for attaching an event to a post, which reports everything the host needs
 * through outListener tagged with an ActionClick. The header button either clears the current
 * selection or slides the search panel open and shut. Typing in the search field is debounced
 * before a search request goes out, and the host pushes results back with updateList. Tapping a
 * row sets the header from that event and hides the panel, and the list's page callback asks for
 * more rows behind the isLoadMore gate.
 */
package app.deli.com.snapble.ui.custom.post_share

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.fr_create_post.adapter.AdapterCreatePostSearchEvent
import app.deli.com.snapble.util.addOnPageChangedListener
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import kotlinx.android.synthetic.main.view_create_post_check_in_event.view.*

class ViewCreatePostCheckInEvent: FrameLayout {
    var outListener: ((View?, CallBackData?, ActionClick) -> Unit)? = null
    var selectEvent: EventData? = null
    // Shared by the search watcher so each keystroke can cancel the search still pending from the
    // previous one.
    val handle = Handler()

    // One-shot gate: after one load-more request, no other is sent until something outside this
    // class sets it back to true.
    var isLoadMore = true

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        inflate(context, R.layout.view_create_post_check_in_event, this)
        initView()
    }

    fun initView() {
        // With an event selected, the button clears it; otherwise it toggles the panel, rotating
        // 180 degrees per press so the arrow alternates.
        btnShowHideCheckIn.setOnClickListener {
            if (selectEvent != null) {
                // Cleared here because updateView(null) resets the header but never clears
                // selectEvent.
                selectEvent = null
                updateView(null)
                outListener?.invoke(edCreatePostCheckInSearch, null, ActionClick.ACTION_CREATE_POST_EVENT_UN_SELECT)
            } else {
                it.animate().rotationBy(180f).start()
                // Only showing is animated; hiding happens at once.
                if (ctCheckInContent.isGone) {
                    val slide = Slide(Gravity.TOP)
                    slide.apply {
                        duration = 600
                        addTarget(ctCheckInContent)
                        interpolator = DecelerateInterpolator()
                    }
                    TransitionManager.beginDelayedTransition(this, slide)
                    ctCheckInContent.toVisible()
                } else ctCheckInContent.toGone()
            }
        }

        imbCrePostCheckInImage.setOnClickListener {
            edCreatePostCheckInSearch.setText("")
        }

        edCreatePostCheckInSearch.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Debounce: only search once typing has paused
                handle.removeCallbacksAndMessages(null)
                // Typing "ab" and then "abc" within 2 seconds drops the first post, so only "abc"
                // is sent, 2 seconds after the last change.
                handle.postDelayed({
                    outListener?.invoke(edCreatePostCheckInSearch, CallBackData(s.toString()), ActionClick.ACTION_CREATE_POST_SEARCH_EVENT)
                }, 2000L)
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Starts with an empty list so the adapter already exists when updateList runs.
        bindData(arrayListOf())
    }

    private fun bindData(list: MutableList<EventData>) {
        rcvCrePostCheckInContent.apply {
            setRecycledViewPool(recycledViewPool)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Row taps reach innerListener, not outListener directly.
            adapter = AdapterCreatePostSearchEvent(list, innerListener)
            itemAnimator = null
        }
        rcvCrePostCheckInContent.addOnPageChangedListener { position ->
            Log.d("ViewCreatePostCheckInEvent", "ViewCreatePostCheckInEvent :: Last item")
            if (isLoadMore) {
                isLoadMore = false
                outListener?.invoke(rcvCrePostCheckInContent, null, ActionClick.ACTION_CREATE_POST_LOAD_MORE_EVENT)
            }
        }
    }

    // The host gets the adapter's data unchanged; a payload that is not EventData resets the
    // header instead.
    private val innerListener: ((View?, CallBackData?, ActionClick) -> Unit) = { view, data, type ->
        updateView(data?.data as? EventData)
        ctCheckInContent.toGone()
        outListener?.invoke(edCreatePostCheckInSearch, data, ActionClick.ACTION_CREATE_POST_EVENT_SELECT)
    }

    // Does nothing if the adapter is not an AdapterCreatePostSearchEvent.
    fun updateList(list: List<EventData>) {
        (rcvCrePostCheckInContent.adapter as? AdapterCreatePostSearchEvent)?.updateAdapter(list)
    }

    // Only the header is locked; the search field and list stay usable.
    fun disableSelect() {
        tvCrePosChecTitle.isEnabled = false
        btnShowHideCheckIn.isEnabled = false
    }

    fun enableSelect() {
        tvCrePosChecTitle.isEnabled = true
        btnShowHideCheckIn.isEnabled = true
    }

    // A non-null event is stored, so the next button press acts as clear; null restores the arrow,
    // rotation and default title.
    fun updateView(data: EventData?) {
        if (data == null) {
            btnShowHideCheckIn.setImageResource(R.drawable.ic_arrow_down)
            btnShowHideCheckIn.rotation = 0f
            tvCrePosChecTitle.text = resources.getString(R.string.lb_title_create_post_event_check_int)
        } else {
            btnShowHideCheckIn.setImageResource(R.drawable.ic_close_post_detail)
            tvCrePosChecTitle.text = data.title
            selectEvent = data
        }
    }
}
