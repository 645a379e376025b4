/*
 * Binds a top-level deal discussion comment and sends every user action on it through one onClick
 * callback. onBindData fills the avatar, name, text and elapsed time from a CommentData, then
 * chooses which reply controls show: a count label when replies exist but none are loaded, a
 * see-more link when loaded replies span more than one page, and a nested vertical list of
 * replies. The nested adapter gets the same callback. Each event carries either the comment with
 * its position or the author's uuid, tagged with an ActionClick value.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.viewholder

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.comment.CommentData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.frg_deal_detail.adapter.AdapterFrgDealDiscussionsReply
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.loadAvatarThumb
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import de.hdodenhof.circleimageview.CircleImageView

@SuppressLint("SetTextI18n")
class ItemHolderFrgDealDiscussionChild(v: View) : CoreAdapter.CoreViewHolder(v) {

    /**
     * Anything that is not a CommentData, including null, skips the whole bind, so the views keep
     * whatever state they already had.
     */
    fun onBindData(
        data: Any?, pos: Int,
        onClick: (view: View, coreData: CallBackData, actionClick: ActionClick) -> Unit
    ) {
        (data as? CommentData)?.let { commentData ->
            itemView.findViewById<CircleImageView>(R.id.imgFrgDealDiscAvatar)
                ?.loadAvatarThumb(commentData.member?.getRawStringImage(commentData.member?.avatar
                    ?: ""))
            itemView.findViewById<AppCompatTextView>(R.id.tvFrgDealDiscUserName)?.text = commentData.member?.name
            itemView.findViewById<AppCompatTextView>(R.id.tvFrgDealDiscContent)?.text = commentData.description
            // Elapsed time is now minus date_created. A null date_created counts as 0, so the full
            // currentTimeMillis value is passed as the span.
            itemView.findViewById<AppCompatTextView>(R.id.tvFrgDealDiscTime)?.text = CommonUtils.calculateFormattedTime(
                itemView.context,
                System.currentTimeMillis() - (commentData.date_created ?: 0L)
            )
            // A null numReply counts as 0 and hides the label. For example, numReply = 3 fills the
            // lb_see_all_comment format with 3.
            if ((commentData.numReply ?: 0) > 0) {
                itemView.findViewById<AppCompatTextView>(R.id.tvFrgDealDiscNumReply)?.toVisible()
                itemView.findViewById<AppCompatTextView>(R.id.tvFrgDealDiscNumReply)?.text =
                    String.format(
                        itemView.context.getString(R.string.lb_see_all_comment),
                        commentData.numReply
                    )
                itemView.findViewById<AppCompatTextView>(R.id.tvFrgDealDiscNumReply)?.setOnClickListener {
                    // The label hides itself before the callback fires, so it cannot be tapped
                    // again for the same load. It shows again only when a later bind makes it
                    // visible. Calling findViewById on the clicked label returns the label itself.
                    itemView.findViewById<AppCompatTextView>(R.id.tvFrgDealDiscNumReply)?.toGone()
                    onClick(
                        it.findViewById<AppCompatTextView>(R.id.tvFrgDealDiscNumReply),
                        CallBackData(data = data, position = pos),
                        ActionClick.ACTION_DEAL_SEE_ALL_COMMENT
                    )
                }
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.tvFrgDealDiscNumReply)?.toGone()
            }
            // isReply alone decides whether the reply button is shown.
            if (commentData.isReply) {
                itemView.findViewById<AppCompatTextView>(R.id.tvFrgDealDiscReply)?.toVisible()
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.tvFrgDealDiscReply)?.toGone()
            }
            // The profile action carries only the author's uuid in value1. That uuid is null when
            // member is missing.
            itemView.findViewById<CircleImageView>(R.id.imgFrgDealDiscAvatar)?.setOnClickListener {
                onClick(
                    it, CallBackData(value1 = commentData.member?.uuid),
                    ActionClick.DETAIL_OPEN_PROFILE_OTHER
                )
            }
            itemView.findViewById<AppCompatTextView>(R.id.tvFrgDealDiscReply)?.setOnClickListener {
                onClick(
                    it, CallBackData(data = data, position = pos),
                    ActionClick.ACTION_DEAL_REPLY_COMMENT
                )
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            itemView.setOnLongClickListener {
                onClick(
                    itemView, CallBackData(data = data, position = pos),
                    ActionClick.ACTION_DEAL_LONG_CLICK
                )
                true
            }
            // With no loaded replies, both the see-more link and the nested list are hidden.
            if (commentData.replyComments.isNullOrEmpty()) {
                itemView.findViewById<AppCompatTextView>(R.id.tvDealDisReplaySeeMore)?.toGone()
                itemView.findViewById<RecyclerView>(R.id.rclDealDisReplies)?.toGone()
            } else {
                // Loaded replies override the count label's visibility set above, so this check
                // must run after the numReply branch.
                itemView.findViewById<AppCompatTextView>(R.id.tvFrgDealDiscNumReply)?.toGone()
                // For example, totalPage = 2 shows the link, while totalPage = 1 or 0 hides it.
                if (commentData.totalPage > 1) {
                    itemView.findViewById<AppCompatTextView>(R.id.tvDealDisReplaySeeMore)?.toVisible()
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.tvDealDisReplaySeeMore)?.toGone()
                }
                itemView.findViewById<RecyclerView>(R.id.rclDealDisReplies)?.toVisible()
                // The load-more event reports the whole item view, not the link, as its view
                // argument.
                itemView.findViewById<AppCompatTextView>(R.id.tvDealDisReplaySeeMore)?.setOnClickListener {
                    onClick(
                        itemView, CallBackData(data = data, position = pos),
                        ActionClick.ACTION_DEAL_LOAD_MORE_REPLY
                    )
                }
                // A new layout manager and adapter are built on every bind, so the nested list
                // matches the current replyComments. The !! holds because this branch is reached
                // only when the list was non-empty.
                itemView.findViewById<RecyclerView>(R.id.rclDealDisReplies)?.apply {
                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    adapter = AdapterFrgDealDiscussionsReply(commentData.replyComments!!, onClick)
                }
            }
        }
    }
}
