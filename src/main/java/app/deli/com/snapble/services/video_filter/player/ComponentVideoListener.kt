/*
 * Receives ExoPlayer playback, renderer and analytics callbacks, and logs only playback state
 * changes to logcat. Every other callback is an empty override. None of these methods run unless a
 * player has this object registered as a listener.
 */
package app.deli.com.snapble.services.video_filter.player

import android.util.Log

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.video.VideoRendererEventListener

class ComponentVideoListener: Player.EventListener, VideoRendererEventListener, AudioRendererEventListener, AnalyticsListener {
    /**
     * Logcat tag used by the single log call in onPlayerStateChanged.
     */
    private val TAG = "EglUtilComponentVideoListener"

    /**
     * Maps the four Player state constants to fixed-width labels so the log lines align, and any
     * other value becomes UNKNOWN_STATE. For example, STATE_READY with playWhenReady true logs
     * "changed state to ExoPlayer.STATE_READY     - playWhenReady: true".
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        val stateString: String
        when (playbackState) {
            Player.STATE_IDLE -> stateString = "ExoPlayer.STATE_IDLE      -"
            Player.STATE_BUFFERING -> stateString = "ExoPlayer.STATE_BUFFERING -"
            Player.STATE_READY -> stateString = "ExoPlayer.STATE_READY     -"
            Player.STATE_ENDED -> stateString = "ExoPlayer.STATE_ENDED     -"
            else -> stateString = "UNKNOWN_STATE             -"
        }
        Log.d(TAG, "changed state to $stateString playWhenReady: $playWhenReady")
    }

    /**
     * From here down, the audio and video callbacks have empty bodies. Decoder setup, format,
     * size, dropped-frame and session events are received but not acted on.
     */
    override fun onAudioDecoderInitialized(
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {

    }

    override fun onAudioSinkUnderrun(bufferSize: Int, bufferSizeMs: Long, elapsedSinceLastFeedMs: Long) {

    }

    override fun onAudioDisabled(counters: DecoderCounters) {

    }

    override fun onVideoDecoderInitialized(
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {

    }

    override fun onVideoDisabled(counters: DecoderCounters) {

    }

    override fun onDroppedFrames(count: Int, elapsedMs: Long) {

    }

    override fun onVideoInputFormatChanged(format: Format) {

    }

    override fun onVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {

    }

    override fun onAudioInputFormatChanged(format: Format) {

    }

    override fun onAudioEnabled(counters: DecoderCounters) {

    }

    override fun onAudioSessionId(audioSessionId: Int) {

    }

    override fun onVideoEnabled(counters: DecoderCounters) {

    }
}
