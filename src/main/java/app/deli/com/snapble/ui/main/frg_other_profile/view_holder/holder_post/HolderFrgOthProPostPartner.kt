/*
 * Binds a partner post into a list row. The avatar, banner and name all come from
 * attachmentData.partner, the date comes from the post time, and the post's own text is shown only
 * when it is non-empty. A click forwards the row, the post and its transition layout to the
 * callback with the post-detail action.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_post

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.StringExt
import app.deli.com.snapble.util.loadAvatarThumb
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toVisible

import com.skydoves.transformationlayout.TransformationLayout

import de.hdodenhof.circleimageview.CircleImageView

class HolderFrgOthProPostPartner(v: View) : HolderFrgOthProPostsItem(v) {

    /**
     * The callback is named onClick here, but it has the same signature and use as in the other
     * post holders.
     */
    override fun onBindPostData(data: PersonalHomeData?, onClick: (View, CallBackData, ActionClick) -> Unit) {
        itemView.apply {
            // If attachmentData or partner is null, the avatar and banner loaders receive null and
            // the name label is set to null, so the partner fields appear empty rather than being
            // skipped.
            data?.let {
                //Avatar
                findViewById<CircleImageView>(R.id.imgFrgOthProPostPartnerAvatar)?.loadAvatarThumb(it.attachmentData?.partner?.image)

                //Partner image
                findViewById<ImageView>(R.id.imgFrgOthProPostPartner)?.loadImage(it.attachmentData?.partner?.banner) {}

                //Date
                findViewById<AppCompatTextView>(R.id.tvFrgOthProPostPartnerDate)?.let { date ->
                    date.text = StringExt.formatDateProPost(it.time)
                }

                //Name
                findViewById<AppCompatTextView>(R.id.imgFrgOthProPostPartnerName)?.let { name ->
                    name.text = it.attachmentData?.partner?.name
                }

                // Content text
                findViewById<AppCompatTextView>(R.id.tvFrgOthProPostPartnerContent)?.visibility = View.GONE
                // Because the GONE call above runs on every bind, a row reused from a post that
                // had text hides the label again. The old text stays in the view while it is
                // hidden.
                it.content?.let { text ->
                    if (text.isNotEmpty()) {
                        // Shown and filled only for non-empty content. Otherwise it stays hidden.
                        findViewById<AppCompatTextView>(R.id.tvFrgOthProPostPartnerContent)?.toVisible()
                        findViewById<AppCompatTextView>(R.id.tvFrgOthProPostPartnerContent)?.text = it.content
                    }
                }

                // Each bind replaces the listener, so a click reports the post from the latest
                // bind. The view passed in CallBackData is null if the layout lacks
                // itemImageTransformationLayout.
                setOnClickListener { _ ->
                    onClick.invoke(
                        itemView,
                        CallBackData(
                            view = findViewById<TransformationLayout>(R.id.itemImageTransformationLayout),
                            dataPersonalHome = it
                        ),
                        ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL
                    )
                }
            }
        }
    }

}
