/*
 * Shows one sub-event either as a notification box or as content with a thumbnail, depending on
 * the event's `view_status`. The constructor inflates the item layout into this view.
 * `refreshSubEventData` switches which children are visible and fills them.
 * `defineActionClickDetailPost` attaches a click action to the thumbnail. Every branch sets
 * visibility in both directions, so one instance can be refreshed with events of different
 * statuses.
 */
package app.deli.com.snapble.ui.custom

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.util.ScalableImageView
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

/**
 * [CustomItemSubEvent] is layout item sub event
 */
class CustomItemSubEvent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : CustomView(context, attrs) {
    /**
     * Required by `CustomView`; empty here, so visibility is managed only by
     * `refreshSubEventData`.
     */
    override fun hideAllViews() {
    }

    /**
     * Inflation must come first, because the refresh and click methods look children up inside
     * this view.
     */
    init {
        FrameLayout.inflate(context, R.layout.layout_item_custom_sub_event, this)
    }

    fun refreshSubEventData(event: EventData?) {
        // A null event changes nothing, leaving the previous state on screen.
        event?.let {
            // Status 1 and 0 both show the notification box and differ only in its message text.
            // Any other value shows the post content and thumbnail.
            when (event.view_status) {
                1 -> {
                    // show notification box
                    findViewById<AppCompatTextView>(R.id.lbContentPost)?.toGone()
                    findViewById<ScalableImageView>(R.id.ivThumb)?.toGone()
                    findViewById<AppCompatTextView>(R.id.tvNotification)?.toVisible()
                    findViewById<AppCompatTextView>(R.id.tvNotification)?.text =
                        resources.getString(R.string.lb_custom_item_sub_event_status_value_1)
                }
                0 -> {
                    // show notification box
                    findViewById<AppCompatTextView>(R.id.lbContentPost)?.toGone()
                    findViewById<ScalableImageView>(R.id.ivThumb)?.toGone()
                    findViewById<AppCompatTextView>(R.id.tvNotification)?.toVisible()
                    findViewById<AppCompatTextView>(R.id.tvNotification)?.text =
                        resources.getString(R.string.lb_custom_item_sub_event_status_value_0)
                }
                else -> {
                    // show content
                    findViewById<AppCompatTextView>(R.id.tvNotification)?.toGone()
                    // Content and thumbnail are made visible again here because a previous status
                    // 0 or 1 refresh may have hidden them.
                    findViewById<AppCompatTextView>(R.id.lbContentPost)?.toVisible()
                    findViewById<ScalableImageView>(R.id.ivThumb)?.toVisible()
                    // The body is parsed as HTML in legacy mode, so markup in `content` appears as
                    // formatting.
                    findViewById<AppCompatTextView>(R.id.lbContentPost)?.text =
                        Html.fromHtml(event.content, Html.FROM_HTML_MODE_LEGACY)

                    // `mediaPath` is not declared in this class; the image path is stored there
                    // before loading.
                    mediaPath = event.images?.square_m
                    // The image is loaded only for a non-null path, so a missing `square_m` leaves
                    // whatever image the thumbnail last held.
                    mediaPath?.let { path ->
                        findViewById<ScalableImageView>(R.id.ivThumb)?.loadImage(path) { }
                    }
                }
            }
        }
    }

    /**
     * Clicks register only on the thumbnail, which is hidden in the status 0 and 1 branches, so
     * notification items give the user nothing to tap.
     */
    fun defineActionClickDetailPost(callback: () -> Unit) {
        findViewById<ScalableImageView>(R.id.ivThumb)?.setOnClickListener {
            callback.invoke()
        }
    }

}
