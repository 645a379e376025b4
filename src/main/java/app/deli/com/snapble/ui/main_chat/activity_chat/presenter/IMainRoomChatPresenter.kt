/*
 * Declares the chat screen presenter's server operations on messages, threads and groups, most
 * taking a request parameter object, and extends ICorePresenter with the same view and contract
 * types.
 */
package app.deli.com.snapble.ui.main_chat.activity_chat.presenter

import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.param.chat.GroupRequest
import app.deli.com.snapble.data.network.response.ChatData
import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main_chat.activity_chat.contract.IMainRoomChatContract
import app.deli.com.snapble.ui.main_chat.activity_chat.view.IMainRoomChatView

interface IMainRoomChatPresenter<V : IMainRoomChatView, I : IMainRoomChatContract> : ICorePresenter<V, I> {
    fun iServerPostCreateNewMessage(request: ChatRequest.CreateNewMessageParam)
    /**
     * Takes a nullable user id and an index directly rather than a request object.
     */
    fun iServerGetAllMessagesUser(userId: String?, index: Int)
    fun pPerformServerGetMessagesInThread(request: ThreadRequest.GetAllMessagesThreadParam)
    fun pPerformServerGetMessagesGroup(request: GroupRequest.BehaviorGroupParam)
    /**
     * Receives the caller's mutable chat list along with the read request.
     */
    fun pPerformServerMakeMessageAsRead(request: ChatRequest.MakeAsReadParam, listChat: MutableList<ChatData>)
    fun pServerDeleteMessage(request: ChatRequest.DeleteMessageParam)
    /**
     * tmpMessage defaults to null, so callers may pass only the edit request.
     */
    fun pServerPutEditingMessage(request: ChatRequest.EditMessageParam, tmpMessage: String? = null)
    fun pPerformServerGetDetailGroup(request: GroupRequest.BehaviorGroupParam)
    fun pPerformServerPostCreatingThread(request: ThreadRequest.CreateNewThreadParam)
    /**
     * Overrides the ICorePresenter method with a body that only delegates to super, so
     * implementers get that behavior unless they override it.
     */
    override fun pPerformServerPostUpdateFirebaseLink(request: ThreadRequest.PostUpdateFirebaseLinkParam) {
        super.pPerformServerPostUpdateFirebaseLink(request)
    }
}
