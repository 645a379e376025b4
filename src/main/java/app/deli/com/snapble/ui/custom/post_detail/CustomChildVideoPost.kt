/*
 * Hosts the controls of an inline video post. setVideoData routes taps on the fullscreen, volume
 * and play icons to a callback as ActionClick codes, and updatePlayButton sets the play icon for a
 * given state. The icon changes only when the caller calls updatePlayButton.
 */
package app.deli.com.snapble.ui.custom.post_detail

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.custom.TypeCustomTouchableView
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData

import kotlinx.android.synthetic.main.layout_child_video.view.*

class CustomChildVideoPost : CustomView {
    companion object {
        const val IS_PLAYING = 0
        const val IS_PAUSE = 1
        const val IS_COMPLETE = 2
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        FrameLayout.inflate(context, R.layout.layout_child_video, this)
    }

    override fun hideAllViews() {
    }

    fun setVideoData(data: PersonalHomeData, isExpand: Boolean) {
        Log.e("CustomChildVideoPost", isExpand.toString())
    }

    fun setVideoData(data: PersonalHomeData,
                     isExpand: Boolean,
                     actionClick: (View, CallBackData?, ActionClick) -> Unit?) {
        Log.e("CustomChildVideoPost", isExpand.toString())
        // Each bind resets the button to the playing state and shows the pause icon, because 0
        // equals IS_PLAYING.
        updatePlayButton(0)
        ivChildVideoFullscreen?.run {
            setOnClickListener {
                // The tapped view is passed as the source, with no CallBackData.
                actionClick(ivChildVideoFullscreen, null, ActionClick.REQUEST_VIDEO_FULL_SCREEN)
            }
        }
        ivChildVideoVolume?.run {
            setOnClickListener {
                actionClick(ivChildVideoVolume, null, ActionClick.REQUEST_VIDEO_MUTE)
            }
        }
        ivChildVideoPause?.run {
            setOnClickListener {
                // The same REQUEST_VIDEO_PLAY code is sent whether the icon shows play, pause or
                // replay, so the receiver must decide what to do from its own state.
                actionClick(ivChildVideoPause, null, ActionClick.REQUEST_VIDEO_PLAY)
            }
        }
    }

    // A value other than the three state constants leaves the current icon unchanged.
    fun updatePlayButton(state: Int) {
        if (state == IS_PLAYING) {
            ivChildVideoPause?.changeChildIcon(TypeCustomTouchableView.IcVideoPause.type)
        } else if (state ==  IS_PAUSE){
            ivChildVideoPause?.changeChildIcon(TypeCustomTouchableView.IcVideoPlay.type)
        } else if(state ==  IS_COMPLETE){
            ivChildVideoPause?.changeChildIcon(TypeCustomTouchableView.IcVideoReplay.type)
        }
    }

}
