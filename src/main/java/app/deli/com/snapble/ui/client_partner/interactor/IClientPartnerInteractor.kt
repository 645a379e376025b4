/*
 * Contract for client-partner server calls, each returning an RxJava Observable of one response
 * type; the presenter depends on it, and ClientPartnerModule supplies ClientPartnerInteractor.
 */
package app.deli.com.snapble.ui.client_partner.interactor

import app.deli.com.snapble.data.network.param.client_partner.ClientPartnerRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.SubcribeResponse
import app.deli.com.snapble.data.network.response.challenges.SPartnerRedeemVoucherResponse
import app.deli.com.snapble.data.network.response.challenges.SPartnerVoucherCodeResponse
import app.deli.com.snapble.data.network.response.client_partner.SPartnerLoginResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor

import io.reactivex.Observable

interface IClientPartnerInteractor : ICoreInteractor{

    fun iPerformServerPostSPartnerLogin(request: ClientPartnerRequest.SPartnerLoginParam): Observable<SPartnerLoginResponse>

    fun iPerformServerGetSPartnerSubscribeDeviceId(): Observable<SubcribeResponse>

    /**
     * Returns the login response type, so profile results reach the same presenter branch that
     * stores the token and user info.
     */
    fun iPerformServerGetSPartnerGetProfile() : Observable<SPartnerLoginResponse>

    fun iPerformServerPostSPartnerLogout(): Observable<CoreResponse>

    fun iPerformServerGetSPartnerVoucherCode(request: ClientPartnerRequest.SPartnerGetVoucherCodeParam) : Observable<SPartnerVoucherCodeResponse>

    fun iPerformServerPostSPartnerRedeemCode(request: ClientPartnerRequest.SPartnerPostRedeemCodeParam): Observable<SPartnerRedeemVoucherResponse>
}
