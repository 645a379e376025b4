/*
 * Binds one image post from PersonalHomeData into the profile's post item: it toggles the
 * sensitive label, loads the image, writes the date and optional text, shows a marker icon, and
 * wires the clicks. The item click and the menu click both go through the single callback, which
 * tells them apart by ActionClick and by which CallBackData field holds the post. A stored boolean
 * preference is read last and decides whether the menu, date and text stay visible. Because it
 * runs after the data block, it overrides the visibility set there.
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

class HolderFrgMyProPostImage(v: View) : HolderFrgMyProPostsItem(v) {
    /**
     * Runs on every bind. The listeners set here replace the ones from earlier binds, so a
     * recycled holder reports only the post it shows now. When data is null the whole data block
     * is skipped and only the preference step at the end runs.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindPostData(
        data: PersonalHomeData?,
        onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
    ) {
        with(itemView) {
            //process data
            data?.apply {
                // Only the exact value 1 shows the label; 0, any other number, or a null
                // attachment or post hides it.
                if (this.attachmentData?.post?.is_warning == 1) {
                    findViewById<AppCompatTextView>(R.id.tvSensitive)?.toVisible()
                } else {
                    findViewById<AppCompatTextView>(R.id.tvSensitive)?.toGone()
                }
                //image
                findViewById<ImageView>(R.id.imgFrgMyProPostImage)?.loadImage(
                    this.attachmentData?.getRawStringImage(this.attachmentData?.image ?: "")
                ) {}

                //date
                findViewById<AppCompatTextView>(R.id.tvFrgMyProPostImageDate)?.text = StringExt.formatDateProPost(time)

                //content
                if (!content.isNullOrEmpty()) {
                    // A null or empty content hides the text view instead of leaving a blank line.
                    findViewById<AppCompatTextView>(R.id.tvFrgMyProPostImageContent)?.toVisible()
                    findViewById<AppCompatTextView>(R.id.tvFrgMyProPostImageContent)?.text = content
                } else {
                    findViewById<AppCompatTextView>(R.id.tvFrgMyProPostImageContent)?.toGone()
                }

                //event click
                setOnClickListener {
                    // The whole item is the callback's view, and the post goes into
                    // dataPersonalHome together with the TransformationLayout view, tagged
                    // REQUEST_ITEM_PERSONAL_POST_DETAIL.
                    onClickItemWithCallback(
                        itemView,
                        CallBackData(
                            dataPersonalHome = data,
                            view = findViewById<TransformationLayout>(R.id.itemImageTransformationLayout)
                        ),
                        ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL
                    )
                }

                //icon new react or comment
                if (getImageForNewReactComment(this) != -1) {
                    // A result of -1 means no marker; any other value is used as a drawable
                    // resource id, so the method is called twice, once to test and once to set.
                    findViewById<ImageView>(R.id.imgFrgMyProPostImageNew)?.setImageResource(getImageForNewReactComment(this))
                    findViewById<ImageView>(R.id.imgFrgMyProPostImageNew)?.toVisible()
                } else {
                    findViewById<ImageView>(R.id.imgFrgMyProPostImageNew)?.toGone()
                }

                //event show menu
                findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostImageMenu)?.setOnClickListener {
                    // Unlike the item click, the menu view itself is passed as the view and the
                    // post goes into the data field.
                    onClickItemWithCallback(
                        findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostImageMenu),
                        CallBackData(
                            data = this
                        ),
                        ActionClick.ACTION_MY_PROFILE_POST_MENU
                    )
                }
            }
            // The default is true, so a missing key keeps the summary shown. In true mode only the
            // menu and date are forced visible, and the text keeps the visibility the content
            // check gave it.
            if (!EasySharedPreference.getBoolean("snapble.last.my.post.mode", true)) {
                hideSummaryContent()
            } else {
                findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostImageMenu)?.toVisible()
                findViewById<AppCompatTextView>(R.id.tvFrgMyProPostImageDate)?.toVisible()
            }
        }
    }

    /**
     * Called only in the summary-off mode; the image, sensitive label and marker icon keep their
     * bound state.
     */
    private fun hideSummaryContent() {
        with(itemView) {
            findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostImageMenu).toGone()
            findViewById<AppCompatTextView>(R.id.tvFrgMyProPostImageDate).toGone()
            findViewById<AppCompatTextView>(R.id.tvFrgMyProPostImageContent).toGone()
        }
    }

}
