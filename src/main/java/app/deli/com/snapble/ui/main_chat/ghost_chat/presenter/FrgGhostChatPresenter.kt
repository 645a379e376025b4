package app.deli.com.snapble.ui.main_chat.ghost_chat.presenter

import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main_chat.ghost_chat.contract.IFrgGhostChatContract
import app.deli.com.snapble.ui.main_chat.ghost_chat.view.IFrgGhostChatView
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatConversationRequest
import app.deli.com.snapble.ui.main_chat.home_chat.data.response.HomeChatResponse
import app.deli.com.snapble.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class FrgGhostChatPresenter<V : IFrgGhostChatView, I : IFrgGhostChatContract> @Inject constructor(
    contract: I,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable), IFrgGhostChatPresenter<V, I> {

    override fun pPerformServerGetListUnreadChat(request: ChatConversationRequest.FetchConversation) {
        initApi("ENDPOINT_SERVER_GET_LIST_UNREAD_CHAT") { method, it ->
            runApi(method, it.iPerformServerGetListUnreadChat(request))
        }
    }

    override fun <T> executeResponse(
        method: String,
        response: T,
        options: Any?,
        isFromPush: Boolean?,
        vararg arr: String
    ) {
        super.executeResponse(method, response, options, isFromPush, *arr)
        when (method) {
            "ENDPOINT_SERVER_GET_LIST_UNREAD_CHAT" -> {
                val data = (response as? HomeChatResponse)?.data ?: return
                data.pagination?.let { getView()?.vRefreshPagination(method, it) }
                getView()?.vRefreshGeneralData(method, data.room)
            }
        }
    }
}
