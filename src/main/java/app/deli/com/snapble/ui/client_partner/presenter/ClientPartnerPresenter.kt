/*
 * Starts client-partner requests and routes their results. Each request method passes a string key
 * to initApi, builds the interactor Observable inside the lambda and hands it to runApi. The
 * result comes back through executeResponse, which switches on that same key. Login and profile
 * data update the token and user info in AppConstants, and a subscribe id updates the access key.
 * A voucher promotion is sent to the view as compressed JSON. A key that matches no branch gets no
 * view callback here.
 */
package app.deli.com.snapble.ui.client_partner.presenter

import app.deli.com.snapble.data.network.param.client_partner.ClientPartnerRequest
import app.deli.com.snapble.data.network.response.SubcribeResponse
import app.deli.com.snapble.data.network.response.challenges.SPartnerVoucherCodeResponse
import app.deli.com.snapble.data.network.response.client_partner.SPartnerLoginResponse
import app.deli.com.snapble.ui.client_partner.interactor.IClientPartnerInteractor
import app.deli.com.snapble.ui.client_partner.view.IClientPartnerView
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.util.CommonStringUtils
import app.deli.com.snapble.util.SchedulerProvider
import app.deli.com.snapble.util.constants.AppConstants

import com.github.dhl.linkablelog.Log
import com.google.gson.Gson

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class ClientPartnerPresenter<V : IClientPartnerView, I : IClientPartnerInteractor> @Inject internal constructor(contract: I,
                                                                                                                schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable),
    IClientPartnerPresenter<V, I> {

    override fun pPerformServerPostSPartnerLogin(request: ClientPartnerRequest.SPartnerLoginParam) {
        // This string comes back both as the lambda's method argument and as the executeResponse
        // selector, so the two must stay identical.
        initApi("ENDPOINT_SERVER_SPARTNER_LOGIN") {
            method: String, interactor: IClientPartnerInteractor ->
            with(interactor.iPerformServerPostSPartnerLogin(request)) {
                runApi(method, this)
            }
        }

    }

    override fun pPerformServerGetSPartnerGetProfile() {
        initApi("ENDPOINT_SERVER_SPARTNER_GET_PROFILE") {
            method: String, interactor: IClientPartnerInteractor ->
            with(interactor.iPerformServerGetSPartnerGetProfile()) {
                runApi(method, this)
            }
        }
    }

    override fun pPerformServerGetSPartnerSubscribeDeviceId() {
        initApi("ENDPOINT_SERVER_SPARTNER_SUBSCRIBE") {
            method: String, interactor: IClientPartnerInteractor ->
            with(interactor.iPerformServerGetSPartnerSubscribeDeviceId()) {
                runApi(method, this)
            }
        }
    }

    override fun pPerformServerGetSPartnerVoucherCode(request: ClientPartnerRequest.SPartnerGetVoucherCodeParam) {
        initApi("ENDPOINT_SERVER_SPARTNER_GET_VOUCHER") {
            method: String, interactor: IClientPartnerInteractor ->
            with(interactor.iPerformServerGetSPartnerVoucherCode(request)) {
                runApi(method, this)
            }
        }
    }

    override fun pPerformServerPostSPartnerRedeemCode(request: ClientPartnerRequest.SPartnerPostRedeemCodeParam) {
        initApi("ENDPOINT_SERVER_SPARTNER_REDEEM_VOUCHER") {
            method: String, interactor: IClientPartnerInteractor ->
            with(interactor.iPerformServerPostSPartnerRedeemCode(request)) {
                runApi(method, this)
            }
        }

    }

    override fun iPerformServerPostSPartnerLogout() {
        initApi("ENDPOINT_SERVER_SPARTNER_LOGOUT") {
            method: String, interactor: IClientPartnerInteractor ->
            with(interactor.iPerformServerPostSPartnerLogout()) {
                runApi(method, this)
            }
        }
    }

    override fun <T> executeResponse(method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String) {
        // The base handling runs first, before anything here updates AppConstants or notifies the
        // view.
        super.executeResponse(method, response, options, isFromPush, *arr)
        when (method) {
            "ENDPOINT_SERVER_SPARTNER_LOGIN", "ENDPOINT_SERVER_SPARTNER_GET_PROFILE" -> {
                // The cast is chosen by key alone, so both keys must carry SPartnerLoginResponse,
                // or a ClassCastException is thrown.
                val data = (response as SPartnerLoginResponse).data
                // Null data stores nothing and sends no success call. A null token skips only the
                // token update, and user info is still updated.
                data?.let {
                    it.token?.let { AppConstants.updateCurrentAccessTokenSPartner(it) }
                    AppConstants.updateCurrentUserInfoSPartner(it)
                    view?.vOnCallApiSuccess(method)
                }
            }
            "ENDPOINT_SERVER_SPARTNER_SUBSCRIBE" -> {
                (response as SubcribeResponse).data?.id?.let {
                    Log.d("CHECK_VERSION", "ENDPOINT_SERVER_GET_SUBSCRIBE_DEVICE_ID $it")
                    // Only a non-null id is stored, but vForceResetProcessApi below runs even when
                    // the id is missing.
                    AppConstants.updateCurrentAccessKeySPartner(it)
                }
                view?.vForceResetProcessApi()
            }
            "ENDPOINT_SERVER_SPARTNER_GET_VOUCHER" -> {
                (response as SPartnerVoucherCodeResponse).data?.promotion?.apply {
                    // The promotion is serialized with a fresh Gson and then compressed, and a
                    // reader must reverse both steps. A null promotion sends nothing to the view.
                    val strData = CommonStringUtils.compress(Gson().toJson(this))
                    view?.vOnCallApiSuccess(method, strData)
                }

            }
            "ENDPOINT_SERVER_SPARTNER_REDEEM_VOUCHER" -> {
                // The redeem body is not inspected; reaching this branch is the success signal.
                view?.vOnCallApiSuccess(method)
            }
            "ENDPOINT_SERVER_SPARTNER_LOGOUT" -> {
                view?.vOnCallApiSuccess(method)
            }
        }
    }
}
