/*
 * Declares the calls a home chat view can ask its presenter to make, on top of the core presenter.
 * Each one names a server action on chat conversations, and an implementation reports the outcome
 * back through the view.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.presenter

import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomEdit
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main_chat.home_chat.contract.IHomeChatContract
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatConversationRequest
import app.deli.com.snapble.ui.main_chat.home_chat.view.IHomeChatView

interface IHomeChatPresenter<V : IHomeChatView, I : IHomeChatContract> : ICorePresenter<V, I> {
    fun pPerformServerGetListUnreadChat(request: ChatConversationRequest.FetchConversation)
    fun pPerformServerGetListLastestChat(request: ChatConversationRequest.FetchConversation)
    fun pPerformServerGetListPartnerChat(request: ChatConversationRequest.FetchConversation)
    fun pPerformServerGetXmppConversationsNormal(request: XmppRoomRequest)
    fun pPerformServerGetXmppConversationsGroup(request: XmppRoomRequest)
    fun pPerformServerPutEditConversation(request : XmppRoomEdit)
    fun pPerformServerDeleteConversation(id: String)
    /**
     * Takes one room request that is used for both the conversation list and its last messages.
     */
    fun pPreFromServerGetZipXmppConversationMessage(request: XmppRoomRequest)
    fun pPerformServerGetXmppConversationDetail(request: XmppRoomRequest)
    fun pPerformServerCheckXmppConversation(id: String)
    /**
     * Takes a nullable conversation id, while delete and check require a non-null id.
     */
    fun pPerformServerPostXmppLeave(conversationId: String?)
}
