/*
 * A compound view that offers image, video and audio buttons for composing a post, plus an audio
 * panel with a record button and a chronometer. Clicks go to one listener lambda as three values:
 * the clicked view, the current audio state wrapped in CallBackData, and an ActionClick code. The
 * audio state lives in this view. It changes only through changeStateRecord, setAudioState or
 * resetStateRecord, and each of these repaints the record button and chronometer through
 * updateRecordButton. Clicks that arrive before setListener is called are dropped, because the
 * listener is still null.
 */
package app.deli.com.snapble.ui.custom.post_share

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.transition.SlideTransition

import com.hardik.clickshrinkeffect.applyClickShrink

import kotlinx.android.synthetic.main.view_create_post_comment.view.*

class ViewCreatePostMediaAction(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {
    // Current audio step; it starts at no recording and is sent with every click callback.
    private var state: TypeRecordAudio = TypeRecordAudio.StateNoneRecord
    // Chronometer base captured when a recording stops; it is -1 until then, and getRecordDuration
    // uses it only as a has-stopped flag.
    private var recordTime:Long = -1
    private var listener: ((View, CallBackData, ActionClick) -> Unit)? = null
    fun getCurrentState() = state
    init {
        inflate(context, R.layout.view_create_post_comment, this)
        initView()
    }
    fun setListener(onClick: (View, CallBackData, ActionClick) -> Unit) {
        this.listener = onClick
    }

    // Advances one step: none to start, start to stop, stop to playing, playing to paused
    // (StopPlaying), and paused back to playing. After the first recording, the button therefore
    // toggles between play and pause.
    fun changeStateRecord(){
        when(state){
            TypeRecordAudio.StateNoneRecord-> state = TypeRecordAudio.StateStartRecord
            TypeRecordAudio.StateStartRecord-> state = TypeRecordAudio.StateStopRecord
            TypeRecordAudio.StateStopRecord-> state = TypeRecordAudio.StatePlayingRecord
            TypeRecordAudio.StatePlayingRecord-> state = TypeRecordAudio.StateStopPlayingRecord
            TypeRecordAudio.StateStopPlayingRecord-> state = TypeRecordAudio.StatePlayingRecord
            else -> {}
        }
        updateRecordButton(state)

    }

    fun resetStateRecord(){
        state = TypeRecordAudio.StateNoneRecord
        updateRecordButton(state)
    }

    fun setAudioState(state: TypeRecordAudio){
        this.state = state
        updateRecordButton(state)
    }

    // Animated switch to the audio panel; the action box becomes invisible and keeps its layout
    // space, unlike in showAudioView.
    fun showAudio(){
        SlideTransition.slideRight(viewCreatePostAction)
        lnCreatePostRecord.toVisible()
        lnCreatePostActionBox.toInvisible()
    }

    private fun initView(){
        imbCreatePostAudio.setOnClickListener {
            showAudio()
            // Opens the panel at the no-recording step, showing 00:00.
            resetStateRecord()
        }
        imbCreatePostRecordStop.setOnClickListener {
            SlideTransition.slideLeft(viewCreatePostAction)
            lnCreatePostRecord.toGone()
            lnCreatePostActionBox.toVisible()
            // The reset runs before the callback, so the listener always receives StateNoneRecord
            // here.
            resetStateRecord()
            listener?.invoke(imbCreatePostImage, CallBackData(data = state), ActionClick.ACTION_CREATE_POST_CANCEL_RECORD)
        }
        // Paints the initial no-recording look.
        updateRecordButton(state)
        imbCreatePostImage.setOnClickListener {
            it.applyClickShrink()
            listener?.invoke(imbCreatePostImage, CallBackData(data = state), ActionClick.ACTION_CREATE_POST_IMAGE)
        }
        imbCreatePostVideo.setOnClickListener {
            it.applyClickShrink()
            listener?.invoke(imbCreatePostVideo, CallBackData(data = state), ActionClick.ACTION_CREATE_POST_VIDEO)
        }
        imbCreatePostRecordStart.setOnClickListener {
            it.applyClickShrink()
            // Only reports the current state; this click does not advance the state itself.
            listener?.invoke(it, CallBackData(data = state), ActionClick.ACTION_CREATE_POST_RECORD_ACTION)
        }
    }

    fun setEnableImage(enable:Boolean){
        imbCreatePostImage.isEnabled = enable
    }

    fun setEnableVideo(enable:Boolean){
        imbCreatePostVideo.isEnabled = enable
    }

    fun setEnableAudio(enable:Boolean){
        imbCreatePostAudio.isEnabled = enable
    }

    fun disEnableAll(){
        setEnableImage(false)
        setEnableVideo(false)
        setEnableAudio(false)
    }

    fun enableAll(){
        setEnableImage(true)
        setEnableVideo(true)
        setEnableAudio(true)
    }

    // Panel switch without the slide; the action box is removed from the layout rather than
    // hidden.
    fun showAudioView(){
        lnCreatePostActionBox.toGone()
        lnCreatePostRecord.toVisible()
    }


    // Seconds since the chronometer base, or -1 when no recording was stopped yet
    fun getRecordDuration():Long{
        // The value comes from the chronometer's current base, not from recordTime. For example,
        // base 10000 ms and elapsedRealtime 25500 ms give 15, truncated to whole seconds.
        if(recordTime>-1){
            return (SystemClock.elapsedRealtime()-lbRecordTime.base)/1000
        }
        return recordTime
    }

    private fun updateRecordButton(stateAudio: TypeRecordAudio){
        if(stateAudio==TypeRecordAudio.StateNoneRecord){
            imbCreatePostRecordStart.loadImage(R.drawable.ic_none_record_audio){}
            lbRecordTime.setTextColor(context.getColor(R.color.second_text_color))
            lbRecordTime?.stop()
            lbRecordTime?.text = "00:00"
        }else if(stateAudio==TypeRecordAudio.StateStartRecord){
            imbCreatePostRecordStart.loadImage(R.drawable.ic_recording_audio){}
            lbRecordTime.setTextColor(context.getColor(R.color.branding_2_color))
            // Resetting the base to now makes the chronometer count up from 00:00.
            lbRecordTime?.base = SystemClock.elapsedRealtime()
            lbRecordTime?.start()
        }else if(stateAudio==TypeRecordAudio.StateStopRecord){
            imbCreatePostRecordStart.loadImage(R.drawable.ic_play_create_post){}
            lbRecordTime.setTextColor(context.getColor(R.color.branding_color))
            // Saved before stopping, so that getRecordDuration stops returning -1.
            recordTime = lbRecordTime.base
            lbRecordTime?.stop()
        }else if(stateAudio==TypeRecordAudio.StatePlayingRecord){
            imbCreatePostRecordStart.loadImage(R.drawable.ic_pause_create_post){}
            lbRecordTime.setTextColor(context.getColor(R.color.branding_color))
            lbRecordTime?.base = SystemClock.elapsedRealtime()
            lbRecordTime?.start()
        }else if(stateAudio==TypeRecordAudio.StateStopPlayingRecord){
            imbCreatePostRecordStart.loadImage(R.drawable.ic_play_create_post){}
            lbRecordTime.setTextColor(context.getColor(R.color.branding_color))
            lbRecordTime?.stop()
            lbRecordTime?.text = "00:00"
        }
    }
}
