/*
 * Binds a post row that has no text of its own. It shows the formatted time and the text of the
 * post nested in the attachment, and a click reports the row, the post and its transition layout
 * to the callback.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_post

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.StringExt

import com.skydoves.transformationlayout.TransformationLayout

class HolderFrgOthProPostNoContent(v : View) : HolderFrgOthProPostsItem(v) {
    override fun onBindPostData(data: PersonalHomeData?, onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit) {
        itemView.apply {
            data?.let { postNoContent ->
                findViewById<AppCompatTextView>(R.id.tvFrgOthProPostNoContentDate)?.let { date ->
                    date.text = StringExt.formatDateProPost(postNoContent.time)
                }

                // The label reads attachmentData.post.content, the nested post's text, not this
                // post's content field. A null anywhere in that chain sets the text to null, which
                // leaves the label empty.
                findViewById<AppCompatTextView>(R.id.tvFrgOthProPostNoContent)?.let { contentPost ->
                    contentPost.text = postNoContent.attachmentData?.post?.content
                }

                // The lambda captures this bind's post, so rebinding the row swaps which post a
                // click reports.
                setOnClickListener {
                    onClickItemWithCallback.invoke(
                        itemView,
                        CallBackData(
                            view = findViewById<TransformationLayout>(R.id.itemImageTransformationLayout),
                            dataPersonalHome = postNoContent
                        ),
                        ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL
                    )
                }
            }

        }
    }
}
