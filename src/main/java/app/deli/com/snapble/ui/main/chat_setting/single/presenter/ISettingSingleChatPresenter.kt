/*
 * Presenter contract for the single-chat settings screen, adding three server calls on a
 * conversation to the core presenter bound to view V and contact I.
 */
package app.deli.com.snapble.ui.main.chat_setting.single.presenter

import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomEdit
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.chat_setting.single.contact.ISettingSingleChatContact
import app.deli.com.snapble.ui.main.chat_setting.single.view.ISettingSingleChatView

interface ISettingSingleChatPresenter<V : ISettingSingleChatView, I : ISettingSingleChatContact> :
    ICorePresenter<V, I> {
    fun pPerformServerGetXmppConversationDetail(request: XmppRoomRequest)
    /**
     * Takes an XmppRoomEdit, which the implementation sends under the pin endpoint key.
     */
    fun pPerformServerPutEditConversation(request: XmppRoomEdit)
    fun pPerformServerDeleteConversation(id: String)
}
