/*
 * Forwards a load-more request for one fixed TypeBottomExploreData to the fragment, passing the
 * received Int through unchanged.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.ui.main_chat.home_chat.custom.TypeBottomExploreData

internal class LoadMoreSharingAction(
    private val fragment: ChatManagerFragment,
    private val type: TypeBottomExploreData
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        fragment.requestLoadMoreSharingData(type, it)
    }
}
