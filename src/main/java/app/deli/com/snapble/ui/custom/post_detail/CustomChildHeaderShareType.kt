/*
 * Fills a post header with the name of the shared item and a localized label for its kind: event,
 * challenge or promotion. Only the first non-null of attachment.event, challenge and promotion,
 * checked in that order, is shown. A null attachment, or one where all three are null, leaves both
 * texts unchanged.
 */
package app.deli.com.snapble.ui.custom.post_detail

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData

class CustomChildHeaderShareType(context: Context, attributeSet: AttributeSet) :
    CustomView(context, attributeSet) {

    init {
        inflate(context, R.layout.layout_header_share_type, this)
    }



    fun bindingView(data: PersonalHomeData) {
        val attachment = data.attachmentData
        if(attachment != null) {
            // For example, an attachment holding both an event and a challenge shows the event
            // title and the event label, and the challenge is ignored.
            if(attachment.event != null) {
                findViewById<AppCompatTextView>(R.id.tvNameEvent)?.text = attachment.event?.title
                findViewById<AppCompatTextView>(R.id.tvType)?.text = this.resources.getString(R.string.lb_custom_header_info_share_event_type_event)
            } else if(attachment.challenge != null) {
                // Challenges and promotions supply their name field, while events supply title.
                findViewById<AppCompatTextView>(R.id.tvNameEvent)?.text = attachment.challenge?.name
                findViewById<AppCompatTextView>(R.id.tvType)?.text = this.resources.getString(R.string.lb_custom_header_info_share_event_type_challenger)
            } else if(attachment.promotion != null) {
                findViewById<AppCompatTextView>(R.id.tvNameEvent)?.text = attachment.promotion?.name
                findViewById<AppCompatTextView>(R.id.tvType)?.text = this.resources.getString(R.string.lb_custom_header_info_share_event_type_Promotion)

            }
        }
    }

    override fun hideAllViews() {}

}
