/*
 * Forwards the challenge-detail screen's network requests to the API helper held by CoreInteractor
 * and returns that helper's Observable unchanged. The requests cover ranking, winners, listing
 * comments and replies, and creating, editing and deleting comments. The class holds no state of
 * its own. Dependency injection builds it and passes the preferences and API helpers to the base
 * class. Nothing here subscribes or picks threads, so no request is sent until a caller subscribes
 * to the returned Observable.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.data.network.response.challenges.ChallengeRankingResponse
import app.deli.com.snapble.data.network.response.comment.CreateCommentResponse
import app.deli.com.snapble.data.network.response.comment.DeleteCommentResponse
import app.deli.com.snapble.data.network.response.comment.EditCommentResponse
import app.deli.com.snapble.data.network.response.comment.ListCommentResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Implements IFrgChallengeDetailContract. Every override is a one-line pass-through, so errors and
 * threading come from the API helper.
 */
class FrgChallengeDetailContract @Inject constructor(
    preferenceHelper: PreferenceHelper,
    apiHelper: AppApiHelper
    )
    : CoreInteractor(preferenceHelper,apiHelper),
    IFrgChallengeDetailContract {
    /**
     * Ranking and winner calls take the same three strings but reach different helper methods, so
     * swapping them changes which endpoint is hit.
     */
    override fun iPerformServerGetRankingData(challengeId: String,rankType: String,params: String): Observable<ChallengeRankingResponse> {
       return getApiHelper().performServerGetRankChallenge(challengeId,rankType,params)
    }

    override fun iPerformServerGetWinnerData(challengeId: String,rankType: String,params: String): Observable<ChallengeRankingResponse> {
        return getApiHelper().performServerGetWinnerChallenge(challengeId,rankType,params)
    }

    /**
     * The top-level comment list and the replies under one comment use different request types but
     * both come back as ListCommentResponse.
     */
    override fun iPerformServerGetListChallengeComment(request: CommentRequest.ListCommentParam): Observable<ListCommentResponse> {
        return getApiHelper().performServerGetListChallengeComment(request)
    }

    override fun iPerformServerGetListChallengeReply(request: CommentRequest.ListReplyViaCommentParam): Observable<ListCommentResponse> {
        return getApiHelper().performServerGetListChallengeReply(request)
    }

    override fun iPerformServerPostChallengeNewComment(request: CommentRequest.CreateNewCommentParam): Observable<CreateCommentResponse> {
       return getApiHelper().performServerPostChallengeNewComment(request)
    }

    /**
     * Edits are sent as a ModifiedNewCommentParam. Each write call returns its own response type
     * for the caller to read.
     */
    override fun iPerformServerPutChallengeEditComment(request: CommentRequest.ModifiedNewCommentParam): Observable<EditCommentResponse> {
        return getApiHelper().performServerPutChallengeEditComment(request)
    }

    override fun iPerformServerPostChallengeDeleteComment(request: CommentRequest.DeleteCommentParam): Observable<DeleteCommentResponse> {
        return getApiHelper().performServerPostChallengeDeleteComment(request)
    }

}
