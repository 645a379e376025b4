/*
 * Shows the selection marker for one media item. When the item is not selected, the
 * ivMediaLocalUnSelected image is made visible. When it is selected, the lbMediaLocalSelected
 * label shows a position number instead. That number is either passed in directly or looked up by
 * path in the shared CustomViewSelectLocalMedia.selectMedia list, so the label follows that list's
 * order.
 */
package app.deli.com.snapble.ui.custom.local_media

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class CusViewSelectedMediaWithIndex(context: Context,
                                    attrs: AttributeSet
) : CustomView(context,attrs) {

    init {
        FrameLayout.inflate(context, R.layout.view_media_local_selected_with_index, this)
    }

    /**
     * Both lookups are nullable, so an id absent from the inflated layout is skipped instead of
     * throwing.
     */
    override fun hideAllViews() {
        findViewById<ImageView>(R.id.ivMediaLocalUnSelected)?.toGone()
        findViewById<AppCompatTextView>(R.id.lbMediaLocalSelected)?.toGone()
    }

    /**
     * The first selectMedia entry whose path equals the given path is located, and its indexOf
     * position plus one becomes the label, e.g. list index 2 shows "3". A null or unmatched path
     * leaves the label's previous text in place while still making it visible.
     */
    fun updateState(state: Boolean,path: String?) {
        if(state) {

            findViewById<ImageView>(R.id.ivMediaLocalUnSelected)?.toGone()
            findViewById<AppCompatTextView>(R.id.lbMediaLocalSelected)?.toVisible()
            //get index
            path?.let {
                val imgSelected = CustomViewSelectLocalMedia.selectMedia.find {
                    element -> element.path == it
                }

                imgSelected?.let {
                    var index = 0
                    val findIndex = CustomViewSelectLocalMedia.selectMedia.indexOf(it)
                    if(findIndex != -1) {
                        index = findIndex + 1
                        findViewById<AppCompatTextView>(R.id.lbMediaLocalSelected)?.text = "$index"
                    }
                }
            }
        } else {
            findViewById<ImageView>(R.id.ivMediaLocalUnSelected)?.toVisible()
            findViewById<AppCompatTextView>(R.id.lbMediaLocalSelected)?.toGone()
        }
    }

    /**
     * The index is written as given, with no offset added, so callers supply the 1-based number
     * themselves.
     */
    fun updateState(state: Boolean,index: Int) {
        if(state) {
            findViewById<ImageView>(R.id.ivMediaLocalUnSelected)?.toGone()
            findViewById<AppCompatTextView>(R.id.lbMediaLocalSelected)?.toVisible()
            findViewById<AppCompatTextView>(R.id.lbMediaLocalSelected)?.text = "$index"
        } else {
            findViewById<ImageView>(R.id.ivMediaLocalUnSelected)?.toVisible()
            findViewById<AppCompatTextView>(R.id.lbMediaLocalSelected)?.toGone()
        }
    }
}
