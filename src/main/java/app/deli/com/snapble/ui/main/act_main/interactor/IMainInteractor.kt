/*
 * Declares the operations the main screen can request. These cover home totals and suggested
 * videos; reading, creating, editing, deleting and marking chat messages; threads, groups and
 * sharing lists; and XMPP rooms, credentials and receipts. Every network call returns an RxJava
 * Observable of its response type, so the caller decides when to subscribe and on which threads.
 * MainInteractor implements each call by handing its argument straight to the matching
 * AppApiHelper method, and adds resource-string lookup through the Android Context.
 */
package app.deli.com.snapble.ui.main.act_main.interactor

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
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.main_chat.home_chat.data.response.HomeTotalResponse

import io.reactivex.Observable

/**
 * Extends ICoreInteractor, so an implementation must also meet that contract; MainInteractor does
 * so by extending CoreInteractor.
 */
interface IMainInteractor : ICoreInteractor {

    /**
     * Home
     */
    fun iPerformServerGetTotalConversation(): Observable<HomeTotalResponse>

    /**
     * Video
     */
    fun iPerformServerGetSuggestionVideos(request: SuggestionVideoRequest.SuggestionVideoParam)
            : Observable<SuggestionVideoData>

    /**
     * Chat
     */

    fun iPerformServerMakeMessageAsRead(request: ChatRequest.MakeAsReadParam): Observable<ChatResponse>

    fun iServerPutEditingMessageText(request: ChatRequest.EditMessageParam): Observable<ChatResponse>

    fun iServerDeleteMessageText(request: ChatRequest.DeleteMessageParam): Observable<ChatResponse>

    /**
     * userId is nullable, and MainInteractor forwards it unchanged along with index to
     * performServerGetAllMessagesOfUser, so a null id is handled by the API helper.
     */
    fun iServerGetAllMessages(
        userId: String?,
        index: Int
    ): Observable<ChatResponse>

    fun iServerPostCreateMessage(
        request: ChatRequest.CreateNewMessageParam
    ): Observable<ChatResponse>

    fun iServerPutUserActivity(request: UserRequest.RequestUserActivity): Observable<CoreResponse>

    /**
     * Message
     */

    fun iPerformServerGetMessagesInThread(request: ThreadRequest.GetAllMessagesThreadParam): Observable<ThreadResponse>
    fun iPerformServerGetDetailMessage(request: ChatRequest.GetAllMessageParam): Observable<ChatResponse>

    /**
     * This method and iPerformServerGetDetailGroup take the same BehaviorGroupParam, so one built
     * parameter can request both a group's message list and its details.
     */
    fun iPerformServerGetMessagesGroup(request: GroupRequest.BehaviorGroupParam): Observable<ListMessagesGroupResponse>
    fun iPerformServerPostCreatingThread(request: ThreadRequest.CreateNewThreadParam): Observable<ThreadResponse>
    fun iPerformServerGetDetailGroup(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse>

    /**
     * The only synchronous member: it returns the string at once instead of an Observable.
     */
    fun iGetResourceString(resourceId: Int): String

    /**
     * Both sharing lookups use SharingConnectParam and SharingResponse, and they differ only in
     * the helper endpoint each one reaches.
     */
    fun iPerformServerGetListSharingGroup(request: SharingRequest.SharingConnectParam): Observable<SharingResponse>
    fun iPerformServerGetListSharingMember(request: SharingRequest.SharingConnectParam): Observable<SharingResponse>

    fun iPerformServerCreateXmppConversation(param: CreateXmppRoom): Observable<XmppConversationDetailResponse>

    fun iPerformServerGetXmppCredentials(): Observable<XmppCredentialsResponse>

    fun iPerformServerXmppMessageMarkReceived(request: XmppMessageRequest): Observable<CoreResponse>
}
