/*
 * Drives the single-chat settings screen's server calls. Each pPerform method hands initApi an
 * endpoint key and a lambda that runs the matching contact call through runApi. executeResponse
 * matches that same key, casts the response and pushes it to the view, then hands it on to the
 * core presenter.
 */
package app.deli.com.snapble.ui.main.chat_setting.single.presenter

import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomEdit
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationDetailResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.chat_setting.single.contact.ISettingSingleChatContact
import app.deli.com.snapble.ui.main.chat_setting.single.view.ISettingSingleChatView
import app.deli.com.snapble.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class SettingSingleChatPresenter<V : ISettingSingleChatView, I : ISettingSingleChatContact> @Inject constructor(
    contract: I,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable),
    ISettingSingleChatPresenter<V, I> {

    override fun <T> executeResponse(
        method: String,
        response: T,
        options: Any?,
        isFromPush: Boolean?,
        vararg arr: String
    ) {
        when (method) {
            "ENDPOINT_SERVER_XMPP_GET_CONVERSATION_DETAIL" -> {
                // The cast throws ClassCastException if this key arrives with any other response
                // type, and only the data field, not the wrapper, reaches the view.
                val data = (response as XmppConversationDetailResponse).data
                getView()?.vRefreshApiResponse(method, data)
            }

            "ENDPOINT_SERVER_XMPP_PUT_PIN_CONVERSATION_DETAIL" -> {
                // Options is forwarded here, unlike the other two branches, so the view also gets
                // whatever accompanied this call.
                val data = response as CoreResponse
                getView()?.vRefreshApiResponse(method, data, options)
            }

            "ENDPOINT_SERVER_XMPP_DELETE_CONVERSATION_DETAIL" -> {
                val data = response as CoreResponse
                getView()?.vRefreshApiResponse(method, data)
            }
        }
        // Runs after the view refresh for every key, including keys that no branch matched.
        super.executeResponse(method, response, options, isFromPush, *arr)
    }

    override fun pPerformServerPutEditConversation(request: XmppRoomEdit) {
        initApi("ENDPOINT_SERVER_XMPP_PUT_PIN_CONVERSATION_DETAIL") { method, it ->
            runApi(
                method,
                it.iPerformServerPutEditConversation(request),
                request
            )
        }
    }

    override fun pPerformServerGetXmppConversationDetail(request: XmppRoomRequest) {
        initApi("ENDPOINT_SERVER_XMPP_GET_CONVERSATION_DETAIL") { method, it ->
            runApi(
                method,
                it.iPerformServerGetXmppConversationDetail(request),
                request
            )
        }
    }

    /**
     * Unlike the other two calls, no options are passed to runApi, and the contact method called
     * is the one named pPerformServerDeleteConversation.
     */
    override fun pPerformServerDeleteConversation(id: String) {
        initApi("ENDPOINT_SERVER_XMPP_DELETE_CONVERSATION_DETAIL") { method, it ->
            runApi(
                method,
                it.pPerformServerDeleteConversation(id)
            )
        }
    }
}
