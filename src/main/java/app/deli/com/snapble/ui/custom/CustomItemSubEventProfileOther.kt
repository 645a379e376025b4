/*
 * Shows one sub-event: the partner's image and the event's title and content go into the
 * cvEventInfo header, the content is also rendered as HTML in its own label, and the event's
 * medium square image fills cvMediaPost. Callers fill the data through the public refresh method
 * and wire avatar and image taps separately.
 */
package app.deli.com.snapble.ui.custom

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.widget.FrameLayout

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.ChildEventPost
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.data.network.response.PartnerData
import app.deli.com.snapble.data.network.response.ServerImages
import app.deli.com.snapble.util.loadImage

import kotlinx.android.synthetic.main.layout_item_custom_sub_event_profile_other.view.*

class CustomItemSubEventProfileOther(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {
    init {
        FrameLayout.inflate(context, R.layout.layout_item_custom_sub_event_profile_other, this)
    }

    fun refreshSubEventData(event: EventData?, partnerData: PartnerData?) {
        event ?: return
        // Writes the partner fields into the caller's own event object; a null partnerData sets
        // both to null, which leaves square_s null in the header.
        event.partner_id = partnerData?.uuid
        event.partner_image = partnerData?.image
        refreshSubEventData(event)
    }

    private fun refreshSubEventData(event: EventData?) {
        event ?: return
        cvEventInfo?.refreshEventInfoData(ChildEventPost(
            name = event.title,
            description = event.content,
            images = ServerImages(
                square_s = event.partner_image
            )
        ))
        lbContentPost?.text = Html.fromHtml(event.content, 0)
        cvMediaPost?.loadImage(event.images?.square_m, callback = {} )
    }

    fun defineOpenPartnerViaClickAvatar(partnerId: String?, callback:(String) -> Unit) {
        // With a null partnerId this call registers no avatar listener.
        partnerId ?: return
        cvEventInfo?.defineActionClickEvent(partnerId) { pId ->
            callback(pId)
        }
    }
    fun defineOpenEventViaClickImage(eventId: String?, callback:(String?) -> Unit) {
        // Unlike the avatar, a null eventId still wires the listener and is passed on as null.
        cvMediaPost?.setOnClickListener {
            callback(eventId)
        }
    }
    override fun hideAllViews() {}
}
