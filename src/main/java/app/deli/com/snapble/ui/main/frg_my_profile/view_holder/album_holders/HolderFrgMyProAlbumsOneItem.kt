/*
 * Binds one album to a single-cover profile tile. When the album has media, it shows the album
 * name, a 512-size cover from the first media item and an image/video count. When it has none, it
 * shows a blank cover in the branding color. Taps on the tile and on its menu icon both go to the
 * caller's onClick, told apart by action code.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view_holder.album_holders

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.data.network.response.album.AlbumData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.album.holder.AlbumHolderUtil
import app.deli.com.snapble.ui.main.frg_other_profile.utils.FrgOthProUtils
import app.deli.com.snapble.util.loadImage

class HolderFrgMyProAlbumsOneItem(v: View) : CoreAdapter.CoreViewHolder(v) {

    fun onBindAlbum(
        albumData: AlbumData,
        position: Int,
        onClick: ((v: View, data: CallBackData, actionCode: ActionClick) -> Unit)
    ) {

        itemView.apply {

            findViewById<AppCompatTextView>(R.id.tvMyProAlbumName1)?.text = albumData.name

            // This check guards the [0] index below, so an album with an empty mediaData list
            // takes the else branch instead of throwing.
            if (albumData.mediaData.size > 0) {
                findViewById<AppCompatImageView>(R.id.imgMyProAlbumOne1)?.loadImage(
                    url = AlbumHolderUtil.loadImage(albumData.mediaData[0]),
                    size = TypeImageSize.Value512.size
                ) {

                }
                // The count comes from numImage and numVideo, not from mediaData.size, so the text
                // follows those fields.
                findViewById<AppCompatTextView>(R.id.tvMyProAlbumNum1)?.text =
                    FrgOthProUtils.albumDes(context, albumData.numImage, albumData.numVideo)

            } else {
                // Empty album: show the branding color instead of a cover image
                findViewById<AppCompatTextView>(R.id.tvMyProAlbumNum1)?.text = null
                // Clearing the drawable and count text removes whatever an earlier bind of this
                // view left, so the background color is what shows.
                findViewById<AppCompatImageView>(R.id.imgMyProAlbumOne1)?.setImageDrawable(null)
                findViewById<AppCompatImageView>(R.id.imgMyProAlbumOne1)?.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.branding_2_color
                    )
                )
            }

            // setOnClickListener replaces any listener from a previous bind, so the lambda
            // captures this call's albumData; the tile click sends no position.
            this.setOnClickListener {
                onClick(
                    this,
                    CallBackData(data = albumData),
                    ActionClick.ACTION_MY_PROFILE_ALBUM_CLICK
                )
            }

            // Only the menu callback carries position, so the receiver can tell which list entry
            // to act on; if the layout has no menu icon, no listener is set.
            findViewById<AppCompatImageView>(R.id.imgMyProAlbumNum1Menu)?.let { img ->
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
