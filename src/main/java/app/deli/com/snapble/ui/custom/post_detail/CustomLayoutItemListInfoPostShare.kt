/*
 * Fills a summary card for a shared post with the owner header, post text, comment count and
 * reaction bar, hiding each row whose data is empty. bindingView only sets content and visibility.
 * defineClickHerderShare separately attaches click handlers that report only an ActionClick, with
 * no post data, so the caller has to track which post the card belongs to. Both methods look up
 * children of the inflated layout_list_info_post_share.
 */
package app.deli.com.snapble.ui.custom.post_detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.detail.DetailPostDataSharing
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class CustomLayoutItemListInfoPostShare @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : CustomView(context, attrs) {

    init {
        FrameLayout.inflate(context, R.layout.layout_list_info_post_share, this )
    }

    fun bindingView(data: DetailPostDataSharing, listener: (View,CallBackData,ActionClick) -> Unit){
        // The header is bound only when an owner exists; otherwise it is left untouched.
        data.owner?.let {
            findViewById<CustomLayoutChildHeaderInfoPost>(R.id.customIntoHeader)
                ?.bindingView(PersonalHomeData(owner = it), null,
                    isExpand = false, isLoadingData = false, isShowPopup = false)
        }
        // Both null and empty content hide the text view.
        if(data.content.isNullOrEmpty()){
            findViewById<AppCompatTextView>(R.id.tvContentPostShare)?.toGone()
        }else{
            findViewById<AppCompatTextView>(R.id.tvContentPostShare)?.toVisible()
            findViewById<AppCompatTextView>(R.id.tvContentPostShare)?.text = data.content
        }
        // A count of 3 shows as "3 " followed by the lb_comment_checkpost string; a count of zero
        // or below hides the row.
        if(data.num_comment > 0){
            findViewById<AppCompatTextView>(R.id.tvCountCommentPostShare)?.toVisible()
            findViewById<AppCompatTextView>(R.id.tvCountCommentPostShare)?.text = ("${data.num_comment} ${resources.getString(R.string.lb_comment_checkpost)}")
        }else{
            findViewById<AppCompatTextView>(R.id.tvCountCommentPostShare)?.toGone()
        }
        // The total count and the per-item reaction bar are shown or hidden together, and both
        // depend only on num_react.
        if(data.num_react > 0){
            findViewById<AppCompatTextView>(R.id.tvCountFeelPostShare)?.toVisible()
            findViewById<AppCompatTextView>(R.id.tvCountFeelPostShare)?.text = data.num_react.toString()

            findViewById<CustomReactChilds>(R.id.crcReact)?.visibility = View.VISIBLE
            findViewById<CustomReactChilds>(R.id.crcReact)?.bindingReactionBarPost(data.numReactPerItem,null)
        }else{
            findViewById<AppCompatTextView>(R.id.tvCountFeelPostShare)?.toGone()
            findViewById<CustomReactChilds>(R.id.crcReact)?.visibility = View.GONE
        }

    }
    /**
     * Call this after inflation; each call replaces the earlier click listeners on the header and
     * on the bottom bar.
     */
    fun defineClickHerderShare(callback : (ActionClick) -> Unit) {
        findViewById<CustomLayoutChildHeaderInfoPost>(R.id.customIntoHeader)?.setOnClickListener {
            callback.invoke(ActionClick.REQUEST_OPEN_PROFILE_USER)
        }
        findViewById<ConstraintLayout>(R.id.lnBottomPostShare)?.setOnClickListener {
            callback.invoke(ActionClick.REQUEST_CALL_API_POST_DETAIL)
        }
    }

    /**
     * Nothing is reset here; visibility is decided entirely in bindingView.
     */
    override fun hideAllViews() {
    }
}
