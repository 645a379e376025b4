/*
 * Binds an audio post into a profile post cell by overriding onBindPostData from
 * HolderFrgMyProPostsItem. With non-null data it fills the sensitive label, two content text
 * views, the formatted audio duration, the date and the new-reaction badge. It then wires a
 * whole-cell tap and a menu tap to onClickItemWithCallback. A stored boolean is read after all of
 * that, even for null data. When it is false, hideSummaryContent hides part of what was just
 * bound.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view_holder.posts_holders

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.personal_home.custom.CustomMenuOptionView
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.StringExt
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.brilemex.easysharedpreferences.EasySharedPreference
import com.skydoves.transformationlayout.TransformationLayout

class HolderFrgMyProPostAudio(v: View) : HolderFrgMyProPostsItem(v) {
    @SuppressLint("SetTextI18n")
    override fun onBindPostData(
        data: PersonalHomeData?,
        onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
    ) {
        with(itemView) {
            if (data != null) {
                // Only exactly 1 shows the label; any other value, or a missing attachment, post
                // or flag, hides it.
                if (data.attachmentData?.post?.is_warning == 1) {
                    findViewById<AppCompatTextView>(R.id.tvSensitive)?.toVisible()
                } else {
                    findViewById<AppCompatTextView>(R.id.tvSensitive)?.toGone()
                }
                // This content view gets the text with no empty check, so null content clears it.
                // hideSummaryContent does not hide it.
                findViewById<AppCompatTextView>(R.id.imgFrgMyProPostAudioContent)?.text = data.content
                // A missing audio attachment or duration falls back to 0L before
                // CommonUtils.displayCountSecond formats it, so the cell shows the zero-second
                // form.
                findViewById<AppCompatTextView>(R.id.imgFrgMyProPostAudioTime)?.text = CommonUtils.displayCountSecond(data.attachmentData?.audio?.duration ?: 0L)
                findViewById<AppCompatTextView>(R.id.tvFrgMyProPostAudioDate)?.text = StringExt.formatDateProPost(data.time)

                // The second content view is shown only for non-null, non-empty content and is
                // hidden otherwise.
                if (!data.content.isNullOrEmpty()) {
                    findViewById<AppCompatTextView>(R.id.tvFrgMyProPostAudioContent)?.toVisible()
                    findViewById<AppCompatTextView>(R.id.tvFrgMyProPostAudioContent)?.text = data.content
                } else {
                    findViewById<AppCompatTextView>(R.id.tvFrgMyProPostAudioContent).toGone()
                }

                // this is itemView here, so the cell, its TransformationLayout and the post data
                // go out as a post-detail request.
                setOnClickListener {
                    onClickItemWithCallback.invoke(this, CallBackData(view = findViewById<TransformationLayout>(R.id.itemImageTransformationLayout), dataPersonalHome = data), ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL)
                }

                // The inherited helper returns -1 for no badge, or a drawable resource id that is
                // set and shown.
                if (getImageForNewReactComment(data) != -1) {
                    findViewById<ImageView>(R.id.imgFrgMyProPostAudioNew)?.setImageResource(getImageForNewReactComment(data))
                    findViewById<ImageView>(R.id.imgFrgMyProPostAudioNew)?.toVisible()
                } else {
                    findViewById<ImageView>(R.id.imgFrgMyProPostAudioNew)?.toGone()
                }

                /** Set event for click */
                findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostAudioMenu)?.setOnClickListener {
                    onClickItemWithCallback(findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostAudioMenu), CallBackData(data = data), ActionClick.ACTION_MY_PROFILE_POST_MENU)
                }
            }
            // Summary details are hidden when the my-post mode is off
            if (!EasySharedPreference.getBoolean("snapble.last.my.post.mode", true)) hideSummaryContent()
            else {
                findViewById<AppCompatTextView>(R.id.tvFrgMyProPostAudioDate)?.toVisible()
                findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostAudioMenu)?.toVisible()
            }
        }
    }

    /**
     * Like the album holder, this hides the date and keeps the duration. It runs after binding,
     * so it overrides the content visibility set above.
     */
    private fun hideSummaryContent() {
        // Only the caption view, menu and date are hidden. imgFrgMyProPostAudioContent, the
        // duration, the badge and the sensitive label stay as bound.
        with(itemView) {
            findViewById<AppCompatTextView>(R.id.tvFrgMyProPostAudioContent).toGone()
            findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostAudioMenu).toGone()
            findViewById<AppCompatTextView>(R.id.tvFrgMyProPostAudioDate).toGone()
        }
    }
}
