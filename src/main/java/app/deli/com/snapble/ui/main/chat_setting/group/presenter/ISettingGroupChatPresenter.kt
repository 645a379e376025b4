/*
 * Declares the actions the group chat settings view can ask of its presenter, one per interactor
 * call. The methods return nothing: results reach the view later, so callers must not expect data
 * when a call returns. The type parameters tie the presenter to a view and an interactor of this
 * screen.
 */
package app.deli.com.snapble.ui.main.chat_setting.group.presenter

import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomEdit
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.chat_setting.group.contact.ISettingGroupChatContact
import app.deli.com.snapble.ui.main.chat_setting.group.view.ISettingGroupChatView
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AlbumRequestParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.MyProfileRequestParam

interface ISettingGroupChatPresenter<V : ISettingGroupChatView, I : ISettingGroupChatContact>
    : ICorePresenter<V, I> {

    fun pPerformServerGetXmppConversationDetail(request: XmppRoomRequest)
    fun pPerformServerPutEditConversation(request: XmppRoomEdit)
    fun pPerformServerPostXmppLeave(conversationId: String?)
    fun pPerformServerGetAlbumDetailFilter(param: AlbumRequestParam)

    fun pPerformServerGetAlbumMini (param: MyProfileRequestParam)

}
