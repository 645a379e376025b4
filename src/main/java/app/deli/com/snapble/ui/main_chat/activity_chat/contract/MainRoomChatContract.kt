/*
 * Implements the chat room interactor. Each method passes its request unchanged to the matching
 * AppApiHelper method obtained through getApiHelper() and returns that Observable directly, with
 * no mapping, caching or scheduling added here. Dependency injection supplies the preference and
 * API helpers, which are handed straight to CoreInteractor. InputMainContractParam is a small
 * generic holder that bundles an optional view, a typed response and an extra option.
 */
package app.deli.com.snapble.ui.main_chat.activity_chat.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.param.chat.GroupRequest
import app.deli.com.snapble.data.network.response.ChatResponse
import app.deli.com.snapble.data.network.response.GroupResponse
import app.deli.com.snapble.data.network.response.ListMessagesGroupResponse
import app.deli.com.snapble.data.network.response.ListThreadResponse
import app.deli.com.snapble.data.network.response.ThreadResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.main_chat.activity_chat.view.IMainRoomChatView

import io.reactivex.Observable

import javax.inject.Inject

/**
 * Interactor of [IMainRoomChatContract], forwarding each request to the API helper
 *
 * @param preferenceHelper [PreferenceHelper] to get preference items when needed
 * @param apiHelper [AppApiHelper] to perform API calls
 */
open class MainRoomChatContract @Inject constructor(
    preferenceHelper: PreferenceHelper,
    apiHelper: AppApiHelper
) : CoreInteractor(preferenceHelper, apiHelper), IMainRoomChatContract {

    override fun iPerformServerMakeMessageAsRead(request: ChatRequest.MakeAsReadParam): Observable<ChatResponse>? {
        return getApiHelper().performServerMakeMessageAsRead(request)
    }

    override fun iPerformServerGetDetailMessage(request: ChatRequest.GetAllMessageParam): Observable<ChatResponse>? {
        return getApiHelper().performServerGetDetailMessage(request)
    }

    override fun iPerformServerGetMessagesInThread(request: ThreadRequest.GetAllMessagesThreadParam): Observable<ThreadResponse>? {
        // Thread messages go to performServerGetMessagesThread, whose name differs slightly from
        // the interface method.
        return getApiHelper().performServerGetMessagesThread(request)
    }

    override fun iServerPutEditingMessageText(request: ChatRequest.EditMessageParam): Observable<ChatResponse>? {
        // Editing maps to performServerEditMessage and returns a ChatResponse stream like the
        // other message calls.
        return getApiHelper().performServerEditMessage(request)
    }

    override fun iServerDeleteMessageText(request: ChatRequest.DeleteMessageParam): Observable<ChatResponse>? {
        return getApiHelper().performServerDeleteMessage(request)
    }

    override fun iServerGetAllMessages(
        userId: String?,
        index: Int
    ): Observable<ChatResponse>? {
        // userId may be null and is forwarded as given together with index. Any checks on these
        // values happen in the API helper, not here.
        return getApiHelper().performServerGetAllMessagesOfUser(userId,index)
    }

    override fun iServerPostCreateMessage(request: ChatRequest.CreateNewMessageParam): Observable<ChatResponse>? {
        return getApiHelper().performServerCreateMessage(request)
    }

    override fun iPerformServerGetMessagesGroup(request: GroupRequest.BehaviorGroupParam): Observable<ListMessagesGroupResponse>? {
        return getApiHelper().performServerGetMessagesGroup(request)
    }

    /**
     * Unlike the other methods, this one declares a non-null Observable of ListThreadResponse as
     * its return type.
     */
    override fun iPerformServerGetListThread(request: ThreadRequest.GetListThreadParam): Observable<ListThreadResponse> {
        return getApiHelper().performServerGetListThread(request)
    }

    override fun iPerformServerPostCreatingThread(request: ThreadRequest.CreateNewThreadParam): Observable<ThreadResponse>? {
        return getApiHelper().performServerPostCreatingThread(request)
    }

    override fun iPerformServerGetDetailGroup(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse>? {
        // Group detail maps to performServerGetGroupDetail with the same BehaviorGroupParam type
        // that the group-messages call uses.
        return getApiHelper().performServerGetGroupDetail(request)
    }

    /**
     * Every field defaults to null, so callers can set only the parts they need. T fixes the type
     * of response, while option is untyped.
     */
    class InputMainContractParam<T>(
        val view: IMainRoomChatView? = null,
        val response: T? = null,
        val option: Any? = null
    )

}
