/*
 * Two-image form of the album row: fills two previews from the album's first two media entries,
 * sets the name and count text, and forwards a row tap with the album wrapped in CallBackData.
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

class HolderFrgOthProAlbumsTwoItem(v: View) : CoreAdapter.CoreViewHolder(v) {

    fun onBindAlbum(
        albumData: AlbumData,
        onClick: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.run {
            // Fixed indexes 0 and 1 need at least two media items; the empty trailing lambda gives
            // loadImage no extra work.
            findViewById<ImageView>(R.id.imgOthProAlbumTwo1).loadImage(AlbumHolderUtil.loadImage(albumData.mediaData[0])) {}
            findViewById<ImageView>(R.id.imgOthProAlbumTwo2).loadImage(AlbumHolderUtil.loadImage(albumData.mediaData[1])) {}
            findViewById<AppCompatTextView>(R.id.tvOthProAlbumNameTwo).text = albumData.name
            findViewById<AppCompatTextView>(R.id.tvOthProAlbumDesTwo).text =
                FrgOthProUtils.albumDes(context, albumData.numImage, albumData.numVideo)

            // Set anew on each bind with the current albumData and the same
            // ACTION_OTHER_PROFILE_ALBUM_CLICK as the three-image row, so a recycled row never
            // reports a stale album.
            setOnClickListener {
                onClick(
                    this, CallBackData(
                        data = albumData
                    ), ActionClick.ACTION_OTHER_PROFILE_ALBUM_CLICK
                )
            }
        }
    }
}
