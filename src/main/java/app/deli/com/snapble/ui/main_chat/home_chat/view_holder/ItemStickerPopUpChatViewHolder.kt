/*
 * Shows one sticker image in a pop-up chat row and reports a tap as CHOOSE_STICKER with the
 * sticker attached.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.view_holder

import android.view.View

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.StickerData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage

class ItemStickerPopUpChatViewHolder(view: View) : BasePopUpChatViewHolder(view) {
    override fun bindStickerData(sticker: StickerData?, listener: (view: View, data: CallBackData, type: ActionClick) -> Unit) {
        itemView.apply {
            // The image loads only when both the sticker and its id are non-null; the id is the
            // name passed to getDrawableFromName.
            sticker?.id?.run {
                findViewById<CustomShimmerImage>(R.id.imgSticker)?.loadImage(StickerData.getDrawableFromName(context, this))
            }

            // The click listener is set even when sticker is null, and in that case CallBackData
            // carries null data.
            setOnClickListener {
                listener.invoke(itemView, CallBackData(data = sticker), ActionClick.CHOOSE_STICKER)
            }
        }
    }
}
