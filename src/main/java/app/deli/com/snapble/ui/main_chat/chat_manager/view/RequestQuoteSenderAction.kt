/*
 * Ignores the String it receives and hands a ReplyToSenderLabelUpdater to
 * AppConstants.getMainConversationObj as its callback.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

internal class RequestQuoteSenderAction(
    private val fragment: ChatManagerFragment
) : (String) -> Unit {
    override fun invoke(p1: String) {
        app.deli.com.snapble.util.constants.AppConstants.getMainConversationObj(
            ReplyToSenderLabelUpdater(fragment)
        )
    }
}
