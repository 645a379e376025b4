/*
 * Implements the personal home interactor by handing each request to the API helper inherited from
 * CoreInteractor, which is built from the injected preference and API helpers. The Observables are
 * returned unchanged, so no scheduling or error handling is added here.
 */
package app.deli.com.snapble.ui.main.personal_home.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.param.home.IndexHomeRequest
import app.deli.com.snapble.data.network.response.home.IndexHomeResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor

import io.reactivex.Observable

import javax.inject.Inject

class PersonalHomeContract @Inject constructor(preferenceHelper: PreferenceHelper,
                                               appApiHelper: AppApiHelper)
    : CoreInteractor(preferenceHelper, appApiHelper), IPersonalHomeContract {

    override fun iPerformServerGetListHomeNew(request: IndexHomeRequest.IndexHomeParam): Observable<IndexHomeResponse> {
        return apiHelper.performServerGetListHomeNew(request)
    }

    /**
     * Ads go to the helper's newsfeed ads call, with the same parameters as the news list.
     */
    override fun iPerformServerGetListHomeAds(request: IndexHomeRequest.IndexHomeParam): Observable<IndexHomeResponse> {
        return apiHelper.performServerGetNewsfeedAds(request)
    }
}
