/*
 * Fills an audio post row with the content text, the audio duration formatted by
 * CommonUtils.displayCountSecond, and the formatted post date. Content is written to two text
 * views. The first receives it unconditionally, while the second is shown only for non-empty
 * content. A row click sends the item and its TransformationLayout to the callback as
 * REQUEST_ITEM_PERSONAL_POST_DETAIL.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_post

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

class HolderFrgOthProPostAudio(v: View) : HolderFrgOthProPostsItem(v) {
    override fun onBindPostData(data: PersonalHomeData?, onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit) {
        itemView.apply {
            data?.let {

                // This view gets no null or empty check, unlike tvFrgOthProPostAudioContent below,
                // so a null content is set directly as its text.
                findViewById<AppCompatTextView>(R.id.imgFrgOtherProPostAudioContent)?.apply {
                    text = it.content
                }

                findViewById<AppCompatTextView>(R.id.imgFrgOtherProPostAudioTime)?.apply {
                    // A missing attachment, audio or duration falls back to 0, so
                    // displayCountSecond always receives a number. For example, a post with no
                    // audio object shows the output for 0 seconds.
                    text = CommonUtils.displayCountSecond(it.attachmentData?.audio?.duration ?: 0)
                }

                findViewById<AppCompatTextView>(R.id.tvFrgOthProPostAudioDate)?.apply {
                    text = StringExt.formatDateProPost(it.time)
                }

                // Null or empty content leaves this second content view hidden.
                findViewById<AppCompatTextView>(R.id.tvFrgOthProPostAudioContent)?.visibility = View.GONE
                it.content?.let { content ->
                    if (content.isNotEmpty()) {
                        findViewById<AppCompatTextView>(R.id.tvFrgOthProPostAudioContent)?.toVisible()
                        findViewById<AppCompatTextView>(R.id.tvFrgOthProPostAudioContent)?.apply {
                            text = it.content
                        }
                    }
                }

                itemView.setOnClickListener { _ ->
                    val layout = findViewById<TransformationLayout>(R.id.itemImageTransformationLayout)
                    onClickItemWithCallback(itemView, CallBackData(view = layout, dataPersonalHome = it),
                        ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL)
                }

            }
        }
    }

}
