/*
 * Binds one album row that shows four preview thumbnails, the album name and a count line built
 * from its image and video totals, and sends taps back through the given callback. A tap on the
 * row reports the album itself, while a tap on the menu icon also reports the position from bind
 * time.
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

class HolderFrgMyProAlbumsFourItem(v: View) : CoreAdapter.CoreViewHolder(v) {

    fun onBindAlbum(
        albumData: AlbumData,
        pos: Int,
        onClick: (View, CallBackData, ActionClick) -> Unit
    ) {

        // Reads mediaData indexes 0 to 3, so the album must hold at least four media items or
        // binding throws; each load uses the 240 size and ignores the result.
        itemView.findViewById<AppCompatImageView>(R.id.imgMyProAlbumFour1)?.loadImage(
            AlbumHolderUtil.loadImage(albumData.mediaData[0]),
            TypeImageSize.Value240.size,
            callback = {}
        )
        itemView.findViewById<AppCompatImageView>(R.id.imgMyProAlbumFour2)?.loadImage(
            AlbumHolderUtil.loadImage(albumData.mediaData[1]),
            TypeImageSize.Value240.size,
            callback = {}
        )
        itemView.findViewById<AppCompatImageView>(R.id.imgMyProAlbumFour3)?.loadImage(
            AlbumHolderUtil.loadImage(albumData.mediaData[2]),
            TypeImageSize.Value240.size,
            callback = {}
        )
        itemView.findViewById<AppCompatImageView>(R.id.imgMyProAlbumFour4)?.loadImage(
            AlbumHolderUtil.loadImage(albumData.mediaData[3]),
            TypeImageSize.Value240.size,
            callback = {}
        )

        itemView.findViewById<AppCompatTextView>(R.id.tvMyProAlbumNameFour)?.text = albumData.name
        itemView.findViewById<AppCompatTextView>(R.id.tvMyProAlbumNumFour)?.text =
            FrgOthProUtils.albumDes(itemView.context, albumData.numImage, albumData.numVideo)

        itemView.setOnClickListener {
            onClick(itemView, CallBackData(data = albumData), ActionClick.ACTION_MY_PROFILE_ALBUM_CLICK)
        }

        // The menu icon view, not itemView, goes to the callback, and pos is the value from bind
        // time, so it goes stale if rows move without a rebind.
        itemView.findViewById<AppCompatImageView>(R.id.imgMyProAlbumNum4Menu)?.setOnClickListener {
            onClick(itemView.findViewById<AppCompatImageView>(R.id.imgMyProAlbumNum4Menu)!!, CallBackData(position = pos,data = albumData), ActionClick.ACTION_MY_PROFILE_ALBUM_MENU)
        }
    }

}
