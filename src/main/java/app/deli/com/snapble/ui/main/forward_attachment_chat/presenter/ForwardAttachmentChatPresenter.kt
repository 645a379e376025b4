/*
 * Requests conversations and routes the API results to the forward-attachment view. The request
 * method tags the call with a method string. executeResponse then switches on that string, unwraps
 * the typed response and pushes pagination and then the list to the view. It handles three
 * strings, and any other goes to CorePresenter.
 */
package app.deli.com.snapble.ui.main.forward_attachment_chat.presenter

import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.FindFriendResponse
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.forward_attachment_chat.contract.IForwardAttachmentChatContract
import app.deli.com.snapble.ui.main.forward_attachment_chat.view.IForwardAttachmentChatView
import app.deli.com.snapble.ui.main.frg_share.data.response.SearchAllConversationResponse
import app.deli.com.snapble.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class ForwardAttachmentChatPresenter<V : IForwardAttachmentChatView, I : IForwardAttachmentChatContract>
@Inject
constructor(
    contract: I,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable), IForwardAttachmentChatPresenter<V, I> {

    override fun pPerformServerGetXmppConversationsNormal(request: XmppRoomRequest) {
        // This string must match the case label in executeResponse exactly, or the result falls
        // through to the super handler.
        initApi("ENDPOINT_SERVER_XMPP_GET_CONVERSATIONS_NORMAL") { method, contract ->
            runApi(method, contract.iPerformServerGetXmppConversations(request), request)
        }
    }

    /**
     * Each branch exits quietly when the response has the wrong type or null data. In that case
     * the view gets no call at all.
     */
    override fun <T> executeResponse(method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String) {
        when (method) {
            "ENDPOINT_SERVER_XMPP_GET_CONVERSATIONS_NORMAL" -> {
                val data = (response as? XmppConversationResponse ?: return).data ?: return
                val pagination = data.pagination
                // Here the pagination goes to the view as is, with no null check. The recent-chat
                // branch only sends it when it is non-null.
                view?.vRefreshPagination(method, pagination)
                view?.vRefreshGeneralData(method, data.rooms)
            }
            "ENDPOINT_SERVER_GET_LIST_RECENT_CHAT" -> {
                val data = (response as? SearchAllConversationResponse ?: return).data ?: return
                val pagination = data.pagination
                // When pagination is null this skips the call, so the view keeps whatever
                // pagination it had before.
                pagination?.run { view?.vRefreshPagination(method, pagination) }

                // The rooms are sent even when pagination was skipped above.
                view?.vRefreshGeneralData(method, data.rooms)
            }
            "ENDPOINT_SERVER_GET_FIND_FRIEND" -> {
                val data = (response as? FindFriendResponse ?: return).data
                data?.let {
                    // A missing pagination is replaced with Pagination(per_page = 15), so
                    // the view always receives one whenever data is non-null.
                    view?.vRefreshPagination(method, data.pagination ?: Pagination(per_page = 15))
                    view?.vRefreshGeneralData(method, data.friends)
                }
            }
            else -> super.executeResponse(method, response, options, isFromPush, *arr)
        }
    }
}
