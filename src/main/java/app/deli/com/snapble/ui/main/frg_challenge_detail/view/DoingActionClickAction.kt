/*
 * Routes one click from the challenge detail screen to the matching presenter request or view
 * change on the fragment, chosen by the action and read from the callback's value1, data, type and
 * position fields. Nothing happens when the callback is null, and the `return` statements inside
 * branches leave invoke early. Some branches pair a request with an open-login or open-register
 * action through presenter.validRequestApi. Others find views under the fragment's root with
 * `view!!`, so invoke must run while that view exists. Challenge id, data and joined state are
 * read from static fields on FrgChallengeDetail, which must be set before a click is handled.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail.view

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.challenges.ChallengeRequest
import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.data.network.param.explore.ExploreCTAEmptyRequest
import app.deli.com.snapble.data.network.response.challenges.ChildRankingData
import app.deli.com.snapble.data.network.response.challenges.StepChallengeData
import app.deli.com.snapble.data.network.response.comment.CommentData
import app.deli.com.snapble.data.network.response.comment.ModeComment
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.data.SlideData
import app.deli.com.snapble.ui.custom.deal.CustomHeaderMediaV2
import app.deli.com.snapble.ui.custom.slide_show.CustomSlideShowView
import app.deli.com.snapble.ui.main.frg_challenge_detail.custom.CustomButtonChallenge
import app.deli.com.snapble.util.hideKeyboard
import com.google.android.material.appbar.AppBarLayout

/**
 * Implements Function0 so an instance can be passed wherever a no-argument lambda is expected,
 * with action and callback bound at construction.
 */
class DoingActionClickAction(
    private val action: ActionClick?,
    private val callback: CallBackData?,
    private val detail: FrgChallengeDetail
) : Function0<Unit> {
    override fun invoke() {
        Log.d("FrgChallengeDetail", "doingActionClick action= $action")
        callback?.also {
            when (action) {
                ActionClick.DETAIL_OPEN_PROFILE_OTHER -> {
                    // The keyboard is hidden before the profile-open request, even when value1
                    // turns out to be null.
                    detail.vIsDisplayKeyboard(false, 0)

                    // value1 carries the profile uuid; when it is null, invoke returns without
                    // sending any request.
                    val uuid: String = it.value1 ?: return
                    detail.presenter.validRequestApi(
                        OpenProfileAction(uuid, detail),
                        OpenLoginAction(detail)
                    )
                }
                ActionClick.ACTION_CHALLENGE_RANK_PRE, ActionClick.ACTION_CHALLENGE_RANK_NEXT -> {
                    // Rank type 1 asks for rankings and 2 for winners, while any other value sends
                    // nothing; params is empty when data is not ChildRankingData or its params is
                    // null.
                    if (detail.getChallengeRankType() == 1) {
                        detail.presenter.pServerGetRankingByType(
                            FrgChallengeDetail.challengeId, detail.getChallengeRankListType(),
                            (it.data as? ChildRankingData)?.params.orEmpty()
                        )
                    }
                    if (detail.getChallengeRankType() == 2) {
                        detail.presenter.pServerGetWinnerByType(
                            FrgChallengeDetail.challengeId, detail.getChallengeRankListType(),
                            (it.data as? ChildRankingData)?.params.orEmpty()
                        )
                    }
                }
                ActionClick.REQUEST_PULL_DOWN_SLIDEUP -> {
                    // Expands the app bar and smooth-scrolls the list to position 0, so the whole
                    // screen returns to its top.
                    detail.view!!.findViewById<AppBarLayout>(R.id.appBarFrgChalDe)
                        ?.setExpanded(true, true)
                    detail.view!!.findViewById<RecyclerView>(R.id.rvFrgChalDetContainer)
                        ?.smoothScrollToPosition(
                            0
                        )
                }
                ActionClick.REQUEST_CTA_EMPTY_EXPLORE -> {
                    val param = ExploreCTAEmptyRequest.ExploreCTAEmptyParam("challenge")
                    detail.presenter.pPerformServerPostCTAEmptyExplore(param)
                }
                ActionClick.ACTION_CHANGE_TAB -> {
                    // it.type is the adapter position of the row whose keyboard and focus are
                    // cleared, while it.position is the tab index passed to handleSwitchTab.
                    detail.view!!.findViewById<RecyclerView>(R.id.rvFrgChalDetContainer)
                        .findViewHolderForAdapterPosition(it.type)
                        ?.let { holder ->
                            holder.itemView.hideKeyboard()
                            holder.itemView.clearFocus()
                        }
                    detail.handleSwitchTab(it.position)
                }
                ActionClick.REQUEST_ACCEPT_CHALLENGE -> {
                    // The whole callback is handed to ActionButtonClick, paired with an
                    // OpenRegisterAction.
                    detail.presenter.validRequestApi(
                        ActionButtonClick(
                            it, detail
                        ), OpenRegisterAction(detail)
                    )
                }
                ActionClick.ACTION_CHALLENGE_STEP_CLICK -> {
                    // data must be a StepChallengeData; the hard cast throws a ClassCastException
                    // on any other type or on null.
                    detail.handleChallengeAction(
                        it.data as StepChallengeData)
                }
                ActionClick.OPEN_FULL_SLIDESHOW_BANNER -> {
                    // value1 is the media URL and is used both as the slide source and as its
                    // third argument; without it, nothing opens.
                    val mediaUrl = it.value1 ?: return

                    // The header video is paused before the full-screen slideshow opens.
                    detail.view!!.findViewById<CustomHeaderMediaV2>(R.id.cthMediaChallenge)?.pauseVideo()


                    // Builds a one-item video slideshow that opens at index 0, using empty strings
                    // when the challenge name or description is missing.
                    val listMedia = arrayListOf<SlideData>()
                    listMedia.add(
                        SlideData(mediaUrl, CustomSlideShowView.SlideType.VIDEO, mediaUrl, FrgChallengeDetail.challengeData?.name
                            ?: "", FrgChallengeDetail.challengeData?.desc ?: "")
                    )

                    detail.vOpenSlideRotatedFullMedia(0, listMedia)
                }
                // A joined user is scrolled to list position 3; otherwise a click on the accept
                // button's child is simulated.
                ActionClick.ACTION_CHALLENGE_NO_DO_IT_NOW -> {
                    // If Challenge joined --> scroll the list to position 3
                    if (FrgChallengeDetail.isJoinChallenge) {
                        detail.view!!.findViewById<RecyclerView>(R.id.rvFrgChalDetContainer)
                            ?.scrollToPosition(3)
                        return
                    }
                    // If Challenge not joined --> press the accept button
                    detail.view!!.findViewById<CustomButtonChallenge>(R.id.btnFrgChalDetAccept)
                        ?.post {
                            // The button is looked up again inside post, so the click runs on a
                            // later pass of the main thread against the view as it is then.
                            detail.view!!
                                .findViewById<CustomButtonChallenge>(R.id.btnFrgChalDetAccept)
                                ?.findViewById<View>(R.id.btnChild)?.performClick()
                        }
                }
                ActionClick.ACTION_CHALLENGE_OPEN_CHALLENGE_CLAIM_REWARD -> {
                    detail.presenter.pPerformServerGetClaimRewardChallenge(
                        ChallengeRequest.PassChallenges(FrgChallengeDetail.challengeId, "0", "10"))
                }
                ActionClick.ACTION_CHALLENGE_OPEN_CHALLENGE_LIST -> {
                    detail.view!!.findViewById<RecyclerView>(R.id.rvFrgChalDetContainer)
                        .scrollToPosition(3)
                }
                ActionClick.ACTION_NEW_COMMENT -> {
                    // A top-level comment has a null parent and position -1, and is sent only
                    // through validRequestApi, with an open-register call as the other choice.
                    detail.presenter.validRequestApi(
                        { detail.presenter.pPerformServerPostChallengeNewComment(CommentRequest.CreateNewCommentParam(FrgChallengeDetail.challengeId, null, it.value1, ModeComment.MODE_OPEN.mode, -1)) },
                        { detail.vOpenRegister(false, "FrgChallengeDetail") }
                    )
                }
                ActionClick.ACTION_SEND_REPLY_COMMENT -> {
                    // Replies need data; the parent uuid comes from the CommentData cast, and
                    // it.position is sent as the row position.
                    if (it.data != null)
                        detail.presenter.pPerformServerPostChallengeNewComment(
                            CommentRequest.CreateNewCommentParam(
                                FrgChallengeDetail.challengeId,
                                (it.data as CommentData).uuid,
                                it.value1,
                                ModeComment.MODE_OPEN.mode,
                                it.position
                            )
                        )
                }
                ActionClick.ACTION_EDIT_COMMENT -> {
                    // A null value1 is sent as an empty text; data must be a CommentData or the
                    // cast throws.
                    val comment = it.data as CommentData
                    detail.presenter.pPerformServerPutChallengeEditComment(
                        CommentRequest.ModifiedNewCommentParam(
                            comment.uuid,
                            null,
                            it.value1 ?: ""
                        )
                    )
                }
                ActionClick.ACTION_DELETE_COMMENT -> {
                    detail.presenter.pPerformServerPostChallengeDeleteComment(
                        CommentRequest.DeleteCommentParam(
                            (it.data as CommentData).uuid
                        )
                    )
                }
                ActionClick.ACTION_CHALLENGE_SEE_ALL_COMMENT -> {
                    // Asks for the first page of replies to this comment and passes the row
                    // position along.
                    val comment = it.data as CommentData
                    detail.presenter.pPerformServerGetListChallengeReply(
                        CommentRequest.ListReplyViaCommentParam(
                            FrgChallengeDetail.challengeId,
                            comment.uuid,
                            1,
                            it.position
                        )
                    )
                }
                ActionClick.ACTION_CHALLENGE_LOAD_MORE_COMMENT -> {
                    // validRequestLoadmore is given a key string and a lambda; the lambda receives
                    // the page number and asks for that page of comments.
                    detail.validRequestLoadmore(
                        "ENDPOINT_SERVER_GET_LIST_CHALLENGES_NEW_COMMENT", { page ->
                            detail.presenter.pPerformServerGetListChallengeComment(
                                CommentRequest.ListCommentParam(FrgChallengeDetail.challengeId, page)
                            )
                        }
                    )
                }
                ActionClick.ACTION_CHALLENGE_LOAD_MORE_REPLY -> {
                    // Appending the comment uuid to the key gives each comment's replies its own
                    // load-more key; any data that is not a CommentData is ignored.
                    if (it.data is CommentData)
                        (it.data as? CommentData)?.let { comment ->
                            detail.validRequestLoadmore(
                                "ENDPOINT_SERVER_GET_LIST_CHALLENGES_NEW_COMMENT_OF_REPLY${comment.uuid}", { page ->
                                    detail.presenter.pPerformServerGetListChallengeReply(
                                        CommentRequest.ListReplyViaCommentParam(
                                            FrgChallengeDetail.challengeId, comment.uuid,
                                            page, it.position
                                        )
                                    )
                                }
                            )

                        }
                }
                else -> {
                }
            }

        }
    }
}
