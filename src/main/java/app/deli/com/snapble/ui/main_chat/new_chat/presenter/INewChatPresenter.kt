/*
 * Lists the actions the new-chat view can ask of its presenter. Each one only starts a server
 * call, and its result comes back to the view rather than being returned.
 */
package app.deli.com.snapble.ui.main_chat.new_chat.presenter

import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomEdit
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main_chat.home_chat.data.param.ChatConversationRequest
import app.deli.com.snapble.ui.main_chat.new_chat.contract.INewChatContract
import app.deli.com.snapble.ui.main_chat.new_chat.view.INewChatView

/**
 * Class for public api (interface) of presenter
 */
interface INewChatPresenter <V : INewChatView, I : INewChatContract> : ICorePresenter<V, I> {

    fun pPerformServerPutEditConversation(request: XmppRoomEdit)

    /**
     * Normal and group loads take the same request type; the separate methods exist only to give
     * their results different keys.
     */
    fun pPerformServerGetXmppConversationsNormal(request: XmppRoomRequest)

    fun pPerformServerGetXmppConversationsGroup(request: XmppRoomRequest)


    fun pPerformServerGetListPartnerChat(request: ChatConversationRequest.FetchConversation)
}
