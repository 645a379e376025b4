/*
 * Binds a shared photo row. The string data goes to the loadImage extension on the sivThumb
 * ScalableImageView, and nothing happens when the layout lacks that view.
 */
package app.deli.com.snapble.ui.main.share_outside.view_holder

import android.view.View

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.util.ScalableImageView
import app.deli.com.snapble.util.loadImage

//Item Share Outside
class ItemSharedPhotoViewHolder(view: View) : BaseShareOutsideViewholder(view) {
    override fun bindData(
        data: String,
        onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.findViewById<ScalableImageView>(R.id.sivThumb)?.apply {
            loadImage(data){}
        }
    }
}
