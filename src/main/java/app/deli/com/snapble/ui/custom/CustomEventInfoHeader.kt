/*
 * A header that shows an event's avatar, name and an optional HTML description, with an option
 * button. The construction-time attribute decides which of the option and description rows start
 * visible. Any refreshEventInfoData overload fills in the data and marks the header as holding an
 * event. defineActionClickEvent sends one event id to a callback from every tappable part, and
 * displayMoreOptionEvent can later override the option row's visibility.
 */
package app.deli.com.snapble.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.ChildEventPost
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class CustomEventInfoHeader(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {
    /**
     * This is private and only set to true in this class, so once any refresh has run, hasEvent
     * stays true for the life of the view.
     */
    private var hasEvent = false
    var eventId : String? = null
        private set

    fun hasEvent(): Boolean {
        return hasEvent
    }

    init {
        inflate(context, R.layout.layout_item_header_event, this)
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomInfoEvent, 0, 0)
        // Reads index 0 of the CustomInfoEvent styleable with a default of 0, so leaving the
        // attribute out shows the description only.
        val typeShow = typedArray.getInteger(0, 0)
        // Both rows start gone, so each branch below only has to turn on what it needs.
        hideAllViews()
        // 1: option and description, 2: nothing, otherwise description only
        when (typeShow) {
            2 -> {}
            1 -> {
                findViewById<LinearLayout>(R.id.ibOption)?.toVisible()
                findViewById<AppCompatTextView>(R.id.lbDesc)?.toVisible()
            }
            else -> {
                findViewById<AppCompatTextView>(R.id.lbDesc)?.toVisible()
            }
        }
        // Returns the TypedArray to the framework, so it must come after the last read.
        typedArray.recycle()
    }

    fun refreshEventInfoData(event: ChildEventPost?) {
        // A null event changes nothing, not even hasEvent.
        event?.let {
            findViewById<CustomShimmerImage>(R.id.avatar)?.toVisible()
            hasEvent = true
            findViewById<CustomShimmerImage>(R.id.avatar)?.loadImage(event.images?.square_s, TypeImageSize.Value240.size)
            findViewById<AppCompatTextView>(R.id.lbUserPost)?.text = event.name

            // A blank description such as "  " hides the row instead of showing an empty line;
            // otherwise the text is rendered as HTML.
            if (event.description.isNullOrBlank()) {
                findViewById<AppCompatTextView>(R.id.lbDesc)?.toGone()
            } else {
                findViewById<AppCompatTextView>(R.id.lbDesc)?.toVisible()
                CommonUtils.displayHtmlText(findViewById<AppCompatTextView>(R.id.lbDesc)!!, event.description ?: "")
            }
        }
    }

    fun refreshEventInfoData(name : String?, thumb : String?, description : String?) {
        hasEvent = true
        findViewById<CustomShimmerImage>(R.id.avatar)?.toVisible()
        findViewById<CustomShimmerImage>(R.id.avatar)?.loadImage(thumb, TypeImageSize.Value240.size)
        findViewById<AppCompatTextView>(R.id.lbUserPost)?.text = name

        if (description.isNullOrBlank()) {
            findViewById<AppCompatTextView>(R.id.lbDesc)?.toGone()
        } else {
            findViewById<AppCompatTextView>(R.id.lbDesc)?.toVisible()
            CommonUtils.displayHtmlText(findViewById<AppCompatTextView>(R.id.lbDesc)!!, description)
        }
    }

    /**
     * Sets only the avatar and name, so the description row keeps whatever visibility it had
     * before.
     */
    fun refreshEventInfoData(name : String?, thumb : String?, validTo : Long, validFrom : Long) {
        hasEvent = true
        findViewById<CustomShimmerImage>(R.id.avatar)?.toVisible()
        findViewById<CustomShimmerImage>(R.id.avatar)?.loadImage(thumb, TypeImageSize.Value240.size)
        findViewById<AppCompatTextView>(R.id.lbUserPost)?.text = name
    }

    fun defineActionClickEvent(eventId : String, callback: (String) -> Unit) {
        // Stores the id so callers can read it back through the eventId property.
        this.eventId = eventId
        this.setOnClickListener {
            callback.invoke(eventId)
        }

        // The avatar uses its own defineSetOnClick rather than setOnClickListener, but it sends
        // the same id as the header, name and description.
        findViewById<CustomShimmerImage>(R.id.avatar)?.apply {
            defineSetOnClick {
                callback.invoke(eventId)
            }
        }

        findViewById<AppCompatTextView>(R.id.lbUserPost)?.apply {
            setOnClickListener {
                callback.invoke(eventId)
            }
        }

        findViewById<AppCompatTextView>(R.id.lbDesc)?.apply {
            setOnClickListener {
                callback.invoke(eventId)
            }
        }
    }

    fun defineMoreOptionEvent(callback: () -> Unit) {
        findViewById<LinearLayout>(R.id.ibOption)?.apply {
            setOnClickListener {
                callback.invoke()
            }
        }
    }

    /**
     * Overrides the option-row visibility chosen from the attribute at construction.
     */
    fun displayMoreOptionEvent(isDisplay : Boolean) {
        if (isDisplay) {
            findViewById<LinearLayout>(R.id.ibOption)?.toVisible()
        } else {
            findViewById<LinearLayout>(R.id.ibOption)?.toGone()
        }
    }

    override fun hideAllViews() {
        findViewById<LinearLayout>(R.id.ibOption)?.toGone()
        findViewById<AppCompatTextView>(R.id.lbDesc)?.toGone()
    }
}
