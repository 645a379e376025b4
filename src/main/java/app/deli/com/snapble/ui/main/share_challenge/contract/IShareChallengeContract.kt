/*
 * Declares the data access for the share-challenge screen: one request that turns a
 * DetailMiniChallengeParam into an RxJava Observable of DetailMiniChallengeResponse, for
 * presenters to depend on instead of the concrete class.
 */
package app.deli.com.snapble.ui.main.share_challenge.contract

import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.main.share_challenge.param.ShareChallengeRequest
import app.deli.com.snapble.ui.main.share_challenge.response.DetailMiniChallengeResponse

import io.reactivex.Observable

interface IShareChallengeContract : ICoreInteractor {

    fun iPerformServerGetDetailMiniChallenge(request: ShareChallengeRequest.DetailMiniChallengeParam):
            Observable<DetailMiniChallengeResponse>

}
