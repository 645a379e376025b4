/*
 * Searches posts within one of three profile scopes (own posts, another user's posts or followed
 * posts) and lists the matches, opening a tapped match in the detail view inherited from
 * FrgCoreNewDetailPost. getPassData stores the mode and the other user's id in the base's local
 * data store. callApi reads that mode to choose the presenter request and records a method key,
 * which vRefreshGeneralData and the load-more logic use to merge each page into listSearch.
 * Opening a result starts a transform, and when it finishes, fetchPostData fills the detail from
 * cached lists plus background requests. Most other overrides pass detail-view actions to the
 * presenter, often behind a login check that opens registration instead.
 */
package app.deli.com.snapble.ui.main.my_profile_search.view

import android.view.View
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.ListForVotingRequest
import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.data.network.param.detail_post.ListSharingPostDetailRequest
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.PostNotiParam
import app.deli.com.snapble.ui.main.my_profile_search.adapter.ProfileSearchAdapter
import app.deli.com.snapble.ui.main.my_profile_search.contract.IProfileSearchContract
import app.deli.com.snapble.ui.main.my_profile_search.custom.CustomItemSearch
import app.deli.com.snapble.ui.main.my_profile_search.data.ItemListProfileSearchData
import app.deli.com.snapble.ui.main.my_profile_search.data.request.ProfileSearchPostRequest
import app.deli.com.snapble.ui.main.my_profile_search.presenter.ProfileSearchPresenter
import app.deli.com.snapble.ui.main.new_detail_post.data.request.DetailPostRequest
import app.deli.com.snapble.ui.main.new_detail_post.view.FrgCoreNewDetailPost
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.ui.main.personal_home.view.PersonalHomeFragment
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.PostDetailDataResponse
import app.deli.com.snapble.ui.main_chat.chat_manager.custom.CustomIconChat
import app.deli.com.snapble.util.addOnPageChangedListener
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.toGone

import com.github.dhl.linkablelog.Log
import com.skydoves.transformationlayout.TransformationLayout

import javax.inject.Inject

class ProfileSearchFragment : FrgCoreNewDetailPost(), IProfileSearchView {
    companion object {
        /**
         * TAG names the fragment for getTagFragment and initDetailPostView, and it prefixes the
         * local-data keys below.
         */
        val TAG = ProfileSearchFragment::class.java.simpleName

        /**
         * The prefix keeps these keys apart per fragment class, so KEY_SEARCH_MODE reads
         * "ProfileSearchFragment_KEY_SEARCH_MODE" when simpleName is ProfileSearchFragment.
         */
        private val KEY_SEARCH_MODE = "${TAG}_KEY_SEARCH_MODE"
        private val KEY_SEARCH_OTHER_ID = "${TAG}_KEY_SEARCH_OTHER_ID"
        private val KEY_SEARCH_METHOD = "${TAG}_KEY_SEARCH_METHOD"

        /**
         * getSearchMode returns one of these mode values and callApi branches on it; a stored
         * value outside 0..2 matches no branch, so callApi sends nothing.
         */
        const val MODE_MY = 0
        const val MODE_OTHER = 1
        const val MODE_YOUR_FOLLOWED = 2
        /**
         * No arguments are set here, so getPassData stores nothing and the fragment behaves as
         * MODE_MY with an empty other-user id.
         */
        fun newInstance(): ProfileSearchFragment {
            return ProfileSearchFragment()
        }
    }

    /**
     * Only initView assigns this, and only when listSearch is empty. vRefreshGeneralData and
     * onHidePost call notifyDataSetChanged on it, so initView must have run before any search
     * response or hide event arrives.
     */
    private lateinit var adapterSearch: ProfileSearchAdapter

    /**
     * vRefreshPagination arms this flag and the next scroll callback disarms it, so each
     * pagination response can lead to at most one next-page request.
     */
    private var isLoadMore = false

    /**
     * Falls back to MODE_MY when nothing is stored under the key or the stored value is not an
     * Int.
     */
    private fun getSearchMode(): Int {
        return getCurrentLocalData(KEY_SEARCH_MODE) as? Int
            ?: MODE_MY
    }

    /**
     * Yields an empty string when no id was passed; only MODE_OTHER sends this value.
     */
    private fun getSearchOtherUserId(): String {
        return getCurrentLocalData(KEY_SEARCH_OTHER_ID) as? String
            ?: ""
    }

    /**
     * Holds the key of the most recent callApi; before the first call it defaults to the own-posts
     * key, so load-more checks that key's page state.
     */
    private fun getSearchMethod(): String {
        return getCurrentLocalData(KEY_SEARCH_METHOD) as? String
            ?: "ENDPOINT_SERVER_GET_MY_POSTS"
    }

    @Inject
    lateinit var presenter: ProfileSearchPresenter<IProfileSearchView, IProfileSearchContract>

    /**
     * The adapter holds this same list by reference. Each change here is followed by
     * notifyDataSetChanged. The list holds either ItemSearch rows or the ItemEmpty placeholder.
     */
    private val listSearch = mutableListOf<ItemListProfileSearchData>()

    override fun getTagFragment(): String = TAG

    /**
     * Passes keyboard visibility and height to the detail view so it can adjust its comment input.
     */
    override fun vIsDisplayKeyboard(isDisplay: Boolean, heightKeyboard: Int) {
        customDetailPostView?.vIsDisplayKeyboard(activity!!, isDisplay, heightKeyboard)
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    /**
     * Builds the results list first, then sets up the detail view under this fragment's TAG.
     */
    override fun refreshLayout() {
        initView()
        initDetailPostView(TAG)
    }

    /**
     * Missing keys give MODE_MY and an empty id; when arguments is null, nothing is stored and the
     * getters use their defaults.
     */
    override fun getPassData() {
        arguments?.let {
            updateCurrentData(KEY_SEARCH_MODE, it.getInt(AppConstants.KeyPassData.KEY_MODE_SEARCH_PROFILE.name, MODE_MY))
            updateCurrentData(KEY_SEARCH_OTHER_ID, it.getString(AppConstants.KeyPassData.KEY_USER_DATA.name, ""))
        }
    }

    override fun getInflateView(): Int = R.layout.layout_profile_search_fragment

    override fun initData() {}

    override fun initMenuTop() {}

    /**
     * Wires the back icon and the search box callbacks.
     */
    override fun initListener() {
        view?.findViewById<CustomIconChat>(R.id.icBack)?.setOnClickListener {
            vOnClickedBack()
        }

        onSearchPost()
    }

    override fun initShrinkClick() {}

    /**
     * Resets media, hides the comment panel and reverses the transform back into the container.
     * The finally block clears the displayed flag and hides the bottom bar even when a step
     * throws.
     */
    override fun hideDetailPostView(finish: () -> Unit) {
        if (customDetailPostView != null) {
            try {
                resetMediaItem()
                customDetailPostView?.animateDisplayComment(false) {}
                // If view is null this throws. The catch only logs it, and finish (with the removal of
                // the posts hidden in the detail) is never called, because it runs only from the
                // transform finish listener.
                getCurrentTransformView()?.finishTransform(view!!.findViewById<ConstraintLayout>(R.id.container))
                getCurrentTransformView()?.setOnTransformFinishListener {
                    finish()
                    onDetailClosed()
                }
            } catch (e: Exception) {
                Log.d(PersonalHomeFragment.TAG, "ON_CLICK_BACK error $e")
            } finally {
                updateDisplayedDetailPost(false)
                hideBottom()
            }
        }
    }

    /**
     * Only the three search keys are merged here; every other method goes to the base. Page 1
     * clears the list first and shows the placeholder when it returned nothing. For example, page
     * 1 with 3 posts leaves 3 rows, and page 2 with 2 more makes 5. Elements are cast to
     * PersonalHomeData, and a list that is not a MutableList is ignored.
     */
    override fun <T> vRefreshGeneralData(method: String, list: List<T>, vararg options: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_MY_POSTS", "ENDPOINT_SERVER_GET_USER_POSTS", "ENDPOINT_SERVER_GET_LIST_FOLLOWING_POST" -> {
                if (list is MutableList<T>) {
                    if (getCurrentPage(method) == 1) {
                        listSearch.clear()

                        if (list.isEmpty()) {
                            listSearch.add(ItemListProfileSearchData.ItemEmpty())
                            adapterSearch.notifyDataSetChanged()
                        }
                    }

                    if (list.isNotEmpty()) {
                        val more = list.map {
                            ItemListProfileSearchData.ItemSearch(it as PersonalHomeData)
                        }

                        listSearch.addAll(more)
                        adapterSearch.notifyDataSetChanged()
                    }
                }
            }

            else -> {
                super.vRefreshGeneralData(method, list, *options)
            }
        }

        // The loading overlay is hidden after any method's data arrives, including the ones
        // handled by the base.
        view?.findViewById<View?>(R.id.layoutStateLoading)?.toGone()
    }

    /**
     * The base records the pagination first. validRequestLoadmore then decides whether to run the
     * block, which arms isLoadMore for the next scroll.
     */
    override fun vRefreshPagination(method: String, pagination: Pagination) {
        super.vRefreshPagination(method, pagination)

        validRequestLoadmore(method) { isLoadMore = true }
    }

    /**
     * The empty check makes setup a one-time step: a later refreshLayout while rows exist keeps
     * the current adapter and scroll listener. The placeholder is seeded so the list shows the
     * empty state before the first response.
     */
    private fun initView() {
        if (listSearch.isEmpty()){
            listSearch.add(ItemListProfileSearchData.ItemEmpty())

            adapterSearch = ProfileSearchAdapter(listSearch) { _, data, action ->
                doingActionClick(data, action)
            }

            view?.findViewById<RecyclerView?>(R.id.rvProfileSearch)?.run {
                setRecycledViewPool(recycledViewPool)
                itemAnimator = null
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                addOnPageChangedListener {
                    if (isLoadMore){
                        isLoadMore = false

                        // Page state is looked up under the method of the last callApi, and the
                        // query is read from the field at that moment, so the next page uses the
                        // text currently shown.
                        validRequestLoadmore(getSearchMethod()) { page ->
                            callApi(view!!.findViewById<CustomItemSearch>(R.id.csSearch).findViewById<EditText>(R.id.edtSearch).text.toString(), page)
                        }
                    }
                }
                adapter = adapterSearch
            }
        }
    }

    /**
     * The first load always asks for page 1 with whatever text the search field holds.
     */
    override suspend fun initApi() {
        callApi(view!!.findViewById<CustomItemSearch>(R.id.csSearch).findViewById<EditText>(R.id.edtSearch).text.toString(), 1)
    }

    /**
     * Queries of 3 or more characters search, a blank query sends "" to list everything, and 1 or
     * 2 characters send nothing. For example "ab" is skipped, "abc" fetches page 1, and "   "
     * sends "".
     */
    private fun onSearchPost() {
        view?.findViewById<CustomItemSearch>(R.id.csSearch)?.run {
            onFocusSearch {
                if (it.isNotBlank() && it.length >= 3) {
                    callApi(it, 1)
                } else if (it.isBlank()) {
                    callApi("", 1)
                }
            }

            // After a clear, the search re-runs on page 1 with the field's current text.
            onClearSearch {
                callApi(view!!.findViewById<CustomItemSearch>(R.id.csSearch).findViewById<EditText>(R.id.edtSearch).text.toString(), 1)
            }

            defaultOpenSearch { vShowKeyboard() }
        }
    }

    /**
     * Each branch stores its method key before sending. vRefreshGeneralData and load-more then
     * read the same key as the request. Only MODE_OTHER adds a userId to the request.
     */
    fun callApi(key: String, page: Int) {
        when (getSearchMode()) {
            MODE_MY -> {
                updateCurrentData(KEY_SEARCH_METHOD, "ENDPOINT_SERVER_GET_MY_POSTS")

                presenter.pPerformServerGetListPostSearch(
                    ProfileSearchPostRequest.SearchPostParam(
                        page = page,
                        search = key,
                    )
                )
            }
            MODE_OTHER -> {
                updateCurrentData(KEY_SEARCH_METHOD, "ENDPOINT_SERVER_GET_USER_POSTS")

                val otherId = getSearchOtherUserId()

                presenter.pPerformServerGetListPostOtherUserSearch(
                    ProfileSearchPostRequest.SearchPostParam(
                        page = page,
                        search = key,
                        userId = otherId,
                    )
                )
            }
            MODE_YOUR_FOLLOWED -> {
                updateCurrentData(KEY_SEARCH_METHOD, "ENDPOINT_SERVER_GET_LIST_FOLLOWING_POST")

                presenter.pGetCurrentUserFollowingPosts(
                    ProfileSearchPostRequest.SearchPostParam(
                        page = page,
                        search = key,
                    )
                )
            }
        }
    }

    /**
     * Runs only when the detail view exists and the tapped view is a TransformationLayout. The
     * detail is first filled with a placeholder built from value1, then morphed into the
     * container, and the real data is fetched only if the transform reports true. hideBottom runs
     * in every case.
     */
    private fun openPostDetail(data: CallBackData) {
        defaultDelayAction {
            customDetailPostView?.let { detailPostView ->
                (data.view as? TransformationLayout)?.run {
                    detailPostView.updateFakeDetailPost(PersonalHomeData(data.value1))

                    bindTargetView(detailPostView)
                    updateCurrentTransformView(data.view as? TransformationLayout)
                    startTransform(view!!.findViewById<ConstraintLayout>(R.id.container))
                    setOnTransformFinishListener {
                        if (it) {
                            fetchPostData(data.value1 ?: "")
                        }
                    }
                }
            }

            hideBottom()
        }
    }

    /**
     * The keyboard is hidden before any action. A null callback is ignored, personal post taps
     * open the local detail, and every other action goes to the base.
     */
    override fun doingActionClick(callback: CallBackData?, action: ActionClick?) {
        defaultDelayAction {
            validMainActivity { hideKeyboard(it) }

            if (callback != null) {
                // Bài viết cá nhân
                if (action == ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL) {
                    openPostDetail(callback)
                } else {
                    super.doingActionClick(callback, action)
                }
            }
        }
    }

    override fun callApiCheckLogin(): Boolean {
        return presenter.prCheckUserLogined()
    }

    override fun callApiGetListReactViaPost(postId: String, reactId: String) {
        presenter.pGetTypeReactPost(postId, reactId)
    }

    /**
     * The mode sent with the reply is read from the detail view's currentModeComment.
     */
    override fun callApiCreateNewReply(
        postId: String,
        commentId: String,
        description: String?,
        mode: Int?,
    ) {
        presenter.pPerformServerPostCreateNewComment(
            CommentRequest.CreateNewCommentParam(
                postId,
                commentId,
                description,
                customDetailPostView?.currentModeComment?.mode
            )
        )
    }

    override fun callApiDeleteComment(commentId: String) {
        presenter.pPerformServerDeleteComment(
            CommentRequest.DeleteCommentParam(
                commentId
            )
        )
    }

    /**
     * Sends both the reply's uuid and its parent commentId to the same delete request that
     * comments use.
     */
    override fun callApiDeleteReply(uuid: String?, commentId: String) {
        presenter.pPerformServerDeleteComment(CommentRequest.DeleteCommentParam(uuid, commentId))
    }

    override fun callApiCreateNewComment(
        currentPostId: String?,
        currentContentComment: String?,
        mode: Int?,
    ) {
        // validRequestApi runs the valid block when the presenter allows the request; otherwise it
        // opens registration. The follow, vote, react and profile calls below use the same gate.
        presenter.validRequestApi(
            valid = {
                presenter.pPerformServerPostCreateNewComment(
                    CommentRequest.CreateNewCommentParam(
                        currentPostId,
                        null,
                        currentContentComment,
                        mode
                    )
                )
            },
            notValid = {
                vOpenRegister(false, PersonalHomeFragment.TAG)
            }
        )
    }

    override fun callApiUpdateReply(uuid: String?, description: String?, commentId: String) {
        presenter.pPerformServerPutEditOldComment(
            CommentRequest.ModifiedNewCommentParam(
                uuid,
                commentId,
                description
            )
        )
    }

    override fun callApiGetListReplyOfComment(postId: String, commentId: String, page: Int) {
        presenter.pPerformServerGetListReplyViaNewComment(
            CommentRequest.ListReplyViaCommentParam(
                postId,
                commentId,
                page
            )
        )
    }

    override fun callApiEditComment(id: String, content: String) {
        presenter.pPerformServerPutEditOldComment(CommentRequest.ModifiedNewCommentParam(id, content = content))
    }

    override fun callApiFetchListSharedPost(id: String) {
        presenter.pPerformServerGetListPostShareDetail(
            ListSharingPostDetailRequest.ListSharingPostDetailParam(
                id,
                1
            )
        )
    }

    override fun callApiFetchListCommentPost(id: String, page: Int) {
        presenter.pPerformServerGetListNewComment(CommentRequest.ListCommentParam(id, page))
    }

    override fun callApiVoteThisPost(voted: Int, postId: String) {
        presenter.validRequestApi(
            valid = {
                val listVote = mutableListOf<ListForVotingRequest.ChildVoteParam>().apply {
                    add(ListForVotingRequest.ChildVoteParam(postId, voted))
                }

                Log.d(
                    "ENDPOINT_SERVER_GET_POST_DETAIL",
                    "REQUEST_LIKE_POST postId= $postId voted= $voted"
                )

                presenter.pSendListForVotingPost(ListForVotingRequest.ListForVotingParam(null, listVote))
            },
            notValid = {
                vOpenRegister(false, PersonalHomeFragment.TAG)
            }
        )
    }

    override fun callApiReactThisPost(postId: String, reactId: String, type: Int, pos: Int) {
        presenter.validRequestApi(
            valid = {
                Log.d(
                    "ENDPOINT_SERVER_GET_POST_DETAIL",
                    "REQUEST_CHOICE_REACTION postId= $postId reactId= $reactId type= $type"
                )

                presenter.pPostReactForPost(postId, reactId, type)

                customDetailPostView?.refreshListPost(pos)
            },
            notValid = {
                vOpenRegister(false, PersonalHomeFragment.TAG)
            }
        )
    }

    override fun callApiFollowingThisUser(id: String) {
        presenter.validRequestApi(
            valid = {
                presenter.pSendFollowingUser(
                    id,
                    1
                )
            },
            notValid = {
                vOpenRegister(false, PersonalHomeFragment.TAG)
            }
        )
    }

    override fun callApiCancelRequestFollow(id: String) {
        presenter.validRequestApi(
            valid = {
                presenter.pServerPostCancelRequestFollow(id)
            },
            notValid = {
                vOpenRegister(false, PersonalHomeFragment.TAG)
            }
        )
    }

    override fun callApiUnfollowThisUser(id: String) {
        presenter.validRequestApi(
            valid = {
                presenter.pServerPostUnfollowRequestFollow(id)
            },
            notValid = {
                vOpenRegister(false, PersonalHomeFragment.TAG)
            }
        )
    }

    override fun callApiDeleteDetailPost(postId: String) {
        presenter.pDeletePost(postId)
    }

    override fun requestOpenProfileOther(id: String) {
        presenter.validRequestApi(
            valid = {
                vOpenProfileOtherScreen(PersonalHomeFragment.TAG, id)
            },
            notValid = {
                vOpenRegister(false, PersonalHomeFragment.TAG)
            }
        )
    }

    override fun callApiGetListReportDetailPost() {
        presenter.pPerformServerGetListReportPostDetail()
    }

    override fun callApiPostReportDetailPost(request: DetailPostRequest.DetailPostParam) {
        presenter.pPerformServerPostReportPostDetail(request)
    }

    override fun callApiPostNotiDetailPost(request: PostNotiParam) {
        presenter.pPostNoti(request)
    }

    override fun onCancelRequestFollowSuccess() {
        
    }

    override fun callApiPutHideDetailPost(request: DetailPostRequest.DetailPostParam) {
        presenter.pPerformServerPutHidePostDetail(request)
    }

    /** A hidden, reported or deleted post leaves the results; after the last, the empty placeholder shows. */
    override fun onHidePost(postId: String?, otherPost: PersonalHomeData?) {
        // removeAll returns true only when some row matched, so when no row matches the list and
        // adapter stay as they are. When the last row goes, the placeholder takes its place.
        if (listSearch.removeAll { (it as? ItemListProfileSearchData.ItemSearch)?.data?.uuid == postId }) {
            if (listSearch.isEmpty()) listSearch.add(ItemListProfileSearchData.ItemEmpty())
            adapterSearch.notifyDataSetChanged()
        }
    }

    /**
     * Looks for a detail response cached under this post's special key and, if one exists, shows
     * it at once; with no cache this does nothing and the fresh request in fetchPostData fills the
     * view.
     */
    private fun processRefreshDetailPost(postId: String) {
        (getCurrentLocalData(getKeyLocalSpecialId("ENDPOINT_SERVER_GET_POST_DETAIL", postId)) as? PostDetailDataResponse)?.let {
            Log.d(
                "ENDPOINT_SERVER_GET_POST_DETAIL",
                "CustomDetailPostView fetchPostData from cached postId= $postId"
            )

            vGetDataPostDetailSuccess(it)
        }
    }

    /**
     * Related-post pages are tracked per post through the special id key, so each post keeps its
     * own page count.
     */
    override fun requestLoadmoreRelatedPost(idPost: String) {
        validRequestLoadmore(getKeyLocalSpecialId("ENDPOINT_SERVER_GET_RELATED_POST", idPost)) {
            presenter.pPerformServerGetListRelatedPost(idPost, it)
        }
    }

    override fun callApiRefreshEditPost(id: String) {
        presenter.pGetPostDetailViewPersonal(id)
    }

    /**
     * Clears the stored follow action, then shows cached detail, reactions, related, shared and
     * comment data. Reactions and related posts are requested only when their cache is empty. The
     * detail, the shared list and the first comment page are always requested again in the
     * background.
     */
    override fun fetchPostData(id: String) {
        updateCurrentData(KEY_FOLLOW_ACTION, -1)
        
        processRefreshDetailPost(id)

        getCurrentLocalList(getKeyLocalSpecialId("ENDPOINT_SERVER_GET_ALL_REACT_POST", id)).let {
            if (it.isNullOrEmpty()) {
                validBackgroundApi {
                    presenter.pGetReactPost(id)
                }
            } else {
                Log.d(
                    "ENDPOINT_SERVER_GET_ALL_REACT_POST",
                    "CustomDetailPostView fetchPostData from cached"
                )

                // The post id is passed as the single option, so the base can tell which post the
                // cached list belongs to.
                vRefreshGeneralData(
                    "ENDPOINT_SERVER_GET_ALL_REACT_POST",
                    it,
                    *arrayOf(id)
                )
            }
        }

        getCurrentLocalList(getKeyLocalSpecialId("ENDPOINT_SERVER_GET_RELATED_POST", id)).let {
            if (it.isNullOrEmpty()) {
                validBackgroundApi {
                    presenter.pPerformServerGetListRelatedPost(
                        id,
                        1
                    )
                }
            } else {
                Log.d(
                    "ENDPOINT_SERVER_GET_RELATED_POST",
                    "CustomDetailPostView fetchPostData from cached"
                )

                vRefreshGeneralData(
                    "ENDPOINT_SERVER_GET_RELATED_POST",
                    it,
                    *arrayOf(id)
                )
            }
        }

        // Đây là "Bài đăng được chia sẻ"
        getCurrentLocalList(getKeyLocalSpecialId("ENDPOINT_SERVER_GET_LIST_POST_SHARE_DETAIL", id)).let {
            if (it.isNotEmpty()) {
                Log.d(
                    "ENDPOINT_SERVER_GET_LIST_POST_SHARE_DETAIL",
                    "CustomDetailPostView fetchPostData from cached"
                )

                vRefreshGeneralData(
                    "ENDPOINT_SERVER_GET_LIST_POST_SHARE_DETAIL",
                    it,
                    *arrayOf(id)
                )
            }
        }

        getCurrentLocalList(getKeyLocalSpecialId("ENDPOINT_SERVER_GET_LIST_NEW_COMMENT", id)).let {
            if (it.isNotEmpty()) {
                Log.d(
                    "ENDPOINT_SERVER_GET_LIST_NEW_COMMENT",
                    "CustomDetailPostView fetchPostData from cached"
                )

                vRefreshGeneralData(
                    "ENDPOINT_SERVER_GET_LIST_NEW_COMMENT",
                    it,
                    *arrayOf(id)
                )
            }
        }

        // These requests run even when cached data was just shown, so the view is updated with the
        // server's current state.
        validBackgroundApi {
            requestFetchDetailPost(id)

            presenter.pPerformServerGetListPostShareDetail(
                ListSharingPostDetailRequest.ListSharingPostDetailParam(
                    id,
                    1
                )
            )

            presenter.pPerformServerGetListNewComment(CommentRequest.ListCommentParam(id, 1))
        }
    }

    override fun requestFetchDetailPost(postId: String) {
        presenter.pGetPostDetailViewPersonal(postId)
    }

    /**
     * Forwards only when getCurrentKey() is neither 1 nor 2; the two follow-state methods below
     * use the same check.
     */
    override fun refreshSearchResultCancelRequestFollowState() {
        if (getCurrentKey() !in listOf(1, 2)) {
            onCancelRequestFollowSuccess()
        }
    }

    override fun refreshSearchResultUnFollowState() {
        if (getCurrentKey() !in listOf(1, 2)) {
            onUnfollowUserSuccess()
        }
    }

    override fun refreshSearchResultFollowState(follow: Int) {
        if (getCurrentKey() !in listOf(1, 2)) {
            onFollowUserSuccess(follow)
        }
    }

    override fun vRefreshApiResponse(method: String, result: Any?) {
        // Passes the call straight on to the FrgCoreNewDetailPost implementation.
        super<FrgCoreNewDetailPost>.vRefreshApiResponse(method, result)
    }

    /**
     * Applies the follow result to the user that getCurrentModifiedFollowUser returns; when it
     * returns null, nothing changes.
     */
    override fun onFollowUserSuccess(result: Int) {
        getCurrentModifiedFollowUser()?.let {
            updateStateFollowInDetailPost(it, result)
        }
    }

    private fun onUnfollowUserSuccess() {

    }
}
