/*
 * Declares the challenge detail presenter on top of ICorePresenter, with the same view and
 * contract type parameters. It offers two fetches by rank type, one for ranking and one for
 * winners, and five comment operations.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.presenter

import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.frg_challenge_detail.contract.IFrgChallengeDetailContract
import app.deli.com.snapble.ui.main.frg_challenge_detail.view.IFrgChallengeDetailView

interface IFrgChallengeDetailPresenter<V : IFrgChallengeDetailView, C : IFrgChallengeDetailContract> :
    ICorePresenter<V, C> {
    /**
     * params is a raw string here, not a typed request object.
     */
    fun pServerGetRankingByType(challengeId: String, rank_type: String, params: String)
    fun pServerGetWinnerByType(challengeId: String, rank_type: String, params: String)

    /**
     * Each comment operation takes its own CommentRequest nested type, so the param for one call
     * cannot be passed to another.
     */
    fun pPerformServerGetListChallengeComment(request: CommentRequest.ListCommentParam)
    fun pPerformServerGetListChallengeReply(request: CommentRequest.ListReplyViaCommentParam)
    fun pPerformServerPostChallengeNewComment(request: CommentRequest.CreateNewCommentParam)
    fun pPerformServerPutChallengeEditComment(request: CommentRequest.ModifiedNewCommentParam)
    fun pPerformServerPostChallengeDeleteComment(request: CommentRequest.DeleteCommentParam)
}
