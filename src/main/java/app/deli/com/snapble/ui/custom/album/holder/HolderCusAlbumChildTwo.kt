/*
 * Shows an album in a two-image cell. The first two media entries are resolved through
 * AlbumHolderUtil.loadImage into the two image views. The album name and a description built from
 * its image and video counts are set. A tap reports the whole album with
 * ACTION_CHOOSE_ALBUM_CLICK.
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

class HolderCusAlbumChildTwo(v: View) : CoreAdapter.CoreViewHolder(v) {

    fun onBindAlbum(
        albumData: AlbumData,
        onClick: (View, CallBackData?, ActionClick) -> Unit
    ) {
        itemView.apply {
            // Indexes 0 and 1 are read directly, so mediaData must hold at least two entries; with
            // one entry the second read throws.
            this.findViewById<ImageView>(R.id.imgCusAlAlbumTwo1).loadImage(
                AlbumHolderUtil.loadImage(
                    albumData.mediaData[0]
                )
            ) {}
            this.findViewById<ImageView>(R.id.imgCusAlAlbumTwo2).loadImage(
                AlbumHolderUtil.loadImage(
                    albumData.mediaData[1]
                )
            ) {}
            this.findViewById<AppCompatTextView>(R.id.tvCusAlAlbumNameTwo).text = albumData.name
            this.findViewById<AppCompatTextView>(R.id.tvCusAlAlbumDesTwo).text =
                FrgOthProUtils.albumDes(this.context, albumData.numImage, albumData.numVideo)
            // The listener is replaced on every bind, so a recycled cell always reports the album
            // it was bound to last.
            this.setOnClickListener {
                onClick.invoke(
                    this,
                    CallBackData(data = albumData),
                    ActionClick.ACTION_CHOOSE_ALBUM_CLICK
                )
            }
        }
    }
}
