/*
 * Binds a post that shares an album in the user's own profile list: the cover is built from the
 * album's first picture, then date, optional caption, sensitive label and new-activity badge are
 * set from PersonalHomeData. Clicks on the item and on its menu go to one callback with different
 * ActionClick values and payload fields. A stored boolean preference is read after binding and,
 * when false, hides the date, caption and menu, overriding what binding set.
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

class HolderFrgMyProPostShareAlbum(v: View) : HolderFrgMyProPostsItem(v) {

    /**
     * With a null item nothing is bound, yet the compact-mode check below still applies.
     */
    override fun onBindPostData(
        data: PersonalHomeData?,
        onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.apply {
            if (data != null) {
                // The label needs is_warning equal to exactly 1; the else branch clears it so
                // recycled rows do not keep an old label.
                if (data.attachmentData?.post?.is_warning == 1) {
                    findViewById<AppCompatTextView>(R.id.tvSensitive)?.toVisible()
                } else {
                    findViewById<AppCompatTextView>(R.id.tvSensitive)?.toGone()
                }
                // The cover is loaded only when attachmentData and post are both present; a
                // missing or empty album hands getRawStringImage an empty string rather than null.
                data.attachmentData?.post?.let { post ->
                    // Cover image is the first picture of the shared album
                    val postImage = post.getRawStringImage(
                        post.attachment?.album?.firstOrNull() ?: ""
                    )
                    findViewById<ImageView>(R.id.imgFrgMyProPostShareAlbum)?.loadImage(postImage) {}
                }
                findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareAlbumDate)?.text =
                    StringExt.formatDateProPost(data.time)


                // Null or empty content hides the caption view entirely.
                if (!data.content.isNullOrEmpty()) {
                    findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareAlbumContent)?.toVisible()
                    findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareAlbumContent)?.text = data.content
                } else {
                    findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareAlbumContent)?.toGone()
                }

                // The whole-item click sends dataPersonalHome plus the TransformationLayout found
                // inside this item, tagged REQUEST_ITEM_PERSONAL_POST_DETAIL.
                setOnClickListener {

                    onClickItemWithCallback.invoke(
                        this,
                        CallBackData(
                            dataPersonalHome = data,
                            view = findViewById<TransformationLayout>(R.id.itemImageTransformationLayout)
                        ),
                        ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL
                    )
                }

                // getImageForNewReactComment returning -1 hides the badge; any other result is set
                // as the image resource.
                if (getImageForNewReactComment(data) != -1) {
                    findViewById<ImageView>(R.id.imgFrgMyProPostShareAlbumNew)
                        ?.setImageResource(getImageForNewReactComment(data))
                    findViewById<ImageView>(R.id.imgFrgMyProPostShareAlbumNew)?.toVisible()
                } else {
                    findViewById<ImageView>(R.id.imgFrgMyProPostShareAlbumNew)?.toGone()
                }

                // The menu click sends the item through the data field and the menu view itself,
                // tagged ACTION_MY_PROFILE_POST_MENU.
                findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostShareAlbumMenu)?.setOnClickListener { v ->
                    onClickItemWithCallback.invoke(
                        v,
                        CallBackData(
                            data = data
                        ), ActionClick.ACTION_MY_PROFILE_POST_MENU
                    )
                }
            }

        }
        // Compact mode: only the post image stays visible
        if (!EasySharedPreference.getBoolean("snapble.last.my.post.mode", true)) {
            hideSummaryContent()
        } else {
            // Restores date and menu that a previous compact bind may have hidden on this recycled
            // view; the caption keeps the visibility chosen from data.content.
            itemView.findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareAlbumDate)?.toVisible()
            itemView.findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostShareAlbumMenu)?.toVisible()
        }
    }

    /**
     * Hides caption, menu and date, leaving the cover image, sensitive label and badge as bound.
     */
    private fun hideSummaryContent() {
        itemView.findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareAlbumContent).toGone()
        itemView.findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostShareAlbumMenu).toGone()
        itemView.findViewById<AppCompatTextView>(R.id.tvFrgMyProPostShareAlbumDate).toGone()
    }
}
