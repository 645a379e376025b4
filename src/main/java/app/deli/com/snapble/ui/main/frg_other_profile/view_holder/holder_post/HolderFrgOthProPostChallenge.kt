/*
 * Fills a challenge post row with the challenge image, the formatted post date and an optional
 * caption, then wires a row click. The click hands itemView plus CallBackData(view,
 * dataPersonalHome) to onClick with REQUEST_ITEM_PERSONAL_POST_DETAIL. Nothing is bound when data
 * is null.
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
import app.deli.com.snapble.util.loadImage
import app.deli.com.snapble.util.toVisible
import com.skydoves.transformationlayout.TransformationLayout

class HolderFrgOthProPostChallenge(v: View) : HolderFrgOthProPostsItem(v) {
    override fun onBindPostData(data: PersonalHomeData?, onClick: (View, CallBackData, ActionClick) -> Unit) {
        itemView.apply {
            data?.let {

                findViewById<ImageView>(R.id.imgFrgOthProPostChallenge)?.apply {
                    // The image comes from attachmentData.challenge.image with no fallback, so a
                    // missing attachment or challenge passes null to loadImage. The trailing
                    // lambda is empty.
                    loadImage(it.attachmentData?.challenge?.image){

                    }
                }

                findViewById<AppCompatTextView>(R.id.tvFrgOthProPostChallengeDate)?.apply {
                    text = StringExt.formatDateProPost(it.time)
                }

                // Hiding first, then showing only for non-empty content, resets the view on each
                // bind. A recycled row that showed a caption for an earlier post hides it when
                // this post's content is null or "".
                findViewById<AppCompatTextView>(R.id.tvFrgOthProPostChallengeContent)?.visibility = View.GONE
                it.content?.let { content ->
                    if (content.isNotEmpty()) {
                        findViewById<AppCompatTextView>(R.id.tvFrgOthProPostChallengeContent)?.toVisible()
                        findViewById<AppCompatTextView>(R.id.tvFrgOthProPostChallengeContent)?.apply {
                            text = it.content
                        }
                    }
                }

                itemView.setOnClickListener { _ ->
                    val layout = findViewById<TransformationLayout>(R.id.itemImageTransformationLayout)
                    onClick(itemView, CallBackData(view = layout, dataPersonalHome = it),
                        ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL)
                }

            }
        }
    }
}
