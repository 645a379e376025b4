/*
 * Turns a chosen ChatData into a temporary reply message built from the fragment's realContent and
 * the quoted item's sender, text and chat_id.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.data.network.response.UserPost

/**
 * Creates a temp quoted (reply) message and hides the quote view.
 */
class QuotedMessageCreator(
    private val post: UserPost,
    private val fragment: ChatManagerFragment,
) : (ChatData) -> Unit {
    override fun invoke(item: ChatData) {
        fragment.createTmpTextMessageQuote(
            fragment.realContent,
            item.action_user,
            item.text,
            item.chat_id,
            fragment.realContent
        )
        // The quote view is hidden only after the reply message has been created.
        fragment.hideQuoteMessageText()
    }
}
