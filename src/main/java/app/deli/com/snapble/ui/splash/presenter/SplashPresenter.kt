/*
 * A splash presenter that reuses CorePresenter for API calls and responses and intercepts only the
 * subscribe-device-id response. When that response carries an id, the id becomes the current
 * access key in AppConstants. In every case the view is then told to reset its API process. All
 * other responses go to CorePresenter unchanged.
 */
package app.deli.com.snapble.ui.splash.presenter

import app.deli.com.snapble.data.network.param.ThreadRequest
import app.deli.com.snapble.data.network.response.SubcribeResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.splash.interactor.ISplashInteractor
import app.deli.com.snapble.ui.splash.view.ISplashView
import app.deli.com.snapble.util.SchedulerProvider
import app.deli.com.snapble.util.constants.AppConstants

import com.github.dhl.linkablelog.Log

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class SplashPresenter<V : ISplashView, I : ISplashInteractor> @Inject constructor
(
        contract: I,
        schedulerProvider: SchedulerProvider,
        disposable: CompositeDisposable
) : CorePresenter<V, I>(contract, schedulerProvider, disposable), ISplashPresenter<V, I> {

    // CorePresenter and ISplashPresenter both supply this method, so Kotlin requires an explicit
    // choice, and this picks the CorePresenter version.
    override fun pPerformServerPostUpdateFirebaseLink(request: ThreadRequest.PostUpdateFirebaseLinkParam) =
        super<CorePresenter>.pPerformServerPostUpdateFirebaseLink(request)

    override fun <T> executeResponse(method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String) {
        when (method) {
            "ENDPOINT_SERVER_GET_SUBSCRIBE_DEVICE_ID" -> {
                // The cast assumes this method's response is a SubcribeResponse; any other type
                // throws ClassCastException.
                val data = (response as SubcribeResponse).data
                val id = data?.id
                // Missing data or a missing id leaves the current access key unchanged.
                if (id != null) {
                    Log.d("CHECK_VERSION", "ENDPOINT_SERVER_GET_SUBSCRIBE_DEVICE_ID")
                    AppConstants.updateCurrentAccessKey(id)
                }
                // Runs even when no id came back, and does nothing while no view is attached.
                view?.vForceResetProcessApi()
            }

            else -> {
                // The vararg array is spread again so CorePresenter receives the same separate
                // arguments.
                super.executeResponse(method, response, options, isFromPush, *arr)
            }
        }
    }
}
