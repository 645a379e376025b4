/*
 * Sends the challenge detail screen's server requests and turns each reply into a call on the
 * view. Every p-method passes a fixed method key to initApi and runs the matching contract call
 * through runApi. executeResponse switches on that same key, checks or adjusts the reply, and
 * hands it to getView() as vRefreshApiResponse, vRefreshPagination or vOnCallApiSuccess. Keys with
 * no branch go to the CorePresenter handler. The comment branches cast options to the request
 * param that their p-method passed to runApi, so the two sides must keep the same param type.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.presenter

import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.TargetData
import app.deli.com.snapble.data.network.response.challenges.ChallengeRankingResponse
import app.deli.com.snapble.data.network.response.challenges.ChallengeResponse
import app.deli.com.snapble.data.network.response.comment.CreateCommentResponse
import app.deli.com.snapble.data.network.response.comment.ListCommentResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.frg_challenge_detail.contract.IFrgChallengeDetailContract
import app.deli.com.snapble.ui.main.frg_challenge_detail.view.IFrgChallengeDetailView
import app.deli.com.snapble.util.SchedulerProvider
import app.deli.com.snapble.util.constants.AppConstants

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

@Suppress("UNUSED_EXPRESSION", "UNCHECKED_CAST")
class FrgChallengeDetailPresenter<V : IFrgChallengeDetailView, C : IFrgChallengeDetailContract>
/**
 * The contract, scheduler provider and disposable container are passed to CorePresenter unchanged;
 * this class keeps no state of its own.
 */
@Inject constructor(
    contract: C,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : CorePresenter<V, C>(
    contract,
    schedulerProvider,
    compositeDisposable
), IFrgChallengeDetailPresenter<V, C> {

    /**
     * The method string picks the branch. An early return on missing data means the view gets no
     * call at all for that reply.
     */
    override fun <T : Any?> executeResponse(method: String, response: T, options: Any?, isFromPush : Boolean?, vararg arr : String) {
        when (method) {
            "ENDPOINT_SERVER_GET_DETAIL_CHALLENGES_CHALLENGES" -> {
                // This branch uses a hard cast, so a reply of another type throws
                // ClassCastException instead of being skipped.
                val response = response as ChallengeResponse
                // Returns if data or its challenge is null, so the view only ever receives a
                // non-null challenge.
                response.data ?: return
                response.data?.challenge ?: return
                val data = response.data?.challenge
                getView()?.vRefreshApiResponse(method, data, null)
            }
            "ENDPOINT_SERVER_POST_ACCEPT_CHALLENGES_CHALLENGES" -> {
                // The accept reply body is not forwarded; only the options given with the call
                // reach the view.
                getView()?.vRefreshApiResponse(method, null, options)
            }

            "ENDPOINT_SERVER_GET_CLAIM_REWARD_CHALLENGES" -> {
                getView()?.vRefreshApiResponse(method, null, null)
            }

            "ENDPOINT_SERVER_GET_RANK_CHALLENGES" -> {
                // A safe cast, so a reply of the wrong type is silently dropped.
                val response = response as? ChallengeRankingResponse ?: return
                response.data ?: return

                val data = response.data
                getView()?.vRefreshApiResponse(method, data, options)
            }
            "ENDPOINT_SERVER_GET_WINNER_CHALLENGES" -> {
                // Handled the same way as ranking, but under its own key so the view can tell
                // winners from rankings.
                val response = response as? ChallengeRankingResponse ?: return
                response.data ?: return

                val data = response.data
                getView()?.vRefreshApiResponse(method, data, options)
            }

            "ENDPOINT_SERVER_POST_CTA_EMPTY_EXPLORE" -> {
                getView()?.vOnCallApiSuccess(method)
            }

            "ENDPOINT_SERVER_POST_CHALLENGES_NEW_COMMENT" -> {
                (response as? CreateCommentResponse)?.also { response ->
                    response.data ?: return
                    val data = response.data
                    // Overwrites any member the server returned with the current user's UUID, name
                    // and avatar from AppConstants.
                    data.member = TargetData(
                        AppConstants.currentUserUUID, AppConstants.currentUserName,
                        AppConstants.currentUserAvatar
                    )

                    // Throws if options is null or of another type; after this line options is
                    // smart-cast for the checks below.
                    options as CommentRequest.CreateNewCommentParam

                    // A non-empty commentId marks the comment as a reply and sets its parent. A
                    // commentPos of -1 also marks it as a reply but leaves parentId as it was.
                    // Example: commentId "" with commentPos 3 leaves isReply unchanged.
                    if (!options.commentId.isNullOrEmpty()) {
                        data.isReply = true
                        data.parentId = options.commentId
                    }

                    if (options.commentPos == -1) {
                        data.isReply = true
                    }
                    getView()?.vRefreshApiResponse(method, data, options)
                }
            }

            "ENDPOINT_SERVER_GET_LIST_CHALLENGES_NEW_COMMENT" -> {
                (response as? ListCommentResponse)?.apply {
                    this.data ?: return
                    val data = this.data

                    // asReversed gives a reversed view over the same list, so the last item the
                    // server sent comes first.
                    getView()?.vRefreshApiResponse(method, data?.listComment?.asReversed(), null)

                    // Pagination is sent after the list, and only when the reply includes it.
                    data?.pagination?.also {
                        this@FrgChallengeDetailPresenter.getView()?.vRefreshPagination(method, it)
                    }
                }
            }

            "ENDPOINT_SERVER_GET_LIST_CHALLENGES_NEW_COMMENT_OF_REPLY" -> {
                (response as? ListCommentResponse)?.also { response ->
                    response.data ?: return
                    val data = response.data

                    options as CommentRequest.ListReplyViaCommentParam

                    // Every reply in the page is flagged and given options.postId as its parentId,
                    // or "" when postId is null.
                    data.listComment?.forEach {
                        it.isReply = true
                        it.parentId = options.postId ?: ""
                    }

                    // totalPage is written back onto the caller's options object. The pagination
                    // key has the commentId appended, so each thread pages on its own; for
                    // commentId "c1" the key is this method name followed by "c1".
                    data.pagination?.also {
                        options.totalPage = it.total_page
                        this@FrgChallengeDetailPresenter.getView()?.vRefreshPagination(
                            method + options.commentId,
                            it
                        )
                    }
                    // Unlike the top-level list, the reply list is sent after pagination and comes
                    // with options so the view knows which thread it belongs to.
                    getView()?.vRefreshApiResponse(method, data.listComment?.asReversed(), options)

                }
            }

            "ENDPOINT_SERVER_POST_BOOKMARK_CHALLENGE" -> {
                // The view receives a lambda instead of the response. The lambda yields the reply
                // as CoreResponse, or null if it is another type.
                getView()?.vRefreshApiResponse(method, { return@vRefreshApiResponse (response as? CoreResponse) }, null)
            }

            else -> super.executeResponse(method, response, options, isFromPush, *arr)
        }
    }

    /**
     * params is passed to runApi as well, and the rank branch forwards its options to the view.
     */
    override fun pServerGetRankingByType(challengeId: String, rank_type: String, params: String) {
        initApi("ENDPOINT_SERVER_GET_RANK_CHALLENGES") { method, iFrgChallengeDetailContract ->
            runApi(
                method,
                iFrgChallengeDetailContract.iPerformServerGetRankingData(challengeId, rank_type, params), params
            )
        }
    }

    override fun pServerGetWinnerByType(challengeId: String, rank_type: String, params: String) {
        initApi("ENDPOINT_SERVER_GET_WINNER_CHALLENGES") { method, iFrgChallengeDetailContract ->
            runApi(
                method,
                iFrgChallengeDetailContract.iPerformServerGetWinnerData(challengeId, rank_type, params),
                params
            )
        }
    }

    /**
     * No options are passed, and the list branch sends null options to the view.
     */
    override fun pPerformServerGetListChallengeComment(request: CommentRequest.ListCommentParam) {
        initApi("ENDPOINT_SERVER_GET_LIST_CHALLENGES_NEW_COMMENT") { method, iFrgChallengeDetailContract ->
            runApi(
                method,
                iFrgChallengeDetailContract.iPerformServerGetListChallengeComment(request)
            )
        }
    }

    /**
     * The request is passed along because the reply branch casts options to
     * ListReplyViaCommentParam and writes totalPage onto it.
     */
    override fun pPerformServerGetListChallengeReply(request: CommentRequest.ListReplyViaCommentParam) {
        initApi("ENDPOINT_SERVER_GET_LIST_CHALLENGES_NEW_COMMENT_OF_REPLY") { method, iFrgChallengeDetailContract ->
            runApi(
                method,
                iFrgChallengeDetailContract.iPerformServerGetListChallengeReply(request), request
            )
        }
    }

    /**
     * The request must go with the call; the new-comment branch casts options to
     * CreateNewCommentParam and throws otherwise.
     */
    override fun pPerformServerPostChallengeNewComment(request: CommentRequest.CreateNewCommentParam) {
        initApi("ENDPOINT_SERVER_POST_CHALLENGES_NEW_COMMENT") { method, iFrgChallengeDetailContract ->
            runApi(
                method,
                iFrgChallengeDetailContract.iPerformServerPostChallengeNewComment(request),
                request
            )
        }
    }

    /**
     * This key has no branch in executeResponse, so its reply is handled by the CorePresenter
     * implementation.
     */
    override fun pPerformServerPutChallengeEditComment(request: CommentRequest.ModifiedNewCommentParam) {
        initApi("ENDPOINT_SERVER_PUT_CHALLENGES_EDIT_COMMENT") { method, iFrgChallengeDetailContract ->
            runApi(
                method,
                iFrgChallengeDetailContract.iPerformServerPutChallengeEditComment(request)
            )
        }
    }

    /**
     * Like the edit call, this reply falls through to the superclass handler, and no options are
     * passed.
     */
    override fun pPerformServerPostChallengeDeleteComment(request: CommentRequest.DeleteCommentParam) {
        initApi("ENDPOINT_SERVER_POST_CHALLENGES_DELETE_COMMENT") { method, iFrgChallengeDetailContract ->
            runApi(
                method,
                iFrgChallengeDetailContract.iPerformServerPostChallengeDeleteComment(request)
            )
        }
    }

}
