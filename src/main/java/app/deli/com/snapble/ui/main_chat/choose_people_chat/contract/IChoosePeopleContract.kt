/*
 * Declares the two network calls the choose-people presenter relies on, creating an XMPP group and
 * adding members to a conversation, each exposed as an Observable of the server response; the
 * conversation id is nullable.
 */
package app.deli.com.snapble.ui.main_chat.choose_people_chat.contract

import app.deli.com.snapble.data.network.param.chat.xmpp.CreateXmppRoom
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppAddMemberRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationDetailResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import io.reactivex.Observable

interface IChoosePeopleContract : ICoreInteractor {

    fun iPerformServerPostCreatingGroup(request: CreateXmppRoom): Observable<XmppConversationDetailResponse>
    fun iPerformServerPostXmppAddMembers(conversationId: String?, request: XmppAddMemberRequest): Observable<CoreResponse>
}
