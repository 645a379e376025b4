/*
 * Declares the network calls the main chat room needs: marking messages read, fetching message
 * details, thread messages, group messages and group details, editing, deleting and creating
 * messages, creating threads, and loading a user's messages by index. Each call returns a nullable
 * RxJava Observable of its response type, so a caller must handle a null result as well as errors
 * in the stream.
 */
package app.deli.com.snapble.ui.main_chat.activity_chat.contract

import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.param.chat.GroupRequest
import app.deli.com.snapble.data.network.response.ChatResponse
import app.deli.com.snapble.data.network.response.GroupResponse
import app.deli.com.snapble.data.network.response.ListMessagesGroupResponse
import app.deli.com.snapble.data.network.response.ThreadResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor

import io.reactivex.Observable

/**
 * Extending ICoreInteractor means implementations also provide the base interactor members
 * alongside these chat calls.
 */
interface IMainRoomChatContract : ICoreInteractor {

    fun iPerformServerMakeMessageAsRead(request: ChatRequest.MakeAsReadParam): Observable<ChatResponse>?

    fun iPerformServerGetDetailMessage(request: ChatRequest.GetAllMessageParam): Observable<ChatResponse>?

    fun iPerformServerGetMessagesInThread(request: ThreadRequest.GetAllMessagesThreadParam): Observable<ThreadResponse>?

    fun iServerPutEditingMessageText(request: ChatRequest.EditMessageParam): Observable<ChatResponse>?

    fun iServerDeleteMessageText(request: ChatRequest.DeleteMessageParam): Observable<ChatResponse>?

    fun iServerGetAllMessages(userId: String?, index: Int): Observable<ChatResponse>?

    fun iServerPostCreateMessage(request: ChatRequest.CreateNewMessageParam): Observable<ChatResponse>?

    fun iPerformServerGetMessagesGroup(request: GroupRequest.BehaviorGroupParam): Observable<ListMessagesGroupResponse>?

    fun iPerformServerPostCreatingThread(request: ThreadRequest.CreateNewThreadParam): Observable<ThreadResponse>?

    fun iPerformServerGetDetailGroup(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse>?
}
