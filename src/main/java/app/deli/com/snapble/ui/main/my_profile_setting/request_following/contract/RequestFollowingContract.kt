/*
 * Interactor for the request-following screen with no behaviour of its own. Dagger injects
 * preferences and the API helper, and both go to CoreInteractor, the helper typed as ApiHelper.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.request_following.contract

import app.deli.com.snapble.data.network.ApiHelper
import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor

import javax.inject.Inject

class RequestFollowingContract @Inject constructor(preferenceHelper: PreferenceHelper,
                                                    apiHelper: AppApiHelper) :
        CoreInteractor(preferenceHelper, apiHelper as ApiHelper), IRequestFollowingContract
