/*
 * Declares the data calls the challenge-detail screen needs, on top of ICoreInteractor, so callers
 * can depend on this type rather than the concrete FrgChallengeDetailContract. Each method returns
 * an RxJava Observable of a typed response and leaves subscribing to the caller.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.contract

import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.data.network.response.challenges.ChallengeRankingResponse
import app.deli.com.snapble.data.network.response.comment.CreateCommentResponse
import app.deli.com.snapble.data.network.response.comment.DeleteCommentResponse
import app.deli.com.snapble.data.network.response.comment.EditCommentResponse
import app.deli.com.snapble.data.network.response.comment.ListCommentResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import io.reactivex.Observable

/**
 * FrgChallengeDetailContract is the shown implementation, and it forwards every method to the API
 * helper.
 */
interface IFrgChallengeDetailContract : ICoreInteractor {
    /**
     * challengeId, rankType and params go to the helper as given. Ranking and winner requests
     * share this signature.
     */
    fun iPerformServerGetRankingData(challengeId: String,rankType: String,params: String): Observable<ChallengeRankingResponse>

    fun iPerformServerGetWinnerData(challengeId: String,rankType: String,params: String): Observable<ChallengeRankingResponse>

    /**
     * Comment calls take one request object each, grouped under CommentRequest.
     */
    fun iPerformServerGetListChallengeComment(request: CommentRequest.ListCommentParam): Observable<ListCommentResponse>

    fun iPerformServerGetListChallengeReply(request: CommentRequest.ListReplyViaCommentParam): Observable<ListCommentResponse>

    fun iPerformServerPostChallengeNewComment(request: CommentRequest.CreateNewCommentParam): Observable<CreateCommentResponse>

    fun iPerformServerPutChallengeEditComment(request: CommentRequest.ModifiedNewCommentParam): Observable<EditCommentResponse>

    fun iPerformServerPostChallengeDeleteComment(request: CommentRequest.DeleteCommentParam): Observable<DeleteCommentResponse>
}
