package app.deli.com.snapble.ui.main_chat.ghost_chat.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatConversationRequest
import app.deli.com.snapble.ui.main_chat.home_chat.data.response.HomeChatResponse

import io.reactivex.Observable

import javax.inject.Inject

class FrgGhostChatContract @Inject constructor(
    preferenceHelper: PreferenceHelper,
    apiHelper: AppApiHelper
) : CoreInteractor(preferenceHelper, apiHelper), IFrgGhostChatContract {

    override fun iPerformServerGetListUnreadChat(request: ChatConversationRequest.FetchConversation): Observable<HomeChatResponse> =
        apiHelper.performServerGetListUnreadChat(request)
}
