/*
 * Opens the challenge list in the chat's bottom attachment panel. It shows the panel's loading
 * state, loads challenge explore data, and sends each item click to the fragment's
 * doingActionClick.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.R
import app.deli.com.snapble.ui.main_chat.home_chat.custom.CustomBottomChatView
import app.deli.com.snapble.ui.main_chat.home_chat.custom.TypeBottomExploreData

class ChallengeExploreAction(
    private val fragment: ChatManagerFragment,
): () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<CustomBottomChatView>(R.id.bottomAttachment)?.showLoading()
        // The safe calls skip a missing bottomAttachment, but requireView() throws if the fragment
        // has no view yet.
        fragment.requireView().findViewById<CustomBottomChatView>(R.id.bottomAttachment)
            ?.initExploreData(TypeBottomExploreData.TypeChallenge, false) { _, data, action ->
                fragment.doingActionClick(data, action)
            }
    }
}
