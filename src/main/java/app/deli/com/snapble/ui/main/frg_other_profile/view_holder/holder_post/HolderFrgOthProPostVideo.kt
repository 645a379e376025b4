/*
 * Binds a feed row for a post's own video. It loads the video thumbnail, writes the formatted post
 * time, shows the caption only when it is non-empty, and wires a row tap that requests the post
 * detail screen. Each bind looks its views up by id and resets the caption view, because rows are
 * reused.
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

class HolderFrgOthProPostVideo(
    v: View
) : HolderFrgOthProPostsItem(v) {
    override fun onBindPostData(
        data: PersonalHomeData?,
        onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
    ) {
        val itemView = itemView
        // With null data nothing is bound, so the row keeps what it showed before.
        data?.let {

            // The thumbnail comes straight from attachmentData.video, not from a nested shared
            // post. Any null along that chain passes null to loadImage.
            itemView.findViewById<ImageView>(R.id.imgFrgOthProPostVideo)?.also { img ->
                img.loadImage(data.attachmentData?.video?.videoThumbnail) { }
            }

            itemView.findViewById<AppCompatTextView>(R.id.tvFrgOthProPostVideoDate)?.also {
                it.text = StringExt.formatDateProPost(data.time)
            }

            // Hiding before the check keeps a recycled row from showing a previous caption. It
            // becomes visible only for a non-empty caption.
            itemView.findViewById<AppCompatTextView>(R.id.tvFrgOthProPostVideoContent)?.visibility = View.GONE
            if (!data.content.isNullOrEmpty()) {
                itemView.findViewById<AppCompatTextView>(R.id.tvFrgOthProPostVideoContent)?.toVisible()
                itemView.findViewById<AppCompatTextView>(R.id.tvFrgOthProPostVideoContent)?.text = data.content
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
