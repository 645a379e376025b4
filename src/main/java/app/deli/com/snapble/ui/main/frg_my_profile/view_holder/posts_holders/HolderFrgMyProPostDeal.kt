/*
 * Binds one deal post from the user's profile list into a recycled row: promotion image, sensitive
 * label, formatted date, optional text and a new-activity badge. onBindPostData fills the views
 * from PersonalHomeData and sends clicks on the row or the menu to the caller's onClick.
 * Afterwards a stored preference decides whether the date, text and menu stay shown.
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

class HolderFrgMyProPostDeal(v: View) : HolderFrgMyProPostsItem(v) {



    override fun onBindPostData(
        data: PersonalHomeData?,
        onClick: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.apply {
            data?.run {

                // Only is_warning equal to 1 shows the label; any other value or a missing post
                // hides it, so a recycled row never keeps an old label.
                if (this.attachmentData?.post?.is_warning == 1) findViewById<AppCompatTextView>(R.id.tvSensitive)?.toVisible() else findViewById<AppCompatTextView>(R.id.tvSensitive)?.toGone()

                findViewById<ImageView>(R.id.imgFrgMyProPostDeal)?.loadImage(attachmentData?.promotion?.image) { }

                findViewById<AppCompatTextView>(R.id.tvFrgMyProPostDealDate)?.text = StringExt.formatDateProPost(time)

                // Null or empty content hides the text view, so no stale text from an earlier bind
                // stays visible.
                if (content.isNullOrEmpty()) {
                    findViewById<AppCompatTextView>(R.id.tvFrgMyProPostDealContent)?.toGone()
                } else {
                    findViewById<AppCompatTextView>(R.id.tvFrgMyProPostDealContent)?.toVisible()
                    findViewById<AppCompatTextView>(R.id.tvFrgMyProPostDealContent)?.text = content
                }

                // A tap on the whole row asks for post detail, passing the TransformationLayout as
                // the view and this post as dataPersonalHome.
                setOnClickListener{
                    onClick(itemView, CallBackData(
                        view = findViewById<TransformationLayout>(R.id.itemImageTransformationLayout),
                        dataPersonalHome = this@run), ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL)
                }

                // bind data to new react or comment icon
                if (getImageForNewReactComment(this) != -1) {
                    // A result of -1 means there is no badge; any other value is used as a
                    // drawable resource id.
                    findViewById<ImageView>(R.id.imgFrgMyProPostDealNew)?.setImageResource(getImageForNewReactComment(this))
                    findViewById<ImageView>(R.id.imgFrgMyProPostDealNew)?.toVisible()
                } else {
                    findViewById<ImageView>(R.id.imgFrgMyProPostDealNew)?.toGone()
                }

                findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostDealMenu)?.setOnClickListener{
                    onClick(findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostDealMenu), CallBackData(
                        data = this@run), ActionClick.ACTION_MY_PROFILE_POST_MENU)
                }

            }
        }

        // This runs after the data block, even when data is null, so it sets the final visibility.
        // With the default true, the date and menu are shown again, undoing a hide from an earlier
        // bind. The content keeps the visibility chosen above.
        if (!EasySharedPreference.getBoolean("snapble.last.my.post.mode", true)) {
            hideSummaryContent()
        } else {
            itemView.findViewById<AppCompatTextView>(R.id.tvFrgMyProPostDealDate)?.toVisible()
            itemView.findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostDealMenu)?.toVisible()
        }

    }

    /**
     * Hides the text, menu and date together when the preference is false.
     */
    private fun hideSummaryContent() {
        itemView.apply {
            findViewById<AppCompatTextView>(R.id.tvFrgMyProPostDealContent).toGone()
            findViewById<CustomMenuOptionView>(R.id.imgFrgMyProPostDealMenu).toGone()
            findViewById<AppCompatTextView>(R.id.tvFrgMyProPostDealDate).toGone()
        }


    }
}
