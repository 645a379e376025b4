/*
 * Binds an album with three preview slots into a recycled list row. Its first three media entries
 * go to three image views through AlbumHolderUtil.loadImage. The name and the image and video
 * count text from FrgOthProUtils.albumDes fill two text views. A row tap goes out through the
 * onClick callback, so all row state is set anew in each onBindAlbum call.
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

class HolderFrgOthProAlbumsThreeItem(v: View) : CoreAdapter.CoreViewHolder(v) {

    fun onBindAlbum(
        albumData: AlbumData,
        onClick: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.run {
            // Reads mediaData[0] to [2] by fixed index, so the album must carry at least three
            // media items or the bind throws IndexOutOfBoundsException.
            findViewById<ImageView>(R.id.imgOthProAlbumThree1).loadImage(
                AlbumHolderUtil.loadImage(albumData.mediaData[0])
            ) {
            }
            findViewById<ImageView>(R.id.imgOthProAlbumThree2).loadImage(
                AlbumHolderUtil.loadImage(albumData.mediaData[1])
            ) {
            }
            findViewById<ImageView>(R.id.imgOthProAlbumThree3).loadImage(
                AlbumHolderUtil.loadImage(albumData.mediaData[2])
            ) {
            }
            findViewById<AppCompatTextView>(R.id.tvOthProAlbumNameThree).text = albumData.name
            findViewById<AppCompatTextView>(R.id.tvOthProAlbumNumThree).text =
                FrgOthProUtils.albumDes(context, albumData.numImage, albumData.numVideo)

            // Inside run, this is itemView, so the whole row is the click target and the View
            // passed on; setting the listener on each bind replaces the old one, so a recycled row
            // reports the album bound last.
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
