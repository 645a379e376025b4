package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.ChatData

/**
 * Copies the new data's attachment into the item's quote.
 */
class QuoteAttachmentSetter(
    private val item: ChatData,
) : (ChatData) -> Unit {
    override fun invoke(newData: ChatData) {
        // Does nothing when the item has no attachment or no quote.
        item.attachment?.quote?.att = newData.attachment
    }
}
