/*
 * Binds an album with three previews to a profile tile. Each of the first three media items loads
 * into its own image view, and FrgOthProUtils.albumDes turns numImage and numVideo into the count
 * text. The whole tile and its menu icon each report taps to the caller's onClick; only the menu
 * tap adds the adapter position.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view_holder.album_holders

import android.view.View
import android.widget.ImageView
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

class HolderFrgMyProAlbumsThreeItem(v: View) : CoreAdapter.CoreViewHolder(v) {

    fun onBindAlbum(
        albumData: AlbumData,
        position: Int,
        onClick: ((v: View, data: CallBackData, actionCode: ActionClick) -> Unit)
    ) {

        // There is no size check here: mediaData must hold at least three items, or indexing [2]
        // throws IndexOutOfBoundsException before any text or listener is set.
        itemView.apply {

            // The first two previews request TypeImageSize.Value240 and the third requests Value512,
            // so each view stays paired with its own size.
            findViewById<ImageView>(R.id.imgMyProAlbumThree1)?.loadImage(
                url = AlbumHolderUtil.loadImage(albumData.mediaData[0]),
                size = TypeImageSize.Value240.size
            ) {}
            findViewById<AppCompatImageView>(R.id.imgMyProAlbumThree2)?.loadImage(
                url = AlbumHolderUtil.loadImage(albumData.mediaData[1]),
                size = TypeImageSize.Value240.size
            ) {}
            findViewById<AppCompatImageView>(R.id.imgMyProAlbumThree3)?.loadImage(
                url = AlbumHolderUtil.loadImage(albumData.mediaData[2]),
                size = TypeImageSize.Value512.size
            ) {}

            findViewById<AppCompatTextView>(R.id.tvMyProAlbumNameThree)?.text = albumData.name
            findViewById<AppCompatTextView>(R.id.tvMyProAlbumNumThree)?.text =
                FrgOthProUtils.albumDes(context, albumData.numImage, albumData.numVideo)

            // A tile tap sends only the album, with ACTION_MY_PROFILE_ALBUM_CLICK; this listener
            // replaces any set by a previous bind.
            this.setOnClickListener {
                onClick(
                    this,
                    CallBackData(data = albumData),
                    ActionClick.ACTION_MY_PROFILE_ALBUM_CLICK
                )
            }

            // The menu icon is looked up as a plain ImageView. If it is missing, the listener is
            // skipped; otherwise a tap passes position alongside the album.
            findViewById<ImageView>(R.id.imgMyProAlbumNum3Menu)?.let { img ->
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
