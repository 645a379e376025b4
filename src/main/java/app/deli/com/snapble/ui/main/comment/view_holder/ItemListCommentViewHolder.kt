/*
 * Binds one top-level comment row: author, text, time, private-mode styling, reply count and the
 * nested reply list. It turns every tap on the row into a callback with an ActionClick and a
 * CallBackData payload. bindData first styles and fills the row through onBindListComment, then
 * sets reply visibility, then applies openListReply, then attaches a fresh ListReplyAdapter. The
 * same holder is rebound for other comments, so each step sets both the shown and the hidden state
 * of the views it touches.
 */
package app.deli.com.snapble.ui.main.comment.view_holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.comment.CommentData
import app.deli.com.snapble.data.network.response.comment.ModeComment
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.main.comment.adapter.ListReplyAdapter
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.DialogKUtil
import app.deli.com.snapble.util.setTextAsync
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants

class ItemListCommentViewHolder(view: View) : BaseCommentViewHolder(view) {

    /**
     * Flipped only by showListReply; while it is true the reply RecyclerView is hidden, so the
     * first call hides the list.
     */
    private var isShowList = false

    override fun bindData(
        postId: String,
        data: CommentData,
        isOpenListReply: Boolean,
        hasListReply: Boolean,
        canReply: Boolean,
        onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit
    ) {
        itemView.apply {

            // Runs first so that the mode colours and texts are in place before the reply views
            // below are shown or hidden.
            onBindListComment(itemView, data)

            // Returning true consumes the long press, so the plain click listener below does not
            // also fire.
            setOnLongClickListener {
                showBottomSheetComment(this, data, onClickItemWithCallback)
                true
            }

            setOnClickListener {
                onClickItemWithCallback(itemView, CallBackData(), ActionClick.ACTION_EVENT_COMMENT_CLICK)
            }

            // Picks singular or plural wording: a count of 1 joins lb_see_all, "1" and
            // lb_reply_comment, while a count of 3 uses lb_replies_comment instead. A null, zero
            // or negative count hides the link.
            data.numReply?.also { numReply ->
                if (numReply > 0) {
                    if (numReply == 1) {
                        findViewById<AppCompatTextView>(R.id.tvSeeAllReply)?.apply {
                            setTextAsync(this, "${resources.getString(R.string.lb_see_all)} ${data.numReply} ${resources.getString(R.string.lb_reply_comment)}")
                        }
                        findViewById<AppCompatTextView>(R.id.tvSeeAllReply)?.apply {
                            toVisible(this)
                        }
                    } else {
                        findViewById<AppCompatTextView>(R.id.tvSeeAllReply)?.apply {
                            setTextAsync(this, "${resources.getString(R.string.lb_see_all)} ${data.numReply} ${resources.getString(R.string.lb_replies_comment)}")
                        }
                        findViewById<AppCompatTextView>(R.id.tvSeeAllReply)?.apply {
                            toVisible(this)
                        }
                    }
                } else {
                    findViewById<AppCompatTextView>(R.id.tvSeeAllReply)?.apply {
                        toGone(this)
                    }
                }
            } ?: run {
                findViewById<AppCompatTextView>(R.id.tvSeeAllReply)?.apply {
                    toGone(this)
                }
            }

            // Always asks for page 1 of the replies, and does nothing when the comment has no
            // uuid.
            findViewById<AppCompatTextView>(R.id.tvSeeAllReply)?.apply {
                setOnClickListener {
                    data.uuid?.also {
                        getListReply(itemView, postId, it, 1, onClickItemWithCallback)
                    }
                }
            }

            // Visibility is set in both branches so a recycled row does not keep the state left by
            // the comment it showed before.
            findViewById<AppCompatTextView>(R.id.tvReplyComment)?.apply {
                if (canReply) {
                    toVisible(this)
                } else {
                    toGone(this)
                }
            }

            findViewById<AppCompatTextView>(R.id.tvReplyComment)?.apply {
                setOnClickListener {
                    requestReply(itemView, data, hasListReply, onClickItemWithCallback)
                }
            }

            // Must run after the reply-count block, because when the list is open it hides the
            // see-all link that the block may have just shown. When isOpenListReply is false it
            // changes nothing.
            openListReply(this@ItemListCommentViewHolder.itemView, isOpenListReply)

            val uuidComment = data.uuid
            val listReply = data.replies
            val modeComment = data.modeComment
            // The adapter is built only when the uuid, replies and mode are all present. Otherwise
            // null is assigned, which also detaches the adapter left by an earlier binding.
            val adapter =
                if (uuidComment != null && listReply != null && modeComment != null) {
                    ListReplyAdapter(modeComment, uuidComment, listReply, onClickItemWithCallback)
                } else null
            findViewById<RecyclerView>(R.id.rvReply)?.apply {
                setRecycledViewPool(recycledViewPool)
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                this.adapter = adapter
                // Clearing the item animator stops change animations on the reply rows when they
                // are refreshed.
                itemAnimator = null
            }
            adapter?.notifyDataSetChanged()

            // The avatar and the name both open the author's profile and pass the member uuid,
            // which may be null, as value1.
            findViewById<CustomShimmerImage>(R.id.csiThumbComment)?.apply {
                setOnClickListener {
                    onClickItemWithCallback(itemView, CallBackData(value1 = data.member?.uuid), ActionClick.DETAIL_OPEN_PROFILE_OTHER)
                }
            }

            findViewById<AppCompatTextView>(R.id.tvNameComment)?.apply {
                setOnClickListener {
                    onClickItemWithCallback(itemView, CallBackData(value1 = data.member?.uuid), ActionClick.DETAIL_OPEN_PROFILE_OTHER)
                }
            }
        }
    }

    private fun onBindListComment(view: View, data: CommentData) {
        // Only the open and private modes restyle the row; any other value keeps the colours and
        // the private icon from the previous binding.
        when (data.modeComment) {
            ModeComment.MODE_OPEN.mode -> {
                switchCommentToOpen(view)
            }
            ModeComment.MODE_PRIVATE.mode -> {
                switchCommentToPrivate(view)
            }
        }

        view.findViewById<CustomShimmerImage>(R.id.csiThumbComment)?.apply {
            // The avatar field, or an empty string when it is missing, goes through the member's
            // getRawStringImage before loading. A missing member passes null.
            loadAvatarThumb(data.member?.getRawStringImage(data.member?.avatar ?: ""))
        }
        view.findViewById<AppCompatTextView>(R.id.tvNameComment)?.apply {
            setTextAsync(this, data.member?.name)
        }
        view.findViewById<AppCompatTextView>(R.id.tvDescComment)?.apply {
            setTextAsync(this, data.description)
        }
        view.findViewById<AppCompatTextView>(R.id.tvReplyComment)?.apply {
            setTextAsync(this, resources.getString(R.string.lb_reply_comment))
        }
        // Uses the edit time when it is positive and falls back to the creation time otherwise.
        // The difference is timestamp minus now, so it is negative for past times: a comment
        // created 60000 ms ago gives -60000. A missing timestamp leaves the time text null.
        val timeDiffer = if ((data.date_edited ?: 0L) <= 0L) {
            data.date_created?.minus(System.currentTimeMillis())
        } else {
            data.date_edited?.minus(System.currentTimeMillis())
        }
        view.findViewById<AppCompatTextView>(R.id.tvTimeComment)?.apply {
            setTextAsync(this, if (timeDiffer != null) CommonUtils.calculateFormattedTime(view.context, timeDiffer) else null)
        }
    }

    private fun showBottomSheetComment(
        view: View,
        data: CommentData,
        callback: (View, CallBackData, ActionClick) -> Unit
    ) {
        // Own comments get showMyEditMenu and all others get showOtherEditMenu. Both menus route
        // edit and delete the same way and ignore every other action.
        if (data.member?.uuid == AppConstants.currentUserUUID) {
            DialogKUtil.showMyEditMenu(view.context, view, CallBackData(data = data)) { _, _, type ->
                when (type) {
                    ActionClick.ACTION_EDIT_INTERNAL -> {
                        editComment(view, data, callback)
                    }
                    ActionClick.ACTION_DELETE_COMMENT -> {
                        deleteComment(view, data, callback)
                    }
                    else -> {}
                }
            }
        } else {
            DialogKUtil.showOtherEditMenu(view.context, view, CallBackData(data = data)) { _, _, type ->
                when (type) {
                    ActionClick.ACTION_EDIT_INTERNAL -> {
                        editComment(view, data, callback)
                    }
                    ActionClick.ACTION_DELETE_COMMENT -> {
                        deleteComment(view, data, callback)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Sends the comment uuid and the whole CommentData, so the receiver has the full comment to
     * act on.
     */
    private fun deleteComment(
        view: View,
        data: CommentData,
        callback: (View, CallBackData, ActionClick) -> Unit
    ) {
        callback.invoke(
            view,
            CallBackData(value1 = data.uuid, data = data),
            ActionClick.REQUEST_DELETE_COMMENT
        )
    }

    /**
     * Unlike delete, edit sends only the comment uuid.
     */
    private fun editComment(
        view: View,
        data: CommentData,
        callback: (View, CallBackData, ActionClick) -> Unit
    ) {
        callback.invoke(view, CallBackData(value1 = data.uuid), ActionClick.REQUEST_EDIT_COMMENT)
    }

    /**
     * Passes the comment uuid and its mode so the reply is created in the same mode. Any other
     * mode value sends no callback at all.
     */
    private fun requestReply(
        view: View,
        data: CommentData,
        isChildrenList: Boolean,
        callback: (View, CallBackData, ActionClick) -> Unit
    ) {
        when (data.modeComment) {
            ModeComment.MODE_OPEN.mode -> {
                callback.invoke(
                    view,
                    CallBackData(
                        value1 = data.uuid,
                        type = ModeComment.MODE_OPEN.mode
                    ),
                    ActionClick.REQUEST_ACTION_REPLY
                )
            }
            ModeComment.MODE_PRIVATE.mode -> {
                callback.invoke(
                    view,
                    CallBackData(
                        value1 = data.uuid,
                        type = ModeComment.MODE_PRIVATE.mode
                    ),
                    ActionClick.REQUEST_ACTION_REPLY
                )
            }
        }
    }

    /**
     * Toggles the reply list between hidden and shown on each call, starting from the value held
     * in isShowList.
     */
    private fun showListReply(view: View) {
        isShowList = !isShowList
        if (isShowList) {
            view.findViewById<RecyclerView>(R.id.rvReply).apply {
                toGone(this)
            }
        } else {
            view.findViewById<RecyclerView>(R.id.rvReply).apply {
                toVisible(this)
            }
        }
    }

    /**
     * The payload packs postId as value1, commentId as value2 and the page number as data.
     */
    private fun getListReply(
        view: View,
        postId: String,
        commentId: String,
        page: Int,
        callback: (View, CallBackData, ActionClick) -> Unit
    ) {
        callback.invoke(
            view,
            CallBackData(value1 = postId, value2 = commentId, data = page),
            ActionClick.REQUEST_GET_LIST_REPLY
        )
    }

    /**
     * Shows the private marker and gives all four labels the same cl49 colour.
     */
    private fun switchCommentToPrivate(view: View) {
        view.findViewById<AppCompatImageView>(R.id.ctvPrivateComment).apply {
            toVisible(this)
        }

        view.findViewById<AppCompatTextView>(R.id.tvNameComment)?.apply {
            setTextColor(ContextCompat.getColor(view.context, R.color.cl49))
        }
        view.findViewById<AppCompatTextView>(R.id.tvTimeComment)?.apply {
            setTextColor(ContextCompat.getColor(view.context, R.color.cl49))
        }
        view.findViewById<AppCompatTextView>(R.id.tvReplyComment)?.apply {
            setTextColor(ContextCompat.getColor(view.context, R.color.cl49))
        }
        view.findViewById<AppCompatTextView>(R.id.tvSeeAllReply)?.apply {
            setTextColor(ContextCompat.getColor(view.context, R.color.cl49))
        }
    }

    /**
     * Hides the private marker and sets the colours back, using cl42 for the labels and cl43 for
     * the time. It touches the same four views as the private branch, so switching modes fully
     * undoes the other style.
     */
    private fun switchCommentToOpen(view: View) {
        view.findViewById<AppCompatImageView>(R.id.ctvPrivateComment).apply {
            toGone(this)
        }

        view.findViewById<AppCompatTextView>(R.id.tvNameComment)?.apply {
            setTextColor(ContextCompat.getColor(view.context, R.color.cl42))
        }
        view.findViewById<AppCompatTextView>(R.id.tvTimeComment)?.apply {
            setTextColor(ContextCompat.getColor(view.context, R.color.cl43))
        }
        view.findViewById<AppCompatTextView>(R.id.tvReplyComment)?.apply {
            setTextColor(ContextCompat.getColor(view.context, R.color.cl42))
        }
        view.findViewById<AppCompatTextView>(R.id.tvSeeAllReply)?.apply {
            setTextColor(ContextCompat.getColor(view.context, R.color.cl42))
        }
    }

    /**
     * Only forces the list open; closing it is not handled here.
     */
    private fun openListReply(view: View, isOpenListReply: Boolean) {
        if (isOpenListReply) {
            view.findViewById<AppCompatTextView>(R.id.tvSeeAllReply)?.apply {
                toGone(this)
            }

            view.findViewById<RecyclerView>(R.id.rvReply)?.apply {
                toVisible(this)
            }
        }
    }

}
