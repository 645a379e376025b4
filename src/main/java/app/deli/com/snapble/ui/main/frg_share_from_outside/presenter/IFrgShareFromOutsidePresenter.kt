/*
 * Declares the two requests that the share screen's presenter adds to ICorePresenter. It also
 * overrides the Firebase link call with a default body that only forwards to ICorePresenter's own
 * default.
 */
package app.deli.com.snapble.ui.main.frg_share_from_outside.presenter

import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.MyProfileRequestParam
import app.deli.com.snapble.ui.main.frg_share_from_outside.contract.IFrgShareFromOutsideContract
import app.deli.com.snapble.ui.main.frg_share_from_outside.view.IFrgShareFromOutsideView

interface IFrgShareFromOutsidePresenter<V : IFrgShareFromOutsideView,C : IFrgShareFromOutsideContract> : ICorePresenter<V, C> {

    fun pPerformServerGetAlbumMini(param: MyProfileRequestParam)
    fun pPerformServerGetXmppConversationsNormal(request: XmppRoomRequest)
    /**
     * Because CorePresenter also supplies this method, an implementer that extends both has to
     * override it and pick one body.
     */
    override fun pPerformServerPostUpdateFirebaseLink(request: ThreadRequest.PostUpdateFirebaseLinkParam) {
        super.pPerformServerPostUpdateFirebaseLink(request)
    }
}
