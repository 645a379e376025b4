/*
 * Shows a challenge's discussion as a list of comments, with an empty-state panel, a "see more"
 * link and, for logged-in users, a comment input. Binding turns the incoming data into a comment
 * list and builds the discussion adapter on the list view. Later updates from the owner always
 * look that adapter up again from the RecyclerView and change its rows. Clicks from the adapter,
 * the input and the popup menus all pass through one dispatcher, which handles some of them here
 * and forwards the rest to the callback stored at bind time.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.viewHolder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.data.network.response.comment.CommentData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.custom.deal.CustomCommentInput
import app.deli.com.snapble.ui.main.frg_challenge_detail.adapter.AdapterChallengeDetailDiscussions
import app.deli.com.snapble.ui.main.frg_challenge_detail.adapter.AdapterChallengeDetailDiscussionsReply
import app.deli.com.snapble.ui.main.frg_challenge_detail.view.FrgChallengeDetail
import app.deli.com.snapble.util.DialogKUtil
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants

import com.github.dhl.linkablelog.Log

class ItemHolderDiscussionContainer(v: View) : CoreAdapter.CoreViewHolder(v) {
    /**
     * Set by onBindData. Until then it is null, so every forwarded action is silently dropped.
     */
    var click: ((View, CallBackData, ActionClick) -> Unit)? = null


    fun onBindData(data: Any?, onClick: (View, CallBackData, ActionClick) -> Unit) {
        click = onClick

        // A null or non-list value gives null, which the check below treats as an empty
        // discussion.
        val list = data as? MutableList<CommentData>

        // When the list is empty, this branch only shows the empty panel and does not change the
        // list view's visibility.
        if (list.isNullOrEmpty()) {
            itemView.findViewById<NestedScrollView>(R.id.vChalDeNoDis).toVisible()
        } else {
            itemView.findViewById<RecyclerView>(R.id.rclChalDetDisContainer).toVisible()
            itemView.findViewById<NestedScrollView>(R.id.vChalDeNoDis).toGone()
            initDiscussion(list)
        }

        // Load-more sends an empty CallBackData, so the owner decides which page to fetch.
        itemView.findViewById<AppCompatTextView>(R.id.tvChalDisSeeMore)?.setOnClickListener {
            click?.invoke(itemView.findViewById<AppCompatTextView>(R.id.tvChalDisSeeMore), CallBackData(), ActionClick.ACTION_CHALLENGE_LOAD_MORE_COMMENT)
        }

        // Reads a shared login flag at bind time; logged-out users get no input at all.
        if (FrgChallengeDetail.login) {
            itemView.findViewById<CustomCommentInput>(R.id.csInputChallenge)?.toVisible()
            itemView.findViewById<CustomCommentInput>(R.id.csInputChallenge)?.setOnclick { v, data, action ->
                handleInnerAction(v, data, action)
            }
        } else {
            itemView.findViewById<CustomCommentInput>(R.id.csInputChallenge)?.toGone()
        }
    }

    /**
     * Replaces the reply list of the comment at pos.commentPos. An existing numReply is kept; a
     * null one becomes the fetched count, e.g. null with 3 replies gives 3. Nothing happens if
     * there is no adapter or no such row.
     */
    fun updateSubListComment(comments: List<CommentData>, pos: CommentRequest.ListReplyViaCommentParam) {
        val commentAdapter = getCommentAdapter()

        commentAdapter?.getItem(pos.commentPos)?.apply {
            numReply = numReply ?: comments.size + 0
            replyComments = comments.toMutableList()
            totalPage = pos.totalPage
            getCommentAdapter()?.editItem(this, pos.commentPos)
        }
    }

    /**
     * Older replies are put in front at index 0. If replyComments is null, nothing is added, but
     * totalPage is still set and the row is still refreshed.
     */
    fun addMoreSubListComment(comments: List<CommentData>, pos: CommentRequest.ListReplyViaCommentParam) {
        val commentAdapter = getCommentAdapter()

        commentAdapter?.getItem(pos.commentPos)?.apply {
            numReply = numReply ?: comments.size + 0
            replyComments?.addAll(0, comments)
            totalPage = pos.totalPage
            getCommentAdapter()?.editItem(this, pos.commentPos)
        }

    }

    /**
     * If the parent row has no loaded replies, the new reply is not shown here. Instead its uuid
     * is overwritten with parentId and the owner is asked to fetch all replies of that parent.
     * Otherwise the reply is appended and the row is redrawn.
     */
    fun updateSubComment(comment: CommentData, pos: Int) {
        val commentAdapter = getCommentAdapter()

        val list = commentAdapter?.getItem(pos)?.replyComments
        if (list.isNullOrEmpty()) {
            comment.uuid = comment.parentId
            click?.invoke(this.itemView, CallBackData(data = comment, position = pos), ActionClick.ACTION_CHALLENGE_SEE_ALL_COMMENT)
        } else {
            getCommentAdapter()?.getItem(pos)?.apply {
                replyComments?.add(comment)
            }?.apply {
                getCommentAdapter()?.editItem(this, pos)
            }
        }
    }

    /**
     * The first comment, made before any adapter exists, builds the adapter from a one-item list.
     * Later comments are appended to the existing adapter.
     */
    fun addNewComment(comment: CommentData) {
        if (getCommentAdapter() == null) {
            val list = mutableListOf<CommentData>().apply {
                add(comment)
            }
            itemView.findViewById<RecyclerView>(R.id.rclChalDetDisContainer).toVisible()
            initDiscussion(list)
            itemView.findViewById<NestedScrollView>(R.id.vChalDeNoDis).toInvisible()
        } else {
            // Hides the empty panel only when the adapter has no rows before this add.
            if ((getCommentAdapter()?.itemCount ?: 0) <= 0) {
                itemView.findViewById<NestedScrollView>(R.id.vChalDeNoDis).toInvisible()
            }

            getCommentAdapter()?.addItem(comment)

            // Scrolls to the item count, which is one past the last index; for example, 5 items
            // scrolls to position 5.
            itemView.findViewById<RecyclerView>(R.id.rclChalDetDisContainer).smoothScrollToPosition((getCommentAdapter()?.itemCount
                    ?: 0))
        }
    }

    fun loadMoreComment(comments: List<CommentData>) {
        getCommentAdapter()?.loadMoreComment(comments)

        // Scrolls back to the top after the adapter has taken the extra comments.
        itemView.findViewById<RecyclerView>(R.id.rclChalDetDisContainer).smoothScrollToPosition(0)
    }

    /**
     * Central dispatcher for actions coming from the adapter rows, the comment input and the edit
     * menus. Some cases only change the input or the adapter here, some also notify the owner, and
     * the rest are only forwarded.
     */
    private fun handleInnerAction(v: View, callback: CallBackData?, action: ActionClick) {
        Log.e("FrgChallengeDetail", "ACTION :: $action")
        when (action) {
            // Switches the input into reply mode for this row. It returns without doing anything
            // if the callback or its comment is missing.
            ActionClick.ACTION_CHALLENGE_REPLY_COMMENT -> {
                callback ?: return
                val comment: CommentData = callback.data as? CommentData ?: return

                itemView.findViewById<CustomCommentInput>(R.id.csInputChallenge).updateStateEdit(ActionClick.ACTION_SEND_REPLY_COMMENT, callback.position)
                itemView.findViewById<CustomCommentInput>(R.id.csInputChallenge).updateReplyFor(callback)
            }

            ActionClick.ACTION_NEW_COMMENT -> {
                click?.invoke(itemView, callback ?: CallBackData(), ActionClick.ACTION_NEW_COMMENT)
            }

            ActionClick.ACTION_SEND_REPLY_COMMENT -> {
                click?.invoke(itemView, callback ?: CallBackData(), ActionClick.ACTION_SEND_REPLY_COMMENT)
            }

            // A non-null sharingData marks a reply held by a nested reply adapter; otherwise the
            // comment is a top-level row. The new text comes from value1, or an empty string if
            // that is null. The owner is notified in both cases.
            ActionClick.ACTION_EDIT_COMMENT -> {
                if (callback?.sharingData != null) {
                    val reply: AdapterChallengeDetailDiscussionsReply = callback.sharingData as AdapterChallengeDetailDiscussionsReply

                    val comment = callback.data as CommentData

                    comment.description = callback.value1 ?: ""
                    reply.editItem(comment, callback.position)
                } else {
                    // Position -1 (or a null callback) skips the local edit, but the owner is
                    // still notified below.
                    if ((callback?.position ?: -1) != -1) {
                        val comment = callback?.data as CommentData

                        comment.description = callback.value1 ?: ""
                        getCommentAdapter()?.editItem(comment, callback.position)
                    }
                }
                click?.invoke(itemView, callback ?: CallBackData(), ActionClick.ACTION_EDIT_COMMENT)
            }

            // The user's own comments get the edit menu, and everyone else's get the other menu. A
            // choice in either menu re-enters this dispatcher as a new action.
            ActionClick.ACTION_CHALLENGE_LONG_CLICK -> {
                val comment = callback?.data as? CommentData ?: return

                if (comment.member?.uuid == AppConstants.currentUserUUID) {
                    DialogKUtil.showMyEditMenu(itemView.context, v, callback) { v, data, sub ->
                        handleInnerAction(v, data, sub)
                    }
                } else {
                    DialogKUtil.showOtherEditMenu(itemView.context, v, callback) { v, data, sub ->
                        handleInnerAction(v, data, sub)
                    }
                }
            }

            ActionClick.ACTION_CHALLENGE_SEE_ALL_COMMENT -> {
                click?.invoke(this.itemView, callback ?: CallBackData(), ActionClick.ACTION_CHALLENGE_SEE_ALL_COMMENT)
            }

            // Puts the input into edit mode for the chosen comment, the same way the reply case
            // does.
            ActionClick.ACTION_EDIT_INTERNAL -> {
                callback ?: return
                val comment: CommentData = callback.data as? CommentData ?: return

                itemView.findViewById<CustomCommentInput>(R.id.csInputChallenge).updateStateEdit(ActionClick.ACTION_EDIT_COMMENT, callback.position)
                itemView.findViewById<CustomCommentInput>(R.id.csInputChallenge).updateReplyFor(callback)
            }

            ActionClick.ACTION_DELETE_COMMENT -> {
                // The empty panel is shown before the removal when a top-level delete runs with at
                // most one row, for example an itemCount of 1.
                if (callback?.sharingData == null && (getCommentAdapter()?.itemCount ?: 0) <= 1) {
                    itemView.findViewById<NestedScrollView>(R.id.vChalDeNoDis).toVisible()
                }

                val data = callback?.data as? CommentData

                if (callback?.sharingData != null) {
                    val reply: AdapterChallengeDetailDiscussionsReply = callback.sharingData as AdapterChallengeDetailDiscussionsReply
                    reply.delItem(data)
                } else {
                    getCommentAdapter()?.deleteItem(data)
                }

                click?.invoke(this.itemView, callback ?: CallBackData(), ActionClick.ACTION_DELETE_COMMENT)
            }

            ActionClick.ACTION_CHALLENGE_LOAD_MORE_REPLY -> {
                click?.invoke(this.itemView, callback ?: CallBackData(), ActionClick.ACTION_CHALLENGE_LOAD_MORE_REPLY)
            }

            else -> click?.invoke(itemView, callback ?: CallBackData(), action)
        }
    }

    /**
     * Returns null before initDiscussion has run, or if the list holds a different adapter type.
     * In that case the callers skip their updates.
     */
    private fun getCommentAdapter(): AdapterChallengeDetailDiscussions? {
        return itemView.findViewById<RecyclerView>(R.id.rclChalDetDisContainer).adapter as? AdapterChallengeDetailDiscussions
    }

    /**
     * Each call replaces any existing adapter with a new one built on the given list.
     */
    private fun initDiscussion(list: MutableList<CommentData>) {
        itemView.findViewById<RecyclerView>(R.id.rclChalDetDisContainer)?.apply {
            this.setRecycledViewPool(this.recycledViewPool)
            // With no animator, a row refreshed by editItem is redrawn in place without a change
            // animation.
            this.itemAnimator = null

            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            this.adapter = AdapterChallengeDetailDiscussions(list) { v, data, action ->
                handleInnerAction(v, data, action)
            }
        }
    }

    /**
     * Gone, rather than invisible, also frees the link's layout space.
     */
    fun showLoadMore(isShow: Boolean) {
        if (isShow) {
            itemView.findViewById<AppCompatTextView>(R.id.tvChalDisSeeMore)?.toVisible()
        } else {
            itemView.findViewById<AppCompatTextView>(R.id.tvChalDisSeeMore)?.toGone()
        }
    }
}
