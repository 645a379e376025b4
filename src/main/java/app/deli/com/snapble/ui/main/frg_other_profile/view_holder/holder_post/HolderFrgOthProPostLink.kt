/*
 * Binds one link post into a list row. It formats the date and fills a short label and a full
 * label from the post text. When the attachment carries a link, it shows an overlay and the link
 * image, and the full label switches to the link URL. The order matters: the full label is filled
 * with content first and then overwritten by the URL, and the short label is hidden before it may
 * be shown. Clicks forward the row, the post and its transition layout to the callback.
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

class HolderFrgOthProPostLink(v : View) : HolderFrgOthProPostsItem(v) {
    override fun onBindPostData(data: PersonalHomeData?, onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit) {
        itemView.apply {
            data?.let {
                findViewById<AppCompatTextView>(R.id.tvFrgOthProPostContentDate)?.let { date ->
                    date.text = StringExt.formatDateProPost(it.time)
                }
                // This is a default value: when a link is present, the full label is overwritten
                // with link.url further down.
                findViewById<AppCompatTextView>(R.id.tvFrgOthProPostContentFull)?.text = it.content
                // The short label is hidden on every bind and shown again only for non-empty
                // content. Its old text is not cleared, only hidden.
                findViewById<AppCompatTextView>(R.id.tvFrgOthProPostContentSort)?.toGone()
                it.content?.let { text ->
                    if (text.isNotEmpty()) {
                        findViewById<AppCompatTextView>(R.id.tvFrgOthProPostContentSort)?.toVisible()
                        findViewById<AppCompatTextView>(R.id.tvFrgOthProPostContentSort)?.text = it.content
                    }
                }
                // The overlay's visibility follows the presence of a link. For a post with content
                // "hi" and a link, the short label shows "hi" and the full label shows the URL.
                if (it.attachmentData?.link != null) {
                    findViewById<View>(R.id.vOthProPostLinkOpacity)?.toVisible()
                    findViewById<ImageView>(R.id.imgFrgOthProPostContentLink).toVisible()
                    // The link image and URL are read from the same link object that was checked
                    // above.
                    it.attachmentData?.link?.let { link ->
                        findViewById<ImageView>(R.id.imgFrgOthProPostContentLink).loadImage(link.image) {}
                        findViewById<AppCompatTextView>(R.id.tvFrgOthProPostContentFull)?.text = link.url
                    }
                } else{
                    findViewById<View>(R.id.vOthProPostLinkOpacity)?.toGone()
                }

                // Each bind replaces the listener, so the click reports the post from the latest
                // bind along with the action REQUEST_ITEM_PERSONAL_POST_DETAIL.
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
