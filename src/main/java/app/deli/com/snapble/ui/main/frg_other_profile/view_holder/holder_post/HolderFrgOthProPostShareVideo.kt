/*
 * Binds a feed row for a post that shares another post's video. It loads the thumbnail of the
 * inner post's video, writes the formatted post time, shows the sharer's caption only when it is
 * non-empty, and wires a row tap that requests the post detail screen. Views are looked up by id
 * on every bind.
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

class HolderFrgOthProPostShareVideo(
    v: View
) : HolderFrgOthProPostsItem(v) {

    override fun onBindPostData(
        data: PersonalHomeData?,
        onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
    ) {
        val itemView = itemView
        // A null data item skips binding, so the row keeps its previous contents and listener.
        data?.let {

            // The thumbnail is read through attachmentData.post.attachment, the shared post, not
            // through attachmentData.video. Any null along that chain passes null to loadImage.
            itemView.findViewById<ImageView>(R.id.imgFrgOthProPostShareVideo)?.also { img ->
                img.loadImage(data.attachmentData?.post?.attachment?.video?.videoThumbnail) { }
            }

            itemView.findViewById<AppCompatTextView>(R.id.tvFrgOthProPostShareVideoDate)?.also {
                it.text = StringExt.formatDateProPost(data.time)
            }

            // The caption view is hidden first so a recycled row drops an earlier caption. It is
            // shown again only for a non-empty one.
            itemView.findViewById<AppCompatTextView>(R.id.tvFrgOthProPostShareVideoContent)?.visibility = View.GONE
            if (!data.content.isNullOrEmpty()) {
                itemView.findViewById<AppCompatTextView>(R.id.tvFrgOthProPostShareVideoContent)?.toVisible()
                itemView.findViewById<AppCompatTextView>(R.id.tvFrgOthProPostShareVideoContent)?.text = data.content
            }

            // action click on item view
            itemView.setOnClickListener {
                // The tap sends the row view, the transformation layout found by id and the data
                // item, tagged for the post detail screen.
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
