/*
 * Shows another member's profile: the member id from the arguments drives a profile request, and
 * the returned flags select one header state (you blocked them, they blocked you, private,
 * requested, not followed, following). Presenter results arrive keyed by method-name strings
 * through vRefreshApiResponse and vRefreshGeneralData. They are routed to the header, the tab
 * header, the five-slot horizontal content list or the follower bottom sheet. Profile, current tab
 * and paging live in the base class's local store under string keys, so readers get null or
 * defaults until responses are stored. Tapping a post morphs it into the inherited detail view,
 * which loads from cache and then from the network.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.view

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Handler
import android.view.Gravity
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.Slide
import androidx.transition.TransitionManager
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.data.network.param.detail_post.ListSharingPostDetailRequest
import app.deli.com.snapble.data.network.response.LoginData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.album.AlbumData
import app.deli.com.snapble.data.network.response.explore.ChildExploreChallengeData
import app.deli.com.snapble.data.network.response.explore.ChildExploreEventData
import app.deli.com.snapble.data.network.response.explore.ChildExplorePartnerData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.custom.data.SlideData
import app.deli.com.snapble.ui.custom.slide_show.CustomSlideShowView
import app.deli.com.snapble.ui.custom.tab_header.CustomTabHeader
import app.deli.com.snapble.ui.main.data.param.ShareDataRequest
import app.deli.com.snapble.ui.main.explore_event_detail.custom.BottomInfoView
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListPopUpData
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.ViewIconTouch
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.PostNotiParam
import app.deli.com.snapble.ui.main.frg_other_profile.adapter.AdapterOthProBottomContents
import app.deli.com.snapble.ui.main.frg_other_profile.contract.IFrgOtherProfileContract
import app.deli.com.snapble.ui.main.frg_other_profile.custom_view.StateButtonExplore
import app.deli.com.snapble.ui.main.frg_other_profile.custom_view.ViewCustomButtonFollow
import app.deli.com.snapble.ui.main.frg_other_profile.custom_view.ViewHeaderOtherProfile
import app.deli.com.snapble.ui.main.frg_other_profile.data.OtherProfileData
import app.deli.com.snapble.ui.main.frg_other_profile.presenter.FrgOtherProfilePresenter
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.HolderFrgOthProChallengesContainer
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.HolderFrgOthProEventsContainer
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.HolderFrgOthProPartnersContainer
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_album.HolderFrgOthProAlbumsContainer
import app.deli.com.snapble.ui.main.frg_other_profile.view_holder.holder_post.HolderFrgOthProPostsContainer
import app.deli.com.snapble.ui.main.my_profile_search.data.request.ProfileSearchPostRequest
import app.deli.com.snapble.ui.main.new_detail_post.data.request.DetailPostRequest
import app.deli.com.snapble.ui.main.new_detail_post.view.FrgCoreNewDetailPost
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.ui.main.personal_home.view.PersonalHomeFragment
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.PostDetailDataResponse
import app.deli.com.snapble.ui.main_chat.exts.ChatUtils
import app.deli.com.snapble.ui.main_chat.home_chat.custom.CustomDialogChat
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.loadCircleAvatar
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toInvisible
import app.deli.com.snapble.util.toVisible
import com.github.dhl.linkablelog.Log
import com.google.android.material.appbar.AppBarLayout
import com.skydoves.transformationlayout.TransformationLayout
import javax.inject.Inject
import kotlin.math.abs

class FrgOtherProfile : FrgCoreNewDetailPost(), IFrgOtherProfileView {

    companion object {
        private const val KEY_FOLLOW = 0
        private const val KEY_UNFOLLOW = 1
        private const val KEY_REMOVE_REQUEST = 2
        private const val KEY_LOADING_API = "KEY_LOADING_API"
        const val TAG = "FrgOtherProfile"
        private const val KEY_CURRENT_TAB = "${TAG}_KEY_CURRENT_TAB"
        private const val KEY_GET_USER_ID = "KEY_GET_USER_ID"

        /**
         * Takes no arguments, so the member id must already be in the arguments bundle under the
         * KEY_MEMBER_ID name when getPassData runs.
         */
        fun newInstance(): FrgOtherProfile {
            return FrgOtherProfile()
        }
    }

    /**
     * Maps each tab to its fixed slot in both the tab header list and the content adapter. The
     * slots run in reverse of declaration order, so PARTNERS is index 0 and POSTS is index 4, the
     * last slot. POSTS is also the default that getCurrentTab falls back to.
     */
    private enum class TabPos(private val pos: Int) {
        POSTS(4),
        ALBUMS(3),
        EVENTS(2),
        CHALLENGES(1),
        PARTNERS(0);

        fun getPos(): Int {
            return this.pos
        }
    }

    override fun onCancelRequestFollowSuccess() {
    }

    private fun onUnfollowUserSuccess() {
    }

    /**
     * initPresenter attaches this view and removePresenter detaches it. Results of the calls made
     * between those two points come back through the vRefresh callbacks below.
     */
    @Inject
    lateinit var presenter: FrgOtherProfilePresenter<IFrgOtherProfileView, IFrgOtherProfileContract>

    /**
     * Member id that getPassData writes under KEY_GET_USER_ID. It is an empty string when nothing
     * is stored or the stored value is not a String, and getPassData treats that as a reason to
     * leave the screen.
     */
    internal val otherUserID: String
        get() = getCurrentLocalData(KEY_GET_USER_ID) as? String ?: ""

    /**
     * Returns the last profile stored by vRefreshApiResponse, which uses the method name itself as
     * the storage key. It is null until the first profile response arrives, and every caller skips
     * its work in that case.
     */
    private fun getOtherUserData(): LoginData? {
        return getCurrentLocalData("ENDPOINT_SERVER_GET_USER_DETAIL") as? LoginData
    }

    /**
     * Stored tab slot written by handleActionChangeTab; falls back to POSTS (slot 4) when nothing
     * has been stored yet.
     */
    private fun getCurrentTab(): Int {
        return getCurrentLocalData(KEY_CURRENT_TAB) as? Int ?: TabPos.POSTS.getPos()
    }

    override fun getTagFragment() = TAG

    override fun getInflateView(): Int {
        return R.layout.layout_frg_profile_other_detail
    }

    override fun initData() {

    }

    /**
     * Copies the member id argument into local data, defaulting to an empty string. Without an id
     * the screen closes at once instead of requesting a profile for an empty id.
     */
    override fun getPassData() {
        this.arguments?.let {
            updateCurrentData(
                KEY_GET_USER_ID, it.getString(
                    AppConstants.KeyPassData.KEY_MEMBER_ID.name,
                    ""
                )
            )
        }
        if (otherUserID.isEmpty()) {
            vOnClickedBack()
        }
    }

    /**
     * Passes keyboard visibility and height on to the detail-post view; nothing happens while that
     * view does not exist.
     */
    override fun vIsDisplayKeyboard(isDisplay: Boolean, heightKeyboard: Int) {
        customDetailPostView?.apply {
            vIsDisplayKeyboard(requireActivity(), isDisplay, heightKeyboard)
        }
    }

    /**
     * Both the tab header and the content list start with placeholder data here. Real counts and
     * lists replace them once the profile and tab responses arrive.
     */
    override fun initAdapter() {
        initBottomHeader()
        initBottomContent()
    }

    /**
     * The profile request runs through validRequestApi. When the presenter takes the fallback
     * branch, the registration screen opens instead, with an empty tag.
     */
    override suspend fun initApi() {
        presenter.validRequestApi({
            presenter.pGetUserProfile(otherUserID)
        }, {
            vOpenRegister(false, "")
        })
    }

    /**
     * Called from the swipe-to-refresh listener; rebuilds the detail-post view under this
     * fragment's tag.
     */
    override fun refreshLayout() {
        initDetailPostView(TAG)
    }

    override fun initShrinkClick() {

    }

    override fun removePresenter() {
        this.presenter.onDetach()
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    /**
     * A successful create-single-conversation call opens chat in non-normal mode, which uses the
     * plain user id as uuid. Every other method goes to the base handling.
     */
    override fun vOnCallApiSuccess(method: String, message: ByteArray?) {
        if (method == "ENDPOINT_SERVER_POST_CREATE_SINGLE_CONVERSATION") {
            initChatManager(false)
        } else {
            super.vOnCallApiSuccess(method, message)
        }
    }

    /**
     * Opens chat in normal mode after the base class's default delay.
     */
    private fun actionChatUser() {
        defaultDelayAction {
            initChatManager(true)
        }
    }

    /**
     * Switches to the conversation tab first, then builds a one-to-one chat bundle from the stored
     * profile and hands it to the main activity. In normal mode a fixed suffix is appended to the
     * user id to form the uuid; otherwise the raw id is used. If no profile is stored yet, only
     * the tab switch happens. isConnect is true only when is_connected equals the app's TRUE
     * constant.
     */
    private fun initChatManager(isNormal: Boolean) {
        vOpenTabConversation()
        getOtherUserData()?.let {
            val bundle = ChatUtils.initChat(user = UserPost(
                uuid = if (isNormal) "${it._id}@chat.example" else it._id,
                name = it.full_name,
                avatar = it.avatar?.path,
                target_type = ConstantsValue.ChatMode.SINGLE.mode,
                isNormalChat = isNormal,
                isConnect = it.is_connected == ConstantsValue.BooleanValue.TRUE.value
            ))
            validMainActivity { mainActivity ->
                mainActivity.refreshConversation(bundle)
            }
        }
    }

    /**
     * Wires taps on the header, toolbar, counters and menu. Three separate back views (toolbar,
     * loading and block) all lead to vOnClickedBack, so whichever layout is showing still offers a
     * way out.
     */
    override fun initListener() {
        view?.apply {

            findViewById<ImageView>(R.id.imgFrgOthProChat)?.setOnClickListener {
                actionChatUser()
            }

            findViewById<Toolbar>(R.id.toolbarFrgOthPro)?.apply {
                findViewById<ImageView>(R.id.imFrgOthProBack)?.setOnClickListener {
                    vOnClickedBack()
                }
            }

            findViewById<View>(R.id.imFrgOthProBackLoading)?.setOnClickListener {
                vOnClickedBack()
            }

            findViewById<ViewCustomButtonFollow>(R.id.btnFrgOthProGoToNews)
                ?.setOnClickListener {
                    validMainActivity {

                    }
                }

            findViewById<View>(R.id.imFrgOthProBackBlock)?.setOnClickListener {
                vOnClickedBack()
            }

            findViewById<View>(R.id.imgFrgOthProMore)?.setOnClickListener {
                showPopupMenu(findViewById(R.id.imgFrgOthProMore))
            }

            findViewById<View>(R.id.imgFrgOthProAvatar)?.setOnClickListener {
                actionViewAvatarProfile()
            }

            findViewById<View>(R.id.vOthProHeader)?.setOnClickListener {
                actionViewCoverProfile()
            }

            // Opening the follower list resets isSearch, so the page-1 response goes to
            // initFollowerData instead of the search path. It then slides the bottom sheet up over
            // 300 ms and requests page 1 after the default delay.
            findViewById<View>(R.id.tvOthProFollowers)?.setOnClickListener {
                isSearch = false
                toggleInfoBottom(findViewById(R.id.bottomInfoViewOther),
                    findViewById(R.id.container), true, 300L)
                defaultDelayAction {
                    GetListOtherFollowersAction(this@FrgOtherProfile)(1)
                }
            }

            // Same flow as followers, except the page-1 response is routed to initFollowingData.
            findViewById<View>(R.id.tvOthProFollowing)?.setOnClickListener {
                isSearch = false
                toggleInfoBottom(findViewById(R.id.bottomInfoViewOther),
                    findViewById(R.id.container), true, 300L)
                defaultDelayAction {
                    GetListOtherFollowingsAction(this@FrgOtherProfile)(1)
                }
            }

            // The refresh itself waits for defaultDelayAction. Whether the swipe gesture is
            // allowed at all is decided in initToolBarOffset.
            findViewById<SwipeRefreshLayout>(R.id.swipeOtherProfile).setOnRefreshListener {
                defaultDelayAction {
                    refreshLayout()
                }
            }
            findViewById<SwipeRefreshLayout>(R.id.swipeOtherProfile)?.setColorSchemeResources(R.color.branding_color)
        }

    }

    /**
     * Opens the cover image full screen as a one-slide show starting at index 0. A missing
     * original URL becomes an empty string and a missing about text becomes an empty caption.
     * Nothing opens until the profile has loaded.
     */
    private fun actionViewCoverProfile() {
        getOtherUserData()?.let {
            val listSlide = ArrayList<SlideData>().apply {
                add(SlideData(it._id,
                    CustomSlideShowView.SlideType.IMAGE,
                    it.cover?.original ?: "",
                    it.full_name,
                    it.about ?: ""))
            }
            vOpenSlideRotatedFullMedia(0, listSlide)
        }
    }

    /**
     * Same as the cover viewer, but shows the avatar's original image.
     */
    private fun actionViewAvatarProfile() {
        getOtherUserData()?.let {
            val listSlide = ArrayList<SlideData>().apply {
                add(SlideData(it._id,
                    CustomSlideShowView.SlideType.IMAGE,
                    it.avatar?.original ?: "",
                    it.full_name,
                    it.about ?: ""))
            }
            vOpenSlideRotatedFullMedia(0, listSlide)
        }
    }

    override fun initMenuTop() {
        initToolBar()
    }

    override fun vRefreshApiResponse(method: String, result: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_USER_DETAIL" -> {
                // A response of any other type is ignored, which leaves the loading overlay up.
                // The profile is stored under the method name, the key getOtherUserData reads,
                // before refreshViewBlock picks the header state from it.
                val response = result as? LoginData ?: return
                updateCurrentData(method, response)
                refreshViewBlock(response)
                view?.findViewById<View>(R.id.loadingOtherProfile)?.toGone()
            }

            "ENDPOINT_SERVER_FOLLOW_USER" -> {
                // After a follow, the profile is reloaded only when neither the detail post nor
                // the follower sheet is on screen. Otherwise the base class handles the response,
                // so the change is applied in the overlay where the user made it.
                val detailPostVisible =
                    customDetailPostView?.isVisible ?: false
                val bottomVisible = view?.findViewById<BottomInfoView>(R.id.bottomInfoViewOther)?.isVisible ?: false
                if (!detailPostVisible && !bottomVisible) {
                    presenter.pGetUserProfile(otherUserID)
                } else {
                    super.vRefreshApiResponse(method, result)
                }
            }

            "ENDPOINT_SERVER_POST_UNFOLLOW" -> {
                // Unfollow uses the same rule as follow: reload the profile only when no overlay
                // is visible.
                val detailPostVisible =
                    customDetailPostView?.isVisible ?: false
                val bottomVisible = view?.findViewById<BottomInfoView>(R.id.bottomInfoViewOther)?.isVisible ?: false
                if (!detailPostVisible && !bottomVisible) {
                    presenter.pGetUserProfile(otherUserID)
                } else {
                    super.vRefreshApiResponse(method, result)
                }
            }

            "ENDPOINT_SERVER_POST_SEND_BLOCK_THIS_USER" -> {
                // Blocking or unblocking changes which state refreshViewBlock picks, so the whole
                // profile is fetched again.
                presenter.pGetUserProfile(otherUserID)
            }

            "ENDPOINT_SERVER_POST_SEND_UNBLOCK_THIS_USER" -> {
                presenter.pGetUserProfile(otherUserID)
            }

            else -> {
                super.vRefreshApiResponse(method, result)
            }
        }
    }

    /**
     * Routes list responses by method name. The five tab lists are cast without a check to their
     * tab's element type. Follower and following lists use a safe cast and are dropped if it
     * fails.
     */
    override fun <T> vRefreshGeneralData(method: String, list: List<T>, vararg options: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_USER_EVENTS" -> {
                refreshBottomTabEvents(list as MutableList<ChildExploreEventData>)
            }

            "ENDPOINT_SERVER_GET_USER_CHALLENGES" -> {
                refreshBottomTabChallenges(list as MutableList<ChildExploreChallengeData>)
            }

            "ENDPOINT_SERVER_GET_USER_PARTNER" -> {
                refreshBottomTabPartner(list as MutableList<ChildExplorePartnerData>)
            }

            "ENDPOINT_SERVER_GET_USER_ALBUM" -> {
                refreshBottomTabAlbums(list as MutableList<AlbumData>)
            }

            "ENDPOINT_SERVER_GET_USER_POSTS" -> {
                refreshBottomTabPosts(list as MutableList<PersonalHomeData>)
            }

            "ENDPOINT_SERVER_GET_OTHER_FOLLOWERS" -> {
                // Page 1 outside a search builds the sheet with the profile's follower total, and
                // returns without touching the sheet when that total is missing. Page 1 during a
                // search replaces the search results. Later pages are appended as ItemFollower
                // rows; for example, a page 2 holding 20 users adds 20 rows below the existing
                // ones.
                val totalFollower = getOtherUserData()?.num_followed
                val followers = list as? MutableList<UserPost> ?: return
                Log.d("LIST FOLLOWER", "SUCCESS")
                hideBottom()
                if(getCurrentPage("ENDPOINT_SERVER_GET_OTHER_FOLLOWERS") == 1){
                    if(!isSearch) {
                        totalFollower?.apply {
                            view?.findViewById<BottomInfoView>(R.id.bottomInfoViewOther)?.initFollowerData(
                                totalFollower,
                                followers,
                                false
                            ) { _, data, action -> doingActionClick(data, action) }
                        } ?: return
                    }else{
                        view?.findViewById<BottomInfoView>(R.id.bottomInfoViewOther)?.updateSearchFollower(followers,false) ?: return
                    }

                }else {
                    view?.findViewById<BottomInfoView>(R.id.bottomInfoViewOther)
                        ?.updateList(followers.map { item ->
                            ItemListPopUpData.ItemFollower(item)
                        }.toMutableList()) ?: return
                }
            }

            "ENDPOINT_SERVER_GET_OTHER_FOLLOWINGS" -> {
                // Mirrors the follower branch, using the following total, initFollowingData (which
                // also receives the activity), updateSearchFollowing and ItemFollowing rows.
                val totalFollowing = getOtherUserData()?.num_following
                val followings = list as? MutableList<UserPost> ?: return
                Log.d("LIST FOLLOWING", "SUCCESS")
                hideBottom()
                if(getCurrentPage("ENDPOINT_SERVER_GET_OTHER_FOLLOWINGS") == 1){
                    if(!isSearch){
                        totalFollowing?.apply {
                            view?.findViewById<BottomInfoView>(R.id.bottomInfoViewOther)?.initFollowingData(activity,
                                totalFollowing,
                                followings
                            ) { _, data, action -> doingActionClick(data, action) }
                        } ?: return
                    } else{
                        view?.findViewById<BottomInfoView>(R.id.bottomInfoViewOther)?.updateSearchFollowing(followings) ?: return
                    }

                }else {
                    view?.findViewById<BottomInfoView>(R.id.bottomInfoViewOther)
                        ?.updateList(followings.map { item ->
                            ItemListPopUpData.ItemFollowing(item)
                        }.toMutableList()) ?: return
                }
                }

                else                                       -> {
                    super.vRefreshGeneralData(method, list, *options)
                }
            }
        }

        /**
         * Handles clicks from the popup menu, tab content and bottom sheet after
         * defaultDelayAction. Actions not listed here go to the base class.
         */
        override fun doingActionClick (callback: CallBackData?, action: ActionClick?) {
            defaultDelayAction {
                when (action) {
                    ActionClick.ACTION_OTHER_PROFILE_MENU_CLICK -> {
                        (callback?.data as? MenuItem)?.let { handleActionPopupMenuClick(it) }
                    }

                    ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL -> {
                        // The tapped row morphs into the detail view; the post is fetched when the transform ends.
                        updateDisplayedDetailPost(true)
                        // The displayed flag is set before these null checks, so
                        // refreshBottomTabPosts already ignores incoming post pages from this
                        // point on. bindTargetView makes the detail view the target the row
                        // expands into, and the transform view is remembered so hideDetailPostView
                        // can reverse it later.
                        val post = callback?.dataPersonalHome ?: return@defaultDelayAction
                        val id = post.uuid ?: return@defaultDelayAction
                        val transformLayout = callback.view as? TransformationLayout ?: return@defaultDelayAction
                        customDetailPostView?.let {
                            it.updateFakeDetailPost(post)
                            transformLayout.bindTargetView(it)
                            updateCurrentTransformView(transformLayout)
                            transformLayout.startTransform(requireView().findViewById<FrameLayout>(R.id.container))
                            transformLayout.setOnTransformFinishListener(FetchPostAction(this, id))
                        }
                        hideBottom()
                    }

                    else -> {
                        super.doingActionClick(callback, action)
                    }
                }
            }
        }

        /**
         * Moves the content list to the tab's slot at once and stores the tab, then debounces the
         * data load. removeCallbacksAndMessages(null) drops any load still pending from an earlier
         * call, so tapping three tabs within 300 ms loads data only for the last one.
         */
        private fun handleActionChangeTab(tabPos: Int) {
            Log.d(TAG, "handleActionChangeTab :: $tabPos")
            view?.findViewById<RecyclerView>(R.id.rvFrgOthProBottomContainer)?.scrollToPosition(tabPos)
            updateCurrentData(KEY_CURRENT_TAB, tabPos)
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                handleActionChangeTabDelayed(tabPos)
            }, 300L)

        }

        /**
         * Runs after the 300 ms delay and reads the stored tab instead of its argument, so the tab
         * stored last wins. It scrolls to that slot again, then requests that tab's current page
         * for this member. Events and challenges are queried at the app's default location.
         */
        private fun handleActionChangeTabDelayed(tabPos: Int) {
            Log.d(TAG, "handleActionChangeTab postDelayed:: $tabPos")
            view?.findViewById<RecyclerView>(R.id.rvFrgOthProBottomContainer)?.apply {
                this.layoutManager?.scrollToPosition(getCurrentTab())
            }
            when (getCurrentTab()) {
                TabPos.PARTNERS.getPos() -> {
                    presenter.pGetUserPartners(otherUserID,
                        getCurrentPage("ENDPOINT_SERVER_GET_USER_PARTNER"))
                }

                TabPos.CHALLENGES.getPos() -> {
                    presenter.pGetUserChallenges(
                        otherUserID,
                        AppConstants.DEFAULT_LOCATION.latitude,
                        AppConstants.DEFAULT_LOCATION.longitude,
                        getCurrentPage("ENDPOINT_SERVER_GET_USER_CHALLENGES"))
                }

                TabPos.EVENTS.getPos() -> {
                    presenter.pGetUserEvents(otherUserID,
                        AppConstants.DEFAULT_LOCATION.latitude,
                        AppConstants.DEFAULT_LOCATION.longitude,
                        getCurrentPage("ENDPOINT_SERVER_GET_USER_EVENTS"))
                }

                TabPos.ALBUMS.getPos() -> {
                    presenter.pGetUserAlbum(otherUserID,
                        getCurrentPage("ENDPOINT_SERVER_GET_USER_ALBUM"))
                }

                TabPos.POSTS.getPos() -> {
                    presenter.pGetUserPosts(ProfileSearchPostRequest.SearchPostParam(
                        page = getCurrentPage("ENDPOINT_SERVER_GET_USER_POSTS"),
                        userId = otherUserID))
                }

            }
        }

        /**
         * Besides the base data, removes the stored results of the five tab requests, which are
         * kept under their method names.
         */
        override fun clearData() {
            super.clearData()
            removeCurrentData("ENDPOINT_SERVER_GET_USER_POSTS")
            removeCurrentData("ENDPOINT_SERVER_GET_USER_ALBUM")
            removeCurrentData("ENDPOINT_SERVER_GET_USER_EVENTS")
            removeCurrentData("ENDPOINT_SERVER_GET_USER_CHALLENGES")
            removeCurrentData("ENDPOINT_SERVER_GET_USER_PARTNER")
        }

        /**
         * The block item sends a block request for just this member, and its response reloads the
         * profile. Share goes to the main activity; any other item is ignored.
         */
        private fun handleActionPopupMenuClick(menuItem: MenuItem) {
            when (menuItem.itemId) {
                R.id.menuItemFrgOthProBlock -> {
                    presenter.pServerPerformRequestBlockThisUser(
                        ChatRequest.BlockUserParam(arrayListOf(
                            otherUserID
                        )))
                }

                R.id.menuItemFrgOthProShare -> {
                    actionShareOtherProfile()
                }

                else                        -> {

                }
            }
        }

        /**
         * Shares the stored profile's name, avatar path, cover original and id. Nothing is shared
         * if the profile has not loaded or validMainActivity does not run its block.
         */
        private fun actionShareOtherProfile() {
            validMainActivity { mainActivity ->
                getOtherUserData()?.let {
                    mainActivity.shareProfileExternal(ShareDataRequest.ShareProfileParam(
                        name = it.full_name,
                        avatar = it.avatar?.path,
                        banner = it.cover?.original,
                        id = it._id
                    ))
                }
            }
        }

        /**
         * The header search icon opens profile search with the value 1 and this member's id. Each
         * call also adds another offset listener to the app bar.
         */
        private fun initToolBar() {
            view?.findViewById<Toolbar?>(R.id.toolbarFrgOthPro)?.apply {
                findViewById<ViewIconTouch>(R.id.imgFrgOthProHeaderSearch)?.apply {
                    setOnClickListener {
                        vOpenProfileSearchFragment(1,
                            otherUserID)
                    }
                }
            }

            view?.findViewById<AppBarLayout?>(R.id.appBarFrgOthPro)?.let {
                it.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset -> initToolBarOffset(
                    appBarLayout,
                    offset) })
            }
        }

        /**
         * Swipe refresh is allowed only when the app bar is fully expanded (offset 0) and
         * shouldRefresh holds. The toolbar switches to its collapsed look once the bar has
         * scrolled at least four fifths of its range, computed with integer division: a range of
         * 500 gives 500 / 5 * 4 = 400, and a range of 7 gives 1 * 4 = 4. The early returns keep
         * the look from being reapplied on every offset.
         */
        private fun initToolBarOffset(appBarLayout: AppBarLayout?, offset: Int) {
            view?.findViewById<SwipeRefreshLayout?>(R.id.swipeOtherProfile)?.apply {
                isEnabled = offset == 0 && shouldRefresh()
            }
            if (abs(offset) >= (appBarLayout?.totalScrollRange ?: 0) / 5 * 4) {
                if (view?.findViewById<Toolbar>(R.id.toolbarFrgOthPro)
                        ?.findViewById<AppCompatTextView>(R.id.tvFrgOthProHeaderName)?.isVisible == true
                ) {
                    return
                }
                refreshToolbarShow()
            } else {
                if (view?.findViewById<Toolbar>(R.id.toolbarFrgOthPro)
                        ?.findViewById<AppCompatTextView>(R.id.tvFrgOthProHeaderName)?.isInvisible == true
                ) {
                    return
                }
                refreshToolbarHide()
            }
        }

        /**
         * Builds the tab header with zero counts and nothing selected. Each add targets the index
         * equal to the list's current size (0 through 4 in order); adding a higher index first
         * would throw IndexOutOfBoundsException. refreshView receives the current tab so the
         * header opens on it.
         */
        private fun initBottomHeader() {
            val headerList = ArrayList<CustomTabHeader.TabHeaderData>().apply {
                add(TabPos.PARTNERS.getPos(),
                    CustomTabHeader.TabHeaderData(title = getString(R.string.lb_following_merchants),
                        number = 0,
                        isSelect = false))
                add(TabPos.CHALLENGES.getPos(),
                    CustomTabHeader.TabHeaderData(title = getString(R.string.lb_challenges),
                        number = 0,
                        isSelect = false))
                add(TabPos.EVENTS.getPos(),
                    CustomTabHeader.TabHeaderData(title = getString(R.string.lb_menu_event),
                        number = 0,
                        isSelect = false))
                add(TabPos.ALBUMS.getPos(),
                    CustomTabHeader.TabHeaderData(title = getString(R.string.lb_albums),
                        number = 0,
                        isSelect = false))
                add(TabPos.POSTS.getPos(),
                    CustomTabHeader.TabHeaderData(title = getString(R.string.lb_list_post),
                        number = 0,
                        isSelect = false))
            }
            view?.findViewById<CustomTabHeader>(R.id.rvFrgOthProBottomHeader)
                ?.refreshView(headerList, getCurrentTab(), true) { _, data, action ->
                    doingActionClick(data, action)
                }
        }

        /**
         * Same slot layout as initBottomHeader, but with the profile's counts and the selected
         * flag set on the current tab.
         */
        private fun refreshBottomHeader(model: LoginData) {
            val headerList = ArrayList<CustomTabHeader.TabHeaderData>().apply {
                add(TabPos.PARTNERS.getPos(),
                    CustomTabHeader.TabHeaderData(title = getString(R.string.lb_following_merchants),
                        number = model.num_partner,
                        isSelect = getCurrentTab() == TabPos.PARTNERS.getPos()))
                add(TabPos.CHALLENGES.getPos(),
                    CustomTabHeader.TabHeaderData(title = getString(R.string.lb_challenges),
                        number = model.num_challenge,
                        isSelect = getCurrentTab() == TabPos.CHALLENGES.getPos()))
                add(TabPos.EVENTS.getPos(),
                    CustomTabHeader.TabHeaderData(title = getString(R.string.lb_menu_event),
                        number = model.num_event,
                        isSelect = getCurrentTab() == TabPos.EVENTS.getPos()))
                add(TabPos.ALBUMS.getPos(),
                    CustomTabHeader.TabHeaderData(title = getString(R.string.lb_albums),
                        number = model.num_album,
                        isSelect = getCurrentTab() == TabPos.ALBUMS.getPos()))
                add(TabPos.POSTS.getPos(),
                    CustomTabHeader.TabHeaderData(title = getString(R.string.lb_list_post),
                        number = model.num_posted,
                        isSelect = getCurrentTab() == TabPos.POSTS.getPos()))
            }
            view?.findViewById<CustomTabHeader>(R.id.rvFrgOthProBottomHeader)
                ?.refreshData(headerList)
        }

        /**
         * Fills each slot with an empty placeholder that the refreshBottomTab methods later
         * replace. The ItemTouchHelper is given zero drag and zero swipe directions, so it never
         * moves or swipes a row.
         */
        private fun initBottomContent() {
            val list = ArrayList<OtherProfileData>().apply {
                add(TabPos.PARTNERS.getPos(), OtherProfileData.FollowingMerchantEmpty())
                add(TabPos.CHALLENGES.getPos(), OtherProfileData.ChallengeEmpty())
                add(TabPos.EVENTS.getPos(), OtherProfileData.EventEmpty())
                add(TabPos.ALBUMS.getPos(), OtherProfileData.AlbumEmpty())
                add(TabPos.POSTS.getPos(), OtherProfileData.PostEmpty())
            }
            val callback = object : ItemTouchHelper.SimpleCallback(0, 0) {
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder,
                ): Boolean = false

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                }
            }
            val itemTouchHelper = ItemTouchHelper(callback)
            adapterContent = AdapterOthProBottomContents(list) { _, data, action ->
                doingActionClick(data, action)
            }
            view?.findViewById<RecyclerView>(R.id.rvFrgOthProBottomContainer)?.apply {
                // Tabs are switched only through scrollToPosition, so user scrolling stays off
                layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                    override fun canScrollHorizontally(): Boolean = false
                }.also {
                    // stackFromEnd starts the list at its end, which is the POSTS slot and also
                    // the default tab.
                    it.stackFromEnd = true
                }
                adapter = adapterContent
            }
            itemTouchHelper.attachToRecyclerView(view?.findViewById(R.id.rvFrgOthProBottomContainer))
        }

        /**
         * Shows a themed popup anchored to the more button, aligned to the end, with icons forced
         * on. A selected item is wrapped in CallBackData and sent through doingActionClick, which
         * passes it to handleActionPopupMenuClick. Returning true marks the selection as handled.
         */
        private fun showPopupMenu(v: View) {
            val wrapper = ContextThemeWrapper(context, R.style.popup_menu_themes)
            val menuBuilder = MenuBuilder(wrapper)
            val inflater = MenuInflater(wrapper)
            inflater.inflate(R.menu.frg_oth_pro_menu, menuBuilder)
            val menuPopup = MenuPopupHelper(wrapper, menuBuilder, v, false, 0, R.style.popup_menu_themes)
            menuPopup.gravity = Gravity.END
            menuPopup.setForceShowIcon(true)
            menuPopup.show()

            menuBuilder.setCallback(object : MenuBuilder.Callback {
                override fun onMenuModeChange(menu: MenuBuilder) {

                }

                override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
                    Log.d(TAG, "onMenuItemSelected :: ${item.itemId}")
                    doingActionClick(CallBackData(data = item),
                        ActionClick.ACTION_OTHER_PROFILE_MENU_CLICK)
                    return true
                }

            })
            menuPopup.show()
        }

        /**
         * Removes a hidden post from the posts tab only while that tab is current and its holder
         * is laid out. findViewHolderForAdapterPosition returns null otherwise, and then nothing
         * is removed.
         */
        override fun onHidePost(postId: String?, otherPost: PersonalHomeData?) {
            if (getCurrentTab() == TabPos.POSTS.getPos()) {
                val holder =
                    view?.findViewById<RecyclerView>(R.id.rvFrgOthProBottomContainer)
                        ?.findViewHolderForAdapterPosition(TabPos.POSTS.getPos())
                if (holder is HolderFrgOthProPostsContainer) {
                    holder.removeItem(postId)
                }
            }
        }

        /**
         * Collapsed look: the member's name appears in the toolbar, the toolbar is filled with cl2
         * and the back icon is tinted with the branding colour. A video header is paused while it
         * is scrolled away. Colours resolve from the fragment's context, falling back to the
         * context from context?.apply.
         */
        private fun refreshToolbarShow() {
            view?.findViewById<Toolbar>(R.id.toolbarFrgOthPro)
                ?.findViewById<AppCompatTextView?>(R.id.tvFrgOthProHeaderName)?.toVisible()
            view?.findViewById<Toolbar>(R.id.toolbarFrgOthPro)
                ?.findViewById<AppCompatTextView?>(R.id.tvFrgOthProHeaderName)?.apply {
                    text = getOtherUserData()?.full_name
                }
            context?.apply {
                view?.findViewById<Toolbar>(R.id.toolbarFrgOthPro)?.apply {
                    setBackgroundColor(ContextCompat.getColor(this@FrgOtherProfile.context
                            ?: context, R.color.cl2))
                }
                view?.findViewById<Toolbar>(R.id.toolbarFrgOthPro)
                    ?.findViewById<ImageView>(R.id.imFrgOthProBack)?.apply {
                        setColorFilter(ContextCompat.getColor(this@FrgOtherProfile.context
                                ?: context, R.color.branding_2_color), PorterDuff.Mode.SRC_ATOP)
                    }
            }
            view?.findViewById<ViewHeaderOtherProfile>(R.id.vOthProHeader)?.apply {
                if (this.isVideo()) {
                    pauseVideo()
                }
            }

        }

        /**
         * Expanded look, the reverse of refreshToolbarShow. The name is hidden but still takes
         * space, the back icon is tinted cl2, the toolbar turns transparent and a video header
         * resumes.
         */
        private fun refreshToolbarHide() {
            view?.findViewById<Toolbar>(R.id.toolbarFrgOthPro)
                ?.findViewById<AppCompatTextView?>(R.id.tvFrgOthProHeaderName)?.toInvisible()
            view?.findViewById<Toolbar>(R.id.toolbarFrgOthPro)
                ?.findViewById<ImageView>(R.id.imFrgOthProBack)
                ?.setColorFilter(R.color.cl2)
            context?.apply {
                view?.findViewById<Toolbar>(R.id.toolbarFrgOthPro)
                    ?.findViewById<ImageView>(R.id.imFrgOthProBack)?.apply {
                        setColorFilter(ContextCompat.getColor(this@FrgOtherProfile.context
                                ?: context, R.color.cl2), PorterDuff.Mode.SRC_ATOP)
                    }
            }
            view?.findViewById<Toolbar>(R.id.toolbarFrgOthPro)?.apply {
                setBackgroundColor(Color.TRANSPARENT)
            }
            view?.findViewById<ViewHeaderOtherProfile>(R.id.vOthProHeader)?.apply {
                if (this.isVideo()) {
                    resumeVideo()
                }
            }
        }

        /**
         * First hides the search icon (only statusFollowing shows it again) and refreshes the tab
         * counts. "You blocked them" is checked first. A private account (public_follow 0) then
         * gives following if followed, requested if a request exists, and cannot-follow otherwise.
         * A public account gives the same outcomes, except that when is_blocked_me is not FALSE
         * and there is no follow or request, the blocked screen shows. Example: public_follow 1,
         * is_blocked_me FALSE, followed FALSE and sent_request null lead to statusUnFollow.
         */
        private fun refreshViewBlock(model: LoginData) {
            view?.findViewById<Toolbar>(R.id.toolbarFrgOthPro)
                ?.findViewById<ViewIconTouch>(R.id.imgFrgOthProHeaderSearch)?.toGone()
            refreshBottomHeader(model)
            if (model.is_blocked_their == ConstantsValue.BooleanValue.TRUE.value) {
                statusYouBlockTheir(model)
            } else if (model.public_follow == 0) {
                if (model.followed == 0) {
                    if (model.sent_request == null) {
                        statusCannotFollow(model)
                    } else {
                        statusRequested(model)
                    }
                } else {
                    statusFollowing(model)
                }
            } else {
                if (model.is_blocked_me == ConstantsValue.BooleanValue.FALSE.value) {
                    if (model.followed == ConstantsValue.BooleanValue.FALSE.value) {
                        if (model.sent_request == null) {
                            statusUnFollow(model)
                        } else {
                            statusRequested(model)
                        }
                    } else {
                        statusFollowing(model)
                    }
                } else {
                    if (model.followed == ConstantsValue.BooleanValue.FALSE.value) {
                        if (model.sent_request == null) {
                            statusBlock()
                        } else {
                            statusRequested(model)
                        }
                    } else {
                        statusFollowing(model)
                    }
                }
            }
        }

        /**
         * You blocked this member: the header is visible, the content is hidden, and the follow
         * button is reused in its REQUESTED style with an unblock label. Tapping it sends an
         * unblock request, and the response reloads the profile.
         */
        private fun statusYouBlockTheir(model: LoginData) {
            disableClickFollow()
            view?.findViewById<View>(R.id.vFrgOthProBlock)?.toGone()
            view?.findViewById<View>(R.id.vFrgOthProBottomPrivate)?.toGone()
            view?.findViewById<AppBarLayout?>(R.id.appBarFrgOthPro)?.toVisible()
            view?.findViewById<View>(R.id.vFrgOthProYouBlocked)?.toVisible()
            view?.findViewById<View>(R.id.vFrgOthProBottom)?.toGone()
            view?.findViewById<ViewCustomButtonFollow>(R.id.btnFrgOthProFollow)
                ?.changeStateButton(StateButtonExplore.REQUESTED.sateId)
            view?.findViewById<ViewCustomButtonFollow>(R.id.btnFrgOthProFollow)
                ?.changeButtonText(getString(R.string.lb_text_un_block))
            view?.findViewById<ViewCustomButtonFollow>(R.id.btnFrgOthProFollow)?.setOnClickListener {
                presenter.pServerPerformRequestUnBlockThisUser(ChatRequest.BlockUserParam(arrayListOf(
                    otherUserID)))
            }
            refreshTop(model)
        }

        /**
         * They blocked you: only the blocked layout shows and the app bar is hidden. refreshTop is
         * not called, so the header stays unfilled and no tab data is requested.
         */
        private fun statusBlock() {
            disableClickFollow()
            view?.findViewById<View>(R.id.vFrgOthProBlock)?.toVisible()
            view?.findViewById<View>(R.id.vFrgOthProBottomPrivate)?.toGone()
            view?.findViewById<View>(R.id.vFrgOthProYouBlocked)?.toGone()
            view?.findViewById<AppBarLayout?>(R.id.appBarFrgOthPro)?.toGone()
            view?.findViewById<View>(R.id.vFrgOthProBottom)?.toGone()
        }

        /**
         * Private account with no follow and no request: the header is filled, the private notice
         * is shown and the content is hidden. The button gets the CAN_NOT_FOLLOW style with a
         * follow label.
         */
        private fun statusCannotFollow(model: LoginData) {
            disableClickFollow()
            view?.findViewById<View>(R.id.vFrgOthProBlock)?.toGone()
            view?.findViewById<View>(R.id.vFrgOthProBottomPrivate)?.toVisible()
            view?.findViewById<View>(R.id.vFrgOthProYouBlocked)?.toGone()
            view?.findViewById<AppBarLayout?>(R.id.appBarFrgOthPro)?.toVisible()
            view?.findViewById<View>(R.id.vFrgOthProBottom)?.toGone()
            view?.findViewById<ViewCustomButtonFollow>(R.id.btnFrgOthProFollow)
                ?.changeStateButton(StateButtonExplore.CAN_NOT_FOLLOW.sateId)
            view?.findViewById<ViewCustomButtonFollow>(R.id.btnFrgOthProFollow)
                ?.changeButtonText(getString(R.string.explore_follow))

            refreshTop(model)
        }

        /**
         * Public account not yet followed: the private notice shows in place of the content, and
         * the button offers to follow.
         */
        private fun statusUnFollow(model: LoginData) {
            disableClickFollow()
            view?.findViewById<View>(R.id.vFrgOthProBlock)?.toGone()
            view?.findViewById<View>(R.id.vFrgOthProBottomPrivate)?.toVisible()
            view?.findViewById<View>(R.id.vFrgOthProYouBlocked)?.toGone()
            view?.findViewById<AppBarLayout?>(R.id.appBarFrgOthPro)?.toVisible()
            view?.findViewById<View>(R.id.vFrgOthProBottom)?.toGone()

            refreshTop(model)

            view?.findViewById<ViewCustomButtonFollow>(R.id.btnFrgOthProFollow)
                ?.changeStateButton(StateButtonExplore.UN_FOLLOW.sateId)
            view?.findViewById<ViewCustomButtonFollow>(R.id.btnFrgOthProFollow)
                ?.changeButtonText(getString(R.string.explore_follow))
            // On tap the follow-action key is set to 5 and the user id is stored. The button
            // switches to requested at once, before the follow request is sent.
            // refreshSearchResultFollowState's case 5 later sets requested when the result is 0
            // and following otherwise.
            view?.findViewById<ViewCustomButtonFollow>(R.id.btnFrgOthProFollow)?.setOnClickListener {
                getOtherUserData()?.let {
                    updateCurrentData(KEY_FOLLOW_ACTION, 5)
                    updateCurrentData(KEY_USER_ID, it._id)
                    statusRequested(it)
                    presenter.pSendFollowingUser(it._id, 1)
                }
            }
        }

        /**
         * Request pending: the same layout as the not-followed state, with the REQUESTED style and
         * label.
         */
        private fun statusRequested(model: LoginData) {
            disableClickFollow()
            view?.findViewById<View>(R.id.vFrgOthProBlock)?.toGone()
            view?.findViewById<View>(R.id.vFrgOthProBottomPrivate)?.toVisible()
            view?.findViewById<View>(R.id.vFrgOthProYouBlocked)?.toGone()
            view?.findViewById<AppBarLayout?>(R.id.appBarFrgOthPro)?.toVisible()
            view?.findViewById<View>(R.id.vFrgOthProBottom)?.toGone()

            view?.findViewById<ViewCustomButtonFollow>(R.id.btnFrgOthProFollow)
                ?.changeStateButton(StateButtonExplore.REQUESTED.sateId)
            view?.findViewById<ViewCustomButtonFollow>(R.id.btnFrgOthProFollow)
                ?.changeButtonText(getString(R.string.lb_requested))

            refreshTop(model)
        }

        /**
         * Followed: the counters become clickable, the search icon and content show, and page 1 of
         * posts is requested directly, in addition to the delayed tab load that refreshTop starts.
         * Tapping the button unfollows at once with no confirmation dialog; the response reloads
         * the profile when no overlay is open.
         */
        private fun statusFollowing(model: LoginData) {
            enableClickFollow()
            view?.findViewById<Toolbar>(R.id.toolbarFrgOthPro)
                ?.findViewById<ViewIconTouch>(R.id.imgFrgOthProHeaderSearch)?.toVisible()
            view?.findViewById<View>(R.id.vFrgOthProBlock)?.toGone()
            view?.findViewById<View>(R.id.vFrgOthProYouBlocked)?.toGone()
            view?.findViewById<View>(R.id.vFrgOthProBottomPrivate)?.toGone()
            view?.findViewById<AppBarLayout?>(R.id.appBarFrgOthPro)?.toVisible()
            view?.findViewById<View>(R.id.vFrgOthProBottom)?.toVisible()

            view?.findViewById<ViewCustomButtonFollow>(R.id.btnFrgOthProFollow)
                ?.changeButtonText(getString(R.string.lb_view_main_explore_merchant_following))
            view?.findViewById<ViewCustomButtonFollow>(R.id.btnFrgOthProFollow)
                ?.changeStateButton(StateButtonExplore.FOLLOWING.sateId)

            refreshTop(model)
            presenter.pGetUserPosts(ProfileSearchPostRequest.SearchPostParam(
                page = 1,
                userId = otherUserID))

            view?.findViewById<ViewCustomButtonFollow>(R.id.btnFrgOthProFollow)?.setOnClickListener {
                val userData = getOtherUserData()
                if (userData != null) {
                    presenter.pServerPostUnfollowRequestFollow(userData._id)
                }
            }
        }

        /**
         * The follower and following counters can open their lists only in the followed state;
         * every other state calls this.
         */
        private fun disableClickFollow() {
            view?.findViewById<AppCompatTextView?>(R.id.tvOthProFollowers)?.apply {
                isClickable = false
            }
            view?.findViewById<AppCompatTextView?>(R.id.tvOthProFollowing)?.apply {
                isClickable = false
            }
        }

        private fun enableClickFollow() {
            view?.findViewById<AppCompatTextView?>(R.id.tvOthProFollowers)?.apply {
                isClickable = true
            }
            view?.findViewById<AppCompatTextView?>(R.id.tvOthProFollowing)?.apply {
                isClickable = true
            }
        }

        /**
         * Fills the header from the profile. The about text is set only when it is non-empty, a
         * video takes priority over the cover image, and the cover is bound only when it has a
         * path. Counts go through formatLongNumber. The final handleActionChangeTab call means
         * every state that uses this also starts the debounced load of the current tab.
         */
        private fun refreshTop(model: LoginData) {
            view?.findViewById<AppCompatTextView>(R.id.tvOthProName)?.apply {
                text = model.full_name
            }
            if (!model.about.isNullOrEmpty()) {
                view?.findViewById<AppCompatTextView>(R.id.tvOthProNickName)?.toVisible()
                view?.findViewById<AppCompatTextView>(R.id.tvOthProNickName)?.text =
                    model.about
            }
            if (!model.video.isNullOrEmpty()) {
                view?.findViewById<ViewHeaderOtherProfile>(R.id.vOthProHeader)?.bindView(
                    model.video!!,
                    ViewHeaderOtherProfile.HeaderMediaType.VIDEO) { _, data, action ->
                    doingActionClick(data, action)
                }
            } else {
                model.cover?.apply {
                    this.path?.apply {
                        view?.findViewById<ViewHeaderOtherProfile>(R.id.vOthProHeader)?.bindView(
                            this,
                            ViewHeaderOtherProfile.HeaderMediaType.IMAGE, null)
                    }
                }
            }
            view?.findViewById<AppCompatImageView>(R.id.imgFrgOthProAvatar)?.loadCircleAvatar(
                model.avatar?.path)
            view?.findViewById<AppCompatTextView>(R.id.tvOthProPost)?.apply {
                text = CustomNumberFormat.formatLongNumber(model.num_posted)
            }
            view?.findViewById<AppCompatTextView>(R.id.tvOthProFollowers)?.apply {
                text = CustomNumberFormat.formatLongNumber(model.num_followed)
            }
            view?.findViewById<AppCompatTextView>(R.id.tvOthProFollowing)?.apply {
                text = CustomNumberFormat.formatLongNumber(model.num_following)
            }
            handleActionChangeTab(getCurrentTab())
        }

        /**
         * An empty page returns early and leaves current content alone; pages are also ignored
         * while a detail post is displayed. The slot is replaced with a TabPosts wrapper when it
         * still holds its placeholder or the page is 1. Otherwise the page is appended through the
         * holder, which only happens if the holder is laid out. Example: page 1 replaces the
         * content, and page 2 then appends to it.
         */
        private fun refreshBottomTabPosts(posts: MutableList<PersonalHomeData>) {
            if (posts.size <= 0) {
                return
            }

            val itemAtIndex = (view?.findViewById<RecyclerView>(R.id.rvFrgOthProBottomContainer)
                ?.adapter as? AdapterOthProBottomContents)
                ?.getItem(TabPos.POSTS.getPos())
            val isDisplayingDetail = displayedDetailPost
            Log.d(TAG, "refreshBottomTabPosts isDisplayingDetail $isDisplayingDetail")
            if (isDisplayingDetail) {
                return
            }
            if (itemAtIndex is OtherProfileData.PostEmpty || getCurrentPage(
                    "ENDPOINT_SERVER_GET_USER_POSTS") == 1
            ) {
                (view?.findViewById<RecyclerView>(R.id.rvFrgOthProBottomContainer)?.adapter as? AdapterOthProBottomContents)
                    ?.refreshItem(TabPos.POSTS.getPos(), OtherProfileData.TabPosts(posts))
            } else {
                val holder =
                    view?.findViewById<RecyclerView>(R.id.rvFrgOthProBottomContainer)
                        ?.findViewHolderForAdapterPosition(TabPos.POSTS.getPos())
                if (holder is HolderFrgOthProPostsContainer) {
                    holder.updateList(posts)
                }
            }
        }

        /**
         * Albums use the same replace-or-append rule as posts, with no detail-post check.
         */
        private fun refreshBottomTabAlbums(albums: MutableList<AlbumData>) {
            if (albums.size <= 0) {
                return
            }

            val itemAtIndex = (view?.findViewById<RecyclerView>(R.id.rvFrgOthProBottomContainer)
                ?.adapter as? AdapterOthProBottomContents)
                ?.getItem(TabPos.ALBUMS.getPos())
            if (itemAtIndex is OtherProfileData.AlbumEmpty || getCurrentPage(
                    "ENDPOINT_SERVER_GET_USER_ALBUM") == 1
            ) {
                (view?.findViewById<RecyclerView>(R.id.rvFrgOthProBottomContainer)?.adapter as? AdapterOthProBottomContents)
                    ?.refreshItem(TabPos.ALBUMS.getPos(), OtherProfileData.TabAlbums(albums))
            } else {
                val holder =
                    view?.findViewById<RecyclerView>(R.id.rvFrgOthProBottomContainer)
                        ?.findViewHolderForAdapterPosition(TabPos.ALBUMS.getPos())
                if (holder is HolderFrgOthProAlbumsContainer) {
                    holder.updateList(albums)
                }
            }
        }

        /**
         * Events use the same replace-or-append rule, keyed on the EventEmpty placeholder and the
         * events page counter.
         */
        private fun refreshBottomTabEvents(events: MutableList<ChildExploreEventData>) {
            if (events.size <= 0) {
                return
            }

            val itemAtIndex = (view?.findViewById<RecyclerView>(R.id.rvFrgOthProBottomContainer)
                ?.adapter as? AdapterOthProBottomContents)
                ?.getItem(TabPos.EVENTS.getPos())
            if (itemAtIndex is OtherProfileData.EventEmpty || getCurrentPage(
                    "ENDPOINT_SERVER_GET_USER_EVENTS") == 1
            ) {
                (view?.findViewById<RecyclerView>(R.id.rvFrgOthProBottomContainer)?.adapter as? AdapterOthProBottomContents)
                    ?.refreshItem(TabPos.EVENTS.getPos(), OtherProfileData.TabEvents(events))
            } else {
                val holder =
                    view?.findViewById<RecyclerView>(R.id.rvFrgOthProBottomContainer)
                        ?.findViewHolderForAdapterPosition(TabPos.EVENTS.getPos())
                if (holder is HolderFrgOthProEventsContainer) {
                    holder.updateList(events)
                }
            }
        }

        /**
         * Challenges use the same replace-or-append rule, keyed on the ChallengeEmpty placeholder
         * and the challenges page counter.
         */
        private fun refreshBottomTabChallenges(challenges: MutableList<ChildExploreChallengeData>) {
            if (challenges.size <= 0) {
                return
            }

            val itemAtIndex = (view?.findViewById<RecyclerView>(R.id.rvFrgOthProBottomContainer)
                ?.adapter as? AdapterOthProBottomContents)
                ?.getItem(TabPos.CHALLENGES.getPos())
            if (itemAtIndex is OtherProfileData.ChallengeEmpty || getCurrentPage(
                    "ENDPOINT_SERVER_GET_USER_CHALLENGES") == 1
            ) {
                (view?.findViewById<RecyclerView>(R.id.rvFrgOthProBottomContainer)?.adapter as? AdapterOthProBottomContents)
                    ?.refreshItem(TabPos.CHALLENGES.getPos(),
                        OtherProfileData.TabChallenges(challenges))
            } else {
                val holder =
                    view?.findViewById<RecyclerView>(R.id.rvFrgOthProBottomContainer)
                        ?.findViewHolderForAdapterPosition(TabPos.CHALLENGES.getPos())
                if (holder is HolderFrgOthProChallengesContainer) {
                    holder.updateList(challenges)
                }
            }
        }

        /**
         * Partners use the same replace-or-append rule, keyed on the FollowingMerchantEmpty
         * placeholder and the partner page counter.
         */
        private fun refreshBottomTabPartner(partners: MutableList<ChildExplorePartnerData>) {
            if (partners.size <= 0) {
                return
            }

            val itemAtIndex = (view?.findViewById<RecyclerView>(R.id.rvFrgOthProBottomContainer)
                ?.adapter as? AdapterOthProBottomContents)
                ?.getItem(TabPos.PARTNERS.getPos())
            if (itemAtIndex is OtherProfileData.FollowingMerchantEmpty || getCurrentPage(
                    "ENDPOINT_SERVER_GET_USER_PARTNER") == 1
            ) {
                (view?.findViewById<RecyclerView>(R.id.rvFrgOthProBottomContainer)?.adapter as? AdapterOthProBottomContents)
                    ?.refreshItem(TabPos.PARTNERS.getPos(), OtherProfileData.TabPartners(partners))
            } else {
                val holder =
                    view?.findViewById<RecyclerView>(R.id.rvFrgOthProBottomContainer)
                        ?.findViewHolderForAdapterPosition(TabPos.PARTNERS.getPos())
                if (holder is HolderFrgOthProPartnersContainer) {
                    holder.updateList(partners)
                }
            }
        }

        /**
         * Assigned in initBottomContent; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var adapterContent: AdapterOthProBottomContents
        /**
         * When false, page-1 follower and following responses go to the full init calls; when
         * true, they go to the search updates. The counter taps reset it to false.
         */
        var isSearch = false
        /**
         * Debounces tab loads in handleActionChangeTab; the no-argument constructor binds it to
         * the looper of the thread that creates the fragment.
         */
        val handler = Handler()

        /**
         * Slides the target in from, or out to, the bottom edge over the given milliseconds with
         * deceleration. beginDelayedTransition must run before the visibility change for that
         * change to be animated.
         */
        private fun toggleInfoBottom(
            target: View,
            parent: ViewGroup,
            show: Boolean,
            duration: Long,
        ) {
            val slide = Slide(Gravity.BOTTOM)
            slide.duration = duration
            slide.addTarget(target)
            slide.interpolator = DecelerateInterpolator()
            TransitionManager.beginDelayedTransition(parent, slide)
            target.visibility = if (show) View.VISIBLE else View.GONE
        }

        private fun displayDialogByType(type: Int, userId: String) {
            when (type) {
                KEY_FOLLOW -> {
                    presenter.pSendFollowingUser(userId, 1)
                }

                KEY_UNFOLLOW -> {
                    CustomDialogChat.showCustomDialog(context,
                        getString(R.string.lb_text_has_unfollow),
                        null) {
                        presenter.pServerPostUnfollowRequestFollow(userId)
                    }
                }

                KEY_REMOVE_REQUEST -> {
                    CustomDialogChat.showCustomDialog(context,
                        getString(R.string.lb_text_remove_request),
                        null) {
                        presenter.pServerPostCancelRequestFollow(userId)
                    }
                }
            }
        }

        /**
         * Back handling works in layers: an open comment panel closes first, then the detail post,
         * and the screen goes back only when no detail is visible.
         */
        fun closeAll() {
            if (this.customDetailPostView?.isVisible == true) {
                if (this.customDetailPostView?.isShowComment == true) {
                    this.customDetailPostView?.animateDisplayComment(false) {

                    }
                } else {
                    hideDetailPostView {

                    }
                }
            } else {
                vOnClickedBack()
            }
        }

        /**
         * Deleting a reply sends the uuid as id together with the comment id, while
         * callApiDeleteComment sends only the id.
         */
        override fun callApiDeleteReply(uuid: String?, commentId: String) {
            presenter.pPerformServerDeleteComment(CommentRequest.DeleteCommentParam(
                id = uuid,
                commentId = commentId
            ))
        }

        /**
         * The comment mode comes from the detail view's current mode, which is null when that view
         * does not exist.
         */
        override fun callApiCreateNewReply(
            postId: String,
            commentId: String,
            description: String?,
            mode: Int?,
        ) {
            presenter.pPerformServerPostCreateNewComment(CommentRequest.CreateNewCommentParam(
                postId = postId,
                commentId = commentId,
                content = description,
                modeComment = customDetailPostView?.currentModeComment?.mode
            ))
        }

        override fun callApiDeleteComment(commentId: String) {
            presenter.pPerformServerDeleteComment(CommentRequest.DeleteCommentParam(
                id = commentId,
            ))
        }

        /**
         * A new top-level comment is sent with a null commentId; the fallback branch opens
         * registration with the personal home tag.
         */
        override fun callApiCreateNewComment(
            currentPostId: String?,
            currentContentComment: String?,
            mode: Int?,
        ) {

            presenter.validRequestApi({
                presenter.pPerformServerPostCreateNewComment(
                    CommentRequest.CreateNewCommentParam(
                        postId = currentPostId,
                        commentId = null,
                        content = currentContentComment,
                        modeComment = mode
                    ))
            }, {
                vOpenRegister(false, PersonalHomeFragment.TAG)
            })
        }

        override fun callApiUpdateReply(uuid: String?, description: String?, commentId: String) {
            presenter.pPerformServerPutEditOldComment(CommentRequest.ModifiedNewCommentParam(
                id = uuid,
                content = description,
                commentId = commentId,
            ))
        }

        override fun callApiGetListReactViaPost(postId: String, reactId: String) {
            presenter.pGetTypeReactPost(postId, reactId)
        }

        override fun callApiGetListReplyOfComment(postId: String, commentId: String, page: Int) {
            presenter.pPerformServerGetListReplyViaNewComment(CommentRequest.ListReplyViaCommentParam(
                postId = postId,
                commentId = commentId,
                page = page))
        }

        override fun callApiEditComment(id: String, content: String) {
            presenter.pPerformServerPutEditOldComment(CommentRequest.ModifiedNewCommentParam(id = id, content = content))
        }

        /**
         * The shared-post list is always requested from page 1.
         */
        override fun callApiFetchListSharedPost(id: String) {
            presenter.pPerformServerGetListPostShareDetail(ListSharingPostDetailRequest.ListSharingPostDetailParam(
                id,
                1))
        }

        override fun callApiFetchListCommentPost(id: String, page: Int) {
            presenter.pPerformServerGetListNewComment(CommentRequest.ListCommentParam(id, page))
        }

        /**
         * Vote, react, follow, cancel-request and unfollow all go through validRequestApi, with
         * registration under the personal home tag as the fallback branch.
         */
        override fun callApiVoteThisPost(voted: Int, postId: String) {
            presenter.validRequestApi({
                VoteThisPostAction(postId, voted, this)()
            }, {
                vOpenRegister(false, PersonalHomeFragment.TAG)
            })
        }

        override fun callApiReactThisPost(postId: String, reactId: String, type: Int, pos: Int) {
            presenter.validRequestApi({
                ReactThisPostAction(postId, reactId, type, this, pos)()
            }, {
                vOpenRegister(false, PersonalHomeFragment.TAG)
            })
        }

        override fun callApiFollowingThisUser(id: String) {
            presenter.validRequestApi({
                presenter.pSendFollowingUser(id, 1)
            }, {
                vOpenRegister(false, PersonalHomeFragment.TAG)
            })
        }

        override fun callApiCancelRequestFollow(id: String) {
            presenter.validRequestApi({
                presenter.pServerPostCancelRequestFollow(id)
            }, {
                vOpenRegister(false, PersonalHomeFragment.TAG)
            })
        }

        override fun callApiUnfollowThisUser(id: String) {
            presenter.validRequestApi({
                presenter.pServerPostUnfollowRequestFollow(id)
            }, {
                vOpenRegister(false, PersonalHomeFragment.TAG)
            })

        }

        /**
         * Opening another profile uses the same check, so the fallback branch opens registration
         * instead of the profile.
         */
        override fun requestOpenProfileOther(id: String) {
            presenter.validRequestApi({
                vOpenProfileOtherScreen(PersonalHomeFragment.TAG, id)
            }, {
                vOpenRegister(false, PersonalHomeFragment.TAG)
            })
        }

        override fun callApiCheckLogin(): Boolean = presenter.prCheckUserLogined()

        /**
         * Stops media, closes comments and reverses the transform into the container. The finally
         * block clears the displayed flag and hides the bottom even if a step throws, so post
         * pages are accepted again either way. If no transform view is stored, neither finish nor
         * onDetailClosed runs.
         */
        override fun hideDetailPostView(finish: () -> Unit) {
            if (this.customDetailPostView != null) {
                try {
                    resetMediaItem()
                    customDetailPostView?.animateDisplayComment(false) {

                    }
                    getCurrentTransformView()?.finishTransform(requireView().findViewById<FrameLayout>(R.id.container))
                    // finish, and the removal of the posts hidden in the detail, run only when the
                    // transform reports completion, not right after finishTransform is called.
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
         * Returns false while the follower sheet or the detail post is visible, so a pull gesture
         * there cannot refresh the profile.
         */
        private fun shouldRefresh(): Boolean {
            return if (view?.findViewById<BottomInfoView>(R.id.bottomInfoViewOther)?.visibility == View.VISIBLE) false else !(this.customDetailPostView?.isVisible
                ?: false)
        }

        /**
         * Replays a cached post detail stored under a key built from the method name and the post
         * id; a cache miss does nothing here.
         */
        private fun processRefreshDetailPost(postId: String) {
            val currentResult: PostDetailDataResponse? = getCurrentLocalData(
                getKeyLocalSpecialId("ENDPOINT_SERVER_GET_POST_DETAIL", postId)
            ) as? PostDetailDataResponse
            if (currentResult != null) {
                Log.d("ENDPOINT_SERVER_GET_POST_DETAIL", "CustomDetailPostView fetchPostData from cached postId= $postId")
                vGetDataPostDetailSuccess(currentResult)
            }
        }

        /**
         * Shows cached data first, then refreshes, after resetting the follow-action key to -1.
         * Reactions and related posts are fetched only when this post's cache for them is empty.
         * Cached shares and comments are shown, but the post detail, page 1 of shares and page 1
         * of comments are requested in the background every time.
         */
        override fun fetchPostData(id: String) {
            updateCurrentData(KEY_FOLLOW_ACTION, -1)
            processRefreshDetailPost(id)

            val currentAllReact =
                getCurrentLocalList(
                    getKeyLocalSpecialId("ENDPOINT_SERVER_GET_ALL_REACT_POST", id)
                )
            if (currentAllReact.isNullOrEmpty()) {
                validBackgroundApi {
                    presenter.pGetReactPost(id)
                }
            } else {
                Log.d("ENDPOINT_SERVER_GET_ALL_REACT_POST", "CustomDetailPostView fetchPostData from cached")
                vRefreshGeneralData("ENDPOINT_SERVER_GET_ALL_REACT_POST", currentAllReact, id)
            }

            val currentRelatedPost =
                getCurrentLocalList(
                    getKeyLocalSpecialId("ENDPOINT_SERVER_GET_RELATED_POST", id)
                )
            if (currentRelatedPost.isNullOrEmpty()) {
                validBackgroundApi {
                    presenter.pPerformServerGetListRelatedPost(id, 1)
                }
            } else {
                Log.d("ENDPOINT_SERVER_GET_RELATED_POST", "CustomDetailPostView fetchPostData from cached")
                vRefreshGeneralData("ENDPOINT_SERVER_GET_RELATED_POST", currentRelatedPost, id)
            }

            val currentShared = getCurrentLocalList(
                getKeyLocalSpecialId("ENDPOINT_SERVER_GET_LIST_POST_SHARE_DETAIL", id))
            if (currentShared.isNotEmpty()) {
                Log.d("ENDPOINT_SERVER_GET_LIST_POST_SHARE_DETAIL", "CustomDetailPostView fetchPostData from cached")
                vRefreshGeneralData("ENDPOINT_SERVER_GET_LIST_POST_SHARE_DETAIL", currentShared, id)
            }

            val currentNewComment = getCurrentLocalList(
                getKeyLocalSpecialId("ENDPOINT_SERVER_GET_LIST_NEW_COMMENT", id))
            if(currentNewComment.isNotEmpty()){
                Log.d("ENDPOINT_SERVER_GET_LIST_NEW_COMMENT", "CustomDetailPostView fetchPostData from cached")
                vRefreshGeneralData("ENDPOINT_SERVER_GET_LIST_NEW_COMMENT", currentNewComment, id)
            }

            validBackgroundApi {
                requestFetchDetailPost(id)
                presenter.pPerformServerGetListPostShareDetail(ListSharingPostDetailRequest.ListSharingPostDetailParam(id, 1))
                presenter.pPerformServerGetListNewComment(CommentRequest.ListCommentParam(id, 1))
            }

        }

        override fun requestFetchDetailPost(postId: String) {
            presenter.pGetPostDetailViewPersonal(postId)
        }

        /**
         * validRequestLoadmore works from this post's related-post key and supplies the page
         * number that is passed to the presenter.
         */
        override fun requestLoadmoreRelatedPost(idPost: String) {
            validRequestLoadmore(getKeyLocalSpecialId("ENDPOINT_SERVER_GET_RELATED_POST", idPost)) {
                presenter.pPerformServerGetListRelatedPost(idPost, it)
            }
        }

        /**
         * Reloads an edited post with the same presenter call that requestFetchDetailPost uses.
         */
        override fun callApiRefreshEditPost(id: String) {
            presenter.pGetPostDetailViewPersonal(id)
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

        /**
         * Routes a cancelled follow request. Keys 3 and 4 go to the follower sheet's two callbacks
         * along with the stored user id; any other key goes to this screen's handler.
         */
        override fun refreshSearchResultCancelRequestFollowState() {
            when (this.getCurrentKey()) {
                3    -> {
                    view?.findViewById<BottomInfoView>(R.id.bottomInfoViewOther)?.onCancelFollowingUserSuccess(this.getUserId())
                }
                4    -> {
                    view?.findViewById<BottomInfoView>(R.id.bottomInfoViewOther)?.onCancelFollowUserSuccess(this.getUserId())
                }

                else -> {
                    this.onCancelRequestFollowSuccess()
                }
            }
        }

        /**
         * Routes unfollow results the same way as cancelled requests.
         */
        override fun refreshSearchResultUnFollowState() {
            when (this.getCurrentKey()) {
                3    -> {
                    view?.findViewById<BottomInfoView>(R.id.bottomInfoViewOther)?.onUnFollowingUserSuccess(this.getUserId())
                }
                4    -> {
                    view?.findViewById<BottomInfoView>(R.id.bottomInfoViewOther)?.onUnFollowUserSuccess(this.getUserId())
                }

                else -> {
                    this.onUnfollowUserSuccess()
                }
            }
        }

        /**
         * Routes follow results the same way. Key 5 sets this header to requested when follow is 0
         * and to following otherwise, and does nothing if no profile is stored.
         */
        override fun refreshSearchResultFollowState(follow: Int) {
            Log.d(TAG, "refreshSearchResultFollowState type= $follow")
            when (this.getCurrentKey()) {
                3    -> {
                    view?.findViewById<BottomInfoView>(R.id.bottomInfoViewOther)?.onSendFollowingUserSuccess(follow, this.getUserId())
                }
                4    -> {
                    view?.findViewById<BottomInfoView>(R.id.bottomInfoViewOther)?.onSendFollowUserSuccess(follow, this.getUserId())
                }
                5    -> {
                    getOtherUserData()?.let {
                        if (follow == 0) {
                            statusRequested(it)
                        } else {
                            statusFollowing(it)
                        }
                    }
                }
                else -> {
                    this.onFollowUserSuccess(follow)
                }
            }
        }
        /**
         * Applies the follow result to the user recorded as modified in the detail post; nothing
         * happens when no user is recorded.
         */
        override fun onFollowUserSuccess(result: Int) {
           getCurrentModifiedFollowUser()?.apply {
               updateStateFollowInDetailPost(this, result)
           }
        }
    }
