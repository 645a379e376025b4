/*
 * Inflates a share-info layout and fills its name and location labels from a PersonalHomeData
 * attachment. bindingView checks the attachment kinds in a fixed order (event, then promotion,
 * then challenge, then partner) and uses the first one that is not null. An event sets both the
 * name and its address, while a promotion or a challenge sets only the name. Null attachmentData
 * leaves the views as they were.
 */
package app.deli.com.snapble.ui.custom.post_detail

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData

class CustomInfoEventShare(context: Context, attrs: AttributeSet) : CustomView(context, attrs) {

    init {
        View.inflate(context, R.layout.layout_info_event_share, this)
    }


    fun bindingView(data: PersonalHomeData) {
        data.attachmentData?.let { attachment ->

            attachment.event?.let { item ->
                findViewById<AppCompatTextView>(R.id.tvNameEvent)?.text = attachment.event?.title
                // The address text comes from the event's getEventAddress, which takes the view's
                // context.
                findViewById<AppCompatTextView>(R.id.tvLocationEvent)?.text =
                    attachment.event?.getEventAddress(context)
            } ?: run {


                // This runs only when there is no event, and it leaves tvLocationEvent with
                // whatever text it already had.
                attachment.promotion?.let { item ->
                    findViewById<AppCompatTextView>(R.id.tvNameEvent)?.text = attachment.promotion?.name
                } ?: run {
                    attachment.challenge?.let {
                        findViewById<AppCompatTextView>(R.id.tvNameEvent)?.text = attachment.challenge?.name

                        findViewById<AppCompatTextView>(R.id.tvLocationEvent)?.apply {
                            text
                        }
                    } ?: run {
                        attachment.partner?.let {

                        }
                    }
                }
            }
        }
    }

    override fun hideAllViews() {

    }
}
