/*
 * Binds a feed row for a post that shares another post, which may carry a link preview. The
 * full-text view first gets the inner post's content. If the inner attachment has a link, that
 * text is replaced with the link URL, and the opacity overlay and link image are shown with the
 * preview image loaded. Otherwise only the overlay is hidden. The short text view holds the
 * sharer's own caption and appears only when that caption is non-empty. A tap on the row asks the
 * host for the post detail screen.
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
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.skydoves.transformationlayout.TransformationLayout

class HolderFrgOthProPostShareLink(
    v: View
) : HolderFrgOthProPostsItem(v) {
    override fun onBindPostData(
        data: PersonalHomeData?,
        onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
    ) {
        val itemView = itemView
        // A null data item skips the whole bind, so a reused row keeps its previous contents and
        // listener.
        data?.let {

            itemView.findViewById<AppCompatTextView>(R.id.tvFrgOthProPostShareContentDate)?.also {
                it.text = StringExt.formatDateProPost(data.time)
            }

            itemView.findViewById<AppCompatTextView>(R.id.tvFrgOthProPostShareContentFull)?.also {
                it.text = data.attachmentData?.post?.content
            }

            // The caption view is hidden before the check and shown only for a non-empty caption,
            // so a recycled row never keeps an old caption.
            itemView.findViewById<AppCompatTextView>(R.id.tvFrgOthProPostShareContentSort)?.visibility = View.GONE
            if (!data.content.isNullOrEmpty()) {
                itemView.findViewById<AppCompatTextView>(R.id.tvFrgOthProPostShareContentSort)?.toVisible()
                itemView.findViewById<AppCompatTextView>(R.id.tvFrgOthProPostShareContentSort)?.text = data.content
            }
            if (data.attachmentData?.post?.attachment?.link != null) {
                itemView.findViewById<View>(R.id.vOthProPostShareLinkOpacity)?.toVisible()
                // This overwrites the inner post content set above, so when there is a link the
                // full-text view shows only the link URL.
                itemView.findViewById<AppCompatTextView>(R.id.tvFrgOthProPostShareContentFull)?.text =
                    data.attachmentData?.post?.attachment?.link?.url
                itemView.findViewById<ImageView>(R.id.imgFrgOthProPostShareContentLink)?.toVisible()
                itemView.findViewById<ImageView>(R.id.imgFrgOthProPostShareContentLink)?.also {
                    // The preview image comes from the link's own image field, not from the inner
                    // post's image attachment.
                    it.loadImage(data.attachmentData?.post?.attachment?.link?.image) { }
                }
            } else {
                itemView.findViewById<View>(R.id.vOthProPostShareLinkOpacity)?.toGone()
            }

            // action click on item view
            itemView.setOnClickListener {
                // The tap sends the row view, the transformation layout found by id and the data
                // item, tagged as a request for the post detail screen.
                onClickItemWithCallback.invoke(
                    this.itemView,
                    CallBackData(
                        view = itemView.findViewById<TransformationLayout>(R.id.itemImageTransformationLayout),
                        dataPersonalHome = data
                    ),
                    ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL
                )
            }
        }
    }
}
