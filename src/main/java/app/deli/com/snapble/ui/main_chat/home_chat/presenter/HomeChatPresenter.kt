/*
 * Turns the home chat screen's requests into named server calls and sends each reply to the view.
 * Each public method hands an endpoint name and an interactor call to initApi, and executeResponse
 * switches on that same name to pick how the reply is unpacked. Conversation lists arrive as a
 * pagination block plus rooms, and mutating calls only report completion with their options. Any
 * name without a case here, such as the normal-conversation fetch and the conversation check, goes
 * to the base presenter.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.presenter

import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomEdit
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationDetailResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main_chat.home_chat.contract.IHomeChatContract
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatConversationRequest
import app.deli.com.snapble.ui.main_chat.home_chat.data.response.HomeChatResponse
import app.deli.com.snapble.ui.main_chat.home_chat.view.IHomeChatView
import app.deli.com.snapble.util.SchedulerProvider
import app.deli.com.snapble.util.constants.ConstantsValue

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class HomeChatPresenter<V : IHomeChatView, I : IHomeChatContract>
    @Inject constructor(
        contract: I,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ) : CorePresenter<V, I>(
        contract = contract,
        schedulerProvider = schedulerProvider,
        compsiteDisposable = compositeDisposable
    ), IHomeChatPresenter<V, I> {
    /**
     * Chooses handling by the name string alone, so the string in each branch must match the one
     * passed to initApi.
     */
    override fun <T> executeResponse(method: String, response: T, options: Any?, isFromPush : Boolean?, vararg arr: String) {
        when (method) {
            "ENDPOINT_SERVER_XMPP_GET_CONVERSATIONS_GROUP" -> {
                (response as? XmppConversationResponse)?.let { resp ->
                    resp.data?.let {data->

                        val pagination = data.pagination
                        // Pagination is passed even when it is null, unlike the list endpoints
                        // below, which skip the pagination refresh in that case.
                        view?.vRefreshPagination(method = method, pagination = pagination)
                        // A null options value becomes false, so the view always gets a non-null
                        // third argument for group rooms.
                        view?.vRefreshGeneralData(method, data.rooms, options?:false)
                    }
                }
            }

            "ENDPOINT_SERVER_GET_LIST_LASTEST_CHAT",
            "ENDPOINT_SERVER_GET_LIST_UNREAD_CHAT",
            "ENDPOINT_SERVER_GET_LIST_PARTNER_CHAT" -> {
                (response as? HomeChatResponse)?.let { resp ->
                    resp.data?.let {data->
                        val pagination = data.pagination
                        pagination?.also {
                            view?.vRefreshPagination(method = method, pagination = it)
                        }

                        // Rooms are read from a field named room here, not rooms as in the group
                        // response.
                        view?.vRefreshGeneralData(method, data.room)
                    }
                }
            }

            "ENDPOINT_SERVER_XMPP_DELETE_CONVERSATION_DETAIL",
            "ENDPOINT_SERVER_DELETE_SINGLE_CONVERSATION",
            "ENDPOINT_SERVER_POST_HIDE_CONVERSATION",
            "ENDPOINT_SERVER_XMPP_LEAVE",
            "ENDPOINT_SERVER_XMPP_PUT_PIN_CONVERSATION_DETAIL" -> {
                // These endpoints send no data to the view, only the name and the options given to
                // the call, so the view must act on them alone.
                view?.vRefreshApiResponse(method, null, options)
            }

            "ENDPOINT_SERVER_XMPP_ZIP_GET_CONVERSATIONS_MESSAGE" -> {
                // The whole combined response goes on unchanged, leaving the view to split the two
                // results.
                view?.vRefreshApiResponse(method, response)
            }

            "ENDPOINT_SERVER_XMPP_GET_CONVERSATION_MUC_DETAIL" -> {
                // A hard cast is used here, so any other response type throws instead of being
                // skipped the way the safe casts above skip it.
                val data = (response as XmppConversationDetailResponse).data
                view?.vRefreshApiResponse(method, data)
            }
            else -> {
                // The full arguments, including isFromPush and the vararg array, go to the base
                // handler unchanged.
                super.executeResponse(method = method, response = response, options = options, isFromPush = isFromPush, arr = arr)
            }
        }
    }

    override fun pPerformServerGetListUnreadChat(request: ChatConversationRequest.FetchConversation) {
        initApi("ENDPOINT_SERVER_GET_LIST_UNREAD_CHAT"){ name, interactor->
            runApi(name, interactor.iPerformServerGetListUnreadChat(request))
        }
    }

    override fun pPerformServerGetListLastestChat(request: ChatConversationRequest.FetchConversation) {
        initApi("ENDPOINT_SERVER_GET_LIST_LASTEST_CHAT"){ name, interactor->
            runApi(name, interactor.iPerformServerGetListLastestChat(request))
        }
    }

    override fun pPerformServerGetListPartnerChat(request: ChatConversationRequest.FetchConversation) {
        initApi("ENDPOINT_SERVER_GET_LIST_PARTNER_CHAT"){ name, interactor->
            runApi(name, interactor.iPerformServerGetListPartnerChat(request))
        }
    }

    override fun pPerformServerGetXmppConversationsNormal(request: XmppRoomRequest) {
        // No branch in executeResponse handles this name, so its reply goes to the base handler.
        initApi("ENDPOINT_SERVER_XMPP_GET_CONVERSATIONS_NORMAL"){ name, interactor->
            runApi(name, interactor.iPerformServerGetXmppConversations(request), request)
        }
    }

    override fun pPerformServerGetXmppConversationsGroup(request: XmppRoomRequest) {
        initApi("ENDPOINT_SERVER_XMPP_GET_CONVERSATIONS_GROUP"){ name, interactor->
            runApi(name, interactor.iPerformServerGetXmppConversations(request), request)
        }
    }

    override fun pPerformServerPutEditConversation(request: XmppRoomEdit) {
        initApi("ENDPOINT_SERVER_XMPP_PUT_PIN_CONVERSATION_DETAIL"){ name, interactor->
            runApi(name, interactor.iPerformServerPutEditConversation(request), request)
        }
    }

    override fun pPerformServerDeleteConversation(id: String) {
        initApi("ENDPOINT_SERVER_XMPP_DELETE_CONVERSATION_DETAIL") { name, interactor ->
            runApi(name, interactor.iPerformServerDeleteConversation(id))
        }
    }

    override fun pPreFromServerGetZipXmppConversationMessage(request: XmppRoomRequest) {
        initApi("ENDPOINT_SERVER_XMPP_ZIP_GET_CONVERSATIONS_MESSAGE"){ name, interactor->
            runMutableApi(name, interactor.iPerformServerGetXmppConversations(request), interactor.iPerformServerGetXmppConversationLastMessage(request.page-1))
        }
    }

    override fun pPerformServerGetXmppConversationDetail(request: XmppRoomRequest) {
        initApi("ENDPOINT_SERVER_XMPP_GET_CONVERSATION_MUC_DETAIL"){ name, interactor->
            runApi(name, interactor.iPerformServerGetXmppConversationDetail(request), request)
        }
    }

    override fun pPerformServerCheckXmppConversation(id: String) {
        initApi("ENDPOINT_SERVER_XMPP_CHECK_CONVERSATION_DETAIL") { name, interactor ->
            runApi(name, interactor.iPerformServerCheckXmppConversation(id))
        }
    }

    override fun pPerformServerPostXmppLeave(conversationId: String?) {
        initApi("ENDPOINT_SERVER_XMPP_LEAVE"){ name, interactor->
            runApi(name, interactor.iPerformServerPostXmppLeave(conversationId), conversationId)
        }
    }

    /**
     * Falls back to the FALSE constant's value when no contract is set.
     */
    fun getGhostSetting(): Int = contract?.iGetGhostSetting() ?: ConstantsValue.BooleanValue.FALSE.value
}
