/*
 * Serves as the forward-attachment screen's data layer. It inherits preference and API access from
 * CoreInteractor and adds one call that fetches XMPP conversations through AppApiHelper.
 */
package app.deli.com.snapble.ui.main.forward_attachment_chat.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor

import io.reactivex.Observable

import javax.inject.Inject

class ForwardAttachmentChatContract @Inject constructor(
    preferenceHelper: PreferenceHelper,
    apiHelper: AppApiHelper
) : CoreInteractor(preferenceHelper, apiHelper), IForwardAttachmentChatContract {
    /**
     * Returns the API helper's Observable as is, with no mapping or scheduling, so the presenter
     * subscribes to it and handles threading.
     */
    override fun iPerformServerGetXmppConversations(request: XmppRoomRequest): Observable<XmppConversationResponse> {
        return apiHelper.performServerGetXmppConversations(request)
    }
}
