/*
 * Contract the presenter calls for group-member network work: fetching a conversation's members
 * from an XmppRoomRequest and removing one member by conversation and member ID, each returned as
 * an Observable.
 */
package app.deli.com.snapble.ui.main.group_member.contact

import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationMemberResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import io.reactivex.Observable

interface IGroupMemberContact : ICoreInteractor {
    fun iPerformServerGetConversationMembers(request: XmppRoomRequest): Observable<XmppConversationMemberResponse>
    fun iPerformServerPostRemoveMember(conversationId: String?, memberID: String?): Observable<CoreResponse>
}
