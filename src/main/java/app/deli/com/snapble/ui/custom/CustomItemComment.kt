/*
 * A comment-input bar that inflates its own layout, takes a starting comment mode from an XML
 * attribute, and restyles a lock icon, the send-comment field and the reply labels for open,
 * private or discussion modes. The public methods either restyle directly or pass a ModeComment to
 * private switch helpers that hold the per-mode hints, colors and visibility. Replying is entered
 * through setTextReply, which makes the lock icon unclickable, and left through setCancelReply,
 * which clears the input and makes it clickable again. No fields are kept: all state lives in the
 * child views.
 */
package app.deli.com.snapble.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.comment.ModeComment
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import kotlinx.android.synthetic.main.layout_custom_comment.view.*

class CustomItemComment(context: Context, attrs: AttributeSet) :
    CustomView(context, attrs) {

    init {
        // Inflation has to come first, because changeTypeComment and its helpers reach the child
        // views through synthetic properties that only resolve once the layout is attached to this
        // view.
        FrameLayout.inflate(context, R.layout.layout_custom_comment, this)
        val a =
            context.theme.obtainStyledAttributes(attrs, R.styleable.CustomItemComment, 0, 0)
        // Index 0 is the first attribute of the CustomItemComment styleable. An absent attribute
        // yields the default 0, which is matched like any other value.
        changeTypeComment(a.getInteger(0, 0))
        // The TypedArray is recycled only after the value has been read, because it must not be
        // used once it is recycled.
        a.recycle()
    }

    fun setTextToGone() {}

    // This gives the bar the same start margin and hint as discussion mode, but leaves the top and
    // bottom margins alone. The cast throws ClassCastException if the container's layout params
    // are not MarginLayoutParams.
    fun setHintComment() {
        imvLock.toGone()
        (clComment.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = resources.getDimensionPixelOffset(R.dimen._20sdp)
        }
        edtSendComment?.hint = resources.getString(R.string.hint_discussion_comment)
    }

    override fun hideAllViews() {
    }

    // Any value that matches no ModeComment mode, for example an unknown attribute value, gets
    // open styling.
    private fun changeTypeComment(type: Int) {
        if (type == ModeComment.MODE_OPEN.mode) {
            switchCommentToOpen()
        } else if (type == ModeComment.MODE_PRIVATE.mode) {
            switchCommentToPrivate()
        } else if (type == ModeComment.MODE_DISCUSSION.mode) {
            switchCommentToDiscussion()
        } else {
            switchCommentToOpen()
        }
    }

    // The label is the localized prefix, a space, then the name, so "Ann" gives the prefix
    // followed by " Ann". In either handled mode the lock icon's click listener stays disabled
    // until setCancelReply runs. Discussion mode changes nothing.
    fun setTextReply(name: String, modeComment: ModeComment) {
        when (modeComment) {
            ModeComment.MODE_OPEN -> {
                imvLock?.changeChildIcon(TypeCustomTouchableView.IcLockOff.type)
                tvReplyTo?.text = resources.getString(R.string.lb_replying_to_comment) + " " + name
                tvReplyTo?.toVisible()
                tvCancelReply?.toVisible()
                edtSendComment?.hint = resources.getString(R.string.hint_open_reply)
                edtSendComment?.setTextColor(ContextCompat.getColor(context, R.color.cl42))
                edtSendComment?.setHintTextColor(ContextCompat.getColor(context, R.color.cl43))
                tvReplyTo?.setTextColor(ContextCompat.getColor(context, R.color.cl43))
                tvCancelReply?.setTextColor(ContextCompat.getColor(context, R.color.cl43))
                imvLock?.disableClickListener()
            }
            ModeComment.MODE_PRIVATE -> {
                imvLock?.changeChildIcon(TypeCustomTouchableView.IcLockOn.type)
                tvReplyTo?.text = resources.getString(R.string.lb_replying_to_comment) + " " + name
                tvReplyTo?.toVisible()
                tvCancelReply?.toVisible()
                edtSendComment?.hint = resources.getString(R.string.hint_private_reply)
                edtSendComment?.setTextColor(ContextCompat.getColor(context, R.color.cl48))
                edtSendComment?.setHintTextColor(ContextCompat.getColor(context, R.color.cl48))
                tvReplyTo?.setTextColor(ContextCompat.getColor(context, R.color.cl48))
                tvCancelReply?.setTextColor(ContextCompat.getColor(context, R.color.cl48))
                imvLock?.disableClickListener()
            }
            else -> {}
        }
    }

    // With canComment true, this only hides the notice. Otherwise the notice is shown. If there
    // are comments, commentMode 1 or 2 picks the text, and any other mode keeps whatever text was
    // already there. With zero comments the notice is still visible but empty. For example,
    // numComment 3, canComment false and commentMode 2 show the turned-off message.
    fun setCommentModeOfPost(numComment: Int, canComment: Boolean, commentMode: Int) {
        when {
            canComment -> {
                tvTurnOffComment?.toGone()
            }
            else -> {
                tvTurnOffComment?.toVisible()
                if (numComment > 0) {
                    when (commentMode) {
                        1 -> {
                            tvTurnOffComment?.text = resources.getString(R.string.lb_post_followers_can_comments)
                        }
                        2 -> {
                            tvTurnOffComment?.text = resources.getString(R.string.lb_post_turnoff_comments)
                        }
                    }
                } else {
                    tvTurnOffComment.text = ""
                }
            }
        }
    }

    // Only open and private are handled. Colors are not reset here, so the same-mode colors set by
    // setTextReply stay in place.
    fun setCancelReply(modeComment: ModeComment) {
        when (modeComment) {
            ModeComment.MODE_OPEN -> {
                switchReplyToOpen()
            }
            ModeComment.MODE_PRIVATE -> {
                switchReplyToPrivate()
            }
            else -> {}
        }
    }

    // Changes the icon, hint and colors, but not the reply labels' visibility or the text already
    // typed. Discussion mode is ignored.
    fun setActionLock(modeComment: ModeComment) {
        when (modeComment) {
            ModeComment.MODE_OPEN -> {
                switchCommentToOpen()
            }
            ModeComment.MODE_PRIVATE -> {
                switchCommentToPrivate()
            }
            else -> {}
        }
    }

    private fun switchCommentToOpen() {
        imvLock?.toVisible()
        imvLock?.changeChildIcon(TypeCustomTouchableView.IcLockOff.type)
        edtSendComment?.hint = resources.getString(R.string.hint_open_comment)
        edtSendComment?.setTextColor(ContextCompat.getColor(context, R.color.cl42))
        edtSendComment?.setHintTextColor(ContextCompat.getColor(context, R.color.cl43))
        tvReplyTo?.setTextColor(ContextCompat.getColor(context, R.color.cl43))
        tvCancelReply?.setTextColor(ContextCompat.getColor(context, R.color.cl43))
    }

    private fun switchCommentToPrivate() {
        imvLock?.toVisible()
        imvLock?.changeChildIcon(TypeCustomTouchableView.IcLockOn.type)
        edtSendComment?.hint = resources.getString(R.string.hint_private_comment)
        edtSendComment?.setTextColor(ContextCompat.getColor(context, R.color.cl48))
        edtSendComment?.setHintTextColor(ContextCompat.getColor(context, R.color.cl48))
        tvReplyTo?.setTextColor(ContextCompat.getColor(context, R.color.cl48))
        tvCancelReply?.setTextColor(ContextCompat.getColor(context, R.color.cl48))
    }

    // The top, bottom and start margins set here are never reset by the open or private helpers.
    // If the bar later switches away from discussion, it keeps this spacing.
    private fun switchCommentToDiscussion() {
        imvLock?.toGone()
        tvReplyTo?.toGone()
        tvCancelReply?.toGone()
        (clComment.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = resources.getDimensionPixelOffset(R.dimen._16sdp)
            bottomMargin = resources.getDimensionPixelOffset(R.dimen._16sdp)
            marginStart = resources.getDimensionPixelOffset(R.dimen._20sdp)
        }
        edtSendComment?.hint = resources.getString(R.string.hint_discussion_comment)
        edtSendComment?.setTextColor(ContextCompat.getColor(context, R.color.cl42))
        edtSendComment?.setHintTextColor(ContextCompat.getColor(context, R.color.cl43))
        tvReplyTo?.setTextColor(ContextCompat.getColor(context, R.color.cl43))
        tvCancelReply?.setTextColor(ContextCompat.getColor(context, R.color.cl43))
    }

    // This leaves reply state by clearing the label and the typed text, hiding both reply views,
    // restoring the comment hint and making the lock clickable again.
    private fun switchReplyToOpen() {
        imvLock?.changeChildIcon(TypeCustomTouchableView.IcLockOff.type)
        tvReplyTo?.text = ""
        tvReplyTo?.toGone()
        tvCancelReply?.toGone()
        edtSendComment?.setText("")
        edtSendComment?.hint = resources.getString(R.string.hint_open_comment)
        imvLock?.enableClickListener()
    }

    private fun switchReplyToPrivate() {
        imvLock?.changeChildIcon(TypeCustomTouchableView.IcLockOn.type)
        tvReplyTo?.text = ""
        tvReplyTo?.toGone()
        tvCancelReply?.toGone()
        edtSendComment?.setText("")
        edtSendComment?.hint = resources.getString(R.string.hint_private_comment)
        imvLock?.enableClickListener()
    }
}
