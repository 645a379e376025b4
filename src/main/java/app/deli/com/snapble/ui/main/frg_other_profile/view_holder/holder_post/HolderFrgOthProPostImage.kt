/*
 * Binds one image post into a list row. It loads the post's attachment image and formats the post
 * time into the date label. The caption appears only when the post has text, and the click
 * listener reports the row together with the post and its transition layout to the supplied
 * callback. Each bind starts by resetting the caption, so a reused row does not keep the previous
 * post's text.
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

class HolderFrgOthProPostImage(v : View) : HolderFrgOthProPostsItem(v) {

    /**
     * A null data argument binds nothing, so every view keeps what an earlier bind set.
     */
    override fun onBindPostData(data: PersonalHomeData?, onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit) {
        itemView.apply {
            data?.let {
                // The image reference comes from attachmentData.getRawStringImage. A missing image
                // field is passed as an empty string rather than null, and the empty trailing
                // lambda adds no work after loading.
                findViewById<ImageView>(R.id.imgFrgOthProPostImage)?.loadImage(it.attachmentData?.getRawStringImage(it.attachmentData?.image ?: "")) {}
                findViewById<AppCompatTextView>(R.id.tvFrgOthProPostImageDate)?.let { date ->
                    date.text = StringExt.formatDateProPost(it.time)
                }
                // The caption view is shown and filled only for non-empty content. Null or empty
                // content leaves it hidden and cleared.
                findViewById<AppCompatTextView>(R.id.tvFrgOthProPostImageContent)?.apply { visibility = View.GONE; text = "" }
                // This applies only to non-null, non-empty content. For example, content "" passes
                // the let but fails isNotEmpty, so the caption stays hidden from the reset above.
                it.content?.let { text ->
                    if (text.isNotEmpty()) {
                        findViewById<AppCompatTextView>(R.id.tvFrgOthProPostImageContent)?.toVisible()
                        findViewById<AppCompatTextView>(R.id.tvFrgOthProPostImageContent)?.text = it.content
                    }
                }
                // Each bind replaces the previous listener, so a click always carries the post
                // from the latest bind. The view in CallBackData is null if this layout has no
                // TransformationLayout with that id.
                setOnClickListener { _ ->
                    onClickItemWithCallback.invoke(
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
