/*
 * Routes one click action from the deal detail screen's adapters to the fragment or its presenter.
 * The action picks the branch, and the callback carries its inputs: value1 holds a string such as
 * a uuid, text, video, phone number or link; data holds a CommentData for comment actions;
 * position and condition are passed through where needed. Most branches return silently when the
 * input they need is null or not a CommentData. Load-more branches do not fetch here: they pass an
 * endpoint key string and a page loader that takes an Int page to the fragment's
 * validRequestLoadmore.
 */
package app.deli.com.snapble.ui.main.frg_deal_detail.view

import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.data.network.param.explore.ExploreCTAEmptyRequest
import app.deli.com.snapble.data.network.response.comment.CommentData
import app.deli.com.snapble.data.network.response.comment.ModeComment
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.data.SlideData
import app.deli.com.snapble.ui.custom.slide_show.CustomSlideShowView
import app.deli.com.snapble.ui.main.explore.data.ObjectTypeExploreData
import app.deli.com.snapble.ui.main.explore.view_holder.TypeExploreClick
import app.deli.com.snapble.util.UtilK

import com.github.dhl.linkablelog.Log
import com.google.android.material.appbar.AppBarLayout

class FrgDealDetailDoingAction(
    private val action: ActionClick?,
    private val callback: CallBackData?,
    private val frg: FrgDealDetail
) : () -> Unit {
    override fun invoke() {
        Log.d(FrgDealDetail.TAG, action?.name)

        // A null callback stops every action, even ones that read nothing from it, such as the
        // pull-down, gift change or location load more; the action name is logged before this
        // check.
        if (null == callback) return
        when (action) {

            ActionClick.REQUEST_CTA_EMPTY_EXPLORE -> {
                frg.presenter.pPerformServerPostCTAEmptyExplore(
                    request = ExploreCTAEmptyRequest.ExploreCTAEmptyParam(
                        "promotion"
                    )
                )
            }
            ActionClick.REQUEST_PULL_DOWN_SLIDEUP -> {
                // Expanding the app bar and scrolling the bottom list to item 0 together bring the
                // screen back to its top; view!! throws if the fragment has no view at this
                // moment.
                val appBarFrgDealDDetail = frg.view!!.findViewById<AppBarLayout>(R.id.appBarFrgDealD)
                appBarFrgDealDDetail?.setExpanded(true, true);
                val rvBottom =
                    frg.view!!.findViewById<RecyclerView>(R.id.rvFrgDealDBottomContainer)
                rvBottom?.smoothScrollToPosition(0)
            }

            ActionClick.OPEN_FULL_SLIDESHOW_BANNER -> {
                // value1 is the video source. Other players are paused first, then the full-screen
                // slideshow opens at index 0 with this single video slide, using the deal's name
                // and description, or empty strings when the detail is not loaded.
                val video = callback.value1 ?: return
                frg.pauseAllVideo()
                val list = ArrayList<SlideData>()
                list.add(
                    SlideData(
                        frg.dealId,
                        CustomSlideShowView.SlideType.VIDEO,
                        video,
                        frg.dealDetail?.name ?: "",
                        frg.dealDetail?.description ?: ""
                    )
                )
                frg.vOpenSlideRotatedFullMedia(0, list)
            }

            ActionClick.DETAIL_OPEN_PROFILE_OTHER -> {
                callback.value1 ?: return
                // The keyboard is hidden first; validRequestApi receives both the open-profile
                // action and the open-login action.
                frg.vIsDisplayKeyboard(false, 0)
                frg.presenter.validRequestApi(
                    FrgDealDetailOpenProfileOther(callback.value1 ?: return, frg),
                    FrgDealDetailOpenLogin(frg)
                )
            }

            ActionClick.DETAIL_OPEN_NAVIGATION_MAP -> {
                // value1 is passed as the first argument and callback.condition as the second;
                // nothing opens when value1 is null.
                frg.openNavigationMap(
                    callback.value1 ?: return,
                    callback.condition
                )
            }

            ActionClick.ACTION_CHANGE_TAB -> {
                frg.handleActionChangeTab(callback.position)
            }

            ActionClick.REQUEST_CHANGE_GIFT -> {
                frg.handleChangeGift()
            }

            ActionClick.ACTION_NEW_COMMENT -> {
                // A top-level comment: the parent uuid is null and commentPos is -1, so no
                // existing row is referenced; value1 is the text and may be null.
                frg.presenter.pPerformServerPostDealNewComment(
                    CommentRequest.CreateNewCommentParam(
                        frg.dealId,
                        null,
                        callback.value1,
                        modeComment = ModeComment.MODE_OPEN.mode,
                        commentPos = -1
                    )
                )
            }

            ActionClick.ACTION_SEND_REPLY_COMMENT -> {
                // A reply differs from a top-level comment only by carrying the parent comment's
                // uuid and its list position instead of null and -1.
                val comment = callback.data as? CommentData ?: return
                frg.presenter.pPerformServerPostDealNewComment(
                    CommentRequest.CreateNewCommentParam(
                        frg.dealId,
                        comment.uuid,
                        callback.value1,
                        modeComment = ModeComment.MODE_OPEN.mode,
                        commentPos = callback.position
                    )
                )
            }

            ActionClick.ACTION_EDIT_COMMENT -> {
                val dataComment = callback.data as? CommentData ?: return
                // Edits keep the comment uuid and send the new text, or an empty string when
                // value1 is null.
                frg.presenter.pPerformServerPutDealEditComment(
                    CommentRequest.ModifiedNewCommentParam(
                        dataComment.uuid,
                        null, callback.value1 ?: ""
                    )
                )
            }

            ActionClick.ACTION_DELETE_COMMENT -> {
                val dataComment = callback.data as? CommentData ?: return
                frg.presenter.pPerformServerPostDealDeleteComment(
                    CommentRequest.DeleteCommentParam(dataComment.uuid)
                )
            }

            ActionClick.ACTION_DEAL_SEE_ALL_COMMENT -> {
                val dataComment = callback.data as? CommentData ?: return
                // The first request for a comment's replies always asks for page 1; later pages go
                // through FrgDealDetailReplyLoadMore, with the row position sent along in both
                // cases.
                frg.presenter.pPerformServerGetListDealReply(
                    CommentRequest.ListReplyViaCommentParam(
                        frg.dealId, dataComment.uuid,
                        1, callback.position
                    )
                )
            }

            ActionClick.ACTION_OPEN_PROMOTION_DETAIL -> {
                frg.vOpenExploreDealDetail(callback.value1 ?: return)
            }

            ActionClick.ACTION_DEAL_CATEGORY_ITEM_CLICK -> {
                val categoryUUID = callback.value1 ?: return
                // Opens the explore list for promotions, filtered by the tapped category uuid,
                // with the FilterTypeAll click type.
                frg.vOpenExploreAllListExploreFragment(
                    FrgDealDetail.TAG,
                    ObjectTypeExploreData.PROMOTION.objectId,
                    typeClick = TypeExploreClick.FilterTypeAll,
                    categoryId = categoryUUID
                )
            }

            // The phone, web and email actions each hand value1 to a UtilK helper together with
            // the fragment's context.
            ActionClick.ACTION_CALL_PHONE -> {
                val phoneNumber = callback.value1 ?: return
                UtilK.openPhone(frg.context, phoneNumber)
            }

            ActionClick.ACTION_OPEN_WEB -> {
                val webLink = callback.value1 ?: return
                UtilK.openWeb(frg.context, webLink)
            }

            ActionClick.ACTION_SEND_EMAIL -> {
                val emailPost = callback.value1 ?: return
                UtilK.openSendEmail(frg.context, emailPost)
            }

            ActionClick.ACTION_DEAL_LOCATION_LOAD_MORE -> {
                // Each endpoint key string names one load-more stream, and the loader object
                // supplies the request for a given page.
                frg.validRequestLoadmore(
                    "ENDPOINT_SERVER_GET_DEAL_DETAIL_LOCATION",
                    FrgDealDetailLocationLoadMore(frg)
                )
            }

            ActionClick.ACTION_DEAL_LOAD_MORE_COMMENT -> {
                frg.validRequestLoadmore(
                    "ENDPOINT_SERVER_GET_LIST_DEAL_NEW_COMMENT",
                    FrgDealDetailCommentLoadMore(frg)
                )
            }

            ActionClick.ACTION_DEAL_LOAD_MORE_REPLY -> {
                val dataComment = callback.data as? CommentData ?: return
                // Appending the comment uuid gives each comment's replies their own key, so two
                // reply threads never share one; the callback is kept so later pages can send its
                // position.
                frg.validRequestLoadmore(
                    "ENDPOINT_SERVER_GET_LIST_DEAL_NEW_COMMENT_OF_REPLY" + dataComment.uuid,
                    FrgDealDetailReplyLoadMore(frg, dataComment, callback)
                )
            }

            else -> {}
        }
    }
}
