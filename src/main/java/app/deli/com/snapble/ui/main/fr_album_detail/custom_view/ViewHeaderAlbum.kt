package app.deli.com.snapble.ui.main.fr_album_detail.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.deal.CustomHeaderMediaV2

/**
 * The album detail's top cover (the album's first image or video): an image, or a looping video with volume, pause and zoom controls, shown by the
 * shared header media view.
 */
class ViewHeaderAlbum(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    init {
        inflate(context, R.layout.view_header_media_child, this)
    }

    enum class HeaderMediaType {
        VIDEO, IMAGE
    }

    private val media: CustomHeaderMediaV2 get() = findViewById(R.id.chmHeaderMedia)

    fun bindView(url: String, type: HeaderMediaType, callback: ((View, CallBackData, ActionClick) -> Unit)?) {
        media.bindView(url, CustomHeaderMediaV2.HeaderMediaType.valueOf(type.name), callback)
    }

    fun isVideo(): Boolean = media.isVideo()

    fun pauseVideo() = media.pauseVideo()

    fun resumeVideo() = media.resumeVideo()

    fun resetPlayerView() = media.resetPlayerView()
}
