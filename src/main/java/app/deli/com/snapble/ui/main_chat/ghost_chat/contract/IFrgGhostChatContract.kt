package app.deli.com.snapble.ui.main_chat.ghost_chat.contract

import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatConversationRequest
import app.deli.com.snapble.ui.main_chat.home_chat.data.response.HomeChatResponse

import io.reactivex.Observable

interface IFrgGhostChatContract : ICoreInteractor {
    fun iPerformServerGetListUnreadChat(request: ChatConversationRequest.FetchConversation): Observable<HomeChatResponse>
}
