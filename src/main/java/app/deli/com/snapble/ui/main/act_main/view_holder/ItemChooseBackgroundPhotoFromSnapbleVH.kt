/*
 * Binds a background photo row from an untyped item. A String is loaded directly and a
 * RegisterPhotoData through its path, both into the same ivThumbPhoto view.
 */
package app.deli.com.snapble.ui.main.act_main.view_holder

import android.view.View
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.register.RegisterPhotoData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import com.github.dhl.linkablelog.Log

class ItemChooseBackgroundPhotoFromSnapbleVH(view: View) :
    BaseOptionMainViewHolder(view) {
    /**
     * Only the Any? overload is overridden, so the caller must pass the item typed as Any?. A call
     * typed String would reach the base class's empty String overload.
     */
    override fun bindData(data: Any?) {
        Log.v("TEST", "ItemChooseBackgroundPhotoOptionMainViewHolder bindData")
        // A null item or any other type leaves the row unchanged.
        data?.let { item ->
            when (item) {
                is String -> {
                    itemView.run {
                        findViewById<CustomShimmerImage>(R.id.ivThumbPhoto)?.loadImage(item)
                    }
                }
                is RegisterPhotoData -> {
                    itemView.run {
                        findViewById<CustomShimmerImage>(R.id.ivThumbPhoto)?.loadImage(item.path)
                    }
                }
                else -> {}
            }
        }
    }
}
