/*
 * Binds one shared-audio post into a row of the profile post list, filling a sensitive label, the
 * shared post's text, the audio length, the date, the poster's own caption and a new-activity
 * badge. It also wires the row and its menu icon to the adapter's callback with different
 * ActionClick values. Nothing is bound when the data is null. Last of all, a stored boolean
 * preference, read with a default of true, decides whether the caption, date and menu stay shown.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view_holder.posts_holders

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

class HolderFrgMyProPostShareAudio(v: View) : HolderFrgMyProPostsItem(v) {

    /**
     * Every view is looked up by id on each bind, and each setter is skipped when the id is
     * missing from the inflated layout.
     */
    override fun onBindPostData(data: PersonalHomeData?, onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit) {

        // With null data this whole block is skipped, so the views keep whatever an earlier item
        // bound into this recycled holder left there.
        data?.let { currentPost ->
            val isSensitive = currentPost.attachmentData?.post?.is_warning == 1
            if (isSensitive) {
                itemView.findViewById<AppCompatTextView>(R.id.tvSensitive)?.toVisible()
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.tvSensitive)?.toGone()
            }

            itemView.findViewById<AppCompatTextView>(R.id.imgFrgMyProPostShareAudioContent)?.text =
                    currentPost.attachmentData?.post?.content

            // A missing audio duration is shown as 0L after formatting by
            // CommonUtils.displayCountSecond.
            itemView.findViewById<AppCompatTextView>(R.id.imgFrgMyProPostShareAudioTime)?.text =
                    CommonUtils.displayCountSecond(currentPost.attachmentData?.post?.attachment?.audio?.duration ?: 0L)

            itemView.findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareAudioDate)?.text =
                    StringExt.formatDateProPost(currentPost.time)
            // Null content is treated like an empty string, so the caption view is hidden in both
            // cases.
            val getPostedContent = currentPost.content ?: ""
            if (getPostedContent.isNotEmpty()) {
                itemView.findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareAudioContent)?.toVisible()
                itemView.findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareAudioContent)?.text = currentPost.content
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareAudioContent)?.toGone()
            }

            // The listener captures this bind's post, so a later bind replaces it; the
            // transformation layout is passed so the detail screen can be opened from it.
            itemView.setOnClickListener {
                onClickItemWithCallback.invoke(
                        itemView,
                        CallBackData(view = itemView.findViewById<TransformationLayout>(R.id.itemImageTransformationLayout), dataPersonalHome = currentPost),
                        ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL
                )
            }

            // A result of -1 means no badge; any other result is used as a drawable resource id,
            // and the method is called a second time to get it.
            if (getImageForNewReactComment(currentPost) != -1) {
                itemView.findViewById<ImageView>(R.id.imgFrgMyProPostShareAudioNew)?.setImageResource(getImageForNewReactComment(currentPost))
                itemView.findViewById<ImageView>(R.id.imgFrgMyProPostShareAudioNew)?.toVisible()
            } else {
                itemView.findViewById<ImageView>(R.id.imgFrgMyProPostShareAudioNew)?.toGone()
            }

            itemView.findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostShareAudioMenu)?.setOnClickListener {
                onClickItemWithCallback.invoke(
                        itemView.findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostShareAudioMenu),
                        CallBackData(data = currentPost),
                        ActionClick.ACTION_MY_PROFILE_POST_MENU
                )
            }
        }

        // This runs even when data is null; when true, the date and menu are shown again because a
        // recycled row may have had them hidden, while the caption keeps the visibility set above.
        if (!EasySharedPreference.getBoolean("snapble.last.my.post.mode", true)) {
            hideSummaryContent()
        } else {
            itemView.findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareAudioDate)?.toVisible()
            itemView.findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostShareAudioMenu)?.toVisible()
        }
    }

    /**
     * Only the caption, menu and date are hidden; the shared text, duration and badge stay as
     * bound.
     */
    private fun hideSummaryContent() {
        itemView.findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareAudioContent).toGone()
        itemView.findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostShareAudioMenu).toGone()
        itemView.findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareAudioDate).toGone()
    }
}
