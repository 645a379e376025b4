/*
 * Implements the main-screen interactor contract as a thin pass-through. Each network method
 * forwards its argument to one method of the AppApiHelper obtained from the inherited
 * getApiHelper() and returns that Observable as it is. No scheduling, mapping, caching or error
 * handling is added here, so subscribers own threading and failures. The injected Context serves
 * only resource-string lookups, while the preference and API helpers are handed to CoreInteractor.
 * The nested InputMainContractParam bundles a view, a response and paging data into one generic
 * value.
 */
package app.deli.com.snapble.ui.main.act_main.interactor

import android.content.Context

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.param.SharingRequest
import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.param.UserRequest
import app.deli.com.snapble.data.network.param.chat.GroupRequest
import app.deli.com.snapble.data.network.param.chat.xmpp.CreateXmppRoom
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppMessageRequest
import app.deli.com.snapble.data.network.param.suggestion_video.SuggestionVideoRequest
import app.deli.com.snapble.data.network.response.ChatResponse
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.GroupResponse
import app.deli.com.snapble.data.network.response.ListMessagesGroupResponse
import app.deli.com.snapble.data.network.response.SharingResponse
import app.deli.com.snapble.data.network.response.ThreadResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationDetailResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppCredentialsResponse
import app.deli.com.snapble.data.network.response.video.SuggestionVideoData
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.main.act_main.view.IMainView
import app.deli.com.snapble.ui.main_chat.home_chat.data.response.HomeTotalResponse

import io.reactivex.Observable

import javax.inject.Inject

/**
 * Injection supplies all three arguments, but only context is kept as a field here. The two
 * helpers are stored by CoreInteractor, which is why the network methods reach the API helper
 * through getApiHelper() instead of a field.
 */
class MainInteractor @Inject constructor(
    private val context: Context,
    preferenceHelper: PreferenceHelper,
    apiHelper: AppApiHelper

) : CoreInteractor(preferenceHelper, apiHelper),
    IMainInteractor {

    /**
     * Resolves through the injected Context's resources; an id that names no string resource makes
     * getString throw Resources.NotFoundException.
     */
    override fun iGetResourceString(resourceId: Int): String {
        return context.resources.getString(resourceId)
    }

    override fun iPerformServerMakeMessageAsRead(request: ChatRequest.MakeAsReadParam): Observable<ChatResponse> {
        return getApiHelper().performServerMakeMessageAsRead(request)
    }

    override fun iPerformServerGetDetailMessage(request: ChatRequest.GetAllMessageParam): Observable<ChatResponse> {
        return getApiHelper().performServerGetDetailMessage(request)
    }

    /**
     * The helper method is named performServerGetMessagesThread, without "In", so search for that
     * name when tracing this call.
     */
    override fun iPerformServerGetMessagesInThread(request: ThreadRequest.GetAllMessagesThreadParam): Observable<ThreadResponse> {
        return getApiHelper().performServerGetMessagesThread(request)
    }

    override fun iServerPutEditingMessageText(request: ChatRequest.EditMessageParam): Observable<ChatResponse> {
        return getApiHelper().performServerEditMessage(request)
    }

    override fun iServerDeleteMessageText(request: ChatRequest.DeleteMessageParam): Observable<ChatResponse> {
        return getApiHelper().performServerDeleteMessage(request)
    }

    /**
     * Both arguments pass through unchanged, including a null userId, and the helper decides what
     * index selects.
     */
    override fun iServerGetAllMessages(userId: String?, index: Int): Observable<ChatResponse> {
        return getApiHelper().performServerGetAllMessagesOfUser(userId, index)
    }

    override fun iServerPostCreateMessage(
        request: ChatRequest.CreateNewMessageParam
    ): Observable<ChatResponse> {
        return getApiHelper().performServerCreateMessage(request)
    }

    override fun iPerformServerGetMessagesGroup(request: GroupRequest.BehaviorGroupParam): Observable<ListMessagesGroupResponse> {
        return getApiHelper().performServerGetMessagesGroup(request)
    }

    override fun iPerformServerPostCreatingThread(request: ThreadRequest.CreateNewThreadParam): Observable<ThreadResponse> {
        return getApiHelper().performServerPostCreatingThread(request)
    }

    /**
     * Maps onto performServerGetGroupDetail, whose word order differs from this method's name.
     */
    override fun iPerformServerGetDetailGroup(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse> {
        return getApiHelper().performServerGetGroupDetail(request)
    }

    override fun iPerformServerGetListSharingGroup(request: SharingRequest.SharingConnectParam): Observable<SharingResponse> {
        return getApiHelper().performServerGetListSharingGroup(request)
    }

    override fun iPerformServerGetListSharingMember(request: SharingRequest.SharingConnectParam): Observable<SharingResponse> {
        return getApiHelper().performServerGetListSharingMember(request)
    }

    override fun iPerformServerGetSuggestionVideos(request: SuggestionVideoRequest.SuggestionVideoParam): Observable<SuggestionVideoData> {
        return getApiHelper().performServerGetSuggestionVideos(request)
    }

    override fun iPerformServerGetTotalConversation(): Observable<HomeTotalResponse> {
        return getApiHelper().performServerGetTotalConversation()
    }

    override fun iServerPutUserActivity(request: UserRequest.RequestUserActivity): Observable<CoreResponse> {
        return getApiHelper().performServerPutUserActivity(request)
    }

    /**
     * The room is created through performServerPostXmppConversation, and the result arrives as an
     * XmppConversationDetailResponse.
     */
    override fun iPerformServerCreateXmppConversation(param: CreateXmppRoom): Observable<XmppConversationDetailResponse> {
        return getApiHelper().performServerPostXmppConversation(param)
    }

    override fun iPerformServerGetXmppCredentials(): Observable<XmppCredentialsResponse> {
        return getApiHelper().performServerGetXmppCredentials()
    }

    /**
     * Forwards to performServerXmppMessageMarkReceive, which is spelled without the final "d".
     */
    override fun iPerformServerXmppMessageMarkReceived(request: XmppMessageRequest): Observable<CoreResponse> {
        return getApiHelper().performServerXmppMessageMarkReceive(request)
    }

    /**
     * Generic carrier for one result passed between layers: view and response default to null,
     * option is an untyped extra, time defaults to 0 and page to 1. For example,
     * InputMainContractParam(response = chatResponse) yields a null view and option, time 0 and
     * page 1, with T inferred as ChatResponse.
     */
    class InputMainContractParam<T>(
        val view: IMainView? = null,
        val response: T? = null,
        val option: Any? = null,
        val time: Long = 0L,
        val page: Int = 1

    )
}
