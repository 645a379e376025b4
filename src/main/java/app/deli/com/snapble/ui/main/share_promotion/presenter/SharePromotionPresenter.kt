/*
 * Starts share-promotion network calls and sends each response back to the view according to its
 * endpoint name. Each public method tags its call with an endpoint string and hands the contract's
 * Observable to runApi. executeResponse then branches on that same string. A string that matches
 * no branch reaches the else case, and the view gets nothing.
 */
package app.deli.com.snapble.ui.main.share_promotion.presenter

import app.deli.com.snapble.data.network.response.PromotionResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.share_promotion.contract.ISharePromotionContract
import app.deli.com.snapble.ui.main.share_promotion.param.SharePromotionRequest
import app.deli.com.snapble.ui.main.share_promotion.response.DetailMiniPromotionResponse
import app.deli.com.snapble.ui.main.share_promotion.view.ISharePromotionView
import app.deli.com.snapble.util.CommonStringUtils
import app.deli.com.snapble.util.SchedulerProvider
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SharePromotionPresenter<V : ISharePromotionView, I : ISharePromotionContract> @Inject constructor(
    contract: I, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable
) : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable),
    ISharePromotionPresenter<V, I> {

    override fun <T> executeResponse(
        method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String
    ) {
        // The mini and full promotion branches return early with their own callback. The share and
        // modified-post branches are empty and fall through to the plain vOnCallApiSuccess(method)
        // call below.
        when (method) {
            "ENDPOINT_SERVER_SHARE_PROMOTION" -> {
            }
            "ENDPOINT_SERVER_GET_DETAIL_MINI_PROMOTION" -> {
                val mainResponse = response as DetailMiniPromotionResponse
                // If data or its obj is null, the view gets no callback at all for this call.
                val data = mainResponse.data ?: return
                val mini_promotion = data.obj ?: return
                view?.vRefreshApiResponse(method, mini_promotion)
                return
            }
            "ENDPOINT_SERVER_GET_DETAIL_PROMOTION" -> {
                val mainResponse = response as PromotionResponse
                val promotion = mainResponse.data.promotion

                // The promotion is serialized to JSON with Gson and then compressed. The view
                // receives that string instead of the promotion object.
                val resCompress = CommonStringUtils.compress(Gson().toJson(promotion))

                view?.vOnCallApiSuccess(method, resCompress)
                return
            }
            "ENDPOINT_SERVER_PUT_MODIFIED_POST" -> {
            }
            else -> {
                return
            }
        }

        view?.vOnCallApiSuccess(method)
    }

    override fun pGetDetailPromotion(promotionId: String) {
        initApi("ENDPOINT_SERVER_GET_DETAIL_PROMOTION") { method, contract ->
            runApi(method, contract.iGetDetailPromotion(promotionId))
        }
    }

    override fun performServerGetDetailMiniPromotion(request: SharePromotionRequest.DetailMiniPromotionParam) {
        initApi("ENDPOINT_SERVER_GET_DETAIL_MINI_PROMOTION") { method, contract ->
            runApi(method, contract.iPerformServerGetDetailMiniPromotion(request))
        }
    }
}
