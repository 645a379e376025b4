/*
 * Loads an event's image into the rounded image view of the event post layout, from either an
 * EventData or a DetailMiniEventObj. Null input leaves the image as it was.
 */
package app.deli.com.snapble.ui.custom.post_detail

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.EventData
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.share_event.response.DetailMiniEventObj
import app.deli.com.snapble.util.loadImage
import com.makeramen.roundedimageview.RoundedImageView

@SuppressLint("ViewConstructor")
class CustomChildEventPost(context: Context, attributeSet: AttributeSet) :
    CustomView(context, attributeSet) {

    init {
        inflate(context, R.layout.layout_child_event_post, this)
    }

    fun bindingView(data: EventData?, isExpand: Boolean) {
        if (data != null) {
            // Both overloads map a null image to an empty string, run it through getRawStringImage
            // and pass an empty trailing lambda to loadImage.
            findViewById<RoundedImageView>(R.id.imvEventImagePost)?.loadImage(
                data.getRawStringImage(data.image ?: "")
            ) { }
        }
    }

    fun bindingView(data: DetailMiniEventObj?) {
        if (data != null) {
            findViewById<RoundedImageView>(R.id.imvEventImagePost)?.loadImage(
                data.getRawStringImage(data.image ?: "")
            ) { }
        }
    }

    override fun hideAllViews() {

    }
}
