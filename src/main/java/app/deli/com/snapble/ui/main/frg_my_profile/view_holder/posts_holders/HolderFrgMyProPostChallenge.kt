/*
 * Binds a challenge post into a recycled profile-grid row: it shows or hides the sensitive-content
 * label from the post's warning flag, loads the challenge image, fills the date and an optional
 * caption, and sets a new-reaction badge. Taps on the row and on its menu both go back through the
 * one onClick lambda, each with its own ActionClick value and payload. After binding, a stored
 * boolean preference decides whether the date, menu and caption stay visible or are hidden so that
 * only the image remains.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view_holder.posts_holders

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.personal_home.custom.CustomMenuOptionView
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.StringExt
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.brilemex.easysharedpreferences.EasySharedPreference
import com.skydoves.transformationlayout.TransformationLayout

class HolderFrgMyProPostChallenge(v: View) : HolderFrgMyProPostsItem(v) {
    override fun onBindPostData(
        data: PersonalHomeData?,
        onClick: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.apply {
            // A null item leaves the views from the previous bind as they were, because
            // return@apply leaves only the apply block; the summary-mode step after it still runs.
            if (data == null) return@apply
            // The label is shown only when the attachment and its post both exist and is_warning
            // equals 1. Any other value, or a missing attachment or post, hides it, which also
            // resets a recycled row.
            if (data.attachmentData != null && data.attachmentData?.post != null && data.attachmentData?.post!!.is_warning == 1) {
                findViewById<AppCompatTextView>(R.id.tvSensitive)?.toVisible()
            } else {
                findViewById<AppCompatTextView>(R.id.tvSensitive)?.toGone()
            }
            findViewById<AppCompatImageView>(R.id.imgFrgMyProPostChallenge)?.loadImage(data.attachmentData?.challenge?.image, callback = {
            })
            findViewById<AppCompatTextView>(R.id.tvFrgMyProPostChallengeDate)?.text = StringExt.formatDateProPost(data.time)
            if (!data.content.isNullOrEmpty()) {
                findViewById<AppCompatTextView>(R.id.tvFrgMyProPostChallengeContent)?.toVisible()
                findViewById<AppCompatTextView>(R.id.tvFrgMyProPostChallengeContent)?.text = data.content
            } else {
                findViewById<AppCompatTextView>(R.id.tvFrgMyProPostChallengeContent).toGone()
            }
            // The row tap sends the whole item, with the TransformationLayout as the payload's
            // view, as a detail request. The menu tap below sends only the data, with the menu
            // view as the first argument.
            setOnClickListener {
                onClick.invoke(
                    itemView, CallBackData(
                        view = findViewById<TransformationLayout>(R.id.itemImageTransformationLayout),
                        dataPersonalHome = data
                    ), ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL
                )
            }
            // A result of -1 means no badge; otherwise it is the resource id set on the next line,
            // and the method is called a second time to get it.
            if (getImageForNewReactComment(data) != -1) {
                findViewById<AppCompatImageView>(R.id.imgFrgMyProPostChallengeNew)?.setImageResource(getImageForNewReactComment(data))
               findViewById<AppCompatImageView>(R.id.imgFrgMyProPostChallengeNew)?.toVisible()
            } else {
                findViewById<AppCompatImageView>(R.id.imgFrgMyProPostChallengeNew)?.toGone()
            }
            findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostChallengeMenu)?.setOnClickListener {
                onClick.invoke(
                    findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostChallengeMenu), CallBackData(
                        data = data
                    ), ActionClick.ACTION_MY_PROFILE_POST_MENU
                )
            }
        }
        // Summary mode off: only the image is shown
        if (!EasySharedPreference.getBoolean("snapble.last.my.post.mode", true))
        {
            // The preference defaults to true, so date and menu stay shown until false has been
            // stored. When it is false, the caption, menu and date are all hidden.
            hideSummaryContent()
        }
        else
        {
            // Both views are made visible again explicitly because a recycled holder may have been
            // hidden under the other mode. The caption keeps the visibility that the content check
            // set.
            itemView.findViewById<AppCompatTextView>(R.id.tvFrgMyProPostChallengeDate)?.toVisible()
            itemView.findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostChallengeMenu)?.toVisible()
        }
    }

    /**
     * Every call goes through toGone without a null check, so all three ids must exist in this
     * row's layout.
     */
    private fun hideSummaryContent() {
        itemView.apply {
            findViewById<AppCompatTextView>(R.id.tvFrgMyProPostChallengeContent).toGone()
            findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostChallengeMenu).toGone()
            findViewById<AppCompatTextView>(R.id.tvFrgMyProPostChallengeDate).toGone()
        }
    }


}
