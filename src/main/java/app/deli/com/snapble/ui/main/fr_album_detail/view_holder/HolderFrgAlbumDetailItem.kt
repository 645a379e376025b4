/*
 * Binds one MediaData item into a list row by loading its image at the 512 size and toggling a
 * play overlay by file type. It then reports row taps to the caller through
 * onClickItemWithCallback with the DETAIL_OPEN_SLIDE_SHOW action. The holder keeps no state of its
 * own. Each call re-reads its views from itemView.
 */
package app.deli.com.snapble.ui.main.fr_album_detail.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.data.network.response.album.MediaData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.ConstantsValue

class HolderFrgAlbumDetailItem(v: View) : CoreAdapter.CoreViewHolder(v) {

    fun onBindAlbumItem(data: MediaData?, onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit) {
        itemView.apply {
            data?.apply {
                // Both branches set the play icon's visibility, so a reused row does not keep the
                // previous item's overlay whenever data is non-null. Videos load the thumbnail
                // path, and every other type loads path.path.
                if (type == ConstantsValue.FileType.VIDEO.value) {
                    itemView.findViewById<AppCompatImageView>(R.id.imgAlbumDetailItem)
                        .loadImage(path?.thumbnail ?: "", TypeImageSize.Value512.size) {}
                    itemView.findViewById<AppCompatImageView>(R.id.imgAlbumDetailPlay).toVisible()
                } else {
                    itemView.findViewById<AppCompatImageView>(R.id.imgAlbumDetailItem)
                        .loadImage(path?.path ?: "", TypeImageSize.Value512.size) {}
                    itemView.findViewById<AppCompatImageView>(R.id.imgAlbumDetailPlay).toGone()
                }
            }

            // This is attached outside the null check, so a tap on a row bound with null data
            // still fires the callback with null inside CallBackData.
            itemView.setOnClickListener {
                onClickItemWithCallback.invoke(itemView, CallBackData(data = data), ActionClick.DETAIL_OPEN_SLIDE_SHOW)
            }
        }
    }

}
