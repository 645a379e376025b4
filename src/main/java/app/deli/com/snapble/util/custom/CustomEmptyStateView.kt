/*
 * Shows either a loading spinner or an empty-state message inside an inflated layout. The
 * message's title and description are chosen once, at construction, from a string styleable
 * attribute. Callers set currentState and then call refreshStateView to switch which child is
 * visible. Changing the field alone leaves the views as they were. The layout is inflated before
 * any child lookup, so the lookups in the constructor and in refreshStateView can find their
 * views.
 */
package app.deli.com.snapble.util.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.util.LightTextView

class CustomEmptyStateView : RelativeLayout {
    /**
     * Starts as FETCHING_DATA, so a new view shows the spinner. A new value reaches the views only
     * when refreshStateView runs.
     */
    var currentState: StateView = StateView.FETCHING_DATA

    enum class StateView {
        FETCHING_DATA, EMPTY_RESPONSE, HAS_DATA
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both shorter constructors chain into this one, so inflation and text selection happen
     * however the view is created.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_custom_empty_state, this, true)
        val typedAttrs = context.obtainStyledAttributes(attrs, R.styleable.CustomStateView)

        // Index 0 is the first attribute of the CustomStateView styleable. It is read before
        // recycle() because the TypedArray must not be used after it is recycled.
        val strKey = typedAttrs.getString(0)
        typedAttrs.recycle()

        // Any key not matched below falls to the event texts, including a missing attribute, which
        // reads as null. The two chat-sharing keys both get the same chat texts.
        when (strKey) {
            "PartnerListFragment" -> {
                findViewById<AppCompatTextView>(R.id.lb_state_title)?.text = resources.getString(R.string.lb_empty_no_partner_title)
                findViewById<LightTextView>(R.id.lb_state_desc)?.text = resources.getString(R.string.lb_empty_no_partner_desc)
            }

            "notification" -> {
                findViewById<AppCompatTextView>(R.id.lb_state_title)?.text = resources.getString(R.string.lb_empty_no_notification_title)
                findViewById<LightTextView>(R.id.lb_state_desc)?.text = resources.getString(R.string.lb_empty_no_notification_desc)
            }

            "ShareChatFragment" -> {
                findViewById<AppCompatTextView>(R.id.lb_state_title)?.text = resources.getString(R.string.lb_empty_no_chat_title)
                findViewById<LightTextView>(R.id.lb_state_desc)?.text = resources.getString(R.string.lb_empty_no_chat_desc)
            }

            "ListRequestFollowFragment" -> {
                findViewById<AppCompatTextView>(R.id.lb_state_title)?.text = resources.getString(R.string.lb_empty_no_request_follow_title)
                findViewById<LightTextView>(R.id.lb_state_desc)?.text = resources.getString(R.string.lb_empty_no_request_follow_desc)
            }

            "promotion" -> {
                findViewById<AppCompatTextView>(R.id.lb_state_title)?.text = resources.getString(R.string.lb_empty_no_promotion_title)
                findViewById<LightTextView>(R.id.lb_state_desc)?.text = resources.getString(R.string.lb_empty_no_promotion_desc)
            }

            "ShareInRoomFragment" -> {
                findViewById<AppCompatTextView>(R.id.lb_state_title)?.text = resources.getString(R.string.lb_empty_no_chat_title)
                findViewById<LightTextView>(R.id.lb_state_desc)?.text = resources.getString(R.string.lb_empty_no_chat_desc)
            }

            else -> {
                findViewById<AppCompatTextView>(R.id.lb_state_title)?.text = resources.getString(R.string.lb_empty_no_event_title)
                findViewById<LightTextView>(R.id.lb_state_desc)?.text = resources.getString(R.string.lb_empty_no_event_desc)
            }
        }
        // Applies the starting FETCHING_DATA state so the spinner shows right after inflation.
        refreshStateView()
    }

    /**
     * Each branch sets both children, so calls can repeat in any order and still leave exactly the
     * views for the current state. HAS_DATA hides both. The safe calls skip any id the layout
     * lacks.
     */
    fun refreshStateView() {
        when (currentState) {
            StateView.FETCHING_DATA -> {
                findViewById<View>(R.id.empty_state)?.visibility = View.GONE
                findViewById<ProgressBar>(R.id.loading_state)?.visibility = View.VISIBLE
            }

            StateView.EMPTY_RESPONSE -> {
                findViewById<View>(R.id.empty_state)?.visibility = View.VISIBLE
                findViewById<ProgressBar>(R.id.loading_state)?.visibility = View.GONE
            }

            StateView.HAS_DATA -> {
                findViewById<View>(R.id.empty_state)?.visibility = View.GONE
                findViewById<ProgressBar>(R.id.loading_state)?.visibility = View.GONE
            }
        }
    }

}
