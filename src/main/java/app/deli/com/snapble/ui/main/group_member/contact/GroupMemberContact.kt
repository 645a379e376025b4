/*
 * Network side of the group-member screen: each call passes its arguments unchanged to the API
 * helper inherited from CoreInteractor and returns that helper's Observable as it is. Nothing here
 * subscribes or picks threads.
 */
package app.deli.com.snapble.ui.main.group_member.contact

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.param.chat.xmpp.XmppRoomRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.chat.xmpp.XmppConversationMemberResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import io.reactivex.Observable
import javax.inject.Inject

class GroupMemberContact @Inject constructor(preferenceHelper: PreferenceHelper, apiHelper: AppApiHelper) : CoreInteractor(preferenceHelper, apiHelper), IGroupMemberContact {
    override fun iPerformServerGetConversationMembers(request: XmppRoomRequest): Observable<XmppConversationMemberResponse> {
        return apiHelper.performServerGetConversationMembers(request)
    }

    /**
     * Both IDs are nullable and go through without checks, so any null handling rests with the API
     * helper.
     */
    override fun iPerformServerPostRemoveMember(conversationId: String?, memberID: String?): Observable<CoreResponse> {
        return apiHelper.performServerPostXmppRemoveMember(conversationId, memberID)
    }
}
