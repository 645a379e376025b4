/*
 * Drives the explore screen's network calls and turns each reply into a view update. Each p-method
 * names an endpoint string and hands initApi a lambda that runs the matching contract call through
 * runApi. executeResponse is keyed by those same endpoint strings, and each string selects the
 * response class to cast to and the view callback that gets the data. Strings not handled here
 * fall through to the parent presenter, so a request's endpoint string and its when branch must
 * match exactly.
 */
package app.deli.com.snapble.ui.main.explore.presenter

import app.deli.com.snapble.data.network.response.challenges.ChallengeResponse
import app.deli.com.snapble.data.network.response.explore.ExploreBannerResponse
import app.deli.com.snapble.data.network.response.explore.ExploreChallengeResponse
import app.deli.com.snapble.data.network.response.explore.ExploreEventResponse
import app.deli.com.snapble.data.network.response.explore.ExploreNearbyResponse
import app.deli.com.snapble.data.network.response.explore.ExplorePartnerResponse
import app.deli.com.snapble.data.network.response.explore.ExplorePromotionResponse
import app.deli.com.snapble.data.network.response.explore.ExploreShoppingResponse
import app.deli.com.snapble.ui.main.explore.contract.IExploreContract
import app.deli.com.snapble.ui.main.explore.view.IExploreView
import app.deli.com.snapble.ui.main.new_detail_post.presenter.CoreNewDetailPostPresenter
import app.deli.com.snapble.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 *      Explore Presenter
 */

class ExplorePresenter<V : IExploreView, I : IExploreContract> @Inject constructor(
    contract: I,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : CoreNewDetailPostPresenter<V, I>(contract, schedulerProvider, compositeDisposable),
    IExplorePresenter<V, I> {

    /**
     * Dispatches a reply on method. Each branch casts response to its endpoint's type, so a
     * mismatched pairing throws ClassCastException. When data, or the nested list or products, is
     * null, the branch does nothing and the view gets no callback.
     */
    override fun <T> executeResponse(
        method: String,
        response: T,
        options: Any?,
        isFromPush: Boolean?,
        vararg arr: String
    ) {
        // Banner and shopping replies pass an inner list (list, products) rather than the data
        // object, and the banner goes through vRefreshGeneralData. Only the accept-challenge
        // branch forwards options to the view.
        when (method) {
            "ENDPOINT_SERVER_GET_EXPLORE_LIST_INDEX" -> {
                (response as ExploreBannerResponse).data?.let { data ->
                    data.list?.let { banner ->
                        view?.vRefreshGeneralData(method, banner)
                    }
                }
            }
            "ENDPOINT_SERVER_GET_EXPLORE_LIST_EVENT" -> {
                (response as ExploreEventResponse).data?.let { data ->
                    view?.vRefreshApiResponse(method, data)
                }
            }
            "ENDPOINT_SERVER_GET_EXPLORE_LIST_CHALLENGE" -> {
                (response as ExploreChallengeResponse).data?.let { data ->
                    view?.vRefreshApiResponse(method, data)
                }
            }
            "ENDPOINT_SERVER_GET_EXPLORE_LIST_PARTNER" -> {
                (response as ExplorePartnerResponse).data?.let { data ->
                    view?.vRefreshApiResponse(method, data)
                }
            }
            "ENDPOINT_SERVER_POST_ACCEPT_CHALLENGES_CHALLENGES" -> {
                (response as ChallengeResponse).data?.let { data ->
                    view?.vRefreshApiResponse(method, data, options)
                }
            }
            "ENDPOINT_SERVER_GET_EXPLORE_LIST_PROMOTION" -> {
                (response as ExplorePromotionResponse).data?.let { data ->
                    view?.vRefreshApiResponse(method, data)
                }
            }
            "ENDPOINT_SERVER_GET_EXPLORE_LIST_NEARBY" -> {
                (response as ExploreNearbyResponse).data?.let { data ->
                    view?.vRefreshApiResponse(method, data)
                }
            }
            "ENDPOINT_SERVER_GET_LIST_EXPLORE_PRODUCT" -> {
                (response as ExploreShoppingResponse).data?.let { data ->
                    data.products?.let { products ->
                        view?.vRefreshApiResponse(method, products)
                    }
                }
            }
            "ENDPOINT_SERVER_POST_CTA_EMPTY_EXPLORE" -> {
                // The CTA branch never casts response and reports only the method name to the
                // view.
                view?.vOnCallApiSuccess(method)
            }
            else -> {
                // Any other endpoint, including ENDPOINT_SERVER_BUY_PROMOTION requested below,
                // goes to CoreNewDetailPostPresenter. arr is spread back out so the parent
                // receives the same varargs.
                super.executeResponse(method, response, options, isFromPush, *arr)
            }
        }
    }

    /**
     * Starts the buy call for dealID via iBuyPromotion. No branch above matches its endpoint, so
     * its reply takes the else case.
     */
    override
    fun pPostBuyPromotion(dealID: String) {
        initApi("ENDPOINT_SERVER_BUY_PROMOTION", { method, it ->
            runApi(method, it.iBuyPromotion(dealID))
        })
    }

    /**
     * Fetches the banner. Its reply goes to vRefreshGeneralData rather than vRefreshApiResponse.
     */
    override fun pPerformServerGetExploreListBanner() {
        initApi("ENDPOINT_SERVER_GET_EXPLORE_LIST_INDEX", { method, it ->
            runApi(method, it.iPerformServerGetExploreListBanner())
        })
    }

    override fun pPerformServerGetExploreListEvent() {
        initApi("ENDPOINT_SERVER_GET_EXPLORE_LIST_EVENT", { method, it ->
            runApi(method, it.iPerformServerGetExploreListEvent())
        })
    }

    override fun pPerformServerGetExploreListPromotion() {
        initApi("ENDPOINT_SERVER_GET_EXPLORE_LIST_PROMOTION", { method, it ->
            runApi(method, it.iPerformServerGetExploreListPromotion())
        })
    }

    override fun pPerformServerGetExploreListChallenge() {
        initApi("ENDPOINT_SERVER_GET_EXPLORE_LIST_CHALLENGE", { method, it ->
            runApi(method, it.iPerformServerGetExploreListChallenge())
        })
    }

    override fun pPerformServerGetExploreListPartner() {
        initApi("ENDPOINT_SERVER_GET_EXPLORE_LIST_PARTNER", { method, it ->
            runApi(method, it.iPerformServerGetExploreListPartner())
        })
    }

    /**
     * Its endpoint string orders its words differently from the other list fetches, and only the
     * branch with that exact string handles the reply.
     */
    override fun pPerformServerGetExploreListProduct() {
        initApi("ENDPOINT_SERVER_GET_LIST_EXPLORE_PRODUCT", { method, it ->
            runApi(method, it.iPerformServerGetExploreListProduct())
        })
    }
}
