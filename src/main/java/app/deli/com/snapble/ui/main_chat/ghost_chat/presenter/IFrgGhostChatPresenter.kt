package app.deli.com.snapble.ui.main_chat.ghost_chat.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main_chat.ghost_chat.contract.IFrgGhostChatContract
import app.deli.com.snapble.ui.main_chat.ghost_chat.view.IFrgGhostChatView
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatConversationRequest

interface IFrgGhostChatPresenter<V : IFrgGhostChatView, I : IFrgGhostChatContract> : ICorePresenter<V, I> {
    fun pPerformServerGetListUnreadChat(request: ChatConversationRequest.FetchConversation)
}
