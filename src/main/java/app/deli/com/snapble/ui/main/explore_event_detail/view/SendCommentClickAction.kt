/*
 * Handles the send button of the comment box and picks one action from the fragment's state. When
 * modifiedReply is set, a null replyData adds a new reply, but only in open or private mode. When
 * replyData is present, the existing reply is updated instead. Without modifiedReply, a set
 * modifiedComment is edited, and otherwise the text is posted as a new comment. Every path reads
 * its text directly from the edtSendComment field at the moment it builds the request.
 */
package app.deli.com.snapble.ui.main.explore_event_detail.view

import android.widget.EditText

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.data.network.response.comment.ModeComment
import app.deli.com.snapble.data.network.response.comment.ReplyData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomItemComment
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListEventContainerData

internal class SendCommentClickAction(private val fragment: ExploreEventFragment) : () -> Unit {
    override fun invoke() {
        // A pending reply target takes precedence over comment editing and new posts.
        if (fragment.modifiedReply != null) {
            if (fragment.modifiedReply?.replyData == null) {
                // A new reply is sent only in open or private mode, and any other mode does
                // nothing.
                when (fragment.modeComment) {
                    ModeComment.MODE_OPEN -> {
                        // Adding a reply goes through doingActionClick, with the parent comment id
                        // as value1 and the typed text in a ReplyData that has no uuid.
                        fragment.doingActionClick(
                            callback = CallBackData(
                                value1 = fragment.modifiedReply?.commentId,
                                sharingData = ReplyData(
                                    description = fragment.requireView()
                                        .findViewById<EditText>(R.id.edtSendComment)
                                        .text.toString()
                                )
                            ),
                            action = ActionClick.REQUEST_ADD_REPLY
                        )
                        // After the add request, the discussion view is told to cancel reply mode
                        // for the current mode.
                        fragment.requireView().findViewById<CustomItemComment>(R.id.csDiscussion)
                            .setCancelReply(fragment.modeComment)
                    }
                    // This sends the same request as the open-mode branch, and setCancelReply
                    // receives the private mode.
                    ModeComment.MODE_PRIVATE -> {
                        fragment.doingActionClick(
                            callback = CallBackData(
                                value1 = fragment.modifiedReply?.commentId,
                                sharingData = ReplyData(
                                    description = fragment.requireView()
                                        .findViewById<EditText>(R.id.edtSendComment)
                                        .text.toString()
                                )
                            ),
                            action = ActionClick.REQUEST_ADD_REPLY
                        )
                        fragment.requireView().findViewById<CustomItemComment>(R.id.csDiscussion)
                            .setCancelReply(fragment.modeComment)
                    }
                    else -> {}
                }
            } else {
                // An existing replyData means an edit: its uuid identifies the reply to update.
                // The input is then cleared, but reply mode is not cancelled here.
                fragment.doingActionClick(
                    callback = CallBackData(
                        value1 = fragment.modifiedReply?.commentId,
                        sharingData = ReplyData(
                            uuid = fragment.modifiedReply?.replyData?.uuid,
                            description = fragment.requireView()
                                .findViewById<EditText>(R.id.edtSendComment)
                                .text.toString()
                        )
                    ),
                    action = ActionClick.REQUEST_UPDATE_REPLY
                )
                fragment.requireView().findViewById<EditText>(R.id.edtSendComment).setText("")
            }
        } else {
            // Without a reply target, a non-null modifiedComment means edit mode, and otherwise
            // the text is posted as a new comment.
            when (fragment.modifiedComment != null) {
                true -> {
                    // Only send the edit if the comment being edited is still in the list
                    val currentEditComment = fragment.listEvent
                        .filterIsInstance<ItemListEventContainerData.ItemDiscussion>()
                        .firstOrNull {
                            it.data.uuid == fragment.modifiedComment?.uuid
                        }
                    // If no matching discussion item exists, nothing is sent. The edited text is
                    // sent as typed, even when blank, and the field is not cleared.
                    currentEditComment?.let {
                        fragment.presenter.pPerformServerPutEventEditComment(
                            CommentRequest.ModifiedNewCommentParam(
                                id = fragment.modifiedComment?.uuid,
                                content = fragment.requireView()
                                    .findViewById<EditText>(R.id.edtSendComment)
                                    .text.toString()
                            )
                        )
                    }
                }
                else -> {
                    // Whitespace-only input is ignored, but the untrimmed text is what gets
                    // posted; for example, "  hi " is sent with its spaces.
                    if (fragment.requireView().findViewById<EditText>(R.id.edtSendComment).text.trim()
                            .toString()
                            .isNotEmpty()
                    ) {
                        // The second argument is passed as null, and the comment is posted under
                        // eventId with the current mode's value.
                        fragment.presenter.pPerformServerPostEventNewComment(
                            CommentRequest.CreateNewCommentParam(
                                postId = fragment.eventId,
                                null,
                                content = fragment.requireView()
                                    .findViewById<EditText>(R.id.edtSendComment)
                                    .text.toString(),
                                modeComment = fragment.modeComment.mode
                            )
                        )
                        // The field is cleared only after a post is requested, so blank input
                        // stays in the field.
                        fragment.requireView().findViewById<EditText>(R.id.edtSendComment)
                            .setText("")
                    }
                }
            }
        }
    }
}
