/*
 * Fetches mini-event details by handing the request straight to the API helper inherited from
 * CoreInteractor; Dagger builds it through the @Inject constructor from the preference and API
 * helpers.
 */
package app.deli.com.snapble.ui.main.share_event.interactor

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.main.share_event.param.ShareEventRequest
import app.deli.com.snapble.ui.main.share_event.response.DetailMiniEventResponse

import io.reactivex.Observable

import javax.inject.Inject

class ShareEventInteractor @Inject constructor(preferenceHelper: PreferenceHelper, apiHelper: AppApiHelper)
    : CoreInteractor(preferenceHelper, apiHelper), IShareEventInteractor {

    override fun iPerformServerGetDetailMiniEvent(request: ShareEventRequest.DetailMiniEventParam): Observable<DetailMiniEventResponse> {
        // There is no caching or mapping, and the Observable is returned as is, so threading and
        // subscription stay with the caller.
        return this.apiHelper.performServerGetDetailMiniEvent(request)
    }

}
