/*
 * Binds one local media album into a list row, showing its cover image, its title and its item
 * count. Video albums also show a play button, which sends the same album-choose callback as
 * tapping the row; the button is hidden for every other type. The count is formatted with the
 * device's default locale.
 */
package app.deli.com.snapble.ui.custom.new_local_media.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.main.data.GroupLocalMediaData
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import java.text.NumberFormat
import java.util.Locale

class NewCusItemHolderAlbumMedia(v: View) : CoreAdapter.CoreViewHolder(v) {

    fun onBindData(group: GroupLocalMediaData, onClick: (v: View, data: CallBackData, action: ActionClick) -> Unit) {
        val iv = itemView.findViewById<AppCompatImageView>(R.id.imMediaLocalGroup)

        // Rows are recycled, so the else branch must hide the button; without it, a row reused
        // from a video album would keep showing play.
        if (group.type == ConstantsValue.FileType.ALBUM_VIDEO.value) {
            itemView.findViewById<CustomTouchableView>(R.id.btnMediaLocalGroupPlay).toVisible()
            itemView.findViewById<CustomTouchableView>(R.id.btnMediaLocalGroupPlay).setOnClickListener {
                onClick.invoke(itemView, CallBackData(data = group), ActionClick.ACTION_CHOOSE_ALBUM_CLICK)
            }
        } else itemView.findViewById<CustomTouchableView>(R.id.btnMediaLocalGroupPlay).toGone()

        // The cover is requested at the 240 size, and the completion callback is left empty.
        iv.loadImage(group.imagePath, TypeImageSize.Value240.size) { }

        itemView.findViewById<AppCompatTextView>(R.id.tvLocalMediaAlbumName).text = group.title
        // NumberFormat adds locale grouping, so a count of 1234 shows as "1,234" in US English and
        // "1.234" in German.
        itemView.findViewById<AppCompatTextView>(R.id.tvLocalMediaAlbumCount).text = NumberFormat.getNumberInstance(Locale.getDefault())
            .format(group.count)
        // The row and the play button send the same action with the same group, so the caller
        // cannot tell which one was tapped.
        itemView.setOnClickListener {
            onClick.invoke(itemView, CallBackData(data = group), ActionClick.ACTION_CHOOSE_ALBUM_CLICK)
        }
    }
}
