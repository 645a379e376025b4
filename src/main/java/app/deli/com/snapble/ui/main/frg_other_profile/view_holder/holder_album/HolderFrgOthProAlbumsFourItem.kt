/*
 * Binds an album card that shows four thumbnails, the album name and a media count. It reads
 * mediaData at indexes 0 to 3, so the album must hold at least four media entries or the bind
 * throws. A tap hands the whole AlbumData to the shared onClick callback with the album-click
 * action.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_album

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.album.AlbumData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.album.holder.AlbumHolderUtil
import app.deli.com.snapble.ui.main.frg_other_profile.utils.FrgOthProUtils
import app.deli.com.snapble.util.loadImage

class HolderFrgOthProAlbumsFourItem(v: View) : CoreAdapter.CoreViewHolder(v) {

    fun onBindAlbum(
        albumData: AlbumData,
        onClick: ((view: View, data: CallBackData, action: ActionClick) -> Unit)
    ) {
        // Inside this block, findViewById, context and setOnClickListener all act on the card's
        // item view.
        with(itemView) {

            findViewById<ImageView>(R.id.imgOthProAlbumFour1).let {

                // Media entries 0, 1, 2 and 3 fill slots Four1 to Four4 in that order. The
                // trailing empty lambda ignores the loader's callback.
                it.loadImage(AlbumHolderUtil.loadImage(albumData.mediaData[0])) { }
            }

            findViewById<ImageView>(R.id.imgOthProAlbumFour2).let {

                it.loadImage(AlbumHolderUtil.loadImage(albumData.mediaData[1])) { }
            }

            findViewById<ImageView>(R.id.imgOthProAlbumFour3).let {

                it.loadImage(AlbumHolderUtil.loadImage(albumData.mediaData[2])) { }
            }

            findViewById<ImageView>(R.id.imgOthProAlbumFour4).let {

                it.loadImage(AlbumHolderUtil.loadImage(albumData.mediaData[3])) { }
            }

            findViewById<AppCompatTextView>(R.id.tvOthProAlbumNameFour).let {

                it.text = albumData.name
            }

            findViewById<AppCompatTextView>(R.id.tvOthProAlbumNumFour).let {

                // The description comes from the stored numImage and numVideo counts, not from the
                // size of mediaData. A large album can still show the real totals on four
                // thumbnails.
                it.text = FrgOthProUtils.albumDes(context, albumData.numImage, albumData.numVideo)
            }

            // The listener is replaced on every bind, so a recycled card reports the album it
            // currently shows.
            setOnClickListener {
                onClick(it, CallBackData(data = albumData), ActionClick.ACTION_OTHER_PROFILE_ALBUM_CLICK)
            }
        }
    }
}
