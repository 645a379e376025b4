/*
 * Fills a list cell for an album shown with a single cover picture; an album with no media gets a
 * brand colour instead of a loaded image.
 */
package app.deli.com.snapble.ui.custom.album.holder

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.album.AlbumData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_other_profile.utils.FrgOthProUtils
import app.deli.com.snapble.util.loadImage

class HolderCusAlbumChildOne(v: View) : CoreAdapter.CoreViewHolder(v) {
    fun onBindAlbum(
        albumData: AlbumData,
        onClick: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.run {
            // The name is set before the media check so it shows even for an empty album.
            findViewById<AppCompatTextView>(R.id.tvCusAlAlbumName1).text = albumData.name
            // Only the first item is read, so any non-empty album works here; the count line is
            // filled only in this branch.
            if (albumData.mediaData.size > 0) {
                findViewById<ImageView>(R.id.imgCusAlAlbumOne1).loadImage(
                    AlbumHolderUtil.loadImage(
                        albumData.mediaData[0]
                    )
                ) {}
                findViewById<AppCompatTextView>(R.id.tvCusAlAlbumNum1).text =
                    FrgOthProUtils.albumDes(
                        context,
                        albumData.numImage,
                        albumData.numVideo
                    )
            } else {
                // With no media there is no URL to load, so the image view gets a solid background
                // from resources; its content and the count text are not touched here.
                findViewById<ImageView>(R.id.imgCusAlAlbumOne1).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.branding_2_color
                    )
                )
            }

            // Tapping anywhere on the cell sends the album with ACTION_CHOOSE_ALBUM_CLICK, the
            // same action the four- and three-picture cells use.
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
