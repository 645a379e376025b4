/*
 * Implements the single chat settings interactor by passing each call unchanged to the inherited
 * apiHelper. It adds no mapping or error handling, so callers get the helper's observables
 * directly.
 */
package app.deli.com.snapble.ui.main.chat_setting.single.contact

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomEdit
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationDetailResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor

import io.reactivex.Observable

import javax.inject.Inject

/**
 * Both dependencies go to CoreInteractor, which exposes the apiHelper used below, and
 * SettingSingleChatModule binds this class to its interface.
 */
class SettingSingleChatContact @Inject constructor(preferenceHelper: PreferenceHelper, apiHelper: AppApiHelper) : CoreInteractor(preferenceHelper, apiHelper), ISettingSingleChatContact {
    override fun iPerformServerGetXmppConversationDetail(request: XmppRoomRequest): Observable<XmppConversationDetailResponse> {
        return apiHelper.performServerGetXmppConversationDetail(request)
    }
    /**
     * The edit request is sent through the PUT conversation-detail call.
     */
    override fun iPerformServerPutEditConversation(request: XmppRoomEdit): Observable<CoreResponse> {
        return apiHelper.performServerPutXmppConversationDetail(request)
    }

    /**
     * Deletion is keyed only by the conversation id.
     */
    override fun pPerformServerDeleteConversation(id: String): Observable<CoreResponse> {
        return apiHelper.performServerDeleteXmppConversationDetail(id)
    }

}
