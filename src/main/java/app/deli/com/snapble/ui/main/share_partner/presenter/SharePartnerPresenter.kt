/*
 * Starts the share-partner requests and sends their results back to the view. Each p-method
 * registers an endpoint name with initApi and hands the contract's Observable to runApi under that
 * name. CorePresenter later calls executeResponse with the same name, which chooses the cast and
 * the view callback. The endpoint strings are what link each request to its result.
 */
package app.deli.com.snapble.ui.main.share_partner.presenter

import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.share_partner.contract.ISharePartnerContract
import app.deli.com.snapble.ui.main.share_partner.param.SharePartnerRequest
import app.deli.com.snapble.ui.main.share_partner.response.DetailMiniPartnerData
import app.deli.com.snapble.ui.main.share_partner.response.DetailMiniPartnerObj
import app.deli.com.snapble.ui.main.share_partner.response.DetailMiniPartnerResponse
import app.deli.com.snapble.ui.main.share_partner.view.ISharePartnerView
import app.deli.com.snapble.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SharePartnerPresenter<V : ISharePartnerView, I : ISharePartnerContract> @Inject internal constructor
    (contract: I, schedulerProvider: SchedulerProvider,
     compositeDisposable: CompositeDisposable):
    CorePresenter<V,I>(contract, schedulerProvider,
        compositeDisposable), ISharePartnerPresenter<V, I> {

    override fun pServerGetDetailPartnerInfo(partnerId: String) {
        // This string must match a branch in executeResponse, or the result reaches only the base
        // handling.
        initApi("ENDPOINT_SERVER_DETAIL_PARTNER") { method , contract ->
            contract.iServerGetDetailPartnerInfo(partnerId).let { runApi(method, it) }
        }
    }

    override fun pPerformServerGetDetailMiniPartner(request: SharePartnerRequest.DetailMiniPartnerParam) {
        initApi("ENDPOINT_SERVER_GET_DETAIL_MINI_PARTNER") { method , contract ->
            contract.iPerformServerGetDetailMiniPartner(request).let { runApi(method, it) }
        }
    }

    override fun <T> executeResponse(method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String) {
        // Base handling runs first, for every endpoint, before this class updates the view.
        super.executeResponse(method, response, options, isFromPush, *arr)
        when(method){
            "ENDPOINT_SERVER_GET_DETAIL_MINI_PARTNER" ->{
                // The cast assumes the endpoint name matches the response type; a mismatch throws
                // ClassCastException.
                val mResponse = response as DetailMiniPartnerResponse
                // Missing data, a missing obj or a detached view each end the call silently,
                // leaving the view unchanged.
                val data: DetailMiniPartnerData = mResponse.data?: return
                val obj: DetailMiniPartnerObj = data.obj?: return
                val mView = getView() ?: return
                mView.vRefreshApiResponse(method, obj)
            }
            "ENDPOINT_SERVER_PUT_MODIFIED_POST" ->{
                val mView = getView() ?: return
                mView.vOnCallApiSuccess(method)
            }
            "ENDPOINT_SERVER_SHARE_PARTNER" ->{
                val mView = getView() ?: return
                mView.vOnCallApiSuccess(method)
            }
            "ENDPOINT_SERVER_DETAIL_PARTNER"->{
                val mResponse = response as EventResponse
                val mResult = mResponse.data.partner
                val mView = getView() ?: return
                mView.updateView(mResult)
            }
        }
    }
}
