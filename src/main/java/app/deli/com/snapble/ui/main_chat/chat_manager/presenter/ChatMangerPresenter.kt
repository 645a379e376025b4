/*
 * Starts chat-screen server calls and turns their replies into view updates, with each call
 * identified by an endpoint key string. Each request method hands initApi a key and a lambda that
 * calls runApi with the matching contract call. Some of these methods also pass the request object
 * to runApi. When a reply arrives, executeResponse switches on that same key, casts the reply to
 * the type expected for it, and calls one of the view's vRefresh methods. Keys with no branch here
 * go to CoreGroupPresenter. Besides the view, a few branches write shared state: AppVariables'
 * default event list, MainRoomChatActivity.timeReachMaxPage and the main conversation object.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.presenter

import app.deli.com.snapble.data.network.param.ContactRequest
import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.param.chat.MessageRequest
import app.deli.com.snapble.data.network.param.chat.xmpp.CreateXmppRoom
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppMessageRequest
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.data.network.response.FindFriendResponse
import app.deli.com.snapble.data.network.response.UploadFileMediaResponse
import app.deli.com.snapble.data.network.response.ThreadResponse
import app.deli.com.snapble.data.network.response.challenges.ChallengeResponse
import app.deli.com.snapble.data.network.response.chat.PinMessageRes
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationDetailResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationMemberResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppListPinMessageResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppPinMessageRequest
import app.deli.com.snapble.ui.main.add_member.data.response.MembersResponse
import app.deli.com.snapble.ui.main_chat.activity_chat.view.MainRoomChatActivity
import app.deli.com.snapble.ui.main_chat.chat_manager.contract.IChatManagerContract
import app.deli.com.snapble.ui.main_chat.chat_manager.data.MetaDataLinkResponse
import app.deli.com.snapble.ui.main_chat.chat_manager.param.AllEventRequest
import app.deli.com.snapble.ui.main_chat.chat_manager.view.IChatManagerView
import app.deli.com.snapble.ui.main_chat.core_chat.presenter.CoreGroupPresenter
import app.deli.com.snapble.ui.main_chat.home_chat.custom.CustomBottomChatView
import app.deli.com.snapble.ui.main_chat.home_chat.data.response.HomeChatResponse
import app.deli.com.snapble.util.SchedulerProvider
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.variables.AppVariables
import app.deli.com.snapble.util.variables.updateDefaultListValidEvent

import io.reactivex.disposables.CompositeDisposable

import java.util.Collections

import javax.inject.Inject

/**
 * Generic over the view type V and contract type I, so subclasses or injection sites can narrow
 * both. It reuses the CoreGroupPresenter request/response plumbing and adds the chat-manager
 * endpoints declared by IChatManagerPresenter.
 */
class ChatMangerPresenter<V : IChatManagerView, I : IChatManagerContract>
    /**
     * Injectable constructor; the contract, scheduler provider and disposable container are only
     * forwarded to CoreGroupPresenter, and this class keeps no fields of its own.
     */
    @Inject
    constructor(
        contract: I,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ) : CoreGroupPresenter<V, I>(contract, schedulerProvider, compositeDisposable), IChatManagerPresenter<V, I> {

    /**
     * Dispatches one finished request by its endpoint key and returns nothing. Results reach the
     * view only through getView()?, so nothing happens when no view is attached. Branches that use
     * a hard `as` cast throw ClassCastException if the reply has another type. Branches that use
     * `as?` quietly do nothing in that case.
     */
    override fun <T> executeResponse(
        method: String,
        response: T,
        options: Any?,
        isFromPush: Boolean?,
        vararg arr: String
    ) {
        // The strings must match the keys given to initApi in the request methods; a key with no
        // branch falls to the else branch.
        when (method) {
            "ENDPOINT_SERVER_GET_LIST_MEDIA" -> {
                // Hard cast. The media posts go to the general list refresh, tagged with the
                // endpoint key.
                getView()?.vRefreshListData(method, (response as EventResponse).data.posts)
                return
            }
            "ENDPOINT_SERVER_GET_LIST_OPENING_CHALLENGES" -> {
                // An early return on null data means the let below always runs once past this
                // check.
                val challengeResponse:ChallengeResponse = response as ChallengeResponse
                if (challengeResponse.data == null) return
                challengeResponse.data?.let { responseData ->
                    responseData.pagination?.let { paging ->
                        getView()?.vRefreshPagination(CustomBottomChatView.listValidChallengeKey, paging)
                    }
                    getView()?.vRefreshGeneralData(method, responseData.challenges)
                }
            }

            "ENDPOINT_SERVER_GET_LIST_GROUP_MEMBERS" -> {
                // A safe cast: a reply of another type, or one without data, updates nothing.
                val membersResponse:MembersResponse? = response as? MembersResponse
                membersResponse?.data?.let { responseData ->
                    responseData.pagination?.let { paging ->
                        getView()?.vRefreshPagination(method, paging)
                    }
                    getView()?.vRefreshGeneralData(method, responseData.members)
                }
            }

            "ENDPOINT_SERVER_SEARCH_EVENT" -> {
                // A bare cast statement smart-casts `response` to EventResponse for the next line.
                // This branch only replaces the shared default event list and never touches the
                // view.
                response as EventResponse
                AppVariables.updateDefaultListValidEvent(response.data.list)
            }

            "ENDPOINT_SERVER_GET_LIST_PARTNER" -> {
                // Only the partner list is forwarded; any paging in the reply is ignored.
                getView()?.vRefreshListPartner((response as EventResponse).data.partner_list)
            }

            "ENDPOINT_SERVER_POST_INVITING_CHAT_CONTACT" -> {
                // The reply body is ignored; the view only learns that the invite call for this
                // key succeeded.
                getView()?.vOnCallApiSuccess(method)
            }

            "ENDPOINT_SERVER_GET_SEARCHING_PROMOTION" -> {
                val eventResponse = response as EventResponse
                // Paging, when present, is stored under the promotion-list key, and the promotions
                // are refreshed under the endpoint key.
                eventResponse.data.pagination?.let { paging ->
                    getView()?.vRefreshPagination(CustomBottomChatView.listValidPromotionKey, paging)
                }
                getView()?.vRefreshListData(method, eventResponse.data.promotions)
            }

            "ENDPOINT_SERVER_GET_SEARCHING_ALL_EVENT" -> {
                // Same pattern as the promotion search, with paging stored under the event-list
                // key and data.list as the items.
                val eventResponse = response as EventResponse
                eventResponse.data.pagination?.let { paging ->
                    getView()?.vRefreshPagination(CustomBottomChatView.listValidEventKey, paging)
                }
                getView()?.vRefreshListData(method, eventResponse.data.list)
            }

            "ENDPOINT_SERVER_UPLOAD_MEDIA" -> {
                // A reply of another type ends the branch without telling the view.
                val finalResponse = response as? UploadFileMediaResponse
                if (finalResponse == null) return
                // Collapses a null or empty path to "", so the later fallback always has a
                // non-null string.
                val path = if (finalResponse.data?.path.isNullOrEmpty()) "" else finalResponse.data?.path ?: ""
                var videoPath = ""
                // A non-empty video URL wins over the image path. For example, path "a.jpg" with
                // video "b.mp4" sends "b.mp4", an empty video sends "a.jpg", and both empty send
                // "".
                if (!finalResponse.data?.video.isNullOrEmpty()) { // is video
                    videoPath = finalResponse.data?.video ?: ""
                }
                getView()?.vRefreshApiResponse(method, videoPath.ifEmpty { path }, options)
            }

            "ENDPOINT_SERVER_GET_FETCHING_URL_METADA" -> {
                // The view is called only when the reply carries fetch_data; otherwise the
                // metadata request ends silently.
                val linkResponse = response as? MetaDataLinkResponse
                linkResponse?.data?.fetch_data?.let {
                    getView()?.vRefreshApiResponse(method, it, options)
                }
            }

            "ENDPOINT_SERVER_POST_PIN_MESSAGE" -> {
                // Any CoreResponse counts as success here, whatever its code. The view gets an
                // empty string plus the original options.
                val pinResponse: CoreResponse? = response as? CoreResponse
                if (pinResponse == null) return
                getView()?.vRefreshApiResponse(method, "", options)
            }

            "ENDPOINT_SERVER_GET_PIN_MESSAGE" -> {
                val homeChatResponse: PinMessageRes? = response as? PinMessageRes
                // The elvis return stops the branch when the reply, its data or its message list
                // is missing.
                val messages = homeChatResponse?.data?.messages ?: return
                getView()?.vRefreshGeneralData(method, messages)
            }

            "ENDPOINT_SERVER_GET_LIST_FOLLOWING" -> {
                val eventResponse = response as EventResponse
                val userList = eventResponse.data.user_list
                // The view receives the whole user list with 0, null and the list size. For
                // example, 12 users give (method, list, 0, null, 12).
                getView()?.vRefreshListFollow(method, userList, 0, null, userList.size)
            }

            "ENDPOINT_SERVER_GET_SEARCH_MEMBER" -> {
                val eventResponse = response as EventResponse
                val userList = eventResponse.data.user_list
                // Identical handling to the following list, but tagged with the member-search key,
                // so the view can tell the two apart.
                getView()?.vRefreshListFollow(method, userList, 0, null, userList.size)
            }

            "ENDPOINT_SERVER_GET_FIND_FRIEND" -> {
                val findFriendResponse = response as FindFriendResponse
                // A missing friends list becomes the raw empty Java list, so the view always gets
                // a non-null collection.
                getView()?.vRefreshGeneralData(method, findFriendResponse.data?.friends ?: Collections.EMPTY_LIST)
            }

            /*
                Xmpp
             */
            "ENDPOINT_SERVER_XMPP_DELETE_MESSAGE",
            "ENDPOINT_SERVER_XMPP_PIN_MESSAGE",
            "ENDPOINT_SERVER_XMPP_UNPIN_MESSAGE",
            "ENDPOINT_SERVER_XMPP_EDIT_MESSAGE" -> {
                // The four message actions share one outcome: any CoreResponse reply, whatever its
                // code, triggers the same empty-payload refresh for that action's key.
                val finalResponse = response as? CoreResponse
                finalResponse ?: return
                getView()?.vRefreshApiResponse(method, "", options)
            }
            "ENDPOINT_SERVER_XMPP_GET_CONVERSATION_DETAIL" -> {
                val xmppResponse = response as? XmppConversationDetailResponse
                if (xmppResponse == null) return
                // Only a success code passes the conversation data on. Any other code sends null,
                // which the view gets as the failure signal.
                if (xmppResponse.code == AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                    getView()?.vRefreshApiResponse(method, xmppResponse.data)
                } else {
                    getView()?.vRefreshApiResponse(method, null)
                }
            }
            "ENDPOINT_SERVER_XMPP_POST_CONVERSATION" -> {
                // Unlike the detail fetch, the create reply is passed on without checking its
                // code.
                val xmppResponse = response as? XmppConversationDetailResponse
                xmppResponse ?: return
                getView()?.vRefreshApiResponse(method, xmppResponse.data)
            }
            "ENDPOINT_SERVER_XMPP_GET_CONVERSATION_MUC_DETAIL" -> {
                // Hard cast with no code check; the data goes to the view as it is.
                val xmppResponse = response as XmppConversationDetailResponse
                getView()?.vRefreshApiResponse(method, xmppResponse.data)
            }

            "ENDPOINT_SERVER_XMPP_CHECK_CONVERSATION_DETAIL" -> {
                val xmppResponse = response as? XmppConversationDetailResponse
                xmppResponse ?: return
                // Same success/null split as the conversation-detail branch, under the check key.
                if (xmppResponse.code == AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                    getView()?.vRefreshApiResponse(method, xmppResponse.data)
                } else {
                    getView()?.vRefreshApiResponse(method, null)
                }
            }
            "ENDPOINT_SERVER_PUT_MODIFIED_THREAD_NAME" -> {
                // The new thread name is written into the shared main conversation object from
                // inside the callback. A missing name becomes "", and the view is not called.
                AppConstants.getMainConversationObj { conversation ->
                    conversation.name = (response as ThreadResponse).data?.thread_name ?: ""
                }
            }
            "ENDPOINT_SERVER_XMPP_GET_MEMBERS" -> {
                // A reply of another type, or one without data, updates neither paging nor
                // members.
                val xmppResponse = response as? XmppConversationMemberResponse
                xmppResponse?.data?.let { responseData ->
                    responseData.pagination.let { paging ->
                        getView()?.vRefreshPagination(method, paging)
                    }
                    getView()?.vRefreshGeneralData(method, responseData.members)
                }
            }
            "ENDPOINT_SERVER_XMPP_REJECT_CONVERSATION" -> {
                val finalResponse = response as? CoreResponse
                finalResponse ?: return
                // The whole CoreResponse goes to the view, so the view can read its code and
                // message itself.
                getView()?.vRefreshApiResponse(method, finalResponse)
            }
            "ENDPOINT_SERVER_XMPP_MESSAGE_ADD_REACT",
            "ENDPOINT_SERVER_XMPP_MESSAGE_REMOVE_REACT" -> {
                val finalResponse = response as? CoreResponse
                finalResponse ?: return
                // Add and remove react share this split. Success refreshes with an empty payload;
                // any other code goes to showErrorRequest with the server code, message and key.
                if (finalResponse.code == AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                    getView()?.vRefreshApiResponse(method, "", options)
                } else {
                    getView()?.showErrorRequest(finalResponse.code, finalResponse.message, method)
                }
            }

            "ENDPOINT_SERVER_XMPP_LIST_PIN_MESSAGE" -> {
                // Same shape as the member list: paging first, then the pinned messages, both
                // under the endpoint key.
                val xmppResponse = response as? XmppListPinMessageResponse
                xmppResponse?.data?.let { responseData ->
                    responseData.pagination.let { paging ->
                        getView()?.vRefreshPagination(method, paging)
                    }
                    getView()?.vRefreshGeneralData(method, responseData.messages)
                }
            }

            "ENDPOINT_SERVER_GET_MESSAGE_HISTORY_CONVERSATION" -> {
                val homeChatResponse = response as? HomeChatResponse
                // timeReachMaxPage is set on the activity class before the view refresh. A missing
                // reply time falls back to the current clock time.
                homeChatResponse?.data?.let { responseData ->
                    MainRoomChatActivity.timeReachMaxPage = responseData.time ?: System.currentTimeMillis()
                    responseData.pagination?.let { paging ->
                        getView()?.vRefreshPagination(method, paging)
                    }
                    getView()?.vRefreshGeneralData(method, responseData.messages)
                }
            }

            else -> {
                // The spread operator forwards the extra string arguments to CoreGroupPresenter
                // unchanged.
                super.executeResponse(method, response, options, isFromPush, *arr)
            }
        }
    }

    /**
     * The qualified super call selects the CoreGroupPresenter implementation, so this override
     * adds no behaviour of its own.
     */
    override fun pPerformServerPostUpdateFirebaseLink(request: ThreadRequest.PostUpdateFirebaseLinkParam) {
        super<CoreGroupPresenter>.pPerformServerPostUpdateFirebaseLink(request)
    }

    /**
     * The request is also given to runApi. Its reply is handled by the POST_PIN_MESSAGE branch,
     * which ignores the response code.
     */
    override fun pPerformServerPutPinMessage(request: ThreadRequest.PinMessage) {
        initApi("ENDPOINT_SERVER_POST_PIN_MESSAGE") { method, contract: I ->
            runApi(method, contract.iPerformServerPutPinMessage(request), request)
        }
    }

    /**
     * The request is not given to runApi. The reply goes to the GET_PIN_MESSAGE branch, which
     * needs the message list to be present.
     */
    override fun pPerformServerGetPinMessage(request: ThreadRequest.PinMessage) {
        initApi("ENDPOINT_SERVER_GET_PIN_MESSAGE") { method, contract: I ->
            runApi(method, contract.iPerformServerGetPinMessage(request))
        }
    }

    //Xmpp
    override fun pPerformServerDeleteXmppMessage(request: XmppMessageRequest) {
        // The reply goes to the shared XMPP message-action branch, which calls the view for any
        // CoreResponse.
        initApi("ENDPOINT_SERVER_XMPP_DELETE_MESSAGE") { method, contract: I ->
            runApi(method, contract.iPerformServerDeleteXmppMessage(request), request)
        }
    }

    /**
     * Uses the same shared action branch as delete, told apart only by its key.
     */
    override fun pPerformServerEditXmppMessage(request: XmppMessageRequest) {
        initApi("ENDPOINT_SERVER_XMPP_EDIT_MESSAGE") { method, contract: I ->
            runApi(method, contract.iPerformServerEditXmppMessage(request), request)
        }
    }

    /**
     * This key has no branch in executeResponse, so its reply is handled by CoreGroupPresenter.
     */
    override fun pPerformServerXmppMessageMarkRead(request: XmppMessageRequest) {
        initApi("ENDPOINT_SERVER_XMPP_MESSAGE_MARK_READ") { method, contract: I ->
            runApi(method, contract.iPerformServerXmppMessageMarkRead(request), request)
        }
    }

    /**
     * The reply goes to the detail branch, which sends null to the view unless the code is
     * success.
     */
    override fun pPerformServerGetXmppConversation(request: XmppRoomRequest) {
        initApi("ENDPOINT_SERVER_XMPP_GET_CONVERSATION_DETAIL") { method, contract: I ->
            runApi(method, contract.iPerformServerGetXmppConversation(request), request)
        }
    }
    /**
     * The creation parameters are not given to runApi; the reply's data is forwarded without a
     * code check.
     */
    override fun pPerformServerCreateXmppConversation(param: CreateXmppRoom) {
        initApi("ENDPOINT_SERVER_XMPP_POST_CONVERSATION") { method, contract: I ->
            runApi(method, contract.iPerformServerCreateXmppConversation(param))
        }
    }

    /**
     * Its branch casts the reply with a hard cast, so a reply of another type throws instead of
     * being skipped.
     */
    override fun pPerformServerGetXmppConversationDetail(request: XmppRoomRequest) {
        initApi("ENDPOINT_SERVER_XMPP_GET_CONVERSATION_MUC_DETAIL") { method, contract: I ->
            runApi(method, contract.iPerformServerGetXmppConversationDetail(request), request)
        }
    }

    /**
     * Only the id is sent. The check branch gives the view either the conversation data or null.
     */
    override fun pPerformServerCheckXmppConversation(id: String) {
        initApi("ENDPOINT_SERVER_XMPP_CHECK_CONVERSATION_DETAIL") { method, contract: I ->
            runApi(method, contract.iPerformServerCheckXmppConversation(id))
        }
    }

    /**
     * The reply's paging and member list both reach the view under the GET_MEMBERS key.
     */
    override fun pPerformServerGetConversationMembers(request: XmppRoomRequest) {
        initApi("ENDPOINT_SERVER_XMPP_GET_MEMBERS") { method, contract: I ->
            runApi(method, contract.iPerformServerGetConversationMembers(request), request)
        }
    }

    /**
     * A failed code is shown through showErrorRequest rather than the refresh callback.
     */
    override fun pPerformServerXmppMessageAddReact(request: XmppMessageRequest) {
        initApi("ENDPOINT_SERVER_XMPP_MESSAGE_ADD_REACT") { method, contract: I ->
            runApi(method, contract.iPerformServerXmppMessageAddReact(request), request)
        }
    }

    /**
     * Shares the react branch with add, so only the key tells the view which action finished.
     */
    override fun pPerformServerXmppMessageRemoveReact(request: XmppMessageRequest) {
        initApi("ENDPOINT_SERVER_XMPP_MESSAGE_REMOVE_REACT") { method, contract: I ->
            runApi(method, contract.iPerformServerXmppMessageRemoveReact(request), request)
        }
    }

    /**
     * userId may be null and goes to the contract unchanged. The full CoreResponse comes back to
     * the view.
     */
    override fun pPerformServerXmppRejectConversation(userId: String?) {
        initApi("ENDPOINT_SERVER_XMPP_REJECT_CONVERSATION") { method, contract: I ->
            runApi(method, contract.iPerformServerXmppRejectConversation(userId))
        }
    }

    /**
     * The conversation id, message id and body go to the contract together; the reply goes to the
     * shared message-action branch.
     */
    override fun pPerformServerXmppPinMessage(conversationId: String?, messageId: String?, request: XmppPinMessageRequest) {
        initApi("ENDPOINT_SERVER_XMPP_PIN_MESSAGE") { method, contract: I ->
            runApi(method, contract.iPerformServerXmppPinMessage(conversationId, messageId, request), request)
        }
    }

    /**
     * Mirrors the pin call with the unpin contract method and key.
     */
    override fun pPerformServerXmppUnPinMessage(conversationId: String?, messageId: String?, request: XmppPinMessageRequest) {
        initApi("ENDPOINT_SERVER_XMPP_UNPIN_MESSAGE") { method, contract: I ->
            runApi(method, contract.iPerformServerXmppUnpinMessage(conversationId, messageId, request), request)
        }
    }

    /**
     * The nullable conversation id goes to the contract unchanged; paging and pinned messages come
     * back under the list key.
     */
    override fun pPerformServerXmppListPinMessage(conversationId: String?) {
        initApi("ENDPOINT_SERVER_XMPP_LIST_PIN_MESSAGE") { method, contract: I ->
            runApi(method, contract.iPerformServerXmppListPinMessage(conversationId))
        }
    }

    /**
     * The reply only triggers vOnCallApiSuccess for this key.
     */
    override fun iPerformServerPutInvitingContactAttachment(request: ContactRequest.InviteContactChatRequest) {
        initApi("ENDPOINT_SERVER_POST_INVITING_CHAT_CONTACT"){ method, contract: I ->
            runApi(method,contract.iPerformServerPutInvitingContactAttachment(request))
        }
    }

    /**
     * This key has no branch in executeResponse, so its reply is handled by CoreGroupPresenter.
     */
    override fun pPerformServerPutReactMessage(request: MessageRequest.ReactMessageParam) {
        initApi("ENDPOINT_SERVER_PUT_REACT_MESSAGE"){method,contract: I ->
            runApi(method,contract.iPerformServerPutReactMessage(request))
        }
    }

    /**
     * The reply goes to the ALL_EVENT branch, which stores paging under the event-list key before
     * refreshing the event list.
     */
    override fun pPerformServerGetSearchingListAllEvent(request: AllEventRequest.SearchAllEvent) {
        initApi("ENDPOINT_SERVER_GET_SEARCHING_ALL_EVENT"){method,contract : I ->
            runApi(method,contract.iPerformServerGetListAllEvent(request))
        }
    }
}
