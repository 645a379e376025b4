/*
 * Forwards group-chat network calls to the API helper, on top of what MainRoomChatContract already
 * offers. Each method hands its arguments to a matching getApiHelper() call and returns the
 * resulting Observable untouched. Subscribing, threading and error handling are therefore left to
 * the caller, the presenter's runApi. Only the post-by-event query reshapes its input before
 * sending it.
 */
package app.deli.com.snapble.ui.main_chat.core_chat.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.param.ListPostByEventIdRequest
import app.deli.com.snapble.data.network.param.chat.GroupRequest
import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.data.network.response.GroupResponse
import app.deli.com.snapble.data.network.response.ListRoomResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.main_chat.activity_chat.contract.MainRoomChatContract

import io.reactivex.Observable

/**
 * Takes no state of its own. Both constructor arguments go straight to MainRoomChatContract, which
 * supplies getApiHelper().
 */
open class CoreGroupContract(preferenceHelper: PreferenceHelper, apiHelper: AppApiHelper)
    : MainRoomChatContract(preferenceHelper, apiHelper), ICoreGroupContract {

    override fun iServerGetListPostByEventId(
        eventId: String,
        limit: Int,
        page: Int,
        isDetail: Int,
        keyword: String
    ): Observable<EventResponse> {
        // eventId travels separately, while the other four values are packed into
        // ListPostByEventIdParam. The argument order limit, page, isDetail, keyword must match
        // that constructor, because swapping the two Int values would still compile.
        return getApiHelper().performServerGetListPostByEventId(
            eventId,
            ListPostByEventIdRequest.ListPostByEventIdParam(limit, page, isDetail, keyword)
        )
    }

    /**
     * Removal takes RemoveMemberGroupParam, while adding (below) takes ModifiedMemberGroupParam,
     * so the two requests are not interchangeable.
     */
    override fun iPerformServerPostRemoveMemberGroup(request: GroupRequest.RemoveMemberGroupParam): Observable<GroupResponse> {
        return getApiHelper().performServerPostRemoveMemberGroup(request)
    }

    override fun iPerformServerPostAddMemberToGroup(request: GroupRequest.ModifiedMemberGroupParam): Observable<GroupResponse> {
        return getApiHelper().performServerPostAddMemberToGroup(request)
    }

    override fun iServerGetListRoom(page: Int, key: String): Observable<ListRoomResponse> {
        return getApiHelper().performServerGetListRoom(page, key)
    }

    /**
     * The interface speaks of "Chat" but the helper methods speak of "Group". The four mute and
     * pin methods each map to the helper call with the same verb.
     */
    override fun iPerformServerPostUnMuteChat(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse> {
        return getApiHelper().performServerPostUnMuteGroup(request)
    }

    override fun iPerformServerPostUnPinChat(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse> {
        return getApiHelper().performServerPostUnPinGroup(request)
    }

    override fun iPerformServerPostMuteChat(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse> {
        return getApiHelper().performServerPostMuteGroup(request)
    }

    override fun iPerformServerPostPinChat(request: GroupRequest.BehaviorGroupParam): Observable<GroupResponse> {
        return getApiHelper().performServerPostPinGroup(request)
    }

    /**
     * Member search is answered with EventResponse, the same type as the post listing, not with a
     * member-specific response.
     */
    override fun iPerformServerGerListMemberByKeyword(keyword: String): Observable<EventResponse> {
        return getApiHelper().performServerGetSearchMember(keyword)
    }

}
