/*
 * Binds an audio post into a list row and plays its audio through the one MediaPlayer held in
 * ChildMediaPostAdapter's companion, so every holder reads and clears the same player.
 * bindingAudio shows either the warning overlay or the audio layout, fills the duration labels,
 * and wires the play button and the waveform seek bar. A tap while no player exists calls
 * playMediaPlayer, which waits 500 ms, then creates and starts the player and a Thread that runs
 * this holder's run. A tap while any player exists calls resetMediaPlayer and asks the listener to
 * cancel other audio. run polls the position every 100 ms and posts the label and waveform
 * progress to the UI thread until the player is cleared, stops, or reaches its end.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomTouchableView
import app.deli.com.snapble.ui.custom.TypeCustomTouchableView.IcPauseAudio
import app.deli.com.snapble.ui.custom.TypeCustomTouchableView.IcPlayAudio
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.ui.main.view_detail_slide_post.adapter.ChildMediaPostAdapter.Companion.mediaPlayer
import app.deli.com.snapble.util.CommonUtils.getStrTiming
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

import com.masoudss.lib.SeekBarOnProgressChanged
import com.masoudss.lib.WaveGravity
import com.masoudss.lib.WaveformSeekBar

/**
 * Implements Runnable so playMediaPlayer can hand this holder to a new Thread whose run drives the
 * progress display.
 */
class ItemDetailAudioPostViewHolder(itemView: View)
    : BaseViewPersonalPostViewHolder(itemView), Runnable {
    /**
     * Set in playMediaPlayer and cleared in resetMediaPlayer; clearing it does not stop the
     * thread, which ends by itself once run sees mediaPlayer as null.
     */
    private var currentThread: Thread? = null
    @SuppressLint("ClickableViewAccessibility", "UseCompatLoadingForDrawables")
    override fun bindingAudio(
        data: PersonalHomeData,
        isExpand: Boolean,
        listener: (view: View, data: CallBackData, action: ActionClick) -> Unit,
        pos: Int
    ) {
        itemView.apply {
            // A value of 1 puts the warning overlay over the post; both the text and the icon call
            // requestViewWarningPost.
            if (data.is_warning == 1) {
                findViewById<View>(R.id.warningPost)?.toVisible()
                findViewById<AppCompatTextView>(R.id.tvWarning)?.text = data.warning_reason
                findViewById<AppCompatTextView>(R.id.tvViewWarningPost)?.setOnClickListener {
                    requestViewWarningPost(
                        data,
                        itemView,
                        listener,
                        data
                    )
                }
                findViewById<ImageView>(R.id.imgWarning)?.setOnClickListener {
                    requestViewWarningPost(
                        data,
                        itemView,
                        listener,
                        data
                    )
                }
            } else {
                findViewById<View>(R.id.warningPost)?.toGone()
                // The expanded layout shows viewAudio on the fixed colour cl2, while the collapsed
                // one uses the post's randomColor and shows groupAudio1 instead.
                if (isExpand) {
                    findViewById<CardView>(R.id.container)?.setCardBackgroundColor(
                        ContextCompat.getColor(context, R.color.cl2)
                    )
                    findViewById<ConstraintLayout>(R.id.viewAudio)?.toVisible()
                    findViewById<Group>(R.id.groupAudio1)?.toGone()
                } else {
                    randomBackground(data.randomColor)
                    findViewById<ConstraintLayout>(R.id.viewAudio)?.toGone()
                    findViewById<Group>(R.id.groupAudio1)?.toVisible()
                }
                // If the post shares another post, the audio is read from that nested post's
                // attachment; otherwise it is read from this post's own attachment. The two
                // branches are otherwise the same, and when the audio is null neither the labels
                // nor the click listener are set.
                if (data.attachmentData?.post != null) {//copy
                    data.attachmentData?.post?.attachment?.audio?.let { audio ->
                        findViewById<AppCompatTextView>(R.id.tvContent)?.text = data.content
                        findViewById<AppCompatTextView>(R.id.lbTimeTotal)?.text = audio.convertFormattedStr()
                        findViewById<AppCompatTextView>(R.id.lbTimeAudioCustomMedia)?.text = "00:00"
                        // Duration is split as seconds: for 125, min is 2 and sec is 5, shown as
                        // getStrTiming(2) + ":" + getStrTiming(5).
                        val min = audio.duration / 60
                        val sec = audio.duration % 60
                        findViewById<AppCompatTextView>(R.id.tvDurationAudio)?.text =
                            (getStrTiming(min.toInt()) + ":" + getStrTiming(
                                sec.toInt()
                            ))
                        findViewById<CustomTouchableView>(R.id.ctControlAudio)?.apply {
                            setOnClickListener {
                                // The check is on the shared player, not on this row, so if any
                                // row's audio is active the tap stops it rather than starting this
                                // one. The listener then gets REQUEST_CANCEL_OTHER_AUDIO_PLAYING
                                // with this position. A null url does nothing.
                                audio.audio?.let { url ->
                                    if (mediaPlayer == null) {
                                        itemView.findViewById<CustomTouchableView>(R.id.ctControlAudio)
                                            ?.changeChildIcon(IcPauseAudio.type)
                                        playMediaPlayer(url)
                                    } else {
                                        resetMediaPlayer()
                                        itemView.findViewById<CustomTouchableView>(R.id.ctControlAudio)
                                            ?.changeChildIcon(IcPlayAudio.type)
                                        listener.invoke(
                                            itemView,
                                            CallBackData(position = pos),
                                            ActionClick.REQUEST_CANCEL_OTHER_AUDIO_PLAYING
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else {//origin
                    data.attachmentData?.audio?.let { audio ->
                        findViewById<AppCompatTextView>(R.id.tvContent)?.text = data.content
                        findViewById<AppCompatTextView>(R.id.lbTimeTotal)?.text = audio.convertFormattedStr()
                        findViewById<AppCompatTextView>(R.id.lbTimeAudioCustomMedia)?.text = "00:00"
                        val min = audio.duration / 60
                        val sec = audio.duration % 60
                        findViewById<AppCompatTextView>(R.id.tvDurationAudio)?.text =
                            (getStrTiming(min.toInt()) + ":" + getStrTiming(
                                sec.toInt()
                            ))
                        findViewById<CustomTouchableView>(R.id.ctControlAudio)?.apply {
                            setOnClickListener {
                                audio.audio?.let { url ->
                                    if (mediaPlayer == null) {
                                        itemView.findViewById<CustomTouchableView>(R.id.ctControlAudio)
                                            ?.changeChildIcon(IcPauseAudio.type)
                                        playMediaPlayer(url)
                                    } else {
                                        resetMediaPlayer()
                                        itemView.findViewById<CustomTouchableView>(R.id.ctControlAudio)
                                            ?.changeChildIcon(IcPlayAudio.type)
                                        listener.invoke(
                                            itemView,
                                            CallBackData(position = pos),
                                            ActionClick.REQUEST_CANCEL_OTHER_AUDIO_PLAYING
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Reconfigured on every bind, so progress restarts at 0 and the bars come from a
                // fixed sample rather than from the audio.
                findViewById<WaveformSeekBar>(R.id.waveformSeekBar)?.apply {
                    progress = 0
                    waveWidth = dp(context, 5) // dp
                    waveGap = dp(context, 2) // dp
                    waveMinHeight = dp(context, 5) // dp
                    waveCornerRadius = dp(context, 2) // dp
                    waveGravity = WaveGravity.CENTER // gravity
                    waveBackgroundColor = ContextCompat.getColor(
                        context,
                        R.color.cl5
                    ) // background
                    waveProgressColor = ContextCompat.getColor(
                        context,
                        R.color.branding_color
                    ) // progress
                    sample = getDummyWaveSample()
                    // These later raw pixel values replace the dp-based width and gap set above.
                    waveWidth = 6f
                    waveGap = 7f
                    onProgressChanged = object : SeekBarOnProgressChanged {
                        override fun onProgressChanged(
                            waveformSeekBar: WaveformSeekBar,
                            progress: Int,
                            fromUser: Boolean
                        ) {
                            // Only user drags seek, and only while playing. The percent maps to
                            // milliseconds, so with a duration of 200000 and progress 25 the
                            // player seeks to 50000.
                            if (fromUser) {
                                if (mediaPlayer?.isPlaying == true) {
                                    val currPos = mediaPlayer!!.duration * progress / 100
                                    Log.d("TEST", "onProgressChanged time= $currPos")
                                    mediaPlayer?.seekTo(currPos)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clearing is_warning on the data keeps later binds of the same item from showing the overlay
     * again. The listener always gets tvViewWarningPost as its view, even when the icon was
     * tapped, together with data1's uuid.
     */
    private fun requestViewWarningPost(
        data: PersonalHomeData,
        view: View,
        listener: (view: View, data: CallBackData, action: ActionClick) -> Unit,
        data1: PersonalHomeData
    ) {
        data.is_warning = 0
        view.findViewById<View>(R.id.warningPost)?.toGone()
        listener.invoke(
            view.findViewById<AppCompatTextView>(R.id.tvViewWarningPost),
            CallBackData(data1.uuid),
            ActionClick.REQUEST_VIEW_WARNING_POST
        )
    }


    /**
     * Handler() with no Looper binds to the Looper of the thread that constructs the holder and
     * carries the delayed start in playMediaPlayer.
     */
    private val delayPause: Handler = Handler()


    /**
     * Scales dp by the display density, so 5 becomes 10f at density 2.0. The context must be
     * non-null or the !! throws.
     */
    fun dp(context: Context?, dp: Int): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
            context!!.resources.displayMetrics
        )
    }


    fun playMediaPlayer(url: String) {
        // Dropping any pending start means several taps within 500 ms start playback only once.
        delayPause.removeCallbacksAndMessages(null)
        delayPause.postDelayed({
            currentThread = Thread(this)
            // MediaPlayer.create prepares the source synchronously and returns null on failure;
            // then start and the listener are skipped, and run returns at its duration check.
            mediaPlayer = MediaPlayer.create(itemView.context, Uri.parse(url))
            mediaPlayer?.start()
            // Completion resets the label, waveform and icon and clears mediaPlayer through
            // resetMediaPlayer.
            mediaPlayer?.setOnCompletionListener {
                itemView.findViewById<WaveformSeekBar>(R.id.waveformSeekBar)?.setProgress(0)
                itemView.findViewById<AppCompatTextView>(R.id.lbTimeAudioCustomMedia)?.text = ("00:00")
                itemView.findViewById<CustomTouchableView>(R.id.ctControlAudio)?.changeChildIcon(IcPlayAudio.type)
                Log.d("mediaPlayer", "setOnCompletionListener")
                resetMediaPlayer()
            }
            // Started only after the player is assigned, so run's first read sees it.
            currentThread?.start()
        }, 500)
    }

    /**
     * Releases whatever player the companion holds, which may have been started from another row.
     * Setting it to null makes run's loop exit and lets the next tap take the start branch. The
     * icon, label and waveform go back to their idle state.
     */
    fun resetMediaPlayer() {
        Log.d("mediaPlayer", "resetMediaPlayer")
        itemView.findViewById<CustomTouchableView>(R.id.ctControlAudio)?.changeChildIcon(IcPlayAudio.type)
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        currentThread = null
        itemView.findViewById<AppCompatTextView>(R.id.lbTimeAudioCustomMedia)?.text = ("00:00")
        itemView.findViewById<WaveformSeekBar>(R.id.waveformSeekBar)?.setProgress(0)
    }

    /**
     * Fixed bar heights used for every post, whatever its audio contains.
     */
    private fun getDummyWaveSample(): IntArray {
        return intArrayOf(
            16,
            8,
            4,
            2,
            16,
            32,
            64,
            32,
            16,
            32,
            16,
            4,
            2,
            16,
            32,
            54,
            24,
            12,
            4,
            32,
            16,
            12,
            16,
            4,
            16,
            40,
            44,
            64,
            44,
            36,
            32,
            16,
            8,
            4,
            8,
            16,
            32,
            24,
            28,
            44,
            38,
            32,
            40,
            16,
            44,
            64,
            40,
            32,
            16,
            32,
            16,
            8,
            12,
            16,
            32,
            16,
            24,
            16,
            8,
            2,
            4,
            16,
            24,
            8,
            2
        )
    }

    /**
     * Values 0 to 4 map to cl38 through cl42; any other value leaves the card's current colour,
     * which may be one from an earlier bind of a reused row.
     */
    private fun randomBackground(randomColor: Int) {
        when (randomColor) {
            0 -> {
                itemView.findViewById<CardView>(R.id.container)?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.cl38
                    )
                )
            }
            1 -> {
                itemView.findViewById<CardView>(R.id.container)?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.cl39
                    )
                )
            }
            2 -> {
                itemView.findViewById<CardView>(R.id.container)?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.cl40
                    )
                )
            }
            3 -> {
                itemView.findViewById<CardView>(R.id.container)?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.cl41
                    )
                )
            }
            4 -> {
                itemView.findViewById<CardView>(R.id.container)?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.cl42
                    )
                )
            }
        }
    }

    /**
     * isPlaying throws IllegalStateException once the player is released, which can happen on the
     * UI thread while run is polling; reading false here ends the loop instead.
     */
    private fun isStillPlaying(): Boolean = try {
        mediaPlayer?.isPlaying == true
    } catch (e: IllegalStateException) {
        false
    }

    /**
     * Runs on the worker thread started by playMediaPlayer; positions and duration are in
     * milliseconds.
     */
    override fun run() {
        var total = mediaPlayer?.getCurrentPosition() ?: 0
        // MediaPlayer.create returns null when the source cannot be played
        val duration = mediaPlayer?.duration ?: return
        // The loop stops when the player is cleared or paused, or when the position reaches the
        // duration. A zero duration fails total < duration at once, so the division below never
        // runs with zero.
        while (mediaPlayer != null && isStillPlaying() && total < duration) {
            try {
                Thread.sleep(100)
                Log.v("TAG", "CustomChildAudioPost currentPosition= $total")
                // Integer division turns milliseconds into whole seconds, so 75400 becomes 75 and
                // the label "01:15".
                val label = convertFormattedStr((total / 1000).toLong())
                // View changes are posted to the UI thread because this code runs off it.
                itemView.post {
                    itemView.findViewById<AppCompatTextView>(R.id.lbTimeAudioCustomMedia)?.text = label
                }
                total = mediaPlayer!!.currentPosition
            } catch (e: java.lang.Exception) {
                return
            }
            Log.v("TAG", "CustomChildAudioPost total= $duration")
            // With total 30000 and duration 120000 this gives 25, the percentage the waveform
            // expects.
            val progress = 100 * total / duration
            Log.v("TAG", "CustomChildAudioPost progress= $progress")
            itemView.post {
                itemView.findViewById<WaveformSeekBar>(R.id.waveformSeekBar)?.setProgress(progress)
            }
        }
    }

    /**
     * Formats whole seconds as minutes and seconds, each padded to two digits: 75 gives minutes 1
     * and remainder 15, so "01:15", and 5 gives "00:05". Minutes of 100 or more print in full, so
     * 6000 gives "100:00".
     */
    fun convertFormattedStr(duration: Long): String {
        var duration1 = duration
        val result: String
        val minutes: Long
        if (duration1 >= 60) {
            minutes = duration1 / 60
            duration1 -= 60 * minutes
            result = if (minutes < 10) "0$minutes" else "$minutes"
        } else result = "00"
        // The else branch parses as "" + duration1, which yields the plain number, so seconds of
        // 10 or more are printed unpadded.
        return "$result:" + if (duration1 < 10) "0$duration1" else "" +
                duration1
    }
}
