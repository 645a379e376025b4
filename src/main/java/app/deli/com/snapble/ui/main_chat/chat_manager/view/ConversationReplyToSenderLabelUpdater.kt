/*
 * Callback that, given a UserPost, sets the lbQuoteMessageSender label in the fragment's view to
 * the reply-to string, a space and the post's name.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import android.annotation.SuppressLint
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.UserPost

internal class ConversationReplyToSenderLabelUpdater(
    private val fragment: ChatManagerFragment
) : (UserPost) -> Unit {
    @SuppressLint("SetTextI18n")
    override fun invoke(element: UserPost) {
        fragment.requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(
            R.id.lbQuoteMessageSender
        )?.text =
            fragment.resources.getString(R.string.lb_reply_to) + " " + element.name
    }
}
