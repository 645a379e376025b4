/*
 * A comment input bar that shows its send and cancel buttons only while the text field has text.
 * Sending passes the trimmed text, the stored target comment and the edit position to a
 * caller-supplied onClick, together with the current mode. The host sets the mode (new comment,
 * reply or edit) and position with updateStateEdit, then passes the target comment to
 * updateReplyFor, which fills the reply label or pre-fills the text for editing. Sending or
 * cancelling puts the bar back into new-comment mode.
 */
package app.deli.com.snapble.ui.custom.deal

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.comment.CommentData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.util.hideKeyboard
import app.deli.com.snapble.util.showKeyboard
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible
import kotlinx.android.synthetic.main.layout_comment_input.view.*

class CustomCommentInput(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    // Must be set through setOnclick before the send button is tapped, otherwise the lateinit
    // access throws.
    lateinit var onClick: (view: View, callBack: CallBackData, isReply: ActionClick) -> Unit
    var reply: ActionClick = ActionClick.ACTION_NEW_COMMENT
    private var callBack: CallBackData? = null
    // -1 means no comment is being edited; only updateStateEdit and the cancel button change it.
    private var editPos: Int = -1

    init {
        inflate(context, R.layout.layout_comment_input, this)
        setupView()
    }

    private fun setupView() {
        edtSendCommentC.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // An empty field hides the send and cancel buttons, and any character shows them
                // again.
                when (charSequence.toString().isEmpty()) {
                    true -> updateEditNoText()
                    else -> updateEditHasText()
                }
            }
        })

        // Cancel resets all reply and edit state: text, label, target data, mode and edit
        // position.
        tvCancelReplyC.setOnClickListener {
            edtSendCommentC.text?.clear()
            edtSendCommentC.hideKeyboard()
            edtSendCommentC.clearFocus()
            tvReplyToC.toInvisible()
            callBack = null
            reply = ActionClick.ACTION_NEW_COMMENT
            editPos = -1
        }

        // The data and sharingData come from the last updateReplyFor call and are null if none was
        // made.
        imvSendCommentC.setOnClickListener {
            onClick.invoke(
                imvSendCommentC, CallBackData(
                    value1 = edtSendCommentC.text.toString().trim(),
                    data = callBack?.data,
                    position = editPos,
                    sharingData = callBack?.sharingData
                ), reply
            )
            // Only the text, mode and label are reset here; callBack and editPos keep their values
            // until cancel or the next update.
            edtSendCommentC.text?.clear()
            reply = ActionClick.ACTION_NEW_COMMENT
            tvReplyToC.toInvisible()
        }
    }

    private fun updateEditHasText() {
        if (imvSendCommentC.visibility != View.VISIBLE) {
            imvSendCommentC.run {
                toVisible()
            }
            tvCancelReplyC.run { toVisible() }
        }
    }

    private fun updateEditNoText() {
        if (imvSendCommentC.visibility != View.GONE) {
            imvSendCommentC.run { toInvisible() }
            tvCancelReplyC.run { toInvisible() }
        }
    }

    fun setOnclick(onclick: (view: View, callBack: CallBackData, isReply: ActionClick) -> Unit) {
        this.onClick = onclick
    }

    fun updateReplyFor(callback: CallBackData?) {
        val data = callback?.data as? CommentData

        // Reads reply, so updateStateEdit has to be called first for the right branch to run.
        when (reply) {
            ActionClick.ACTION_SEND_REPLY_COMMENT -> {
                tvReplyToC.text = context.getString(R.string.lb_reply_to).plus(" ")
                    .plus(data?.member?.name)
                tvCancelReplyC.toVisible()
            }
            ActionClick.ACTION_EDIT_COMMENT -> {
                // Setting the text fires the watcher, so a non-empty description also shows the
                // send and cancel buttons.
                edtSendCommentC.setText(data?.description ?: "")
                // The focus request is posted so it runs after the view finishes its current
                // layout pass.
                edtSendCommentC.post {
                    edtSendCommentC.requestFocus()
                }
                edtSendCommentC.showKeyboard()
            }
            else -> {
            }
        }
        this.callBack = callback
    }

    fun updateStateEdit(isReply: ActionClick, pos: Int) {
        reply = isReply
        editPos = pos
        // Only reply mode shows the label; any mode not listed leaves it as it is.
        when (isReply) {
            ActionClick.ACTION_SEND_REPLY_COMMENT -> {
                tvReplyToC.toVisible()
            }
            ActionClick.ACTION_EDIT_COMMENT,
            ActionClick.ACTION_NEW_COMMENT -> {
                tvReplyToC.toInvisible()
            }
            else -> {
            }
        }
        edtSendCommentC.post {
            edtSendCommentC.requestFocus()
        }
        edtSendCommentC.showKeyboard()
    }
}
