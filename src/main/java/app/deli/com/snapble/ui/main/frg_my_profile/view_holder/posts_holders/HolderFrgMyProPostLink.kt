/*
 * Binds one link post from PersonalHomeData into the profile's post item: it toggles the sensitive
 * label, writes the date and short text, fills a link preview image and URL, shows a marker icon,
 * and wires the clicks. The preview area depends on whether attachmentData.link is set. With no
 * link, the overlay and preview image are hidden and the URL text is emptied. Item and menu clicks
 * share one callback, told apart by ActionClick and by which CallBackData field carries the post.
 * A stored preference read at the end can hide the date, menu and short text after the rest has
 * been bound.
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
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.loadImage

import com.brilemex.easysharedpreferences.EasySharedPreference
import com.skydoves.transformationlayout.TransformationLayout

class HolderFrgMyProPostLink(v: View) : HolderFrgMyProPostsItem(v) {

    @SuppressLint("SetTextI18n")
    override fun onBindPostData(
        data: PersonalHomeData?,
        onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
    ) {
        with(itemView) {
            //process data
            data?.apply {
                // Only is_warning equal to 1 shows the sensitive label; any other value or a null
                // attachment or post hides it.
                if (this.attachmentData?.post?.is_warning == 1) {
                    findViewById<AppCompatTextView>(R.id.tvSensitive)?.toVisible()
                } else {
                    findViewById<AppCompatTextView>(R.id.tvSensitive)?.toGone()
                }
                //date
                findViewById<AppCompatTextView>(R.id.tvFrgMyProPostContentDate)?.text = StringExt.formatDateProPost(time)

                //content
                if (!content.isNullOrEmpty()) {
                    // A null or empty content hides the short text; otherwise it is shown and
                    // filled.
                    findViewById<AppCompatTextView>(R.id.tvFrgMyProPostContentSort)?.toVisible()
                    findViewById<AppCompatTextView>(R.id.tvFrgMyProPostContentSort)?.text = content
                } else {
                    findViewById<AppCompatTextView>(R.id.tvFrgMyProPostContentSort)?.toGone()
                }

                //link
                if (this.attachmentData?.link != null) {
                    // The overlay and the preview image are shown together here and hidden
                    // together in the else branch.
                    findViewById<View>(R.id.vPostLinkOpacity)?.toVisible()
                    findViewById<ImageView>(R.id.imgFrgMyProPostContentLink)?.toVisible()
                    //image
                    this.attachmentData?.link?.let { data ->
                        findViewById<ImageView>(R.id.imgFrgMyProPostContentLink)?.loadImage(data.image) {}
                        // Inside this let, data is the link object and shadows the method
                        // parameter, so its url, not the post, fills the full-text view.
                        findViewById<AppCompatTextView>(R.id.tvFrgMyProPostContentFull)?.text = data.url
                    }
                } else {
                    findViewById<View>(R.id.vPostLinkOpacity)?.toGone()
                    findViewById<ImageView>(R.id.imgFrgMyProPostContentLink)?.toGone()
                    // The URL view is emptied rather than hidden, so a recycled holder does not
                    // keep the URL of a previously bound post.
                    findViewById<AppCompatTextView>(R.id.tvFrgMyProPostContentFull)?.text = ""
                }

                //event click
                setOnClickListener {
                    // Here this is the bound post, passed as dataPersonalHome along with the
                    // TransformationLayout view under REQUEST_ITEM_PERSONAL_POST_DETAIL.
                    onClickItemWithCallback(
                        itemView,
                        CallBackData(
                            dataPersonalHome = this,
                            view = findViewById<TransformationLayout>(R.id.itemImageTransformationLayout)
                        ),
                        ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL
                    )
                }

                //icon new react or comment
                if (getImageForNewReactComment(this) != -1) {
                    // A result of -1 means no marker; any other value is set as a drawable
                    // resource id, which is why the method is called a second time.
                    findViewById<ImageView>(R.id.imgFrgMyProPostContentNew)?.setImageResource(getImageForNewReactComment(this))
                    findViewById<ImageView>(R.id.imgFrgMyProPostContentNew)?.toVisible()
                } else {
                    findViewById<ImageView>(R.id.imgFrgMyProPostContentNew)?.toGone()
                }

                //event show menu
                findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostContentMenu)?.setOnClickListener {
                    // The menu view is the callback's anchor view, and the post goes into the data
                    // field, not dataPersonalHome as in the item click.
                    onClickItemWithCallback(
                        findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostContentMenu),
                        CallBackData(
                            data = this
                        ),
                        ActionClick.ACTION_MY_PROFILE_POST_MENU
                    )
                }
            }
            // The default is true, so an unset preference keeps the date and menu visible. Because
            // this runs after the data block, false mode hides the short text even when content is
            // present.
            if (!EasySharedPreference.getBoolean("snapble.last.my.post.mode", true)) {
                hideSummaryContent()
            } else {
                findViewById<AppCompatTextView>(R.id.tvFrgMyProPostContentDate)?.toVisible()
                findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostContentMenu)?.toVisible()
            }
        }
    }

    /**
     * Hides only the short text, menu and date; the link preview, overlay, URL text and marker
     * icon keep their bound state.
     */
    private fun hideSummaryContent() {
        with(itemView) {
            findViewById<AppCompatTextView>(R.id.tvFrgMyProPostContentSort).toGone()
            findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostContentMenu).toGone()
            findViewById<AppCompatTextView>(R.id.tvFrgMyProPostContentDate).toGone()
        }
    }

}
