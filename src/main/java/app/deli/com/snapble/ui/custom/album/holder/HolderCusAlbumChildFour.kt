/*
 * Fills a list cell that previews an album with four pictures, the album name and a count line,
 * and reports taps on the cell through the adapter callback.
 */
package app.deli.com.snapble.ui.custom.album.holder

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.album.AlbumData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_other_profile.utils.FrgOthProUtils
import app.deli.com.snapble.util.loadImage

class HolderCusAlbumChildFour(v: View) : CoreAdapter.CoreViewHolder(v) {
    /**
     * Needs mediaData to hold at least four items, since indices 0 to 3 are read without a size
     * check; fewer items throw before any text is set.
     */
    fun onBindAlbum(
        albumData: AlbumData,
        onClick: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.run {
            // AlbumHolderUtil picks the full path for image items and the thumbnail for other
            // types, or an empty string when neither is present.
            findViewById<ImageView>(R.id.imgCusAlAlbumFour1).loadImage(
                AlbumHolderUtil.loadImage(albumData.mediaData[0])
            ) {}
            findViewById<ImageView>(R.id.imgCusAlAlbumFour2).loadImage(
                AlbumHolderUtil.loadImage(albumData.mediaData[1])
            ) {}
            findViewById<ImageView>(R.id.imgCusAlAlbumFour3).loadImage(
                AlbumHolderUtil.loadImage(albumData.mediaData[2])
            ) {}
            findViewById<ImageView>(R.id.imgCusAlAlbumFour4).loadImage(
                AlbumHolderUtil.loadImage(albumData.mediaData[3])
            ) {}
            findViewById<AppCompatTextView>(R.id.tvCusAlAlbumNameFour).text = albumData.name
            findViewById<AppCompatTextView>(R.id.tvCusAlAlbumNumFour).text = FrgOthProUtils.albumDes(
                context,
                albumData.numImage,
                albumData.numVideo
            )

            // The listener is set again on every bind, so a recycled cell reports the album it now
            // shows, not an earlier one.
            setOnClickListener {
                onClick(
                    itemView,
                    CallBackData(data = albumData),
                    ActionClick.ACTION_CHOOSE_ALBUM_CLICK
                )
            }
        }
    }
}
