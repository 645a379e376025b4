/*
 * Shows a shareable event card: thumbnail, HTML body text and an event info header. The
 * constructor inflates the card layout into this view. `refreshSubEventData` then copies fields
 * from an `EventData` into those children. It can be called again with new data, and a null event
 * leaves the card as it was.
 */
package app.deli.com.snapble.ui.custom

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.util.loadImage

/**
 * [CustomItemShareEvent] is layout item share event
 */
class CustomItemShareEvent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : CustomView(context, attrs) {
    /**
     * Required by `CustomView`; left empty, so it hides nothing.
     */
    override fun hideAllViews() {

    }

    init {
        // Inflates into `this` so the lookups in `refreshSubEventData` find the card's children.
        FrameLayout.inflate(context, R.layout.layout_item_custom_share_event, this)
    }

    fun refreshSubEventData(event: EventData?) {
        // A null event skips every update, so views keep whatever an earlier call set.
        event?.let {
            // `images?.square_m` can be null here and is passed to `loadImage` as is. The empty
            // trailing lambda means no follow-up runs after loading.
            findViewById<ImageView>(R.id.ivThumb)?.loadImage(event.images?.square_m) { }
            // The body is parsed as HTML in legacy mode, so tags in `content` are rendered as
            // styled text rather than shown literally.
            findViewById<AppCompatTextView>(R.id.lbContentPost)?.text =
                Html.fromHtml(event.content, Html.FROM_HTML_MODE_LEGACY)
            // Passes, in this order, the title, the partner image (null when there is no partner),
            // `valid_to` and `valid_from` to the header's own refresh.
            findViewById<CustomEventInfoHeader>(R.id.cvEventInfo)?.refreshEventInfoData(
                event.title,
                event.partner?.image, event.valid_to, event.valid_from
            )
        }
    }
}
