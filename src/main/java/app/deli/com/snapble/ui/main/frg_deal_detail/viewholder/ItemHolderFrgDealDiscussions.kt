/*
 * Shows a deal's discussion section: a list of top-level comments with their replies, an
 * empty-state view, a "see more" link, and a comment input that is visible only when logged in.
 * bindView stores the host's click callback and either shows the empty view or builds the list.
 * The host then pushes changes through the update, add and load methods, which look up the adapter
 * on the RecyclerView each time instead of keeping a reference. Events from the list adapter, the
 * comment input and the long-press menus all pass through handleAction, which updates local list
 * state for edits and deletes before forwarding to the host through click.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.viewholder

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
import app.deli.com.snapble.ui.main.frg_deal_detail.adapter.AdapterFrgDealDiscussions
import app.deli.com.snapble.ui.main.frg_deal_detail.adapter.AdapterFrgDealDiscussionsReply
import app.deli.com.snapble.ui.main.frg_deal_detail.view.FrgDealDetail
import app.deli.com.snapble.util.DialogKUtil
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants
import com.github.dhl.linkablelog.Log

class ItemHolderFrgDealDiscussions(view: View) :
        CoreAdapter.CoreViewHolder(view) {


    /**
     * Host callback, set in bindView. Until then it is null, so every forward through
     * click?.invoke is skipped without notice.
     */
    var click: ((View, CallBackData, ActionClick) -> Unit)? = null

    /**
     * Anything that is not a CommentData list is treated like an empty list and shows the empty
     * view. A non-empty list does not hide that view here.
     */
    fun bindView(data: Any?, onClick: (View, CallBackData, ActionClick) -> Unit) {
        this.click = onClick
        with(itemView) {
            val listData = data as? MutableList<CommentData>
            if (listData.isNullOrEmpty()) {
                findViewById<NestedScrollView>(R.id.vDealNoDis).toVisible()
            } else {
                initRecycleView(listData)
            }

            if (FrgDealDetail.isLogin) {
                findViewById<CustomCommentInput>(R.id.csInputDeal).toVisible()
            } else {
                findViewById<CustomCommentInput>(R.id.csInputDeal).toGone()
            }

            // Input events take the same handleAction path as list events, so reply, edit and
            // new-comment submissions are dispatched in one place.
            findViewById<CustomCommentInput>(R.id.csInputDeal).setOnclick { v, callbackData, actionClick ->
                handleAction(v, callbackData, actionClick)
            }
        }
    }

    /**
     * Replaces the reply list of the top-level comment at pos.commentPos and redraws that row. It
     * does nothing when no adapter exists yet or getItem gives null.
     */
    fun updateSubListComment(
            comments: MutableList<CommentData>,
            pos: CommentRequest.ListReplyViaCommentParam
    ) {
        val commentData = getCommentAdapter()?.getItem(pos.commentPos)
        if (commentData != null) {
            // The elvis operator applies to the whole sum in brackets: an existing count of 7
            // stays 7, and only a null count becomes comments.size, for example 3.
            commentData.numReply = commentData.numReply ?: (0 + comments.size)
            commentData.replyComments = comments
            commentData.totalPage = pos.totalPage
            getCommentAdapter()?.editItem(commentData, pos.commentPos)
        }

    }

    /**
     * Like updateSubListComment, but it inserts the page at index 0, so these replies land above
     * the ones already loaded.
     */
    fun addMoreSubListComment(
            comments: MutableList<CommentData>,
            pos: CommentRequest.ListReplyViaCommentParam
    ) {
        val commentData = getCommentAdapter()?.getItem(pos.commentPos)
        if (commentData != null) {
            commentData.numReply = commentData.numReply ?: (0 + comments.size)
            // If replyComments is null, the page is dropped, although totalPage is still updated
            // below.
            commentData.replyComments?.addAll(0, comments)
            commentData.totalPage = pos.totalPage
            getCommentAdapter()?.editItem(commentData, pos.commentPos)
        }
    }

    /**
     * Appends a newly sent reply under the comment at pos. When that comment has no loaded
     * replies, it asks the host to open the full reply list instead, so nothing is added locally.
     */
    fun updateSubComment(comment: CommentData, pos: Int) {

        var isDone = false
        val commentDataSave = getCommentAdapter()?.getItem(pos)
        // No replies loaded yet: ask the host to open the full reply list instead
        if (commentDataSave?.replyComments.isNullOrEmpty()) {
            // The reply goes onward with its parentId copied into uuid, so the host receives the
            // id of the comment whose replies should be opened.
            comment.uuid = comment.parentId
            click?.invoke(
                    itemView, CallBackData(
                    position = pos,
                    data = comment
            ), ActionClick.ACTION_DEAL_SEE_ALL_COMMENT
            )
            isDone = true
        }

        if (!isDone) {
            // This is a second lookup of the same position, reached only when replies were already
            // loaded.
            val d = getCommentAdapter()?.getItem(pos)
            d?.replyComments?.add(comment)
            if (d != null) {
                getCommentAdapter()?.editItem(d, pos)
            }
        }
    }

    /**
     * If the list was never built because bindView saw no comments, a one-item list is created
     * here; otherwise the comment is added to the existing adapter.
     */
    fun addNewComment(comment: CommentData) {
        with(itemView) {
            if (getCommentAdapter() == null) {
                val listSave = mutableListOf<CommentData>()
                listSave.add(comment)
                initRecycleView(listSave)
                // toInvisible hides the empty view but keeps its layout space, unlike toGone.
                findViewById<NestedScrollView>(R.id.vDealNoDis).toInvisible()
            } else {
                // Covers an adapter that exists but is empty, for example after every comment was
                // deleted, where the empty view is still showing.
                if ((getCommentAdapter()?.itemCount ?: 0) <= 0) {
                    findViewById<NestedScrollView>(R.id.vDealNoDis).toInvisible()
                }
                getCommentAdapter()?.addItem(comment)
                // Scrolls toward position itemCount as measured after the add, for example 5 once
                // the list holds 5 items.
                findViewById<RecyclerView>(R.id.rclDealDisContainer).smoothScrollToPosition(getCommentAdapter()?.itemCount ?: 0)
            }


        }

    }

    /**
     * Hands the next page to the adapter, then jumps to the top of the list.
     */
    fun loadMoreComment(comments: MutableList<CommentData>) {
        with(itemView) {

            getCommentAdapter()?.loadMoreComment(comments)
            findViewById<RecyclerView>(R.id.rclDealDisContainer).smoothScrollToPosition(0)
        }

    }

    fun showLoadMore(isShow: Boolean) {
        with(itemView) {
            if (isShow) {
                findViewById<AppCompatTextView>(R.id.tvDealDisSeeMore).toVisible()
                // The listener is attached again on every show, and each tap asks the host for the
                // next page with empty CallBackData.
                findViewById<AppCompatTextView>(R.id.tvDealDisSeeMore).setOnClickListener {
                    click?.invoke(
                            findViewById<AppCompatTextView>(R.id.tvDealDisSeeMore),
                            CallBackData(),
                            ActionClick.ACTION_DEAL_LOAD_MORE_COMMENT
                    )
                }
            } else {
                findViewById<AppCompatTextView>(R.id.tvDealDisSeeMore).toGone()
            }
        }

    }

    /**
     * Central dispatcher for the adapter, the input and the menus. A null callback is ignored for
     * every action, including unknown ones.
     */
    private fun handleAction(v: View, callback: CallBackData?, action: ActionClick) {
        Log.d(FrgDealDetail.TAG, "Position :: ${callback?.position}")
        if (callback != null)
            when (action) {
                ActionClick.DETAIL_OPEN_PROFILE_OTHER -> {
                    callback.value1?.let {
                        click?.invoke(
                                itemView,
                                CallBackData(
                                        value1 = it
                                ),
                                ActionClick.DETAIL_OPEN_PROFILE_OTHER
                        )
                    }
                }
                // When the edit came from a reply row, sharingData holds that row's reply adapter
                // and position indexes into its list. Otherwise a position of -1 means no
                // top-level row is updated. The host is told in both cases.
                ActionClick.ACTION_EDIT_COMMENT -> {

                    // Update Adapter
                    if (callback.sharingData != null) {

                        val r = callback.sharingData as AdapterFrgDealDiscussionsReply
                        val dataComment = (callback.data as CommentData)
                        // A null value1 sets the description to an empty string.
                        dataComment.description = callback.value1 ?: ""
                        r.editItem(dataComment, callback.position)
                    } else if (callback.position != -1) {
                        val dataComment = (callback.data as CommentData)
                        dataComment.description = callback.value1 ?: ""
                        getCommentAdapter()?.editItem(dataComment, callback.position)

                    }

                    click?.invoke(itemView, callback, ActionClick.ACTION_EDIT_COMMENT)
                }
                // Puts the input into reply mode for callback.position. It does nothing when data
                // is not a CommentData.
                ActionClick.ACTION_DEAL_REPLY_COMMENT -> {
                    (callback.data as? CommentData)?.run {

                        itemView.findViewById<CustomCommentInput>(R.id.csInputDeal).updateStateEdit(ActionClick.ACTION_SEND_REPLY_COMMENT, callback.position)
                        itemView.findViewById<CustomCommentInput>(R.id.csInputDeal).updateReplyFor(callback)
                    }

                }
                ActionClick.ACTION_DELETE_COMMENT -> {

                    // Checked before deleting: a count of 1 means the last top-level comment is
                    // going, so the empty view returns. Deleting a reply never shows it.
                    if (callback.sharingData == null && (getCommentAdapter()?.itemCount ?: 0) <= 1) {
                        itemView.findViewById<NestedScrollView>(R.id.vDealNoDis).toVisible()
                    }

                    val dataComment = callback.data as? CommentData
                    if (callback.sharingData != null) {
                        (callback.sharingData as AdapterFrgDealDiscussionsReply).delItem(dataComment)
                    } else {
                        getCommentAdapter()?.deleteItem(dataComment)
                    }

                    click?.invoke(itemView, callback, ActionClick.ACTION_DELETE_COMMENT)
                }
                // Puts the input into edit mode. The later submit comes back through the
                // ACTION_EDIT_COMMENT branch.
                ActionClick.ACTION_EDIT_INTERNAL -> {
                    (callback.data as? CommentData)?.run {

                        itemView.findViewById<CustomCommentInput>(R.id.csInputDeal).updateStateEdit(ActionClick.ACTION_EDIT_COMMENT, callback.position)
                        itemView.findViewById<CustomCommentInput>(R.id.csInputDeal).updateReplyFor(callback)
                    }
                }
                ActionClick.ACTION_SEND_REPLY_COMMENT -> {
                    click?.invoke(itemView, callback, ActionClick.ACTION_SEND_REPLY_COMMENT)
                }
                ActionClick.ACTION_NEW_COMMENT -> {
                    click?.invoke(itemView, callback, ActionClick.ACTION_NEW_COMMENT)
                }
                ActionClick.ACTION_DEAL_LOAD_MORE_REPLY -> {
                    click?.invoke(itemView, callback, ActionClick.ACTION_DEAL_LOAD_MORE_REPLY)
                }
                ActionClick.ACTION_DEAL_LONG_CLICK -> {
                    // The author's own comments get the edit menu and other comments get the other
                    // menu. Choices from either menu re-enter handleAction, so a delete choice
                    // reaches the ACTION_DELETE_COMMENT branch.
                    val dataComment = (callback?.data as? CommentData) ?: return
                    if (dataComment.member?.uuid == AppConstants.currentUserUUID) {
                        DialogKUtil.showMyEditMenu(itemView.context, itemView, callback) { s, any, ex ->
                            handleAction(s, any, ex)
                        }
                    } else {
                        DialogKUtil.showOtherEditMenu(itemView.context, itemView, callback) { s, any, ex ->
                            handleAction(s, any, ex)
                        }
                    }
                }
                ActionClick.ACTION_DEAL_SEE_ALL_COMMENT -> {
                    click?.invoke(itemView, callback, ActionClick.ACTION_DEAL_SEE_ALL_COMMENT)
                }
                else -> {
                    // Any action without its own branch is forwarded to the host unchanged.
                    click?.invoke(itemView, callback, action)
                }
            }
    }

    /**
     * Gives null until initRecycleView has run, which is why callers check for null before adding
     * or editing.
     */
    private fun getCommentAdapter(): AdapterFrgDealDiscussions? {
        return itemView.findViewById<RecyclerView>(R.id.rclDealDisContainer).adapter as? AdapterFrgDealDiscussions
    }

    /**
     * Sets a new layout manager and adapter each time, replacing any earlier ones. Adapter events
     * go to handleAction.
     */
    private fun initRecycleView(listCommentData: MutableList<CommentData>) {
        with(itemView) {
            findViewById<RecyclerView>(R.id.rclDealDisContainer)?.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = AdapterFrgDealDiscussions(listCommentData, { s, any, action ->
                    handleAction(s, any, action)
                })
            }
        }
    }

}
