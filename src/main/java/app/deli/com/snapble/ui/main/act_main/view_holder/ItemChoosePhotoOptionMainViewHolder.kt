/*
 * Fills a photo-choice row's thumbnail from the local media item's path. When the item is null,
 * nothing is loaded and the view keeps its current image.
 */
package app.deli.com.snapble.ui.main.act_main.view_holder

import android.view.View
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.main.data.LocalMediaData
import com.github.dhl.linkablelog.Log

class ItemChoosePhotoOptionMainViewHolder(view: View) : BaseOptionMainViewHolder(view) {
    override fun bindData(data: LocalMediaData?) {
        Log.v("TEST", "ItemChoosePhotoOptionMainViewHolder bindData")
        data ?: return
        itemView.findViewById<CustomShimmerImage>(R.id.ivThumbPhoto)?.loadImage(data.path)
    }
}
