/*
 * Fills a profile feed row for a shared audio post with the audio's duration, the post date and
 * the sharer's text, then sets a tap handler that requests the post detail through the callback.
 * The duration comes from a local helper that walks the nested attachment chain. All binding is
 * skipped when data is null.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_post

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.StringExt
import app.deli.com.snapble.util.toVisible
import com.skydoves.transformationlayout.TransformationLayout

class HolderFrgOthProPostShareAudio(v : View) : HolderFrgOthProPostsItem(v) {
    @SuppressLint("SetTextI18n")
    override fun onBindPostData(
        data: PersonalHomeData?,
        onClickItemWithCallback: (view: View, data: CallBackData, actionClick: ActionClick) -> Unit) {
        itemView.run {
            data?.let {
                // Walks attachmentData, post, attachment and audio in turn and returns the audio
                // duration. A null link anywhere along the way yields 0.
                fun getTotalTime() : Long {
                    it.attachmentData?.let {
                        val data = it.post
                        data?.let {
                            it.attachment?.let {
                                it.audio?.let {
                                    return it.duration
                                }
                            }
                        }
                    }
                    return 0
                }
                // This view gets the content every time, even when it is null, unlike the toggled
                // content view below.
                findViewById<AppCompatTextView>(R.id.imgFrgOtherProPostShareAudioContent)?.setText(it.content)
                // A post with no audio attachment shows the formatted value of 0.
                findViewById<AppCompatTextView>(R.id.imgFrgOtherProPostShareAudioTime)?.setText(CommonUtils.displayCountSecond(getTotalTime()))
                findViewById<AppCompatTextView>(R.id.tvFrgOthProPostShareAudioDate)?.setText(StringExt.formatDateProPost(it.time))
                // Hidden first so a reused row does not keep an earlier post's text, then shown
                // again only for non-empty content.
                findViewById<AppCompatTextView>(R.id.tvFrgOthProPostShareAudioContent)?.visibility = View.GONE
                if(it.content.isNullOrEmpty().not()) {
                    findViewById<AppCompatTextView>(R.id.tvFrgOthProPostShareAudioContent)?.toVisible()
                    findViewById<AppCompatTextView>(R.id.tvFrgOthProPostShareAudioContent)?.setText(it.content)
                }

                setOnClickListener {
                    val frameTransition = findViewById<TransformationLayout>(R.id.itemImageTransformationLayout)
                    val callBackData = CallBackData(view = frameTransition, dataPersonalHome = data)
                    onClickItemWithCallback.invoke(itemView, callBackData, ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL)
                }
            }
        }
    }
}
