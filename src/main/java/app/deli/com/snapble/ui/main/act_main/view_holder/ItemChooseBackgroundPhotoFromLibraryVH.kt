/*
 * Binds a photo row by loading the given string into the ivThumbPhoto image. A null string leaves
 * the row unchanged.
 */
package app.deli.com.snapble.ui.main.act_main.view_holder

import android.view.View
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import com.github.dhl.linkablelog.Log

class ItemChooseBackgroundPhotoFromLibraryVH(view: View) : BaseOptionMainViewHolder(view) {
    override fun bindData(data: String?) {
        Log.v("TEST", "ItemChooseBackgroundPhotoOptionMainViewHolder bindData")
        data?.let { item ->
            itemView.run {
                // The ?. skips loading when the layout has no ivThumbPhoto view.
                findViewById<CustomShimmerImage>(R.id.ivThumbPhoto)?.loadImage(item)
            }
        }
    }
}
