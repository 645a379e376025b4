/*
 * Requests the view side can start. Each returns nothing, and in ClientPartnerPresenter the
 * outcomes reach the view through callbacks such as vOnCallApiSuccess.
 */
package app.deli.com.snapble.ui.client_partner.presenter

import app.deli.com.snapble.data.network.param.client_partner.ClientPartnerRequest
import app.deli.com.snapble.ui.client_partner.interactor.IClientPartnerInteractor
import app.deli.com.snapble.ui.client_partner.view.IClientPartnerView
import app.deli.com.snapble.ui.core.presenter.ICorePresenter

interface IClientPartnerPresenter<V : IClientPartnerView, I : IClientPartnerInteractor> : ICorePresenter<V, I>{

    fun pPerformServerPostSPartnerLogin(request: ClientPartnerRequest.SPartnerLoginParam)

    fun pPerformServerGetSPartnerSubscribeDeviceId()

    fun pPerformServerGetSPartnerGetProfile()

    /**
     * Takes no request; the implementation sends logout under the ENDPOINT_SERVER_SPARTNER_LOGOUT
     * key.
     */
    fun iPerformServerPostSPartnerLogout()

    fun pPerformServerGetSPartnerVoucherCode(request: ClientPartnerRequest.SPartnerGetVoucherCodeParam)

    fun pPerformServerPostSPartnerRedeemCode(request: ClientPartnerRequest.SPartnerPostRedeemCodeParam)

}
