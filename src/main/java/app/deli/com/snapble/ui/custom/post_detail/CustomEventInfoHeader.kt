/*
 * Inflates an event header layout and fills its avatar, name and description, with an option
 * button and description whose visibility depends on a layout style attribute. Init hides both
 * views and then shows them again by style. Three refreshEventInfoData overloads load the data
 * from a ChildEventPost, from plain strings, or from a name and thumbnail only, and set hasEvent
 * when they get data. defineActionClickEvent stores the event id that getEventId returns and sends
 * clicks on the header to one callback. The option button's click and visibility are handled
 * separately.
 */
package app.deli.com.snapble.ui.custom.post_detail

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.ChildEventPost
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class CustomEventInfoHeader(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {

    /**
     * Starts false and turns true after a refresh call gets data; nothing in this class sets it
     * back to false.
     */
    private var hasEvent = false

    /**
     * Null until defineActionClickEvent runs.
     */
    private var eventId: String? = null

    init {
        FrameLayout.inflate(context, R.layout.layout_item_header_event, this)
        val attrs = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomInfoEvent, 0, 0)
        // Reads the first attribute of the CustomInfoEvent styleable; when the attribute is not
        // set, the default of 0 falls to the else branch below.
        val eventLayoutStyle = attrs.getInteger(0, 0)


        // Hiding both views first means each branch below only has to make views visible.
        hideAllViews()

        // 1 shows the option button and description, 2 shows neither, anything else only the description
        when (eventLayoutStyle) {
            1 -> {
                findViewById<LinearLayout>(R.id.ibOption)?.toVisible()
                findViewById<AppCompatTextView>(R.id.lbDesc)?.toVisible()
            }
            2 -> {}
            else -> findViewById<AppCompatTextView>(R.id.lbDesc)?.toVisible()
        }
        // The TypedArray goes back to the system here and must not be read after this call.
        attrs.recycle()
    }

    fun hasEvent(): Boolean {
        return hasEvent
    }

    fun getEventId(): String? {
        return eventId
    }

    /**
     * A null event changes nothing: no views are touched and hasEvent keeps its value.
     */
    fun refreshEventInfoData(event: ChildEventPost?) {
        event?.let {
            findViewById<CustomShimmerImage>(R.id.avatar)?.toVisible()
            hasEvent = true

            findViewById<CustomShimmerImage>(R.id.avatar)?.loadImage(it.images?.square_s, TypeImageSize.Value240.size)
            findViewById<AppCompatTextView>(R.id.lbUserPost)?.text = event.name
            // A blank description such as "  " hides lbDesc even if the style attribute showed it.
            // Otherwise the text is rendered as HTML.
            if (event.description.isNullOrBlank())
                findViewById<AppCompatTextView>(R.id.lbDesc)?.toGone()
            else {
                findViewById<AppCompatTextView>(R.id.lbDesc)?.toVisible()

                CommonUtils.displayHtmlText(findViewById(R.id.lbDesc), event.description ?: "")
            }
        }
    }


    fun refreshEventInfoData(name: String?, thumb: String?, description: String?) {
        hasEvent = true

        findViewById<CustomShimmerImage>(R.id.avatar)?.toVisible()
        findViewById<CustomShimmerImage>(R.id.avatar)?.loadImage(thumb, TypeImageSize.Value240.size)
        findViewById<AppCompatTextView>(R.id.lbUserPost)?.text = name
        if (description.isNullOrBlank())
            findViewById<AppCompatTextView>(R.id.lbDesc)?.toGone()
        else {
            findViewById<AppCompatTextView>(R.id.lbDesc)?.toVisible()
            CommonUtils.displayHtmlText(findViewById(R.id.lbDesc), description)
        }
    }

    /**
     * This overload never changes lbDesc, so the description keeps the visibility set earlier.
     */
    fun refreshEventInfoData(name: String?, thumb: String?, validTo: Long, validFrom: Long) {
        hasEvent = true
        findViewById<CustomShimmerImage>(R.id.avatar)?.toVisible()
        findViewById<CustomShimmerImage>(R.id.avatar)?.loadImage(thumb, TypeImageSize.Value240.size)
        findViewById<AppCompatTextView>(R.id.lbUserPost)?.text = name
    }

    /**
     * The root view, avatar, name and description all call the same callback with this id. Calling
     * again replaces these listeners with new ones.
     */
    fun defineActionClickEvent(eventId: String, callback: (String) -> Unit) {
        this.eventId = eventId
        this.setOnClickListener { callback(eventId) }
        findViewById<CustomShimmerImage>(R.id.avatar)?.defineSetOnClick { callback(eventId) }
        findViewById<AppCompatTextView>(R.id.lbUserPost)?.setOnClickListener { callback(eventId) }
        findViewById<AppCompatTextView>(R.id.lbDesc)?.setOnClickListener { callback(eventId) }
    }

    fun defineMoreOptionEvent(callback: () -> Unit) {
        findViewById<LinearLayout>(R.id.ibOption)?.setOnClickListener { callback() }
    }

    /**
     * This can override the option button visibility chosen by the style attribute in init.
     */
    fun displayMoreOptionEvent(isDisplay: Boolean) {
        if (isDisplay) findViewById<LinearLayout>(R.id.ibOption)?.toVisible()
        else {
            findViewById<LinearLayout>(R.id.ibOption)?.toGone()
        }

    }

    override fun hideAllViews() {
        findViewById<LinearLayout>(R.id.ibOption)?.toGone()
        findViewById<AppCompatTextView>(R.id.lbDesc)?.toGone()
    }
}
