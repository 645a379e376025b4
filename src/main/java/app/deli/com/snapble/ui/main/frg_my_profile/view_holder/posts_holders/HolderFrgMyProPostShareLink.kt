/*
 * Binds a post whose attachment is a shared link into a profile list item, looking up each child
 * view by id under itemView on every bind. onBindPostData fills in the sensitive tag, date,
 * caption, link overlay, URL text, preview image and new-activity badge from a PersonalHomeData.
 * It also wires an item tap for the post detail and a menu tap, both sent through one callback. A
 * stored boolean preference then picks the full or compact layout, and compact mode must run after
 * the caption is bound because it overrides the caption's visibility.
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

class HolderFrgMyProPostShareLink(v: View) : HolderFrgMyProPostsItem(v) {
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
                findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareContentDate)?.text = StringExt.formatDateProPost(data.time)
                // A null or empty caption hides its view; otherwise the view is shown and given
                // the post's text.
                if (!data.content.isNullOrEmpty()) {
                    findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareContentSort)?.toVisible()
                    findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareContentSort)?.text = (data.content)
                } else
                    findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareContentSort)?.toGone()
                // A link attachment shows the overlay, the URL as text and the link's preview
                // image. Without a link, the overlay and preview image are hidden and the URL text is cleared.
                if (data.attachmentData?.post?.attachment?.link != null) {
                    findViewById<View>(R.id.vPostShareLinkOpacity)?.toVisible()
                    // If the link object exists but its url is null, the text is set to null and
                    // shows nothing, while the overlay and preview stay visible.
                    findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareContentFull)?.text =
                        data.attachmentData?.post?.attachment?.link?.url
                    findViewById<ImageView>(R.id.imgFrgMyProPostShareContentLink)?.toVisible()
                    // The preview is loaded straight from the link's image value, with no
                    // conversion step before loadImage.
                    findViewById<ImageView>(R.id.imgFrgMyProPostShareContentLink)?.loadImage(data.attachmentData?.post?.attachment?.link?.image) {}
                } else {
                    findViewById<View>(R.id.vPostShareLinkOpacity)?.toGone()
                    // Clearing the text here means a link-less post never keeps a URL left by an
                    // earlier bind of the same view.
                    findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareContentFull)?.text = null
                    findViewById<ImageView>(R.id.imgFrgMyProPostShareContentLink)?.toGone()
                }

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
                    findViewById<ImageView>(R.id.imgFrgMyProPostShareContentNew)?.setImageResource(
                        getImageForNewReactComment(
                            data
                        )
                    )
                    findViewById<ImageView>(R.id.imgFrgMyProPostShareContentNew)?.toVisible()
                } else findViewById<ImageView>(R.id.imgFrgMyProPostShareContentNew)?.toGone()
                // The menu tap puts the post in CallBackData.data rather than dataPersonalHome,
                // and names the menu view as the source instead of itemView.
                findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostShareContentMenu)?.setOnClickListener {
                    onClickItemWithCallback.invoke(
                        findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostShareContentMenu),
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
                findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareContentDate)?.toVisible()
                findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostShareContentMenu)?.toVisible()
            }
        }
    }

    /**
     * Only visibility changes here; text set during binding stays, so a later bind in full mode
     * shows it again.
     */
    private fun hideSummaryContent() {
        itemView.apply {
            findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareContentSort).toGone()
            findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostShareContentMenu).toGone()
            findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareContentDate).toGone()
        }
    }
}
