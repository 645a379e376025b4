/*
 * Implements the share-challenge contract by passing each request straight to the AppApiHelper
 * held by CoreInteractor, which also receives the PreferenceHelper. Dagger builds it through the
 * injected constructor. No scheduling, mapping or error handling is added here, so the caller
 * receives the Observable exactly as the API helper returns it.
 */
package app.deli.com.snapble.ui.main.share_challenge.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.main.share_challenge.param.ShareChallengeRequest
import app.deli.com.snapble.ui.main.share_challenge.response.DetailMiniChallengeResponse

import io.reactivex.Observable

import javax.inject.Inject

class ShareChallengeContract @Inject constructor(preferenceHelper: PreferenceHelper, apiHelper: AppApiHelper) :
    CoreInteractor(preferenceHelper, apiHelper), IShareChallengeContract {

    override fun iPerformServerGetDetailMiniChallenge(request: ShareChallengeRequest.DetailMiniChallengeParam):
            Observable<DetailMiniChallengeResponse> = apiHelper.performServerGetDetailMiniChallenge(request)
}
