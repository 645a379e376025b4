/*
 * Declares the group-chat data operations that the presenter calls through its contract: room
 * paging, member search, adding and removing members, mute and pin toggles, and posts by event. It
 * extends IMainRoomChatContract, so implementations must also satisfy that contract. Every method
 * returns an RxJava Observable of a response type and performs no work itself.
 */
package app.deli.com.snapble.ui.main_chat.core_chat.contract

import app.deli.com.snapble.data.network.param.chat.GroupRequest
import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.data.network.response.GroupResponse
import app.deli.com.snapble.data.network.response.ListRoomResponse
import app.deli.com.snapble.ui.main_chat.activity_chat.contract.IMainRoomChatContract

import io.reactivex.Observable

interface ICoreGroupContract : IMainRoomChatContract {

    /**
     * page and key are passed unchanged to the room-list request.
     */
    fun iServerGetListRoom(page: Int, key: String): Observable<ListRoomResponse>

    fun iPerformServerGerListMemberByKeyword(keyword: String): Observable<EventResponse>

    /**
     * The four toggle operations share BehaviorGroupParam and GroupResponse and differ only in
     * endpoint.
     */
    fun iPerformServerPostUnPinChat(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse>

    fun iPerformServerPostUnMuteChat(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse>

    fun iPerformServerPostMuteChat(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse>

    fun iPerformServerPostPinChat(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse>

    /**
     * No defaults are declared here. Callers of the presenter get isDetail and keyword defaults
     * from ICoreGroupPresenter instead.
     */
    fun iServerGetListPostByEventId(
        eventId: String,
        limit: Int,
        page: Int,
        isDetail: Int,
        keyword: String
    ):Observable<EventResponse>

    fun iPerformServerPostRemoveMemberGroup(request: GroupRequest.RemoveMemberGroupParam): Observable<GroupResponse>

    fun iPerformServerPostAddMemberToGroup(request: GroupRequest.ModifiedMemberGroupParam): Observable<GroupResponse>
}
