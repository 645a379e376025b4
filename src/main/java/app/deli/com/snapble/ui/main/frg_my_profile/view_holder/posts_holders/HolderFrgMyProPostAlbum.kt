/*
 * Binds an album post into a profile post cell by overriding onBindPostData from
 * HolderFrgMyProPostsItem. With non-null data it sets the sensitive label, the cover image, the
 * formatted date, the caption and the new-reaction badge. It then wires two clicks that report
 * back through onClickItemWithCallback with different ActionClick values. A stored boolean is read
 * last, so when it is false hideSummaryContent can hide the menu, date and caption whatever
 * binding set. That check runs even when data is null.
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
import app.deli.com.snapble.util.StringExt
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.brilemex.easysharedpreferences.EasySharedPreference
import com.skydoves.transformationlayout.TransformationLayout

class HolderFrgMyProPostAlbum(v: View) : HolderFrgMyProPostsItem(v) {
    @SuppressLint("SetTextI18n")
    override fun onBindPostData(
        data: PersonalHomeData?,
        onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
    ) {
        with(itemView) {
            if (data != null) {
                // Only a value of exactly 1 shows the label; 0, any other number or a missing
                // attachment, post or flag hides it. Both branches set visibility, so the cell
                // never keeps the label from an earlier bind.
                if (data.attachmentData?.post?.is_warning == 1) {
                    findViewById<AppCompatTextView>(R.id.tvSensitive)?.toVisible()
                } else {
                    findViewById<AppCompatTextView>(R.id.tvSensitive)?.toGone()
                }
                data.attachmentData?.album?.run {
                    // Only the first album entry is loaded as the cover image. A null album skips
                    // the image load entirely; an empty one loads "".
                    findViewById<ImageView>(R.id.imgFrgMyProPostAlbum)?.loadImage(data.getRawStringImage(firstOrNull() ?: "")) { }
                }
                findViewById<AppCompatTextView>(R.id.tvFrgMyProPostAlbumDate)?.text = StringExt.formatDateProPost(data.time)

                // Null and empty content both hide the caption view, and the text is only assigned
                // when it will be shown.
                if (!data.content.isNullOrEmpty()) {
                    findViewById<AppCompatTextView>(R.id.tvFrgMyProPostAlbumContent)?.toVisible()
                    findViewById<AppCompatTextView>(R.id.tvFrgMyProPostAlbumContent)?.text = data.content
                } else {
                    findViewById<AppCompatTextView>(R.id.tvFrgMyProPostAlbumContent)?.toGone()
                }

                // Inside with(itemView), this is the whole cell, so a tap anywhere on it sends the
                // cell, the TransformationLayout and the post data, tagged as a request for the
                // post detail.
                setOnClickListener {
                    onClickItemWithCallback.invoke(this, CallBackData(view = findViewById<TransformationLayout>(R.id.itemImageTransformationLayout), dataPersonalHome = data), ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL)
                }

                // The inherited helper returns -1 when there is no badge and otherwise a drawable
                // resource id for the badge view. It is evaluated twice here.
                if (getImageForNewReactComment(data) != -1) {
                    findViewById<ImageView>(R.id.imgFrgMyProPostAlbumNew)?.setImageResource(getImageForNewReactComment(data))
                    findViewById<ImageView>(R.id.imgFrgMyProPostAlbumNew)?.toVisible()
                } else {
                    findViewById<ImageView>(R.id.imgFrgMyProPostAlbumNew)?.toGone()
                }

                /** Set event for click */
                findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostAlbumMenu)?.setOnClickListener {
                    onClickItemWithCallback(findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostAlbumMenu), CallBackData(data = data), ActionClick.ACTION_MY_PROFILE_POST_MENU)
                }
            }
            // Summary details are hidden when the my-post mode is off
            if (!EasySharedPreference.getBoolean("snapble.last.my.post.mode", true)) hideSummaryContent()
            else {
                findViewById<AppCompatTextView>(R.id.tvFrgMyProPostAlbumDate)?.toVisible()
                findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostAlbumMenu)?.toVisible()
            }
        }
    }

    /**
     * Hides the menu, date and caption but leaves the cover, sensitive label and badge as they
     * were bound.
     */
    private fun hideSummaryContent() {
        with(itemView) {
            findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostAlbumMenu)?.toGone()
            findViewById<AppCompatTextView>(R.id.tvFrgMyProPostAlbumDate)?.toGone()
            findViewById<AppCompatTextView>(R.id.tvFrgMyProPostAlbumContent)?.toGone()
        }
    }
}
