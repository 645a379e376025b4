package app.deli.com.snapble.ui.main_chat.core_chat.adapter

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.ChatAttachmentData
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.custom.TypeCustomTouchableView
import app.deli.com.snapble.ui.main_chat.chat_manager.data.ChatDefines
import app.deli.com.snapble.util.RegularTextView
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.toGone
import com.github.dhl.linkablelog.Log
import com.google.android.libraries.maps.OnMapReadyCallback
import com.masoudss.lib.WaveformSeekBar

// Nested view holders for chat items with media: the main chat holder with its
// audio playback and waveform handling, and the video and post-video holders.
open class CoreChatAdapter() : CoreAdapter() {
    open class ViewHolderMainChat(itemView: View) : CoreViewHolder(itemView),
        OnMapReadyCallback, Runnable {
        var mediaPlayer: MediaPlayer? = null
        private var currentThread: Thread? = null
        private val delayPause = Handler(Looper.getMainLooper())

        /**
         * Converts dp to pixels for the current screen density. context must not be null or this
         * throws.
         */
        fun dp(context: Context?, dp: Int): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                context!!.resources.displayMetrics
            )
        }

        internal fun playMediaPlayer(url: String) {
            currentThread = Thread(this)
            mediaPlayer = MediaPlayer.create(itemView.context, Uri.parse(url))
            mediaPlayer?.start()
            mediaPlayer?.setOnCompletionListener {
                Log.d("mediaPlayer", "setOnCompletionListener")
                delayPause.removeCallbacksAndMessages(null)
                // Clears any earlier pending reset so only one runs. After 500 ms on the main
                // looper, the waveform, label and play icon return to their idle state.
                delayPause.postDelayed({
                    itemView.findViewById<WaveformSeekBar>(R.id.waveformSeekBar)?.setProgress(0)
                    itemView.findViewById<AppCompatTextView>(R.id.lbTimeAudioCustomMedia)
                        ?.setText("00:00")
                    itemView.findViewById<CustomTouchableView>(R.id.ctControlAudio)
                        ?.changeChildIcon(TypeCustomTouchableView.IcPlayAudio.type)
                }, 500)
            }
            // Started after start() so that isPlaying is already true when run() checks it.
            currentThread?.start()
        }

        internal fun resetMediaPlayer() {
            itemView.findViewById<CustomTouchableView>(R.id.ctControlAudio)
                ?.changeChildIcon(TypeCustomTouchableView.IcPlayAudio.type)
            // Stopped and released before the field is cleared. A later playMediaPlayer always
            // creates a fresh player.
            mediaPlayer?.let { player ->
                player.stop()
                player.release()
            }
            mediaPlayer = null
            currentThread = null
            itemView.findViewById<AppCompatTextView>(R.id.lbTimeAudioCustomMedia)?.setText("00:00")
            itemView.findViewById<WaveformSeekBar>(R.id.waveformSeekBar)?.setProgress(0)
        }

        // Updates the elapsed time and waveform progress while the player is playing.
        override fun run() {
            var currentPosition = mediaPlayer?.currentPosition ?: 0
            // With no player there is no duration to measure against, so the thread ends at once.
            val total = mediaPlayer?.duration ?: return

            // Polls every 100 ms on the thread started by playMediaPlayer. The loop ends when
            // playback stops, the position reaches the duration, or resetMediaPlayer nulls the
            // player.
            while (mediaPlayer?.isPlaying == true && currentPosition < total) {
                try {
                    Thread.sleep(100)
                    android.util.Log.v("TAG", "CustomChildAudioPost currentPosition= $currentPosition")
                    // Shows the position read on the previous pass, so the label trails the
                    // waveform by one tick.
                    itemView.findViewById<AppCompatTextView>(R.id.lbTimeAudioCustomMedia)
                        ?.setText(convertFormattedStr((currentPosition / 1000).toLong()))
                    currentPosition = mediaPlayer!!.currentPosition
                } catch (e: Exception) {
                    // Any failure while polling ends the thread, including the !! read after
                    // resetMediaPlayer has set the player to null.
                    return
                }
                // Integer percent of the track played, e.g. 45000 ms of 180000 ms gives 25.
                val progress = (currentPosition * 100) / total
                android.util.Log.v("TAG", "CustomChildAudioPost total= $total")
                android.util.Log.v("TAG", "CustomChildAudioPost progress= $progress")
                itemView.findViewById<WaveformSeekBar>(R.id.waveformSeekBar)?.setProgress(progress)
            }
        }

        /**
         * Turns whole seconds into "mm:ss" with minutes not capped at 60, e.g. 75 gives "01:15"
         * and 3725 gives "62:05".
         */
        private fun convertFormattedStr(duration: Long): String {
            var duration1 = duration
            var positionStr = ""
            val second: Long = 60
            if (duration1 >= second) {
                val number = duration1 / second
                duration1 -= (second * number)
                positionStr += if (number < 10L) {
                    "0$number"
                } else {
                    number.toString()
                }
            } else {
                positionStr += "00"
            }
            positionStr += ":"
            positionStr += if (duration1 < 10) {
                "0$duration1"
            } else {
                duration1.toString()
            }
            return positionStr
        }

        private fun getDummyWaveSample(): IntArray {
            return intArrayOf(
                16, 8, 4, 2, 16, 32, 64, 32, 16, 32,
                16, 4, 2, 16, 32, 54, 24, 12, 4, 32,
                16, 12, 16, 4, 16, 40, 44, 64, 44, 36,
                32, 16, 8, 4, 8, 16, 32, 24, 28, 44,
                38, 32, 40, 16, 44, 64, 40, 32, 16, 32,
                16, 8, 12, 16, 32, 16, 24, 16, 8, 2,
                4, 16, 24, 8, 2
            )
        }

        /**
         * true shows the filled heart and false shows the grey outline.
         */
        private fun updateSeftReact(isShow: Boolean, img: AppCompatImageView?) {
            if (isShow) {
                img?.setImageResource(R.drawable.ic_love)
            } else {
                img?.setImageResource(R.drawable.ic_vector_heart_grey)
            }
        }

        private fun hideOtherViews() {
            itemView.findViewById<CustomPhotosChat>(R.id.ivPhotosView)?.toGone()
            itemView.findViewById<RegularTextView>(R.id.lb_main_chat_system_message)?.toGone()
        }

        /**
         * A set URL takes precedence in the order audio, then video, then image, then the document
         * path. A null attachment counts as not a web file.
         */
        private fun isWebFile(attachment: ChatAttachmentData?): Boolean {
            attachment ?: return false
            var filePath = attachment.docs?.path ?: ""
            if (!attachment.image?.imageUrl.isNullOrBlank()) {
                filePath = attachment.image?.imageUrl ?: ""
            }
            if (!attachment.video?.video.isNullOrBlank()) {
                filePath = attachment.video?.video ?: ""
            }
            if (!attachment.audio?.audio.isNullOrBlank()) {
                filePath = attachment.audio?.audio ?: ""
            }
            return AppConstants.isWebUrlLink(filePath)
        }
    }


    class ViewHolderVideo(itemView: View) : ViewHolderMainChat(itemView) {

        override fun refreshUIChatItem(
            item: ChatData,
            typeDynamicLayout: Int,
            position: Int,
            onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
        ) {
            // Items of any other message type leave this holder unchanged.
            if (item.typeMessage != ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_VIDEO.ordinal) {
                return
            }
            // Passes an empty callback, so clicks from this item never reach
            // onClickItemWithCallback.
            refreshDataOnly(
                typeDynamicLayout,
                item,
                { _, _, _ -> },
            )
            refreshDynamicLayoutSide(typeDynamicLayout, item)
        }
    }

    class ViewHolderPostVideo(itemView: View) : ViewHolderMainChat(itemView) {

        override fun refreshUIChatItem(
            item: ChatData,
            typeDynamicLayout: Int,
            position: Int,
            onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
        ) {
            // Only post attachments are drawn here. Other message types leave the holder
            // unchanged.
            if (item.typeMessage != ChatDefines.CodeChatDefinition.CODE_SEND_ATTACHMENT_POST.ordinal) {
                return
            }
            refreshDataOnly(
                typeDynamicLayout,
                item,
                { _, _, _ -> },
            )
            refreshDynamicLayoutSide(typeDynamicLayout, item)
        }
    }

}
