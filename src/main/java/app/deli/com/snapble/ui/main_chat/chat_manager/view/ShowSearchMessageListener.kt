/*
 * Handles search results. A non-empty list is stored on the fragment with its keyword, and the hit
 * at positionMessageSearch is shown. An empty list clears the search.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.services.xmpp.model.DataMessage

class ShowSearchMessageListener(
    private val fragment: ChatManagerFragment,
    private val  keyword: String,
) : (List<DataMessage>) -> Unit {

    override fun invoke(messages: List<DataMessage>) {
        if (messages.isNotEmpty()) {
            fragment.apply {
                keySearchMessage = keyword
                listMessageSearch = messages
                val position = listMessageSearch?.get(positionMessageSearch)
                handleShowSearch(position?.id,null,keyword)
            }
        }else {
            fragment.clearSearch()
        }
    }

}
