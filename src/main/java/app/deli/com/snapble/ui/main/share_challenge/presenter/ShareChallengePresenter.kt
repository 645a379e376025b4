/*
 * Sends the share-challenge screen's server results to its view, choosing what to pass by endpoint
 * name. The detail request is started through initApi and runApi from CorePresenter under a named
 * endpoint. executeResponse takes a finished call's method name and response, casts the response
 * to the class tied to that name, and hands the view either a bare success signal or data pulled
 * from the response.
 */
package app.deli.com.snapble.ui.main.share_challenge.presenter

import app.deli.com.snapble.data.network.response.challenges.ChallengeResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.share_challenge.contract.IShareChallengeContract
import app.deli.com.snapble.ui.main.share_challenge.param.ShareChallengeRequest
import app.deli.com.snapble.ui.main.share_challenge.response.DetailMiniChallengeResponse
import app.deli.com.snapble.ui.main.share_challenge.view.IShareChallengeView
import app.deli.com.snapble.util.CommonStringUtils
import app.deli.com.snapble.util.SchedulerProvider

import com.google.gson.Gson

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class ShareChallengePresenter<V : IShareChallengeView, I : IShareChallengeContract> @Inject constructor(contract : I, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable), IShareChallengePresenter<V, I>{
    /**
     * Each branch assumes the response class that matches its endpoint name; names not listed here
     * have no effect.
     */
    override fun <T> executeResponse(method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String) {
        when(method){
            "ENDPOINT_SERVER_PUT_MODIFIED_POST",
            "ENDPOINT_SERVER_SHARE_CHALLENGE"->{
                getView()?.vOnCallApiSuccess(method)
            }
            "ENDPOINT_SERVER_GET_DETAIL_MINI_CHALLENGE"->{
                // A null data or obj ends handling silently, so the view gets no refresh.
                val data = (response as DetailMiniChallengeResponse).data ?: return
                val obj = data.obj
                if (obj != null) {
                    getView()?.vRefreshApiResponse(method, obj)
                }
            }
            "ENDPOINT_SERVER_GET_DETAIL_CHALLENGES_CHALLENGES"->{
                val data =  (response as ChallengeResponse).data ?: return
                val dat = data.challenge
                if (dat != null) {
                    // The challenge is turned into JSON and passed through
                    // CommonStringUtils.compress, so the view receives that compressed form, not
                    // the object.
                    val data = CommonStringUtils.compress(Gson().toJson(dat))
                    getView()?.vOnCallApiSuccess(method, data)
                }
            }
        }
    }

    override fun pPerformServerGetDetailMiniChallenge(request: ShareChallengeRequest.DetailMiniChallengeParam) {
        // The endpoint name here matches the branch in executeResponse that unwraps
        // DetailMiniChallengeResponse.
        initApi("ENDPOINT_SERVER_GET_DETAIL_MINI_CHALLENGE"){ method, contract ->
            runApi(method, contract.iPerformServerGetDetailMiniChallenge(request))
        }
    }
}
