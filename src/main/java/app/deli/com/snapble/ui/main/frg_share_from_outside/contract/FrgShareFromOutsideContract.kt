/*
 * Implements the two server queries the share screen's interface declares by forwarding each call
 * to the apiHelper inherited from CoreInteractor, which is built from the injected preference and
 * API helpers. Each method returns the helper's Observable unchanged, so subscribing, threading
 * and error handling stay with the caller.
 */
package app.deli.com.snapble.ui.main.frg_share_from_outside.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.MyProfileRequestParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProAlbumResp

import io.reactivex.Observable

import javax.inject.Inject

class FrgShareFromOutsideContract @Inject constructor(
        preferenceHelper: PreferenceHelper,
        apiHelper: AppApiHelper
) : IFrgShareFromOutsideContract, CoreInteractor(preferenceHelper, apiHelper) {

    /**
     * Only the page number from the parameter object reaches the request; any other fields it
     * carries are ignored here.
     */
    override fun iPerformServerGetListAlbumMin(params: MyProfileRequestParam): Observable<MyProAlbumResp> =
            apiHelper.performServerGetCurrentUserAlbum(params.page)

    override fun iPerformServerGetXmppConversations(request: XmppRoomRequest)
            : Observable<XmppConversationResponse> {
        return apiHelper.performServerGetXmppConversations(request)
    }
}
