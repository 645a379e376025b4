/*
 * Lists the group-chat actions a view can ask for. Each call starts a request whose result later
 * reaches the view via executeResponse. It extends IMainRoomChatPresenter, so implementations also
 * carry the main room chat actions.
 */
package app.deli.com.snapble.ui.main_chat.core_chat.presenter

import app.deli.com.snapble.data.network.param.chat.GroupRequest
import app.deli.com.snapble.ui.main_chat.activity_chat.presenter.IMainRoomChatPresenter
import app.deli.com.snapble.ui.main_chat.core_chat.contract.ICoreGroupContract
import app.deli.com.snapble.ui.main_chat.core_chat.view.ICoreGroupView

interface ICoreGroupPresenter<V : ICoreGroupView, I : ICoreGroupContract>
    : IMainRoomChatPresenter<V, I> {

    fun pServerGetListRoom(page: Int, key: String)

    fun pPerformServerSearchMemberByKeyword(keyword: String)

    fun pPerformServerPostUnPinChat(request: GroupRequest.BehaviorGroupParam)

    fun pPerformServerPostUnMuteChat(request: GroupRequest.BehaviorGroupParam)

    fun pPerformServerPostMuteChat(request: GroupRequest.BehaviorGroupParam)

    fun pPerformServerPostPinChat(request: GroupRequest.BehaviorGroupParam)

    /**
     * The defaults apply to calls through this interface. Kotlin overrides inherit them and cannot
     * redeclare them. For example, pServerGetListPostByEventId("e1", 10, 1) sends isDetail 0 and
     * an empty keyword.
     */
    fun pServerGetListPostByEventId(
        eventId: String,
        limit: Int,
        page: Int,
        isDetail: Int = 0,
        keyword: String = ""
    )

    /**
     * Takes the same parameter type as the matching contract method, which the presenter passes
     * through unchanged.
     */
    fun pPerformServerPostRemoveMemberGroup(request: GroupRequest.RemoveMemberGroupParam)

    fun pPerformServerPostAddMemberToGroup(request: GroupRequest.ModifiedMemberGroupParam)

}
