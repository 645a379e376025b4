// Stand-in for the OpenGL filtered video player view (a renderer): an empty view; the player and filter it is given are only kept.
package app.deli.com.snapble.services.video_filter.player

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import app.deli.com.snapble.services.video_filter.egl.filter.GlFilter

import com.google.android.exoplayer2.SimpleExoPlayer

class EPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var player: SimpleExoPlayer? = null
    private var glFilter: GlFilter? = null

    fun setSimpleExoPlayer(player: SimpleExoPlayer?): EPlayerView = apply { this.player = player }

    fun setGlFilter(filter: GlFilter?) {
        glFilter = filter
    }

    fun onResume() {
    }

    fun onPause() {
    }
}
