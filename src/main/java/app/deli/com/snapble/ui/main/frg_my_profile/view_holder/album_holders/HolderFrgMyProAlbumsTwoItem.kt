/*
 * Binds an album with two previews to a profile tile: it loads the first two media items at 512
 * size, then fills in the name and the image/video count. Taps on the tile and on its menu icon go
 * to the caller's onClick, told apart by action code, and only the menu tap carries the position.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view_holder.album_holders

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.data.network.response.album.AlbumData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.album.holder.AlbumHolderUtil
import app.deli.com.snapble.ui.main.frg_other_profile.utils.FrgOthProUtils
import app.deli.com.snapble.util.loadImage

class HolderFrgMyProAlbumsTwoItem(v: View) : CoreAdapter.CoreViewHolder(v) {

    fun onBindAlbum(
        albumData: AlbumData,
        position: Int,
        onClick: ((v: View, data: CallBackData, actionCode: ActionClick) -> Unit)
    ) {

        // mediaData needs at least two entries; with fewer, index [1] throws, and the text and
        // listeners below are never bound.
        itemView.apply {

            findViewById<AppCompatImageView>(R.id.imgMyProAlbumTwo1)?.loadImage(
                url = AlbumHolderUtil.loadImage(albumData.mediaData[0]),
                size = TypeImageSize.Value512.size
            ) {}
            // Both previews here use Value512, while the three-item tile loads its first two at
            // Value240.
            findViewById<AppCompatImageView>(R.id.imgMyProAlbumTwo2)?.loadImage(
                url = AlbumHolderUtil.loadImage(albumData.mediaData[1]),
                size = TypeImageSize.Value512.size
            ) {}

            findViewById<AppCompatTextView>(R.id.tvMyProAlbumNameTwo)?.text = albumData.name
            findViewById<AppCompatTextView>(R.id.tvMyProAlbumDesTwo)?.text =
                FrgOthProUtils.albumDes(context, albumData.numImage, albumData.numVideo)

            this.setOnClickListener {
                onClick(
                    this,
                    CallBackData(data = albumData),
                    ActionClick.ACTION_MY_PROFILE_ALBUM_CLICK
                )
            }

            // If the lookup returns null, the menu listener is skipped. Position is captured when
            // this method runs, so a tap reports the index passed to this call.
            findViewById<AppCompatImageView>(R.id.imgMyProAlbumNum2Menu)?.let { img ->
                img.setOnClickListener {
                    onClick(
                        img,
                        CallBackData(data = albumData, position = position),
                        ActionClick.ACTION_MY_PROFILE_ALBUM_MENU
                    )
                }
            }

        }
    }
}
