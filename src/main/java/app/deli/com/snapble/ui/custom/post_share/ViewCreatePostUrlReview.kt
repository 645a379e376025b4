/*
 * Holds the link metadata for a URL preview inside a post and shows its image, title and
 * description; a null data means no preview is attached.
 */
package app.deli.com.snapble.ui.custom.post_share

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main_chat.chat_manager.data.MetaDataLink
import app.deli.com.snapble.util.loadImage

import kotlinx.android.synthetic.main.view_create_post_review_url.view.*

class ViewCreatePostUrlReview(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {
    var data: MetaDataLink? = null
    fun hasUrlData() = (data!=null)
    fun resetUrlData(){data=null}
    init {
        inflate(context, R.layout.view_create_post_review_url, this)
    }

    // Storing meta makes hasUrlData true; resetUrlData clears only the field and leaves these
    // views showing the last bound preview.
    fun bindData(meta: MetaDataLink){
        this.data = meta
        imgUrlImage.loadImage(meta.image)
        tvUrlTitle.text = meta.title
        tvUrlDesr.text = meta.description
    }
}
