/*
 * Binds a post whose attachment is a shared image into a profile list item, looking up each child
 * view by id under itemView on every bind. onBindPostData fills in the sensitive tag, image, date,
 * caption and new-activity badge from a PersonalHomeData. It also wires two clicks that report
 * back through one callback with different ActionClick values. A stored boolean preference then
 * picks the full or compact layout, so the compact hiding must come after the caption is bound.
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
import app.deli.com.snapble.util.StringExt
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.brilemex.easysharedpreferences.EasySharedPreference
import com.skydoves.transformationlayout.TransformationLayout

class HolderFrgMyProPostShareImage(v: View) : HolderFrgMyProPostsItem(v) {
    override fun onBindPostData(
        data: PersonalHomeData?,
        onClickItemWithCallback: ((View, CallBackData, ActionClick) -> Unit)
    ) {
        itemView.apply {
            if (data != null) {
                // A null attachmentData or post makes this comparison false, so the sensitive tag
                // shows only when is_warning is exactly 1.
                if (data.attachmentData?.post?.is_warning == 1)
                    findViewById<AppCompatTextView>(R.id.tvSensitive)?.toVisible()
                else findViewById<AppCompatTextView>(R.id.tvSensitive)?.toGone()
                // When the attachment has no image, an empty string is passed to getRawStringImage
                // instead of null.
                findViewById<ImageView>(R.id.imgFrgMyProPostShareImage)?.loadImage(data.attachmentData?.getRawStringImage(data.attachmentData?.post?.attachment?.image ?: "")) {}
                findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareImageDate)?.text = StringExt.formatDateProPost(data.time)
                if (!data.content.isNullOrEmpty()) {
                    findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareImageContent)?.toVisible()
                    findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareImageContent)?.text = (data.content)
                } else
                    findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareImageContent)?.toGone()
                // Tapping the whole item asks for the post detail, passing the post together with
                // the TransformationLayout found in this item.
                setOnClickListener {
                    onClickItemWithCallback.invoke(
                        itemView, CallBackData(
                            dataPersonalHome = data,
                            view = findViewById<TransformationLayout>(R.id.itemImageTransformationLayout),
                        ), ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL
                    )
                }
                // getImageForNewReactComment returns -1 when there is no badge to show; any other
                // value is used as a drawable resource id, and it is computed again for that call.
                if (getImageForNewReactComment(data) != -1) {
                    findViewById<ImageView>(R.id.imgFrgMyProPostShareImageNew)?.setImageResource(
                        getImageForNewReactComment(
                            data
                        )
                    )
                    findViewById<ImageView>(R.id.imgFrgMyProPostShareImageNew)?.toVisible()
                } else findViewById<ImageView>(R.id.imgFrgMyProPostShareImageNew)?.toGone()
                // The menu tap puts the post in CallBackData.data rather than dataPersonalHome,
                // and names the menu view as the source instead of itemView.
                findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostShareImageMenu)?.setOnClickListener {
                    onClickItemWithCallback.invoke(
                        findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostShareImageMenu),
                        CallBackData(
                            data = data
                        ),
                        ActionClick.ACTION_MY_PROFILE_POST_MENU
                    )
                }
            }
            // Compact post mode hides the caption, menu and date
            if (!EasySharedPreference.getBoolean("snapble.last.my.post.mode", true))
                // This runs even when data is null, and after the caption branch, so compact mode
                // hides a caption that the content check has just shown.
                hideSummaryContent()
            else {
                // Full mode restores only the date and menu; the caption keeps whatever visibility
                // the content check gave it.
                findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareImageDate)?.toVisible()
                findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostShareImageMenu)?.toVisible()
            }
        }
    }

    private fun hideSummaryContent() {
        itemView.apply {
            findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareImageContent).toGone()
            findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostShareImageMenu).toGone()
            findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareImageDate).toGone()
        }
    }
}
