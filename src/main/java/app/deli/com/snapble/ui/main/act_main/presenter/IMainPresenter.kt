/*
 * Defines the presenter contract for the main screen, typed by its view and interactor and built
 * on ICorePresenter. Most members trigger server requests for conversations, sharing members and
 * groups, group details and messages, thread messages, message creation, editing and deletion,
 * suggestion videos, user activity, XMPP credentials, read and received marks, and XMPP room
 * creation. The only member with a body is pPerformServerPostUpdateFirebaseLink, which delegates
 * to ICorePresenter.
 */
package app.deli.com.snapble.ui.main.act_main.presenter

import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.param.SharingRequest
import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.param.UserRequest
import app.deli.com.snapble.data.network.param.chat.GroupRequest
import app.deli.com.snapble.data.network.param.chat.xmpp.CreateXmppRoom
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppMessageRequest
import app.deli.com.snapble.data.network.param.suggestion_video.SuggestionVideoRequest
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.act_main.interactor.IMainInteractor
import app.deli.com.snapble.ui.main.act_main.view.IMainView

interface IMainPresenter<V : IMainView, I : IMainInteractor> : ICorePresenter<V, I> {

    fun pPerformServerGetTotalConversation()
    fun pPerformServerGetListSharingMember(request: SharingRequest.SharingConnectParam)
    fun pPerformServerGetListSharingGroup(request: SharingRequest.SharingConnectParam)
    fun pPerformServerGetDetailGroup(request: GroupRequest.BehaviorGroupParam)
    fun pPerformServerGetMessagesGroup(request: GroupRequest.BehaviorGroupParam)

    fun iServerPostCreateNewMessage(request: ChatRequest.CreateNewMessageParam)
    fun pPerformServerGetMessagesInThread(request: ThreadRequest.GetAllMessagesThreadParam)
    fun pPerformServerPostCreatingThread(request: ThreadRequest.CreateNewThreadParam)
    fun pServerPutEditingMessage(request: ChatRequest.EditMessageParam,
        tmpMessage: String? = null)
    fun pServerDeleteMessage(request: ChatRequest.DeleteMessageParam)
    fun iServerGetAllMessagesUser(userId: String?, index: Int)

    fun pPerformServerGetSuggestionVideos(
        request: SuggestionVideoRequest.SuggestionVideoParam)

    /**
     * Calling super here compiles only because ICorePresenter gives this member a body.
     * Implementers inherit that behaviour unchanged unless they override it again.
     */
    override fun pPerformServerPostUpdateFirebaseLink(request: ThreadRequest.PostUpdateFirebaseLinkParam) {
        super.pPerformServerPostUpdateFirebaseLink(request)
    }

    fun pPerformServerPutUserActivity(request: UserRequest.RequestUserActivity)
    fun pPerformServerGetXmppCredentials()
    /**
     * The implementer receives both the request and the chat list that goes with it.
     */
    fun pPerformServerMakeMessageAsRead(request: ChatRequest.MakeAsReadParam,
        listChat : List<ChatData>)

    fun pPerformServerXmppMessageMarkReceived(request: XmppMessageRequest)

    fun pPerformServerCreateXmppConversation(param: CreateXmppRoom)
}
