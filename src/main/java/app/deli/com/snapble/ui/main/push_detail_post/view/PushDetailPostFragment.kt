/*
 * Shows one post's detail screen, opened from a push notification, for the post id passed in the
 * fragment arguments. User actions such as follow, react, vote, comment, report, hide and delete
 * are forwarded to the injected presenter. Several of them go through presenter.validRequestApi,
 * which takes an action lambda and a fallback lambda; the fallback opens registration.
 * fetchPostData first replays responses cached under keys built from an endpoint name and the post
 * id, then requests fresh data in the background. getPassData must store the id before the delayed
 * task in refreshLayout reads it, and initPresenter attaches the presenter that every call here
 * uses.
 */
package app.deli.com.snapble.ui.main.push_detail_post.view

import android.os.Handler
import androidx.constraintlayout.widget.ConstraintLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.ListForVotingRequest
import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.data.network.param.detail_post.ListSharingPostDetailRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.PostNotiParam
import app.deli.com.snapble.ui.main.new_detail_post.data.request.DetailPostRequest
import app.deli.com.snapble.ui.main.new_detail_post.view.FrgCoreNewDetailPost
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.ui.main.personal_home.view.PersonalHomeFragment
import app.deli.com.snapble.ui.main.push_detail_post.presenter.PushDetailPostPresenter
import app.deli.com.snapble.ui.main.push_detail_post.contract.IPushDetailPostContract
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.PostDetailDataResponse
import app.deli.com.snapble.util.constants.AppConstants
import com.github.dhl.linkablelog.Log
import com.skydoves.transformationlayout.TransformationLayout
import javax.inject.Inject

/**
 * Fills the hooks of FrgCoreNewDetailPost with this screen's layout, tag and presenter, and
 * implements IPushDetailPostView for presenter callbacks.
 */
class PushDetailPostFragment : FrgCoreNewDetailPost(), IPushDetailPostView {

    companion object {
        val TAG = PushDetailPostFragment::class.java.simpleName
        fun newInstance(): PushDetailPostFragment {
            return PushDetailPostFragment()
        }
    }

    @Inject
    lateinit var presenter: PushDetailPostPresenter<IPushDetailPostView, IPushDetailPostContract>
    /**
     * Key for the post id in the local data store; since TAG is the class's simple name, the key
     * is "PushDetailPostFragment_KEY_POST_ID_DETAIL_POST".
     */
    private val KEY_POST_ID_DETAIL_POST = "${TAG}_KEY_POST_ID_DETAIL_POST"

    /**
     * With no arguments nothing is stored, so the delayed block in refreshLayout finds no id and
     * never loads the post.
     */
    override fun getPassData() {
        arguments?.let { argument ->
            updateCurrentData(KEY_POST_ID_DETAIL_POST, argument.getString(AppConstants.KeyPassData.KEY_POST_ID.name))
            Log.d(TAG,"getPassData ${getCurrentLocalData(KEY_POST_ID_DETAIL_POST)}")
        }
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun getTagFragment(): String {
        return TAG
    }

    override fun initData() {
    }

    override fun getInflateView(): Int {
        return R.layout.layout_push_detail_post
    }

    override fun initMenuTop() {
    }

    /**
     * If the presenter's check fails, the user is sent to registration under
     * PersonalHomeFragment's tag instead of to the other profile.
     */
    override fun requestOpenProfileOther(id: String) {
        presenter.validRequestApi({
            vOpenProfileOtherScreen(PersonalHomeFragment.TAG, id)
        },{
            vOpenRegister(false, PersonalHomeFragment.TAG)
        })
    }

    override fun callApiUnfollowThisUser(id: String) {
        presenter.validRequestApi({
            presenter.pServerPostUnfollowRequestFollow(id)
        },{
            vOpenRegister(false, PersonalHomeFragment.TAG)
        })
    }

    override fun callApiCancelRequestFollow(id: String) {
        presenter.validRequestApi({
            presenter.pServerPostCancelRequestFollow(id)
        },{
            vOpenRegister(false, PersonalHomeFragment.TAG)
        })
    }

    override fun callApiFollowingThisUser(id: String) {
        presenter.validRequestApi({
            presenter.pSendFollowingUser(id, 1)
        },{
            vOpenRegister(false, PersonalHomeFragment.TAG)
        })
    }

    /**
     * The list item at pos is refreshed right after the request is sent, without waiting for the
     * server's answer.
     */
    override fun callApiReactThisPost(postId: String, reactId: String, type: Int, pos: Int) {
        presenter.validRequestApi({
            Log.d("ENDPOINT_SERVER_GET_POST_DETAIL", "REQUEST_CHOICE_REACTION postId= $postId reactId= $reactId type= $type")
            presenter.pPostReactForPost(postId, reactId, type)
            customDetailPostView?.refreshListPost(pos)
        },{
            vOpenRegister(false, PersonalHomeFragment.TAG)
        })
    }

    /**
     * A single vote is wrapped in a one-item list with a null first field, so the same batch
     * request type serves one post.
     */
    override fun callApiVoteThisPost(voted: Int, postId: String) {
        presenter.validRequestApi({
            val ls = arrayListOf<ListForVotingRequest.ChildVoteParam>().apply {
                add(ListForVotingRequest.ChildVoteParam(postId, voted))
            }
            Log.d("ENDPOINT_SERVER_GET_POST_DETAIL", "REQUEST_LIKE_POST postId= $postId voted= $voted")
            presenter.pSendListForVotingPost(ListForVotingRequest.ListForVotingParam(null, ls))
        },{
            vOpenRegister(false, PersonalHomeFragment.TAG)
        })
    }

    /**
     * This call goes straight to the presenter, without the validRequestApi check used for
     * creating comments.
     */
    override fun callApiFetchListCommentPost(id: String, page: Int) {
        presenter.pPerformServerGetListNewComment(CommentRequest.ListCommentParam(id, page))
    }

    /**
     * Always asks for page 1 of the shares list.
     */
    override fun callApiFetchListSharedPost(id: String) {
        presenter.pPerformServerGetListPostShareDetail(ListSharingPostDetailRequest.ListSharingPostDetailParam(id, 1))
    }

    override fun callApiEditComment(id: String, content: String) {
        presenter.pPerformServerPutEditOldComment(CommentRequest.ModifiedNewCommentParam(id, content = content))
    }

    override fun callApiGetListReplyOfComment(postId: String, commentId: String, page: Int) {
        presenter.pPerformServerGetListReplyViaNewComment(CommentRequest.ListReplyViaCommentParam(postId, commentId, page))
    }

    override fun callApiGetListReactViaPost(postId: String, reactId: String) {
        presenter.pGetTypeReactPost(postId, reactId)
    }

    /**
     * The reply's uuid goes in the first slot and the comment id in the second, whereas editing a
     * comment passes only its id plus the named content.
     */
    override fun callApiUpdateReply(uuid: String?, description: String?, commentId: String) {
        presenter.pPerformServerPutEditOldComment(CommentRequest.ModifiedNewCommentParam(uuid, commentId, description))
    }

    override fun callApiCreateNewComment(currentPostId: String?, currentContentComment: String?, mode: Int?) {
        presenter.validRequestApi({
            presenter.pPerformServerPostCreateNewComment(CommentRequest.CreateNewCommentParam(currentPostId, null, currentContentComment, mode))
        },{
            vOpenRegister(false, PersonalHomeFragment.TAG)
        })
    }

    override fun callApiDeleteComment(commentId: String) {
        presenter.pPerformServerDeleteComment(CommentRequest.DeleteCommentParam(commentId))
    }

    /**
     * The mode sent is read from customDetailPostView.currentModeComment, not from the mode
     * parameter, so it is null while the view is null.
     */
    override fun callApiCreateNewReply(postId: String, commentId: String, description: String?, mode: Int?) {
        val currentMode = customDetailPostView?.currentModeComment
        presenter.pPerformServerPostCreateNewComment(CommentRequest.CreateNewCommentParam(postId, commentId, description, currentMode?.mode))
    }

    /**
     * Replies are deleted with both uuid and commentId, while top-level comments use the
     * one-argument DeleteCommentParam.
     */
    override fun callApiDeleteReply(uuid: String?, commentId: String) {
        presenter.pPerformServerDeleteComment(CommentRequest.DeleteCommentParam(uuid, commentId))
    }

    override fun callApiGetListReportDetailPost() {
        presenter.pPerformServerGetListReportPostDetail()
    }

    override fun callApiPostReportDetailPost(request: DetailPostRequest.DetailPostParam) {
        presenter.pPerformServerPostReportPostDetail(request)
    }

    override fun callApiPutHideDetailPost(request: DetailPostRequest.DetailPostParam) {
        presenter.pPerformServerPutHidePostDetail(request)
    }

    override fun callApiDeleteDetailPost(postId: String) {
        presenter.pDeletePost(postId)
    }

    override fun callApiPostNotiDetailPost(request: PostNotiParam) {
        presenter.pPostNoti(request)
    }

    override fun callApiCheckLogin(): Boolean {
        return presenter.prCheckUserLogined()
    }

    /**
     * Shows the cached detail response for this post at once; if nothing is cached, or the entry
     * is not a PostDetailDataResponse, nothing is shown until the server replies.
     */
    private fun processRefreshDetailPost(postId: String) {
        val dataFromRam = getCurrentLocalData(getKeyLocalSpecialId("ENDPOINT_SERVER_GET_POST_DETAIL", postId))
        (dataFromRam as? PostDetailDataResponse)?.let { response ->
            Log.d("ENDPOINT_SERVER_GET_POST_DETAIL", "CustomDetailPostView fetchPostData from cached postId= $postId")
            vGetDataPostDetailSuccess(response)
        }
    }

    /**
     * validRequestLoadmore works out the page from state stored under this post's related-post key
     * and passes it to the lambda.
     */
    override fun requestLoadmoreRelatedPost(idPost: String) {
        validRequestLoadmore( getKeyLocalSpecialId("ENDPOINT_SERVER_GET_RELATED_POST", idPost), { page ->
            presenter.pPerformServerGetListRelatedPost(idPost, page)
        })
    }

    // Shows cached data first where available, then refreshes from the server.
    override fun fetchPostData(id: String) {
        // The follow-action marker is reset to -1 at the start of every load.
        updateCurrentData(KEY_FOLLOW_ACTION, -1)
        processRefreshDetailPost(id)
        // Reactions and related posts are fetched only when their cache is empty; a cached list is
        // shown and no request is made.
        getCurrentLocalList(getKeyLocalSpecialId("ENDPOINT_SERVER_GET_ALL_REACT_POST", id)).let {ls ->
            if(ls.isNullOrEmpty()){
                validBackgroundApi({
                    presenter.pGetReactPost(id)
                })
            }else{
                Log.d("ENDPOINT_SERVER_GET_ALL_REACT_POST", "CustomDetailPostView fetchPostData from cached")
                vRefreshGeneralData("ENDPOINT_SERVER_GET_ALL_REACT_POST", ls, id)
            }
        }

        getCurrentLocalList(getKeyLocalSpecialId("ENDPOINT_SERVER_GET_RELATED_POST", id)).let {ls ->
            if(ls.isNullOrEmpty()){
                validBackgroundApi({
                    presenter.pPerformServerGetListRelatedPost(id, 1)
                })
            }else{
                Log.d("ENDPOINT_SERVER_GET_RELATED_POST", "CustomDetailPostView fetchPostData from cached")
                vRefreshGeneralData("ENDPOINT_SERVER_GET_RELATED_POST", ls, id)
            }
        }

        // Shares and comments are shown from cache when present, but unlike reactions they are
        // always requested again in the background call at the end.
        getCurrentLocalList(getKeyLocalSpecialId("ENDPOINT_SERVER_GET_LIST_POST_SHARE_DETAIL", id)).let { ls ->
            if (!ls.isNullOrEmpty()) {
                Log.d("ENDPOINT_SERVER_GET_LIST_POST_SHARE_DETAIL", "CustomDetailPostView fetchPostData from cached")
                vRefreshGeneralData("ENDPOINT_SERVER_GET_LIST_POST_SHARE_DETAIL", ls, id)
            }
        }

        getCurrentLocalList(getKeyLocalSpecialId("ENDPOINT_SERVER_GET_LIST_NEW_COMMENT", id)).let { ls ->
            if (!ls.isNullOrEmpty()) {
                Log.d("ENDPOINT_SERVER_GET_LIST_NEW_COMMENT", "CustomDetailPostView fetchPostData from cached")
                vRefreshGeneralData("ENDPOINT_SERVER_GET_LIST_NEW_COMMENT", ls, id)
            }
        }
        // Post detail, page 1 of shares and page 1 of comments are requested on every fetch, so
        // cached views shown above are replaced when the responses arrive.
        validBackgroundApi({
            requestFetchDetailPost(id)
            presenter.pPerformServerGetListPostShareDetail(ListSharingPostDetailRequest.ListSharingPostDetailParam(id, 1))
            presenter.pPerformServerGetListNewComment(CommentRequest.ListCommentParam(id, 1))
        })
    }

    /**
     * Also used by callApiRefreshEditPost, so an edited post reloads through the same presenter
     * call.
     */
    override fun requestFetchDetailPost(postId: String) {
        presenter.pGetPostDetailViewPersonal(postId)
    }

    override fun callApiRefreshEditPost(id: String) {
        presenter.pGetPostDetailViewPersonal(id)
    }

    /**
     * These follow-state callbacks are left empty on this screen.
     */
    override fun onFollowUserSuccess(follow: Int) {}

    override fun refreshSearchResultFollowState(result: Int) {}

    override fun onCancelRequestFollowSuccess() {}

    override fun refreshSearchResultCancelRequestFollowState() {}

    override fun refreshSearchResultUnFollowState() {}

    /**
     * activity!! throws if the fragment is detached when the keyboard event arrives.
     */
    override fun vIsDisplayKeyboard(isDisplay: Boolean, heightKeyboard: Int) {
        customDetailPostView?.vIsDisplayKeyboard(activity!!, isDisplay, heightKeyboard)
    }

    /**
     * The finish lambda is not called; closing goes through vOnClickedBack.
     */
    override fun hideDetailPostView(finish: () -> Unit) {
        vOnClickedBack()
    }

    /**
     * Builds the detail view, then after 1000 ms reads the stored id; if getPassData stored
     * nothing by then, no transform or load happens.
     */
    override fun refreshLayout() {
        initDetailPostView(TAG)
        // After a short delay, animate the placeholder post into the detail view and load it once the transform ends.
        Handler().postDelayed({
            val id = getCurrentLocalData(KEY_POST_ID_DETAIL_POST) as? String
            id?.let { idPost ->
                Log.d(TAG, "refreshLayout id= $idPost")
                customDetailPostView?.let { postView ->
                    Log.d(TAG, "refreshLayout 2")
                    val itemImageTransformationLayout = requireView().findViewById<TransformationLayout>(R.id.itemImageTransformationLayout)
                    itemImageTransformationLayout?.let { trans ->
                        Log.d(TAG, "refreshLayout 3")
                        // A placeholder built only from the post id fills the view so the
                        // animation has content before real data loads.
                        postView.updateFakeDetailPost(PersonalHomeData(idPost))
                        trans.bindTargetView(postView)
                        // Registers the transformation layout with the base fragment, looked up
                        // again by id rather than reusing trans.
                        updateCurrentTransformView(requireView().findViewById<TransformationLayout>(R.id.itemImageTransformationLayout))
                        trans.startTransform(requireView().findViewById<ConstraintLayout>(R.id.container))
                        // Data is loaded only when the transform reports it has landed (true); if
                        // it reports false, fetchPostData is not called.
                        trans.setOnTransformFinishListener { isTransformLayoutLand ->
                            if (isTransformLayoutLand) {
                                fetchPostData(idPost)
                            }
                        }
                    }
                }
            }
        }, 1000)

        // The bottom bar is hidden at once, before the delayed transform runs.
        hideBottom()
    }

    /**
     * Left empty on this screen.
     */
    override fun initShrinkClick() {}
}
