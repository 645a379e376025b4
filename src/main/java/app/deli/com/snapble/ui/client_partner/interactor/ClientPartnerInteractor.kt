/*
 * Passes each client-partner request straight to AppApiHelper and returns its Observable as is,
 * with no threading, mapping or error handling added here. Subscribing and scheduling happen in
 * ClientPartnerPresenter through runApi. The constructor parameters are plain arguments handed to
 * CoreInteractor, so the apiHelper used in every method is the property inherited from that base
 * class.
 */
package app.deli.com.snapble.ui.client_partner.interactor

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.param.client_partner.ClientPartnerRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.SubcribeResponse
import app.deli.com.snapble.data.network.response.challenges.SPartnerRedeemVoucherResponse
import app.deli.com.snapble.data.network.response.challenges.SPartnerVoucherCodeResponse
import app.deli.com.snapble.data.network.response.client_partner.SPartnerLoginResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor

import io.reactivex.Observable

import javax.inject.Inject

class ClientPartnerInteractor  @Inject constructor(preferenceHelper: PreferenceHelper, apiHelper: AppApiHelper) :
    CoreInteractor(preferenceHelper, apiHelper), IClientPartnerInteractor{

    /**
     * Login and get-profile both yield SPartnerLoginResponse, which lets the presenter handle them
     * in one branch.
     */
    override fun iPerformServerPostSPartnerLogin(request: ClientPartnerRequest.SPartnerLoginParam):
            Observable<SPartnerLoginResponse> {
        return apiHelper.performServerPostSPartnerLogin(request)
    }

    override fun iPerformServerGetSPartnerSubscribeDeviceId(): Observable<SubcribeResponse> {
        return apiHelper.performServerGetSPartnerSubscribeDeviceId()
    }

    override fun iPerformServerGetSPartnerGetProfile(): Observable<SPartnerLoginResponse> {
        return apiHelper.performServerGetSPartnerGetProfile()
    }

    /**
     * The presenter never reads this CoreResponse body; a delivered response alone counts as
     * success.
     */
    override fun iPerformServerPostSPartnerLogout(): Observable<CoreResponse> {
        return apiHelper.performServerPostSPartnerLogout()
    }

    override fun iPerformServerGetSPartnerVoucherCode(request: ClientPartnerRequest.SPartnerGetVoucherCodeParam):
            Observable<SPartnerVoucherCodeResponse> {
        return apiHelper.performServerGetSPartnerVoucherCode(request)
    }

    override fun iPerformServerPostSPartnerRedeemCode(request: ClientPartnerRequest.SPartnerPostRedeemCodeParam):
            Observable<SPartnerRedeemVoucherResponse> {
        return apiHelper.performServerPostSPartnerRedeemCode(request)
    }

}
