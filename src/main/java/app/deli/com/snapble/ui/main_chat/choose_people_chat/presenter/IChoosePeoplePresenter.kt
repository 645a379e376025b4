/*
 * Presenter contract for choosing people for a chat: beyond ICorePresenter it exposes starting
 * group creation and adding members to a conversation, with view and interactor types bounded to
 * this screen's interfaces.
 */
package app.deli.com.snapble.ui.main_chat.choose_people_chat.presenter

import app.deli.com.snapble.data.network.param.chat.xmpp.CreateXmppRoom
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppAddMemberRequest
import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main_chat.choose_people_chat.contract.IChoosePeopleContract
import app.deli.com.snapble.ui.main_chat.choose_people_chat.view.IChoosePeopleView

interface IChoosePeoplePresenter<V: IChoosePeopleView, I: IChoosePeopleContract> : ICorePresenter<V, I> {

    fun pPerformServerPostCreatingGroup(request: CreateXmppRoom)
    fun pPerformServerPostXmppAddMembers(conversationId: String?, request: XmppAddMemberRequest)
}
