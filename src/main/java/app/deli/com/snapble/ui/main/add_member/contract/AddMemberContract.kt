/*
 * Builds the add-member data layer on CoreInteractor, passing it the preference and API helpers,
 * and forwards group member removal to the inherited API helper.
 */
package app.deli.com.snapble.ui.main.add_member.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.main.group_chat_setting.data.request.GroupSettingRequest
import io.reactivex.Observable
import javax.inject.Inject

class AddMemberContract @Inject constructor(preferenceHelper: PreferenceHelper, apiHelper: AppApiHelper) : CoreInteractor(preferenceHelper, apiHelper), IAddMemberContract {
    /**
     * Returns the API helper's Observable unchanged, with no scheduler applied here, so threading
     * and subscription are left to the caller.
     */
    override fun iPerformServerPostRemoveMemberInGroup(request: GroupSettingRequest.RemoveMemberInGroup): Observable<CoreResponse> {
        return apiHelper.performServerPostRemoveMemberInGroup(request)
    }
}
