/*
 * Starts the new-chat server calls and routes their results to the view. Each start method tags
 * its call with a key string and passes the contract's Observable to initApi and runApi from
 * CorePresenter. When a result arrives, executeResponse first lets the base class handle it, then
 * matches the same key to unwrap the response and send pagination and rooms to the view. Keys in
 * the start methods and in the when branches must match exactly, or a result reaches the base
 * handler but never the view.
 */
package app.deli.com.snapble.ui.main_chat.new_chat.presenter

import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomEdit
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.frg_share.data.response.SearchAllConversationResponse
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatConversationRequest
import app.deli.com.snapble.ui.main_chat.home_chat.data.response.HomeChatResponse
import app.deli.com.snapble.ui.main_chat.new_chat.contract.INewChatContract
import app.deli.com.snapble.ui.main_chat.new_chat.view.INewChatView
import app.deli.com.snapble.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Class for presenter process
 */
class NewChatPresenter<V : INewChatView, I : INewChatContract> @Inject constructor(
    contract: I,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : CorePresenter<V, I>(
    contract,
    schedulerProvider,
    compositeDisposable
), INewChatPresenter<V, I> {

    override fun pPerformServerPutEditConversation(request: XmppRoomEdit) {
        // No branch in executeResponse matches this key, so only the base handler sees the edit
        // result.
        val apiKey = "ENDPOINT_SERVER_XMPP_PUT_PIN_CONVERSATION_DETAIL"
        initApi(apiKey) { method, it ->
            runApi(
                method,
                it.pPerformServerPutEditConversation(request),
                request
            )
        }
    }

    override fun pPerformServerGetXmppConversationsNormal(request: XmppRoomRequest) {
        // Normal and group calls use the same contract method with the same request. Only this key
        // differs, and executeResponse passes it to the view along with the results.
        val apiKey = "ENDPOINT_SERVER_XMPP_GET_CONVERSATIONS_NORMAL"
        initApi(apiKey) { method, it ->
            runApi(
                method,
                it.iPerformServerGetXmppConversations(request),
                request
            )
        }
    }

    override fun pPerformServerGetXmppConversationsGroup(request: XmppRoomRequest) {
        val apiKey = "ENDPOINT_SERVER_XMPP_GET_CONVERSATIONS_GROUP"
        initApi(apiKey) { method, it ->
            runApi(
                method,
                it.iPerformServerGetXmppConversations(request),
                request
            )
        }
    }

    override fun pPerformServerGetListPartnerChat(request: ChatConversationRequest.FetchConversation) {
        // runApi is called here without the request argument that the other calls pass.
        val apiKey = "ENDPOINT_SERVER_GET_LIST_PARTNER_CHAT"
        initApi(apiKey) { method, it ->
            runApi(method, it.iPerformServerGetListPartnerChat(request))
        }
    }


    override fun <T : Any?> executeResponse(
        method: String,
        response: T,
        options: Any?,
        isFromPush: Boolean?,
        vararg arr: String
    ) {
        // The base class handles every response first, for every key, before the screen-specific
        // branches below.
        super.executeResponse(method, response, options, isFromPush, *arr)

        when(method) {

            "ENDPOINT_SERVER_XMPP_GET_CONVERSATIONS_NORMAL" -> {
                // A failed cast or missing data gives null, and the branch then sends nothing to
                // the view.
                val item = response as? XmppConversationResponse

                if (item?.data != null) {
                    val data = item.data

                    // Pagination is sent before the rooms, and both calls are tagged with the key.
                    view?.vRefreshPagination(method, data.pagination)
                    view?.vRefreshGeneralData(method, data.rooms)
                }
            }

            "ENDPOINT_SERVER_XMPP_GET_CONVERSATIONS_GROUP" -> {
                val item = response as? XmppConversationResponse

                if (item?.data != null) {
                    val data = item.data

                    view?.vRefreshPagination(method, data.pagination)
                    view?.vRefreshGeneralData(method, data.rooms)
                }
            }


            "ENDPOINT_SERVER_GET_LIST_PARTNER_CHAT" -> {
                val item = response as? HomeChatResponse

                // Returns early when the cast fails or data is null. Pagination is optional here,
                // but once data exists the room list is forwarded whether or not pagination was
                // present.
                val data = item?.data ?: return

                data.pagination?.let { view?.vRefreshPagination(method, it) }
                view?.vRefreshGeneralData(method, data.room)
            }

            "ENDPOINT_SERVER_GET_LIST_RECENT_CHAT" -> {
                // Handled like the partner list, but for a SearchAllConversationResponse, whose
                // room list field is rooms rather than room.
                val item = response as? SearchAllConversationResponse

                val data = item?.data ?: return

                data.pagination?.let { view?.vRefreshPagination(method, it) }
                view?.vRefreshGeneralData(method, data.rooms)
            }
        }
    }
}
