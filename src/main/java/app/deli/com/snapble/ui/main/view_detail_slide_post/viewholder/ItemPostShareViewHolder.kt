/*
 * Fills a shared-post row from a DetailPostDataSharing: the owner header, the text body, the
 * comment count, and the reaction count with its per-reaction bar. Each section is looked up by id
 * on the item view and skipped silently if it is absent. Every text or counter section is shown or
 * hidden from its own value, so a view that an earlier binding showed or hid is set again. The
 * click listener reaches only the header view.
 */
package app.deli.com.snapble.ui.main.view_detail_slide_post.viewholder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.detail.DetailPostDataSharing
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.post_detail.CustomLayoutChildHeaderInfoPost
import app.deli.com.snapble.ui.custom.post_detail.CustomReactChilds
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class ItemPostShareViewHolder(view: View) : BaseViewPersonalPostViewHolder(view){
    override fun bindingPostShare(
        data: DetailPostDataSharing,
        listener: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.apply {
            //header
            data.owner?.let {
                findViewById<CustomLayoutChildHeaderInfoPost>(R.id.customIntoHeader)?.apply {
                    this.bindingView(PersonalHomeData(
                        time = data.time,
                        owner = it
                    ), listener, isExpand = false, isLoadingData = false, isShowPopup = false)
                }
            }
            //content
            if (data.content.isNullOrEmpty()){
                findViewById<AppCompatTextView>(R.id.tvContentPostShare)?.apply {
                    toGone(this)
                }
            }else{
                findViewById<AppCompatTextView>(R.id.tvContentPostShare)?.apply {
                    toVisible(this)
                }
                findViewById<AppCompatTextView>(R.id.tvContentPostShare)?.apply {
                    text = data.content
                }
            }
            //count_comment
            if (data.num_comment > 0){
                findViewById<AppCompatTextView>(R.id.tvCountCommentPostShare)?.apply {
                    toVisible(this)
                }
                findViewById<AppCompatTextView>(R.id.tvCountCommentPostShare)?.apply {
                    text = data.num_comment.toString() +" "+resources.getString(R.string.lb_comment_checkpost)
                }
            }else{
                findViewById<AppCompatTextView>(R.id.tvCountCommentPostShare)?.apply {
                    toGone(this)
                }
            }
            //count react
            if (data.num_react > 0){
                findViewById<AppCompatTextView>(R.id.tvCountFeelPostShare)?.apply {
                    toVisible(this)
                }
                findViewById<AppCompatTextView>(R.id.tvCountFeelPostShare)?.apply {
                    text = data.num_react.toString()
                }
                findViewById<CustomReactChilds>(R.id.crcReact)?.apply {
                    toVisible(this)
                    bindingReactionBarPost(data.numReactPerItem, null)
                }
            }else{
                findViewById<AppCompatTextView>(R.id.tvCountFeelPostShare)?.apply {
                    toGone(this)
                }
                findViewById<CustomReactChilds>(R.id.crcReact)?.apply {
                    toGone(this)
                }
            }
        }
    }
}
