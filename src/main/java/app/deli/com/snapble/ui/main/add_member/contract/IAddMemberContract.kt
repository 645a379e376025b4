/*
 * Adds one data-layer operation to ICoreInteractor for the add-member presenter: removing a member
 * from a group.
 */
package app.deli.com.snapble.ui.main.add_member.contract

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.main.group_chat_setting.data.request.GroupSettingRequest
import io.reactivex.Observable

interface IAddMemberContract : ICoreInteractor {
    fun iPerformServerPostRemoveMemberInGroup(request: GroupSettingRequest.RemoveMemberInGroup): Observable<CoreResponse>
}
