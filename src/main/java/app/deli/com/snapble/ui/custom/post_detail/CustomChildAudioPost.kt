/*
 * Shows an audio post's text content and its audio duration, formatted by
 * CommonUtils.displayCountSecond, in the inflated audio layout.
 */
package app.deli.com.snapble.ui.custom.post_detail

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.PostDetail
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.util.CommonUtils

@SuppressLint("ViewConstructor")
class CustomChildAudioPost(context: Context, attributeSet: AttributeSet) : CustomView(context, attributeSet) {

    init {
        inflate(context, R.layout.layout_child_audio, this)
    }

    /**
     * A null post leaves both texts as they were.
     */
    fun setAudioPost(data: PostDetail?) {
        if(data != null) {
            findViewById<AppCompatTextView>(R.id.imgChildPostAudioContent)?.text = data.content
            // A post with no attachment, no audio or no duration falls back to 0L before
            // formatting.
            findViewById<AppCompatTextView>(R.id.imgChildPostAudioTime)?.text = CommonUtils.displayCountSecond(data.attachment?.audio?.duration ?: 0L)
        }
    }

    override fun hideAllViews() {
    }
}
