/*
 * Binds one reply row under a comment: avatar, author name, text and relative time, then styles
 * the row for the comment's open or private mode. A long press on the reply text opens the owner's
 * menu when the reply author's uuid matches the current user, otherwise the other-user menu. Both
 * menus route the choice through handleBottomSheetAction, which turns edit or delete into
 * REQUEST_EDIT_REPLY or REQUEST_DELETE_REPLY on the adapter callback, carrying the post id and the
 * reply.
 */
package app.deli.com.snapble.ui.main.comment.view_holder

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.TypeImageSize
import app.deli.com.snapble.data.network.response.comment.ModeComment
import app.deli.com.snapble.data.network.response.comment.ReplyData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.util.CommonUtils
import app.deli.com.snapble.util.DialogKUtil
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants

class ItemListReplyViewHolder(view: View) : BaseReplyViewHolder(view) {

    companion object {
        /**
         * Shared by both menus. Only ACTION_EDIT_INTERNAL and ACTION_DELETE_COMMENT lead anywhere,
         * and any other action is ignored. The holder is passed in so this function can call its
         * instance methods.
         */
        private fun handleBottomSheetAction(
            viewHolder: ItemListReplyViewHolder,
            view: View,
            postId: String,
            data: ReplyData,
            onClickItemWithCallback: (view: View, data: CallBackData, click: ActionClick) -> Unit,
            clickView: View?,
            callBackData: CallBackData?,
            action: ActionClick
        ) {
            when (action) {
                ActionClick.ACTION_EDIT_INTERNAL -> viewHolder.editReply(view, postId, data, onClickItemWithCallback)
                ActionClick.ACTION_DELETE_COMMENT -> viewHolder.deleteReply(view, postId, data, onClickItemWithCallback)
                else -> {}
            }
        }

    }

    /**
     * uuid is forwarded as postId to the menu and ends up as value1 of the edit or delete
     * callback.
     */
    override fun bindData(
        uuid: String,
        data: ReplyData,
        modeComment: Int,
        onClickItemWithCallback: (view: View, data: CallBackData, click: ActionClick) -> Unit
    ) {
        itemView.apply {
            onBindListReply(this, modeComment)

            // With a null member the image argument is null. With a member but no avatar, an empty
            // string goes to getRawStringImage.
            findViewById<CustomShimmerImage>(R.id.csiThumbReply).loadImage(
                data.member?.getRawStringImage(
                    data.member?.avatar ?: ""
                ), TypeImageSize.Value96.size
            )

            findViewById<AppCompatTextView>(R.id.tvNameReply)?.text = data.member?.name

            findViewById<AppCompatTextView>(R.id.tvDescReply)?.text = data.description

            // Uses the edited timestamp when it is set and positive, otherwise the creation one;
            // for example, date_edited null or 0 falls back to date_created. A null chosen
            // timestamp leaves timeUpdate null.
            val timeUpdate = if ((data.date_edited ?: 0) > 0)
                                data.date_edited?.minus(System.currentTimeMillis())
                            else
                                data.date_created?.minus(System.currentTimeMillis())

            // Only the text, not the whole row, reacts to a long press. Returning true consumes
            // the event so no click follows it.
            findViewById<AppCompatTextView>(R.id.tvDescReply)?.setOnLongClickListener(View.OnLongClickListener {
                showBottomSheetReply(this, uuid, data, onClickItemWithCallback)
                return@OnLongClickListener true
            })

            // A null timeUpdate sets the text to null, clearing any time left from an earlier
            // bind.
            findViewById<AppCompatTextView>(R.id.tvTimeReply)?.text = timeUpdate?.let { CommonUtils.calculateFormattedTime(context, it) }
        }
    }

    private fun showBottomSheetReply(
        view: View,
        postId: String,
        data: ReplyData,
        onClickItemWithCallback: (view: View, data: CallBackData, click: ActionClick) -> Unit
    ) {
        if (data.member?.uuid == AppConstants.currentUserUUID) {
            DialogKUtil.showMyEditMenu(view.context, view, CallBackData(data = data)) { clickView, callBackData, click ->
                handleBottomSheetAction(this, view, postId, data, onClickItemWithCallback, clickView, callBackData, click)
            }
        } else {
            DialogKUtil.showOtherEditMenu(view.context, view, CallBackData(data = data)) { clickView, callBackData, click ->
                handleBottomSheetAction(this, view, postId, data, onClickItemWithCallback, clickView, callBackData, click)
            }
        }
    }

    private fun editReply(
        view: View,
        postId: String,
        data: ReplyData,
        onClickItemWithCallback: (view: View, data: CallBackData, click: ActionClick) -> Unit
    ) {
        // The receiver tells edit from delete only by the ActionClick, since the payload is the
        // same for both.
        onClickItemWithCallback.invoke(view,
            CallBackData(
                value1 = postId,
                sharingData = data
            ),
            ActionClick.REQUEST_EDIT_REPLY)
    }

    private fun deleteReply(
        view: View,
        postId: String,
        data: ReplyData,
        onClickItemWithCallback: (view: View, data: CallBackData, click: ActionClick) -> Unit
    ) {
        onClickItemWithCallback.invoke(view,
            CallBackData(
                value1 = postId,
                sharingData = data
            ),
            ActionClick.REQUEST_DELETE_REPLY)
    }

    private fun onBindListReply(
        view: View,
        currentModeComment: Int
    ) {
        // Mode values other than open or private change nothing, so the row keeps whatever styling
        // it had before.
        if (currentModeComment == ModeComment.MODE_OPEN.mode) {
            switchReplyToOpen(view)
        } else if (currentModeComment == ModeComment.MODE_PRIVATE.mode) {
            switchReplyToPrivate(view)
        }
    }

    /**
     * Name and time share the cl49 colour in private mode.
     */
    private fun switchReplyToPrivate(view: View) {
        view.findViewById<AppCompatImageView>(R.id.ctvPrivateReply)?.toVisible()

        view.findViewById<AppCompatTextView>(R.id.tvNameReply)?.apply {
            this.setTextColor(ContextCompat.getColor(view.context, R.color.cl49))
        }

        view.findViewById<AppCompatTextView>(R.id.tvTimeReply)?.apply {
            this.setTextColor(ContextCompat.getColor(view.context, R.color.cl49))
        }
    }

    /**
     * Undoes every change of switchReplyToPrivate, with separate colours for name (cl42) and time
     * (cl43).
     */
    private fun switchReplyToOpen(view: View) {
        view.findViewById<AppCompatImageView>(R.id.ctvPrivateReply)?.toGone()

        view.findViewById<AppCompatTextView>(R.id.tvNameReply)?.apply {
            this.setTextColor(ContextCompat.getColor(view.context, R.color.cl42))
        }

        view.findViewById<AppCompatTextView>(R.id.tvTimeReply)?.apply {
            this.setTextColor(ContextCompat.getColor(view.context, R.color.cl43))
        }
    }
}
