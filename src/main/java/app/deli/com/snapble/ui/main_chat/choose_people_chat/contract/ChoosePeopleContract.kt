/*
 * Interactor for the choose-people screen that forwards the group-creation and add-member requests
 * to the network helper and returns its Observables unchanged. It does not subscribe or pick
 * schedulers, so whoever receives the Observable decides when and where the request runs.
 */
package app.deli.com.snapble.ui.main_chat.choose_people_chat.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.param.chat.xmpp.CreateXmppRoom
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppAddMemberRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationDetailResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import io.reactivex.Observable
import javax.inject.Inject

class ChoosePeopleContract @Inject constructor(preferenceHelper: PreferenceHelper, apiHelper: AppApiHelper)
    : CoreInteractor(preferenceHelper, apiHelper)
    , IChoosePeopleContract {

    /**
     * apiHelper here resolves to the member inherited from CoreInteractor, because a plain
     * constructor parameter is not visible inside member functions.
     */
    override fun iPerformServerPostCreatingGroup(request: CreateXmppRoom)
            : Observable<XmppConversationDetailResponse> = apiHelper.performServerPostXmppConversation(request)

    override fun iPerformServerPostXmppAddMembers(conversationId: String?, request: XmppAddMemberRequest)
            : Observable<CoreResponse> = apiHelper.performServerPostXmppAddMembers(conversationId, request)
}
