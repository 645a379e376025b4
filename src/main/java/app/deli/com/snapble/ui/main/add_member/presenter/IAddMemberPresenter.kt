/*
 * Extends the core presenter interface with the one action the add-member view can start here,
 * asking the server to remove a member from a group.
 */
package app.deli.com.snapble.ui.main.add_member.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.add_member.contract.IAddMemberContract
import app.deli.com.snapble.ui.main.add_member.view.IAddMemberView
import app.deli.com.snapble.ui.main.group_chat_setting.data.request.GroupSettingRequest

interface IAddMemberPresenter<V : IAddMemberView, I : IAddMemberContract> : ICorePresenter<V, I> {
    fun pPerformServerPostRemoveMemberInGroup(request: GroupSettingRequest.RemoveMemberInGroup)
}
