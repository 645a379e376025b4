/*
 * Binds a feed row for a post that shares another post's image. It loads the shared image, writes
 * the formatted post time, shows or hides the sharer's own caption, and wires a tap on the row.
 * Every view is looked up by id on each bind, and rows are reused, so each value set here is reset
 * on every path.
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

class HolderFrgOthProPostShareImage(
    v: View
) : HolderFrgOthProPostsItem(v) {
    override fun onBindPostData(
        data: PersonalHomeData?,
        onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
    ) {
        val itemView = itemView
        // When data is null nothing is bound, so the row keeps the texts, image and click listener
        // from its previous bind.
        data?.let {
            // The image path is read from the inner shared post's attachment and passed through
            // getRawStringImage. When that image is null, an empty string is passed instead.
            itemView.findViewById<ImageView>(R.id.imgFrgOthProPostShareImage)?.also { img ->
                img.loadImage(
                    data.attachmentData?.getRawStringImage(
                        data.attachmentData?.post?.attachment?.image ?: ""
                    )
                ) { }
            }
            itemView.findViewById<AppCompatTextView>(R.id.tvFrgOthProPostShareImageDate)?.also {
                it.text = StringExt.formatDateProPost(data.time)
            }
            if (!data.content.isNullOrEmpty()) {
                itemView.findViewById<AppCompatTextView>(R.id.tvFrgOthProPostShareImageContent)?.toVisible()
                itemView.findViewById<AppCompatTextView>(R.id.tvFrgOthProPostShareImageContent)?.text = data.content
            } else {
                // Clearing the text and hiding the view keeps a recycled row from showing the
                // caption of an earlier post.
                itemView.findViewById<AppCompatTextView>(R.id.tvFrgOthProPostShareImageContent)?.also {
                    it.text = ""
                    it.visibility = View.GONE
                }
            }

            // action click on item view
            itemView.setOnClickListener {
                // The tap sends the row view, the transformation layout found by id and the whole
                // data item, tagged as a request for the post detail screen.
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
