/*
 * Sets the lbQuoteMessageSender label to the reply-to string plus the action user's name from the
 * given message; both String arguments are ignored.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import android.annotation.SuppressLint
import app.deli.com.snapble.R

internal class QuoteSenderNameAction(
    private val fragment: ChatManagerFragment,
    private val message: app.deli.com.snapble.data.network.response.ChatData
) : (String, String) -> Unit {
    @SuppressLint("SetTextI18n")
    override fun invoke(p1: String, p2: String) {
        // If action_user or its name is null, the text ends in "null".
        fragment.requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(
            R.id.lbQuoteMessageSender
        )?.text =
            fragment.resources.getString(R.string.lb_reply_to) + " " + message.action_user?.name
    }
}
