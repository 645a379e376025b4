/*
 * Renders one audio entry of the personal home feed as a card. The constructor inflates the
 * loading background into this view, points its view stub at the audio item layout and inflates
 * that stub, and setAudioData then fills the card. setAudioData picks a background colour and
 * fills the description and duration, either from an attached post or from a bare audio
 * attachment. It also wires the owner's name and avatar to the supplied listener.
 */
package app.deli.com.snapble.ui.custom.personal_home

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.AudioData
import app.deli.com.snapble.data.network.response.PostDetail
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.toVisible

import kotlinx.android.synthetic.main.custom_item_child_audio_personal_home.view.*
import kotlinx.android.synthetic.main.layout_loading_background.view.*

class CustomItemChildAudio : CustomView {


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.layout_loading_background, this)//Define layout

        fragmentViewStub?.layoutResource = R.layout.custom_item_child_audio_personal_home

        Log.d("CustomView", "CustomItemChildText init hasInflated= $hasInflated")
        // The item layout is inflated only when hasInflated is false. afterViewStubInflated
        // receives this view straight after the stub is inflated.
        if (!hasInflated) {

            fragmentViewStub?.inflate()
            afterViewStubInflated(this)

        }

    }


    // Returns at once, so no child view of this card changes visibility when hiding is requested.
    override fun hideAllViews() {
        return
    }


    // Maps randomColor 0 to 4 onto the colours cl38 to cl42; for example, 2 gives cl40. Any other
    // value leaves the card background as it was.
    private fun randomBackground(randomColor: Int) {
        when (randomColor) {
            0 -> {
                clChildAudio?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.cl38))
            }
            1 -> {
                clChildAudio?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.cl39))
            }
            2 -> {
                clChildAudio?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.cl40))
            }
            3 -> {
                clChildAudio?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.cl41))
            }
            4 -> {
                clChildAudio?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.cl42))
            }
        }


    }

    // Only ever shows the share icon; nothing in this view hides it again.
    fun showShare() {
        imgPostShare.toVisible()
    }


    fun setAudioData(data: PersonalHomeData, listener: ((View, CallBackData, ActionClick) -> Unit)?) {

        randomBackground(data.randomColor)

        // A non-null attached post wins, and the card shows its content and its attachment's audio
        // duration. Otherwise data.content is paired with the attachment's own audio. If neither a
        // post nor an audio attachment is present, both text views keep their earlier text.
        if (data.attachmentData?.post != null) {
            data.attachmentData?.post?.let { dataPost: PostDetail ->
                tvDescription?.text = dataPost.content
                tvDuration?.text = dataPost.attachment?.audio?.convertFormattedStr()
            }
        } else {
            data.attachmentData?.audio?.let { audio: AudioData ->
                tvDescription?.text = data.content
                tvDuration?.text = audio.convertFormattedStr()
            }
        }

        //OWNER
        data.owner?.let { targetData: TargetData ->

            imvChildAudioAvatar?.loadAvatarThumb(targetData.getRawStringImage(targetData.avatar ?: ""))
            tvChildAudioUser?.text = targetData.name
            // Tapping the name or the avatar sends the same callback, carrying the owner's uuid.
            // When the listener is null, or data.owner is null, these taps do nothing.
            tvChildAudioUser?.setOnClickListener {
                listener?.invoke(
                    it, CallBackData(value1 = targetData.uuid),
                    ActionClick.DETAIL_OPEN_PROFILE_OTHER
                )
            }
            imvChildAudioAvatar?.setOnClickListener {
                listener?.invoke(
                    it, CallBackData(value1 = targetData.uuid),
                    ActionClick.DETAIL_OPEN_PROFILE_OTHER
                )
            }
        }

    }


}
