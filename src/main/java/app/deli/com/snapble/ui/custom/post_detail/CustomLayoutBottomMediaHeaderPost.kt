/*
 * Fills a post-detail footer from one PersonalHomeData: an event check-in row, the content text, a
 * vote block, a row of reaction, comment and share counts, and a reaction bar. Every tappable part
 * reports through the single listener, passing the view, a CallBackData holding an id or link, and
 * an ActionClick naming what the caller should open. The layout is inflated once in init, so
 * bindingView can be called again on the same view to rebind. Most parts set visibility on both
 * sides of their condition, so values from a previous binding do not stay on screen.
 */
package app.deli.com.snapble.ui.custom.post_detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomView
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible

class CustomLayoutBottomMediaHeaderPost constructor(
    context: Context,
    attrs: AttributeSet
) : CustomView(context, attrs) {

    init {
        // Attaches the footer layout as children of this view, so every findViewById in
        // bindingView looks up views inside it.
        inflate(context, R.layout.layout_bottom_media_header, this)
    }


    fun bindingView(
        data: PersonalHomeData,
        isExpand: Boolean,
        listener: (View, CallBackData, ActionClick) -> Unit,
        isLoadingData : Boolean
    )
    {

        // Hides the event row first, so a rebind with no event does not leave the previous event
        // visible.
        findViewById<LinearLayout>(R.id.lnEvent)?.toGone()
        data.event?.let { event ->
            findViewById<LinearLayout>(R.id.lnEvent)?.toVisible()
            findViewById<AppCompatTextView>(R.id.tvCheckIn)?.text = event.title
            // The click callback sends the event's uuid rather than the post's, tagged
            // ACTION_OPEN_INFO_EVENT.
            findViewById<LinearLayout>(R.id.lnEvent)?.setOnClickListener {
                listener(
                    findViewById<LinearLayout>(R.id.lnEvent),
                    CallBackData(data.event!!.uuid),
                    ActionClick.ACTION_OPEN_INFO_EVENT
                )
            }
        }


        if (data.content.isNullOrEmpty().not() && data.attachmentData == null){
            findViewById<AppCompatTextView>(R.id.tvContent)?.toGone()
        }else{
            findViewById<AppCompatTextView>(R.id.tvContent)?.toVisible()
            findViewById<AppCompatTextView>(R.id.tvContent)?.text = data.content
        }

        // Tapping the content only calls the listener when getUrlLinkIfHas returns a link; with
        // null the tap does nothing.
        findViewById<AppCompatTextView>(R.id.tvContent)?.setOnClickListener {
            data.getUrlLinkIfHas()?.let {
                listener(
                    findViewById<AppCompatTextView>(R.id.tvContent),
                    CallBackData(it),
                    ActionClick.REQUEST_OPEN_WEBVIEW_CONTENT
                )
            }

        }
        // Only a canVote value of exactly 1 shows the vote block, and the same listener is handed
        // to it so its clicks reach the same caller.
        if(data.canVote == 1){
            findViewById<CustomLayoutVotePostDetail>(R.id.customLayoutVote)?.toVisible()
            findViewById<CustomLayoutVotePostDetail>(R.id.customLayoutVote)?.bindingData(
                data,
                listener
            )
        }else{
            findViewById<CustomLayoutVotePostDetail>(R.id.customLayoutVote)?.toGone()
        }

        // The whole counts row is hidden only when reactions, comments and shares are all zero;
        // any single nonzero count shows it.
        if(data.num_react == 0 && data.num_comment == 0 && data.num_share == 0){
            findViewById<ConstraintLayout>(R.id.lnReactionPostDetail)?.toGone()
        }else{
            findViewById<ConstraintLayout>(R.id.lnReactionPostDetail)?.toVisible()
        }


        // The reaction count is shown as the bare number, and tapping it asks the caller to open
        // the reaction list.
        if(data.num_react > 0){
            findViewById<AppCompatTextView>(R.id.tvPostDetail1)?.text = data.num_react.toString()
            findViewById<AppCompatTextView>(R.id.tvPostDetail1)?.toVisible()
            findViewById<AppCompatTextView>(R.id.tvPostDetail1)?.setOnClickListener {
                listener(this,CallBackData(data.uuid, data = data), ActionClick.REQUEST_OPEN_LIST_REACT)
            }
        }else{
            findViewById<AppCompatTextView>(R.id.tvPostDetail1)?.toGone()
        }

        // Comments and shares share two slots. With both present, slot 2 shows comments and slot 3
        // shows shares, for example 4 comments and 2 shares show as "4 …" and "2 …" with their
        // labels.
        if(data.num_comment > 0 && data.num_share > 0){
            findViewById<AppCompatTextView>(R.id.tvPostDetail2)?.toVisible()
            findViewById<AppCompatTextView>(R.id.tvPostDetail3)?.toVisible()
            findViewById<AppCompatTextView>(R.id.tvPostDetail2)?.text = data.num_comment.toString() + " " + resources.getString(R.string.lb_comment_checkpost)
            findViewById<AppCompatTextView>(R.id.tvPostDetail3)?.text = data.num_share.toString() + " " + resources.getString(R.string.lb_num_shares)

            findViewById<AppCompatTextView>(R.id.tvPostDetail1)?.setOnClickListener {
                listener(this,CallBackData(data.uuid, data = data), ActionClick.REQUEST_OPEN_LIST_REACT)
            }

            findViewById<AppCompatTextView>(R.id.tvPostDetail2)?.setOnClickListener {
                listener(this,CallBackData(data.uuid, data = data), ActionClick.REQUEST_OPEN_COMMENT_POST)
            }

            findViewById<AppCompatTextView>(R.id.tvPostDetail3)?.setOnClickListener {
                listener(this,CallBackData(data.uuid, data = data), ActionClick.REQUEST_OPEN_LIST_POST_SHARE)
            }
        }else if(data.num_comment == 0 && data.num_share > 0){
            findViewById<AppCompatTextView>(R.id.tvPostDetail2)?.toGone()
            findViewById<AppCompatTextView>(R.id.tvPostDetail3)?.toVisible()
            findViewById<AppCompatTextView>(R.id.tvPostDetail3)?.text = data.num_share.toString() + " " + resources.getString(R.string.lb_num_shares)

            findViewById<AppCompatTextView>(R.id.tvPostDetail3)?.setOnClickListener {
                listener(this,CallBackData(data.uuid, data = data), ActionClick.REQUEST_OPEN_LIST_POST_SHARE)
            }
        }else if(data.num_share == 0 && data.num_comment > 0){
            findViewById<AppCompatTextView>(R.id.tvPostDetail2)?.toGone()
            findViewById<AppCompatTextView>(R.id.tvPostDetail3)?.toVisible()
            findViewById<AppCompatTextView>(R.id.tvPostDetail3)?.text = data.num_comment.toString() + " " + resources.getString(R.string.lb_comment_checkpost)
            findViewById<AppCompatTextView>(R.id.tvPostDetail1)?.setOnClickListener {
                listener(this,CallBackData(data.uuid, data = data), ActionClick.REQUEST_OPEN_LIST_REACT)
            }

            findViewById<AppCompatTextView>(R.id.tvPostDetail3)?.setOnClickListener {
                listener(this,CallBackData(data.uuid, data = data), ActionClick.REQUEST_OPEN_COMMENT_POST)
            }
        }else{
            findViewById<AppCompatTextView>(R.id.tvPostDetail2)?.toGone()
            findViewById<AppCompatTextView>(R.id.tvPostDetail3)?.toGone()
        }

        // The reaction bar gets the per-type counts and the current user's own reaction, and any
        // tap on it opens the reaction list, the same action as slot 1.
        findViewById<CustomReactChilds>(R.id.crcReact)?.bindingReactionBarPost(data.numReactPerItem, data.myReact)

        findViewById<CustomReactChilds>(R.id.crcReact)?.defineClick {
            listener(this, CallBackData(data.uuid, data = data), ActionClick.REQUEST_OPEN_LIST_REACT)
        }
    }

    override fun hideAllViews() {

    }
}
