/*
 * Binds an album card that shows a single cover image, the name and a media count. An album with
 * media uses its first entry as the cover. An empty album gets a solid branding colour and a blank
 * count instead, so the bind never indexes into an empty list. A tap hands the AlbumData to the
 * shared onClick callback with the album-click action.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_album

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.album.AlbumData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.album.holder.AlbumHolderUtil
import app.deli.com.snapble.ui.main.frg_other_profile.utils.FrgOthProUtils
import app.deli.com.snapble.util.loadImage

class HolderFrgOthProAlbumsOneItem(v: View) : CoreAdapter.CoreViewHolder(v) {

    fun onBindAlbum(
        albumData: AlbumData,
        onClick: ((view: View, data: CallBackData, action: ActionClick) -> Unit)
    ) {
        with(itemView) {

            findViewById<AppCompatTextView>(R.id.tvOthProAlbumName1).text = albumData.name

            // An empty album gets a plain branding colour instead of an image. In that branch the
            // count text is cleared.
            if (albumData.mediaData.size > 0) {

                findViewById<ImageView>(R.id.imgOthProAlbumOne1).let {

                    it.loadImage(AlbumHolderUtil.loadImage(albumData.mediaData[0])) { }
                }

                findViewById<AppCompatTextView>(R.id.tvOthProAlbumNum1).text =
                    FrgOthProUtils.albumDes(context, albumData.numImage, albumData.numVideo)
            } else {

                findViewById<ImageView>(R.id.imgOthProAlbumOne1).let {
                    // Clearing the drawable removes a cover left by a recycled bind. Without it,
                    // the background colour set next would stay hidden behind the old image.
                    it.setImageDrawable(null)
                    it.setBackgroundColor(ContextCompat.getColor(context, R.color.branding_2_color))
                }

                // The text is set explicitly because a reused card would otherwise keep the
                // previous album's count.
                findViewById<AppCompatTextView>(R.id.tvOthProAlbumNum1).text = ""
            }

            // The listener is set again on every bind, so the captured albumData always matches
            // the card as it is shown now.
            setOnClickListener {
                onClick(it, CallBackData(data = albumData), ActionClick.ACTION_OTHER_PROFILE_ALBUM_CLICK)
            }
        }
    }
}
