package app.deli.com.snapble.ui.main_chat.chat_manager.view

import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.UserPost

internal class ChatManagerFragmentVRefreshPaginationMembers(private val pagination: Pagination,private val fragment : ChatManagerFragment) : (UserPost) -> Unit {
    override fun invoke(it: UserPost) {
        // The member count is the pagination total, not the page size, and is cached with the
        // conversation id.
        it.member = pagination.total
        fragment.initListenGroupPresent()
        fragment.updateInfoMenuTopChat()
        fragment.cachesMemberOfGroup(pagination.total, it.conversationId)
    }

}
