/*
 * Fills a list cell that previews an album with three pictures, its name and a count line, and
 * forwards taps on the cell to the adapter callback.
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

class HolderCusAlbumChildThree(v: View) : CoreAdapter.CoreViewHolder(v) {
    /**
     * Expects at least three media items: indices 0 to 2 are read directly, so a shorter list
     * throws IndexOutOfBoundsException during binding.
     */
    fun onBindAlbum(
        albumData: AlbumData,
        onClick: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.run {
            findViewById<ImageView>(R.id.imgCusAlAlbumThree1).loadImage(
                AlbumHolderUtil.loadImage(albumData.mediaData[0])
            ) {}
            findViewById<ImageView>(R.id.imgCusAlAlbumThree2).loadImage(
                AlbumHolderUtil.loadImage(albumData.mediaData[1])
            ) {}
            findViewById<ImageView>(R.id.imgCusAlAlbumThree3).loadImage(
                AlbumHolderUtil.loadImage(albumData.mediaData[2])
            ) {}
            findViewById<AppCompatTextView>(R.id.tvCusAlAlbumNameThree).text = albumData.name
            // The count line is built from numImage and numVideo stored on the album, not from the
            // size of mediaData.
            findViewById<AppCompatTextView>(R.id.tvCusAlAlbumNumThree).text = FrgOthProUtils.albumDes(
                context,
                albumData.numImage,
                albumData.numVideo
            )

            // The callback gets itemView, not the clicked child, plus the album wrapped in
            // CallBackData.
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
