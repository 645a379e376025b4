/*
 * Declares the share-screen presenter: the core presenter plus one call that requests the normal
 * XMPP conversation list for a given room request.
 */
package app.deli.com.snapble.ui.main.frg_share.presenter

import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.frg_share.contract.IFrgShareContract
import app.deli.com.snapble.ui.main.frg_share.view.IFrgShareView

interface IFrgSharePresenter<V: IFrgShareView, C: IFrgShareContract>: ICorePresenter<V, C> {
fun pPerformServerGetXmppConversationsNormal(request: XmppRoomRequest)
}
