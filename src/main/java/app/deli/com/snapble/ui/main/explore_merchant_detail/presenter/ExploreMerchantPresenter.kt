/*
 * Sends partner requests to the contract and turns each reply into a call on the view. Each
 * pPerform method passes a string key and a lambda to initApi; the lambda hands the contract's
 * call for that key to runApi. executeResponse switches on the same key strings to pick which
 * response type to cast to and which view callback to fire. Keys it does not match go to the
 * superclass, so the strings on the two sides must be identical.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.presenter

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.explore_merchant_detail.contract.IExploreMerchantContract
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.request.PartnerRequest
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerBlogDetailResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerBlogResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerChallengeResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerDetailResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerEventResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerLocationResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerPromotionResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PartnerRatingResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.data.response.PostRatingResponse
import app.deli.com.snapble.ui.main.explore_merchant_detail.view.IExploreMerchantView
import app.deli.com.snapble.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Both type parameters flow into CorePresenter, so getView() returns V and the lambdas in initApi
 * receive the contract as I.
 */
class ExploreMerchantPresenter<V : IExploreMerchantView, I : IExploreMerchantContract>
    @Inject constructor(
    contract: I,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable

) : CorePresenter<V,I>(contract,schedulerProvider,compositeDisposable), IExploreMerchantPresenter<V,I> {
    /**
     * Receives a result tagged with its request key. Each branch casts with as?, so a response of
     * the wrong type, or a null anywhere on the path to its data, ends the branch quietly with no
     * view call and no error. options, isFromPush and arr are only used when the key falls through
     * to super.
     */
    override fun <T : Any?> executeResponse(
        method: String,
        response: T,
        options: Any?,
        isFromPush: Boolean?,
        vararg arr: String
    ) {
        // A key spelled differently here than in its initApi call skips every branch below and
        // lands in the else branch.
        when(method) {
            "ENDPOINT_SERVER_GET_PARTNER_DETAIL" ->{
                // The view gets only the nested partner object, under the method key, through the
                // same general callback that the rating branch uses with a different payload.
                val res  = (response as? PartnerDetailResponse)
                res?.data?.partner?.let {
                    getView()?.vRefreshApiResponse(method, it)
                }
            }

            "ENDPOINT_SERVER_GET_PARTNER_LOCATION" ->{
                val res  = (response as? PartnerLocationResponse)
                res?.data?.let {
                    getView()?.vGetPartnerListLocationSuccess(it)
                }
            }

            "ENDPOINT_SERVER_GET_PARTNER_LIST_EVENT" ->{
                val res  = (response as? PartnerEventResponse)
                res?.data?.let {
                    it.pagination?.let { pagination ->
                    }
                    getView()?.vRefreshGeneralData(method, it.list)
                }
            }

            "ENDPOINT_SERVER_GET_PARTNER_LIST_CHALLENGE" ->{
                val res  = (response as? PartnerChallengeResponse)
                // Pagination goes to the view before the list, so when both are present the view
                // has the page info before it refreshes the rows. If pagination is null, only the
                // list refresh happens.
                res?.data?.let {
                    it.pagination?.let { pagination ->
                        getView()?.vRefreshPagination(method, pagination)
                    }
                    getView()?.vRefreshGeneralData(method, it.list)
                }
            }

            "ENDPOINT_SERVER_GET_PARTNER_LIST_PROMOTION" -> {
                val res  = (response as? PartnerPromotionResponse)
                // Same order as the challenge branch: pagination first when present, then the list
                // tagged with the promotion key.
                res?.data?.let {
                    it.pagination?.let { pagination ->
                        getView()?.vRefreshPagination(method, pagination)
                    }
                    getView()?.vRefreshGeneralData(method, it.list)
                }
            }

            "ENDPOINT_SERVER_GET_PARTNER_LIST_BLOG" -> {
                val res =  (response as? PartnerBlogResponse)
                // The blog list reuses the paginated pattern; the key tells the view which section
                // the list belongs to.
                res?.data?.let {
                    it.pagination?.let { pagination ->
                        getView()?.vRefreshPagination(method, pagination)
                    }
                    getView()?.vRefreshGeneralData(method, it.list)
                }

            }

            "ENDPOINT_SERVER_GET_PARTNER_LIST_RATING" -> {
                val res  = (response as? PartnerRatingResponse)
                res?.data?.let {
                    it.pagination?.let { pagination ->
                        getView()?.vRefreshPagination(method, pagination)
                    }
                    // Unlike the other paginated branches, this one passes the whole data object
                    // rather than its list, so the view receives both the rows and any extra
                    // fields that come with them.
                    getView()?.vRefreshApiResponse(method, it)
                }
            }

            "ENDPOINT_SERVER_POST_PARTNER_RATING" -> {
                val res  = (response as? PostRatingResponse)
                // The response object itself is checked and passed on, not a data field, so the
                // callback fires whenever the cast succeeds.
                res?.let {
                    getView()?.vPostPartnerRatingSuccess(it)
                }
            }

            "ENDPOINT_SERVER_DELETE_PARTNER_RATING" -> {
                // Deletion only needs the base response type, so any CoreResponse (subclasses
                // included) is accepted here.
                val res  = (response as? CoreResponse)
                res?.let {
                    getView()?.vDeletePartnerRatingSuccess(it)
                }
            }

            "ENDPOINT_SERVER_GET_PARTNER_BLOG_SUGGESTION" -> {
                // This branch uses the same response type as the blog list but a different
                // callback; only the key tells the two apart.
                val res =  (response as? PartnerBlogResponse)
                res?.data?.let {
                    getView()?.vGetPartnerListBlogSuggestionsSuccess(it)
                }
            }

            "ENDPOINT_SERVER_POST_CTA_EMPTY_EXPLORE" ->{
                // The response is never read here; the view only learns which key finished.
                getView()?.vOnCallApiSuccess(method)
            }

            "ENDPOINT_SERVER_GET_PARTNER_BLOG_DETAIL" ->{
                val res  = (response as? PartnerBlogDetailResponse)
                res?.data?.let {
                    getView()?.vGetPartnerBlogDetailSuccess(it)
                }
            }

            else -> {
                // The spread operator passes arr on as separate varargs rather than as one array
                // element.
                super.executeResponse(method, response, options, isFromPush, *arr)
            }
        }
    }

    /**
     * Each request method follows this form: m is the key given here and c is the contract.
     * Replies to this key come back as the detail branch of executeResponse.
     */
    override fun pPerformServerGetPartnerDetail(request: PartnerRequest.PartnerParam) {
        initApi("ENDPOINT_SERVER_GET_PARTNER_DETAIL") { m, c ->
            runApi(m, c.iPerformServerGetPartnerDetail(request))
        }
    }

    override fun pPerformServerGetPartnerListLocation(request: PartnerRequest.PartnerParam) {
        initApi("ENDPOINT_SERVER_GET_PARTNER_LOCATION") { m, c ->
            runApi(m, c.iPerformServerGetPartnerListLocation(request))
        }
    }

    override fun pPerformServerGetPartnerListEvent(request: PartnerRequest.PartnerParam) {
        initApi("ENDPOINT_SERVER_GET_PARTNER_LIST_EVENT") { m, c ->
            runApi(m, c.iPerformServerGetPartnerListEvent(request))
        }
    }

    override fun pPerformServerGetPartnerListChallenge(request: PartnerRequest.PartnerParam) {
        initApi("ENDPOINT_SERVER_GET_PARTNER_LIST_CHALLENGE") { m, c ->
            runApi(m, c.iPerformServerGetPartnerListChallenge(request))
        }
    }

    override fun pPerformServerGetPartnerListPromotion(request: PartnerRequest.PartnerParam) {
        initApi("ENDPOINT_SERVER_GET_PARTNER_LIST_PROMOTION") { m, c ->
            runApi(m, c.iPerformServerGetPartnerListPromotion(request))
        }
    }

    override fun pPerformServerGetPartnerListBlog(request: PartnerRequest.PartnerParam) {
        initApi("ENDPOINT_SERVER_GET_PARTNER_LIST_BLOG") { m, c ->
            runApi(m, c.iPerformServerGetPartnerListBlog(request))
        }
    }

    override fun pPerformServerGetPartnerBlogDetail(request: PartnerRequest.PartnerParam) {
        initApi("ENDPOINT_SERVER_GET_PARTNER_BLOG_DETAIL") { m, c ->
            runApi(m, c.iPerformServerGetPartnerBlogDetail(request))
        }
    }

    override fun pPerformServerGetPartnerListRating(request: PartnerRequest.PartnerParam) {
        initApi("ENDPOINT_SERVER_GET_PARTNER_LIST_RATING") { m, c ->
            runApi(m, c.iPerformServerGetPartnerListRating(request))
        }
    }

    /**
     * Posting and deleting a rating take the same parameter type as the reads. Their replies go to
     * dedicated success callbacks, not the general refresh.
     */
    override fun pPerformServerPostPartnerRating(request: PartnerRequest.PartnerParam) {
        initApi("ENDPOINT_SERVER_POST_PARTNER_RATING") { m, c ->
            runApi(m, c.iPerformServerPostPartnerRating(request))
        }
    }

    override fun pPerformServerDeletePartnerRating(request: PartnerRequest.PartnerParam) {
        initApi("ENDPOINT_SERVER_DELETE_PARTNER_RATING") { m, c ->
            runApi(m, c.iPerformServerDeletePartnerRating(request))
        }
    }

    /**
     * The key ends in SUGGESTION while the method name ends in Suggestions; the key string must
     * stay matched to its branch in executeResponse, not to the method name.
     */
    override fun pPerformServerGetPartnerListBlogSuggestions(request: PartnerRequest.PartnerParam) {
        initApi("ENDPOINT_SERVER_GET_PARTNER_BLOG_SUGGESTION") { m, c ->
            runApi(m, c.iPerformServerGetPartnerListBlogSuggestions(request))
        }
    }
}
