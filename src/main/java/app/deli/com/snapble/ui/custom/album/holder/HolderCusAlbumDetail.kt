/*
 * Binds one media item of an album detail grid at size Value512. An item whose type matches the
 * image file type loads its full path and is clickable, reporting with
 * ACTION_CHOOSE_ALBUM_IMAGE_CLICK. Any other type loads its thumbnail and takes no clicks.
 */
package app.deli.com.snapble.ui.custom.album.holder

import android.view.View
import android.widget.ImageView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.data.network.response.album.MediaData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.loadImage

class HolderCusAlbumDetail(v: View) : CoreAdapter.CoreViewHolder(v) {

    fun onBindAlbum(
        data: MediaData,
        onClick: (View, CallBackData?, ActionClick) -> Unit,
    ) {
        itemView.apply {
            if (data.type == ConstantsValue.FileType.IMAGE.value) {
                this.setOnClickListener {
                    onClick.invoke(
                        this,
                        CallBackData(data = data),
                        ActionClick.ACTION_CHOOSE_ALBUM_IMAGE_CLICK
                    )
                }
                // A null path object passes null to loadImage rather than skipping the call.
                this.findViewById<ImageView>(R.id.imgCusAlAlbumDetail).loadImage(
                    data.path?.path,
                    TypeImageSize.Value512.size
                ) {}
            } else {
                // The listener must be cleared here because cells are reused. Otherwise a
                // non-image cell reused from an image cell would keep reporting that earlier
                // image.
                this.setOnClickListener(null)
                this.findViewById<ImageView>(R.id.imgCusAlAlbumDetail).loadImage(
                    data.path?.thumbnail,
                    TypeImageSize.Value512.size
                ) {}
            }
        }
    }
}
