/*
 * Exposes the share screen's server call for the conversation list built from an XmppRoomRequest.
 * The rest of the interactor behaviour, including the apiHelper used below, comes from
 * CoreInteractor.
 */
package app.deli.com.snapble.ui.main.frg_share.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor

import io.reactivex.Observable

import javax.inject.Inject

class FrgShareContract @Inject constructor(preferenceHelper: PreferenceHelper,
                                           apiHelper: AppApiHelper
) : CoreInteractor(preferenceHelper, apiHelper), IFrgShareContract {
    /**
     * Hands the request straight to the API helper and returns its Observable unchanged, with no
     * caching, threading or mapping added here.
     */
    override fun iPerformServerGetXmppConversations(request: XmppRoomRequest): Observable<XmppConversationResponse> {
        return apiHelper.performServerGetXmppConversations(request)
    }

}
