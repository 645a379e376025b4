/*
 * Presenter for a deal detail screen that sends each request through the contract and hands the
 * typed results to the view. Each p* method registers an endpoint key with initApi and gives
 * runApi that key, the contract's call, and sometimes the request object. executeResponse later
 * gets that request back as options and picks a branch by the same key. Each branch unwraps the
 * response, fills in reply fields on comments where needed, and calls the view. Keys with no
 * branch here go to CorePresenter.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.presenter

import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.PromotionResponse
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.data.network.response.comment.CreateCommentResponse
import app.deli.com.snapble.data.network.response.comment.ListCommentResponse
import app.deli.com.snapble.data.network.response.deal.DealLocationResponse
import app.deli.com.snapble.data.network.response.deal.DealResponse
import app.deli.com.snapble.data.network.response.deal.DealSuggestionResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.frg_deal_detail.contract.IFrgDealDetailContract
import app.deli.com.snapble.ui.main.frg_deal_detail.data.DealRequest
import app.deli.com.snapble.ui.main.frg_deal_detail.view.IFrgDealDetailView
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyPromoCodeResponse
import app.deli.com.snapble.util.SchedulerProvider
import app.deli.com.snapble.util.constants.AppConstants

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

/**
 * Generic over the view and contract types; the injected contract, scheduler provider and
 * disposable container are all handed straight to CorePresenter.
 */
class FrgDealDetailPresenter<V : IFrgDealDetailView, C : IFrgDealDetailContract> @Inject constructor(
        contract: C, schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
) : CorePresenter<V, C>(contract, schedulerProvider, compositeDisposable), IFrgDealDetailPresenter<V, C> {

    /**
     * Passes each endpoint's response data on to the view
     */
    override fun <T> executeResponse(method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String) {

        // The branch strings must match the keys given to initApi exactly. The edit and delete
        // comment keys have no branch here, so their results go to the else branch.
        when (method) {

            "ENDPOINT_SERVER_GET_LIST_DEAL_NEW_COMMENT_OF_REPLY" -> {
                // A response of any other type falls through silently and the view is not
                // notified.
                if (response is ListCommentResponse) {
                    response.data?.let { listCommentData ->
                        (options as CommentRequest.ListReplyViaCommentParam)

                        // Every loaded reply is marked as a reply and linked to options.postId,
                        // falling back to an empty string when postId is null.
                        listCommentData.listComment?.let { listComment ->
                            for (commentData in listComment) {
                                commentData.isReply = true
                                commentData.parentId = options.postId ?: ""
                            }
                        }

                        // The pagination key adds the comment id to the method name, so each
                        // comment's replies page on their own; commentId "42" gives
                        // "ENDPOINT_SERVER_GET_LIST_DEAL_NEW_COMMENT_OF_REPLY42". total_page is
                        // also written back into the caller's request object.
                        listCommentData.pagination?.let { pageData ->
                            getView()?.vRefreshPagination(method + options.commentId, pageData)
                            options.totalPage = pageData.total_page
                        }

                        // A null list becomes an empty one. asReversed gives a reversed view of
                        // the list, so [a, b, c] from the server reaches the view as [c, b, a].
                        getView()?.vRefreshGeneralData(method,
                                (listCommentData.listComment ?: arrayListOf()).asReversed(), options)
                    }
                }
            }

            "ENDPOINT_SERVER_GET_LIST_DEAL_NEW_COMMENT" -> {
                // Top-level comments get the same null-to-empty and reversal handling as replies,
                // but are paged under the plain method key and passed without options.
                if (response is ListCommentResponse) {
                    response.data?.let { listCommentData ->
                        listCommentData.pagination?.let { pageData ->
                            getView()?.vRefreshPagination(method, pageData)
                        }
                        getView()?.vRefreshGeneralData(method,
                                (listCommentData.listComment ?: arrayListOf()).asReversed())
                    }
                }
            }

            "ENDPOINT_SERVER_POST_DEAL_NEW_COMMENT" -> {
                // The created comment gets the current user's id, name and avatar from
                // AppConstants as its member.
                if (response is CreateCommentResponse) {
                    response.data?.let { commentData ->
                        commentData.member = TargetData(AppConstants.currentUserUUID,
                                AppConstants.currentUserName,
                                AppConstants.currentUserAvatar)
                        (options as CommentRequest.CreateNewCommentParam).apply {
                            // A non-empty commentId means the new comment replies to that comment
                            // and becomes its child.
                            if (!commentId.isNullOrEmpty()) {
                                commentData.isReply = true
                                commentData.parentId = commentId
                            }

                            // A commentPos of -1 also marks the comment as a reply, but leaves
                            // parentId unchanged.
                            if (commentPos == -1)
                                commentData.isReply = true
                        }

                        getView()?.vRefreshApiResponse(method, commentData, options)
                    }
                }

            }

            "ENDPOINT_SERVER_POST_CTA_EMPTY_EXPLORE" -> {
                // The response body is not read; the view only learns that the call succeeded.
                getView()?.vOnCallApiSuccess(method)
            }

            "ENDPOINT_SERVER_GET_DEAL_DETAIL" -> {
                // Only the nested deal is forwarded; if data or deal is null, the view gets
                // nothing.
                if (response is DealResponse) {
                    response.data?.deal?.let {
                        getView()?.vRefreshApiResponse(method, it, options)
                    }
                }
            }

            "ENDPOINT_SERVER_GET_DEAL_DETAIL_SUGGESTION" -> {
                if (response is DealSuggestionResponse) {
                    response.data?.let { dataResponse ->
                        dataResponse.listSuggestion?.let { data ->
                            getView()?.vRefreshGeneralData(method, data)
                        }
                    }
                }
            }

            "ENDPOINT_SERVER_GET_DEAL_DETAIL_LOCATION" -> {
                if (response is DealLocationResponse) {
                    response.data?.let { dataResponse ->
                        // Without pagination from the server, an empty default page is reported
                        getView()?.vRefreshPagination(method, dataResponse.pagination ?: Pagination())
                        // Pagination is reported first, so the view gets a page even when the
                        // location list is null and no list follows.
                        dataResponse.listLocation?.let { data ->
                            getView()?.vRefreshGeneralData(method, data)
                        }
                    }
                }
            }

            "ENDPOINT_SERVER_BUY_PROMOTION" -> {
                // Only the updated point balance from the purchase reaches the view, along with
                // the original options.
                if (response is PromotionResponse) {
                    response.data?.let { data ->
                        val newPoint = data.current_point
                        getView()?.vRefreshApiResponse(method, newPoint, options)
                    }
                }
            }

            "ENDPOINT_SERVER_POST_BOOKMARK_PROMOTION" -> {
                // The whole CoreResponse is forwarded, since this branch reads nothing from it.
                if (response is CoreResponse) {
                    getView()?.vRefreshApiResponse(method, response, options)
                }
            }

            "ENDPOINT_SERVER_GET_USE_MY_PROMOTION" -> {
                if (response is MyPromoCodeResponse) {
                    response.data?.let { promotionResponse ->
                        getView()?.vRefreshApiResponse(method, promotionResponse, options)
                    }
                }
            }

            else -> super.executeResponse(method, response, options, isFromPush, *(arr))
        }
    }

    /**
     * Each p* method follows one pattern: initApi supplies the key and the contract, and runApi
     * runs the contract's call under that key.
     */
    override fun pServerGetDealDetail(deal: DealRequest) {
        initApi("ENDPOINT_SERVER_GET_DEAL_DETAIL") { key: String, value: C ->
            run {
                runApi(key, value.performServerGetDetailDeal(deal))
            }
        }
    }

    override fun pServerGetDealDetailSuggestion(deal: DealRequest) {
        initApi("ENDPOINT_SERVER_GET_DEAL_DETAIL_SUGGESTION") { key: String, value: C ->
            run {
                runApi(key, value.performServerGetDetailDealSuggestion(deal))
            }
        }
    }

    override fun pServerGetDealDetailLocation(deal: DealRequest) {
        initApi("ENDPOINT_SERVER_GET_DEAL_DETAIL_LOCATION") { key: String, value: C ->
            run {
                runApi(key, value.performServerGetDetailDealLocation(deal))
            }
        }
    }

    override fun pPostBuyPromotion(dealID: String) {
        initApi("ENDPOINT_SERVER_BUY_PROMOTION") { method: String, api: C ->
            run {
                runApi(method, api.iBuyPromotion(dealID))
            }
        }
    }

    /**
     * The request is passed along, but the matching branch in executeResponse does not read it.
     */
    override fun pPerformServerGetListDealComment(request: CommentRequest.ListCommentParam) {
        initApi("ENDPOINT_SERVER_GET_LIST_DEAL_NEW_COMMENT") { method: String, api ->
            run {
                runApi(method, api.iPerformServerGetListDealComment(request), request)
            }
        }
    }

    /**
     * The request must be a ListReplyViaCommentParam, because executeResponse casts options back
     * to that type to read postId and commentId and to store totalPage.
     */
    override fun pPerformServerGetListDealReply(request: CommentRequest.ListReplyViaCommentParam) {
        initApi("ENDPOINT_SERVER_GET_LIST_DEAL_NEW_COMMENT_OF_REPLY") { method: String, api ->
            run {
                runApi(method, api.iPerformServerGetListDealReply(request), request)
            }
        }
    }

    /**
     * executeResponse reads commentId and commentPos from this request to decide whether the new
     * comment is a reply.
     */
    override fun pPerformServerPostDealNewComment(request: CommentRequest.CreateNewCommentParam) {
        initApi("ENDPOINT_SERVER_POST_DEAL_NEW_COMMENT") { method: String, api ->
            run {
                runApi(method, api.iPerformServerPostDealNewComment(request), request)
            }
        }
    }

    /**
     * No options are passed, and this key has no branch above, so CorePresenter handles the
     * result.
     */
    override fun pPerformServerPutDealEditComment(request: CommentRequest.ModifiedNewCommentParam) {
        initApi("ENDPOINT_SERVER_PUT_DEAL_EDIT_COMMENT") { method: String, api ->
            run {
                runApi(method, api.iPerformServerPutDealEditComment(request))
            }
        }
    }

    override fun pPerformServerPostDealDeleteComment(request: CommentRequest.DeleteCommentParam) {
        initApi("ENDPOINT_SERVER_POST_DEAL_DELETE_COMMENT") { method: String, api ->
            run {
                runApi(method, api.iPerformServerPostDealDeleteComment(request))
            }
        }
    }

    /**
     * The deal request comes back as options and is handed to the view with the promotion data.
     */
    override fun pServerGetUseMyPromotion(deal: DealRequest) {
        initApi("ENDPOINT_SERVER_GET_USE_MY_PROMOTION") { method: String, api ->
            run {
                runApi(method, api.performServerGetUseMyPromotion(deal), deal)
            }
        }
    }


}
