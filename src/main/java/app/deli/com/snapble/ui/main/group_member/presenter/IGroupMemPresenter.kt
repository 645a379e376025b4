/*
 * Presenter operations the group-member view can trigger, one member-list fetch and one member
 * removal, layered on ICorePresenter and bound to GroupMemberPresenter in GroupMemberModule.
 */
package app.deli.com.snapble.ui.main.group_member.presenter

import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.group_member.contact.IGroupMemberContact
import app.deli.com.snapble.ui.main.group_member.view.IGroupMemberView

interface IGroupMemPresenter<V : IGroupMemberView, I : IGroupMemberContact> : ICorePresenter<V, I> {
    fun pPerformServerGetConversationMembers(request: XmppRoomRequest)

    fun pPerformServerPostXmppRemoveMember(conversationId: String?, memberID: String?)

}
