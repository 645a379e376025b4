/*
 * Binds the reply input row under a comment. It loads a default account image as the thumbnail. It
 * then wires the send button in one of two modes, chosen by whether a reply id and content were
 * passed in. When tapped, the button reads the current EditText text, passes it to the shared
 * click callback with either REQUEST_UPDATE_REPLY or REQUEST_ADD_REPLY, and clears the field.
 */
package app.deli.com.snapble.ui.main.comment.view_holder

import android.view.View
import android.widget.EditText

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.comment.ReplyData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomShimmerImage
import app.deli.com.snapble.ui.custom.CustomTouchableView

class ItemAnswerViewHolder(view: View) : BaseReplyViewHolder(view) {
    override fun bindData(
        commentId : String?,
        replyId : String?,
        content : String?,
        onClickItemWithCallback: ((View, CallBackData, ActionClick) -> Unit)
    ) {
        itemView.apply {

            findViewById<CustomShimmerImage>(R.id.ivThumbAnswer).loadImage(layoutId = R.drawable.ic_account)
            // Existing reply: the send button updates it, otherwise it adds a new reply
            if(replyId != null && content != null){
                // The old reply text is placed in the field so it can be edited before it is sent.
                findViewById<EditText>(R.id.edt_answer)?.setText(content)
                findViewById<CustomTouchableView>(R.id.ibSendMessageAnswer)?.setOnClickListener {
                    // The update path has no emptiness check, so tapping send with a blank field
                    // still sends an update with an empty description.
                    onClickItemWithCallback.invoke(
                        itemView,
                        CallBackData(commentId, sharingData = ReplyData(replyId, description = findViewById<EditText>(R.id.edt_answer).text.toString())),
                        ActionClick.REQUEST_UPDATE_REPLY
                    )
                    // The description was already read while the CallBackData was built, so
                    // clearing the field here does not change what was sent.
                    findViewById<EditText>(R.id.edt_answer)?.setText("")
                }
            }else{
                findViewById<CustomTouchableView>(R.id.ibSendMessageAnswer)?.setOnClickListener {
                    // The trimmed text is used only for this check, so whitespace-only input such
                    // as "  " is not sent. The description still sends the untrimmed text.
                    val context = findViewById<EditText>(R.id.edt_answer)?.text?.trim()
                    if ("$context".isNotEmpty()) {
                        onClickItemWithCallback.invoke(
                            itemView,
                            CallBackData(commentId, sharingData = ReplyData(commentId, description = findViewById<EditText>(R.id.edt_answer).text.toString())),
                            ActionClick.REQUEST_ADD_REPLY
                        )
                        findViewById<EditText>(R.id.edt_answer)?.setText("")
                    }
                }
            }
        }
    }
}
