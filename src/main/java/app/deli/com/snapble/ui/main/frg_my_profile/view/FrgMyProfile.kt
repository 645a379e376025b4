/*
 * Runs the signed-in user's own profile screen: a header with name, bio, cover, avatar and counts,
 * a six-tab header, and a vertical list that holds one item per tab. It also opens slide-up
 * overlays for picking and cropping avatar or cover images, choosing albums, listing followers and
 * showing a promotion QR code. The presenter sends every request, and results return through
 * vRefreshApiResponse, vRefreshPagination and vRefreshGeneralData, switched on the endpoint name.
 * Tab lists are first written to the cache under per-user keys, then read back and drawn by the
 * refreshBottomTab functions. So initAdapter must create the adapter before any tab refresh.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.UpdateProfileRequest
import app.deli.com.snapble.data.network.param.comment.CommentRequest
import app.deli.com.snapble.data.network.param.detail_post.ListSharingPostDetailRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.LoginData
import app.deli.com.snapble.data.network.response.MyPromotionData
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.UploadImageData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.album.AlbumData
import app.deli.com.snapble.data.network.response.album.MediaData
import app.deli.com.snapble.data.network.response.explore.ChildExploreChallengeData
import app.deli.com.snapble.data.network.response.explore.ChildExploreEventData
import app.deli.com.snapble.data.network.response.explore.ChildExplorePartnerData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.custom.album.CustomAlbumImageSelect
import app.deli.com.snapble.ui.custom.album.CustomAlbumSelect
import app.deli.com.snapble.ui.custom.avatar_crop.AvatarCropView
import app.deli.com.snapble.ui.custom.cover_crop.CoverCropView
import app.deli.com.snapble.ui.custom.cover_crop.CoverCropViewWithAlbum
import app.deli.com.snapble.ui.custom.data.SlideData
import app.deli.com.snapble.ui.custom.new_local_media.NewCustomViewSelectLocalMedia
import app.deli.com.snapble.ui.custom.slide_show.CustomSlideShowView
import app.deli.com.snapble.ui.custom.tab_header.CustomTabHeader
import app.deli.com.snapble.ui.main.act_main.view.MainActivity
import app.deli.com.snapble.ui.main.data.LocalMediaData
import app.deli.com.snapble.ui.main.explore_event_detail.custom.BottomInfoView
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListPopUpData
import app.deli.com.snapble.ui.main.frg_my_profile.adapter.AdapterMyProBottomContents
import app.deli.com.snapble.ui.main.frg_my_profile.adapter.AdapterMyProRequestFollow
import app.deli.com.snapble.ui.main.frg_my_profile.contract.IFrgMyProfileContract
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.CustomMyProfileView
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.CustomQRCodeView
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.ViewHeaderMyProfile
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.ViewIconTouch
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.ViewSelectAlbum
import app.deli.com.snapble.ui.main.frg_my_profile.data.MyProPostType
import app.deli.com.snapble.ui.main.frg_my_profile.data.MyProfileData
import app.deli.com.snapble.ui.main.frg_my_profile.data.UploadType
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AddAlbumRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AlbumRequestParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.MyProfileRequestParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.PostNotiParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.ProfileCodeRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProDealData
import app.deli.com.snapble.ui.main.frg_my_profile.presenter.IFrgMyProfilePresenter
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.HolderFrgMyProChallengesContainer
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.HolderFrgMyProDealsContainer
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.HolderFrgMyProEventsContainer
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.HolderFrgMyProPartnersContainer
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.album_holders.HolderFrgMyProAlbumsContainer
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.empty.HolderFrgMyProPostsEmpty
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.posts_holders.HolderFrgMyProPostsContainer
import app.deli.com.snapble.ui.main.frg_other_profile.custom_view.ViewCustomButtonFollow
import app.deli.com.snapble.ui.main.my_profile_search.data.request.ProfileSearchPostRequest
import app.deli.com.snapble.ui.main.new_detail_post.data.request.DetailPostRequest
import app.deli.com.snapble.ui.main.new_detail_post.view.FrgCoreNewDetailPost
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.ui.main.personal_home.view.PersonalHomeFragment
import app.deli.com.snapble.ui.main.view_detail_slide_post.data.PostDetailDataResponse
import app.deli.com.snapble.ui.main_chat.home_chat.custom.CustomDialogChat
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.constants.LocalConstant
import app.deli.com.snapble.util.loadCircleAvatar
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.transition.slideUpInVisible
import app.deli.com.snapble.util.transition.slideUpVisible
import com.brilemex.easysharedpreferences.EasySharedPreference
import com.github.dhl.linkablelog.Log
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import java.io.File
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.android.synthetic.main.frg_my_profile.*

class FrgMyProfile : FrgCoreNewDetailPost(),
    IFrgMyProfileView {
    // Each pos is the index of that tab in both the tab header list and adapterContent's list, so
    // PARTNERS sits at 0 and POSTS at 5. The builders call add(pos, item) in ascending pos order.
    // An add at an index equal to the current size appends, so reordering those calls would throw
    // an index error.
    enum class TabPos(val pos: Int) {
        POSTS(5), ALBUMS(4), EVENTS(3), CHALLENGES(2), DEAL(1), PARTNERS(0)
    }

    // Every key below is built from currentUserUUID once, when the companion object is first
    // initialised, and is never rebuilt. Cached lists, pages and settings are therefore split per
    // user only by the UUID known at that moment.
    companion object {
        const val TAG = "FrgMyProfile"
        /** Raised by FrgAlbumDetail when an album's content or title changed. */
        var editAlbum = false
        /**
         * Named forms of the type codes that displayDialogByType switches on.
         */
        private const val KEY_UNFOLLOW = 1
        private const val KEY_FOLLOW = 0
        private const val KEY_REMOVE_FOLLOWER = 3
        private const val KEY_REMOVE_REQUEST = 2
        /**
         * Set as both the tag and the content description of the loading overlay.
         * removeLoadingMyProfile finds the overlay again by its content description, so the two
         * must stay equal.
         */
        private const val KEY_TAG_LOADING_MY_PROFILE = "KEY_TAG_LOADING_MY_PROFILE"
        /**
         * Cache key of the last LoginData for this user. updateLocalUserData writes it,
         * currentUserData reads it, and checkNewTabData compares a fresh response against it
         * before it is overwritten.
         */
        val KEY_GET_CURRENT_DATA =
            "FrgMyProfile_KEY_GET_USER_DATA_${AppConstants.currentUserUUID}"
        /**
         * The tab list keys double as pagination keys. vRefreshPagination stores each endpoint's
         * Pagination under them, and getCurrentPage and getCurrentMaxPage read it back to choose
         * between replacing an item and adding to its holder.
         */
        val KEY_GET_MY_POSTS =
            "FrgMyProfile_ENDPOINT_SERVER_GET_MY_POSTS_${AppConstants.currentUserUUID}"

        /**
         * A separate key for posts of followed users, so the two post modes keep their own list
         * and page number. isCheckedMyPost decides which one the posts tab reads.
         */
        val KEY_GET_FOLLOWING_POSTS =
            "FrgMyProfile_ENDPOINT_SERVER_GET_LIST_FOLLOWING_POST_${AppConstants.currentUserUUID}"

        val KEY_GET_CURRENT_ALBUM =
            "FrgMyProfile_ENDPOINT_SERVER_GET_MY_ALBUM_${AppConstants.currentUserUUID}"

        val KEY_GET_CURRENT_EVENT =
            "FrgMyProfile_ENDPOINT_SERVER_GET_MY_EVENTS_${AppConstants.currentUserUUID}"

        val KEY_GET_CURRENT_CHALLENGE =
            "FrgMyProfile_ENDPOINT_SERVER_GET_MY_CHALLENGES_LIST_${AppConstants.currentUserUUID}"

        val KEY_GET_CURRENT_DEAL =
            "FrgMyProfile_ENDPOINT_SERVER_GET_MY_DEAL_${AppConstants.currentUserUUID}"

        val KEY_GET_CURRENT_PARTNER =
            "FrgMyProfile_ENDPOINT_SERVER_GET_MY_PARTNERS_${AppConstants.currentUserUUID}"
        /**
         * Uuid of the album opened in the image pickers. ACTION_CHOOSE_ALBUM_CLICK writes it, and
         * every album-detail filter request reads it through getAlbumID, load-more pages included.
         */
        private val KEY_GET_CURRENT_SELECT_ALBUM =
            "FrgMyProfile_KEY_GET_CURRENT_SELECT_ALBUM_${AppConstants.currentUserUUID}"
        // Key under which the pending upload target (avatar or cover) is stored
        internal val KEY_GET_UPLOAD_TYPE =
            "FrgMyProfile_KEY_GET_UPLOAD_TYPE_${AppConstants.currentUserUUID}"

        /**
         * Holds a TabPos.pos value. currentTab falls back to POSTS (5) when nothing, or something
         * other than an Int, is stored.
         */
        internal val KEY_CURRENT_TAB =
            "FrgMyProfile_KEY_CURRENT_TAB_${AppConstants.currentUserUUID}"

        /**
         * Name of the chosen album, used as the picker title when its first page of images
         * arrives.
         */
        private val KEY_GET_CURRENT_SELECT_NAME =
            "FrgMyProfile_KEY_GET_CURRENT_SELECT_NAME_${AppConstants.currentUserUUID}"

        /**
         * Set to true by doEditPost. refreshTop then collapses the app bar, so the screen comes
         * back already scrolled.
         */
        val KEY_IS_COLLAPSE =
            "FrgMyProfile_KEY_IS_COLLAPSE_${AppConstants.currentUserUUID}"
        /**
         * Checked together with editAlbum in onHiddenChanged. Only the value true counts as set,
         * and both flags are reset before the album reload is requested.
         */
        var isEditAlbum: Boolean? = false

        fun newInstance(): FrgMyProfile {
            return FrgMyProfile()
        }

        /**
         * A fresh cache read on each access. The safe cast gives null when nothing is cached under
         * the key or the stored object is not a LoginData, and callers skip their work in that
         * case.
         */
        val currentUserData: LoginData?
            get() = LocalConstant.getCurrentLocalData(KEY_GET_CURRENT_DATA) as? LoginData
    }

    // Created in initBottomContent. Every tab refresh reaches it through ?., so a result that
    // arrives before initAdapter changes nothing on screen.
    private var adapterContent: AdapterMyProBottomContents? = null
    // Raised when albums are added, edited or deleted, or when a post or album menu edit or delete
    // is chosen. While it is true, checkNewTabData returns true at once, which makes
    // updateLocalUserData re-apply the current tab.
    var isModifiedProfile = false
    // Chooses how a first page of followers or following is shown: false builds the bottom sheet
    // with totals, true only replaces the search results. initListenerBottomInfo and
    // bottomMyFollower both set it back to false.
    var isSearch = false
    // The promotion QR overlay. The first code response creates and attaches it, and later
    // responses re-initialise the same view. Its hide callback detaches it and clears this field,
    // so the next response builds a new one.
    private var qrView: CustomQRCodeView? = null
    // Totals copied from the latest LoginData in updateLocalUserData. They are handed to the
    // bottom info view when its first page of followers or following is built.
    private var numFollower = 0
    private var numFollowing = 0


    // Attached to this view in initPresenter and detached in removePresenter. Because it is
    // lateinit, any use before injection throws.
    @Inject
    lateinit var presenter: IFrgMyProfilePresenter<IFrgMyProfileView, IFrgMyProfileContract>


    // Each read casts the cached list without a check, so an element of another type only fails
    // when it is read as PersonalHomeData.
    internal val currentUserPost: MutableList<PersonalHomeData>
        get() {
            return getCurrentLocalList(KEY_GET_MY_POSTS) as MutableList<PersonalHomeData>
        }

    internal val currentUserFollowingPost: MutableList<PersonalHomeData>
        get() {
            return getCurrentLocalList(KEY_GET_FOLLOWING_POSTS) as MutableList<PersonalHomeData>
        }

    // deleteAlbum removes from, and addNewAlbum inserts into, the list returned here.
    internal fun getCurrentUserAlbum(): MutableList<AlbumData> {
            return getCurrentLocalList(KEY_GET_CURRENT_ALBUM) as MutableList<AlbumData>
        }

    internal val currentUserEvents: MutableList<ChildExploreEventData>
        get() {
            return getCurrentLocalList(KEY_GET_CURRENT_EVENT) as MutableList<ChildExploreEventData>
        }

    internal val currentUserChallenge: MutableList<ChildExploreChallengeData>
        get() {
            return getCurrentLocalList(KEY_GET_CURRENT_CHALLENGE) as MutableList<ChildExploreChallengeData>
        }

    internal val currentUserPromotion: MutableList<MyProDealData>
        get() {
            return getCurrentLocalList(KEY_GET_CURRENT_DEAL) as MutableList<MyProDealData>
        }

    internal val currentUserPartner: MutableList<ChildExplorePartnerData>
        get() {
            return getCurrentLocalList(KEY_GET_CURRENT_PARTNER) as MutableList<ChildExplorePartnerData>
        }

    // Both album getters return an empty string when no album has been chosen yet.
    private fun getAlbumID(): String {
            return (getCurrentLocalData(KEY_GET_CURRENT_SELECT_ALBUM) as? String) ?: ""
        }
    private fun getAlbumName(): String {
            return (getCurrentLocalData(KEY_GET_CURRENT_SELECT_NAME) as? String) ?: ""
        }
    internal val currentTab: Int
        get() {
            return (getCurrentLocalData(KEY_CURRENT_TAB) as? Int) ?: TabPos.POSTS.pos
        }
    // Defaults to AVATAR when no target is stored. Each avatar or cover branch below calls this
    // again instead of keeping its own copy.
    internal fun getCurrentUpload(): UploadType {
            return (getCurrentLocalData(KEY_GET_UPLOAD_TYPE) as? UploadType)
                ?: UploadType.AVATAR
        }

    private val isCollapse: Boolean
        get() {
            val data = getCurrentLocalData(KEY_IS_COLLAPSE ) as? Boolean
            return data ?: false
        }

    // Read under the bare endpoint name rather than a per-user key. The QR overlay is only
    // initialised when this returns a MyProDealData.
    private fun getDealsData(): MyProDealData? {
            return getCurrentLocalData("ENDPOINT_SERVER_GET_MY_PROMOTION_CODE") as? MyProDealData
    }

    // Requests user data and the first page of posts as soon as the fragment is created, before
    // its view exists; the answers are drawn later by the vRefresh callbacks. presenter is
    // lateinit, so it must already be injected here.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vForceResetProcessApi()
    }

    // When the user is logged in and no name is cached, the full reset runs, which also reloads
    // posts. With a name cached, only user info and unread counts are requested. When not logged
    // in, nothing is requested.
    override suspend fun initApi() {
        Log.d(TAG, "initApi")
        if (presenter.prCheckUserLogined()) {
            if (AppConstants.currentUserName.isNullOrEmpty()) {
                vForceResetProcessApi()
            } else {
                presenter.pGetUserInfo()
                presenter.pGetCurrentUserUnRead()
            }
        }
    }

    // Also runs on pull to refresh. The posts request starts at page 1 for the mode
    // isCheckedMyPost selects, so refreshBottomTabPosts replaces the posts item rather than adding
    // to it.
    override fun vForceResetProcessApi() {
        Log.d(TAG, "vForceResetProcessApi")
        if (presenter.prCheckUserLogined()) {
            presenter.pGetUserInfo()
            presenter.pGetCurrentUserUnRead()
            if (isCheckedMyPost)
                requestFetchingListPostsOfUser(1)
            else
                requestFetchingListPostsOfFollowing(1)
        }
    }

    // findViewsWithText with FIND_VIEWS_WITH_CONTENT_DESCRIPTION collects every view whose content
    // description contains the key, ignoring case. Every overlay addLoadingMyProfile added is
    // therefore removed, however many there are.
    private fun removeLoadingMyProfile() {
        val parent = requireView().findViewById<ConstraintLayout>(R.id.container)
        parent?.let {
            // the loading view is found through its content description
            val result = java.util.ArrayList<View>()
            parent.findViewsWithText(result, KEY_TAG_LOADING_MY_PROFILE, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
            for (view in result) {
                parent.removeView(view)
            }
        }
    }

    // showBottom runs on both hide and show. When the fragment becomes visible with a post detail
    // open, the hideBottom call further down takes it back.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        showBottom()
        if (!hidden) {
            // Refetches the albums only when the Albums tab (pos 4) is current and an edit was
            // flagged. The flags are cleared before the request, so one edit triggers one reload.
            if (currentTab == TabPos.ALBUMS.pos && (isEditAlbum == true || editAlbum)) {
                isEditAlbum = false
                editAlbum = false
                requestFetchingListAlbum(1, false)
            }
            // This runs after showBottom above, so an open post detail keeps the bottom bar
            // hidden.
            val detailView =  customDetailPostView
            if (detailView?.visibility == View.VISIBLE)  hideBottom()

            // Picks up an image edited while this fragment was hidden and hands it to whichever
            // crop view is open.
            handleDoneEditPhoto()
        }
    }

    // Redraws the screen from the cache alone, without any request. The header and tab counts are
    // skipped when no user is cached, but the current tab is always drawn.
    override fun refreshCachedData() {
        currentUserData?.let { user ->
            refreshTop(user)
            refreshBottomHeader(user)
        }
        cachedTab()
    }

    // Read from shared preferences, with true as the default. True means the posts tab shows the
    // user's own posts and false the posts of followed users. The value picks the cached list, the
    // reload request and the search mode.
    internal val isCheckedMyPost: Boolean
        get() {
            return EasySharedPreference.getBoolean("snapble.last.my.post.mode", true)
        }

    // Draws the current tab from its cached list. A stored tab value outside 0..5 draws nothing.
    internal fun cachedTab() {
        Log.d(TAG, "refreshBottomTabPosts cachedTab")
        when (currentTab) {
            TabPos.POSTS.pos -> {
                if (isCheckedMyPost)
                    refreshBottomTabPosts(currentUserPost)
                else
                    refreshBottomTabPosts(currentUserFollowingPost)
            }

            TabPos.ALBUMS.pos -> refreshBottomTabAlbums(getCurrentUserAlbum())
            TabPos.EVENTS.pos -> refreshBottomTabEvents(currentUserEvents)
            TabPos.CHALLENGES.pos -> refreshBottomTabChallenges(currentUserChallenge)
            TabPos.DEAL.pos -> refreshBottomTabDeal(currentUserPromotion)
            TabPos.PARTNERS.pos -> refreshBottomTabPartner(currentUserPartner)
        }
    }

  // Fills the header from a LoginData. Every lookup goes through view!!, so it must only run while
  // the view exists. It ends by removing the loading overlay, which stays up until the first user
  // data is drawn.
  private fun refreshTop(user: LoginData) {
    // Check verifyed
    if (user.is_verify_phone == ConstantsValue.BooleanValue.FALSE.value) {
      view!!.findViewById<AppCompatTextView>(R.id.tvFrgMyProHeaderNotVerifyTop)?.let {
        it.toVisible()
      }
    } else {
      view!!.findViewById<AppCompatTextView>(R.id.tvFrgMyProHeaderNotVerifyTop)?.let {
        it.toGone()
      }
    }

    // Name
    view!!.findViewById<AppCompatTextView>(R.id.tvMyProName)?.let {
      it.text = user.full_name
    }

    // nick_name
    if (user.about.isNullOrEmpty()) {
      view!!.findViewById<AppCompatTextView>(R.id.tvMyProNickName)?.let {
        it.text = ""
      }
    } else {
      view!!.findViewById<AppCompatTextView>(R.id.tvMyProNickName)?.let {
        it.toVisible()
      }

      view!!.findViewById<AppCompatTextView>(R.id.tvMyProNickName)?.let {
        it.text = user.about
      }
    }

    // The header is first bound with an empty image path, then bound again below with the cover
    // image or video. A non-empty video takes priority over the cover image.
    view!!.findViewById<ViewHeaderMyProfile>(R.id.vMyProHeader)?.let {
      it.bindView("", ViewHeaderMyProfile.HeaderMediaType.IMAGE) { _, obj, action ->
        doingActionClick(obj, action)
      }
    }

    // Cover
    if (user.video.isNullOrEmpty()) {
      // Cover -> image
      view!!.findViewById<ViewHeaderMyProfile>(R.id.vMyProHeader)?.apply {
        this.bindView(
            user.cover?.path,
            ViewHeaderMyProfile.HeaderMediaType.IMAGE
        ) { _, obj, action ->
          doingActionClick(obj, action)
        }
      }
    } else {
      // Cover -> video
      view!!.findViewById<ViewHeaderMyProfile>(R.id.vMyProHeader)?.apply {
        this.bindView(
            user.video!!,
            ViewHeaderMyProfile.HeaderMediaType.VIDEO
        ) { _, obj, action ->
          doingActionClick(obj, action)
        }
      }
    }

    // Avatar
    view!!.findViewById<AppCompatImageView>(R.id.imgFrgMyProAvatar).loadCircleAvatar(user.avatar?.path)

    // Statistical
    view!!.findViewById<AppCompatTextView>(R.id.tvMyProPost)?.let {
      // Counts are formatted for display by CustomNumberFormat.formatLongNumber.
      it.text = CustomNumberFormat.formatLongNumber(user.num_posted)

    }
    view!!.findViewById<AppCompatTextView>(R.id.tvMyProFollowers)?.let {
      it.text = CustomNumberFormat.formatLongNumber(user.num_followed)

    }
    view!!.findViewById<AppCompatTextView>(R.id.tvMyProFollowing)?.let {
      it.text = CustomNumberFormat.formatLongNumber(user.num_following)
    }

    // A count of 0 makes its label unclickable; any other count makes it clickable again.
    view!!.findViewById<AppCompatTextView>(R.id.tvMyProFollowers)?.let {
      it.isClickable = !(user.num_followed == 0)
    }

    view!!.findViewById<AppCompatTextView>(R.id.tvMyProFollowing)?.let {
      val check = !(user.num_following == 0)
      it.isClickable = check
    }

    view!!.findViewById<AppCompatTextView>(R.id.tvMyProPoints)?.let {
      it.text = CustomNumberFormat.formatLongNumber(user.point)
    }

    // Load pending follow requests
    if (user.num_request_follow > 0) {
      // With pending requests, asks for 10 of them at the page stored for this endpoint; the list
      // returns through vRefreshGeneralData into refreshRequestFollowList. With none, the request
      // strip is hidden at once.
      presenter.pServerGetListRequestFollowing(10,getCurrentPage("ENDPOINT_SERVER_GET_LIST_REQUEST_FOLLOWING"))
    } else {
      view!!.findViewById<View>(R.id.vMyProResFol)?.let {
        it.toGone()
      }
    }

    // Not following anyone: adjust tab positions
    if (user.num_following <= 0) {
      // Following nobody puts the posts holder into its no-following state, whether it shows posts
      // or the empty placeholder.
      refreshTabPosNoFollowing()
    }

    // Check Collapse
    if (isCollapse) {
      // Collapses the app bar when doEditPost set the collapse flag before opening an editor.
      view!!.findViewById<AppBarLayout>(R.id.appBarFrgMyPro).setExpanded(false)
    }

    // Remove loading
    removeLoadingMyProfile()
  }

  // Rebuilds all six tab headers with the user's counts. The same ascending add order as
  // initBottomHeader keeps each entry at its TabPos index, and only the current tab is flagged as
  // selected.
  private fun refreshBottomHeader(user: LoginData) {
    val tabInfor = mutableListOf<CustomTabHeader.TabHeaderData>()
    tabInfor.add(TabPos.PARTNERS.pos, CustomTabHeader.TabHeaderData(
        getString(R.string.lb_following_merchants),
        user.num_partner,
        currentTab == TabPos.PARTNERS.pos
    ))
    tabInfor.add(TabPos.DEAL.pos, CustomTabHeader.TabHeaderData(
        getString(R.string.lb_deals_sub_home_event),
        user.num_promotion,
        currentTab == TabPos.DEAL.pos
    ))
    tabInfor.add(TabPos.CHALLENGES.pos, CustomTabHeader.TabHeaderData(
        getString(R.string.lb_challenges),
        user.num_challenge,
        currentTab == TabPos.CHALLENGES.pos
    ))
    tabInfor.add(TabPos.EVENTS.pos, CustomTabHeader.TabHeaderData(
        getString(R.string.lb_menu_event),
        user.num_event,
        currentTab == TabPos.EVENTS.pos
    ))
    tabInfor.add(TabPos.ALBUMS.pos, CustomTabHeader.TabHeaderData(
        getString(R.string.lb_albums),
        user.num_album,
        currentTab == TabPos.ALBUMS.pos
    ))
    tabInfor.add(TabPos.POSTS.pos, CustomTabHeader.TabHeaderData(
        getString(R.string.lb_list_post),
        user.num_posted,
        currentTab == TabPos.POSTS.pos
    ))

    view!!.findViewById<CustomTabHeader>(R.id.rvMyProBottomHeader).refreshData(tabInfor)
  }

    // Draws the posts tab. An empty list only matters on a first page. A non-empty list is ignored
    // while a post detail is displayed; otherwise it replaces the item on a first page or over the
    // placeholder, and is passed to the bound holder's updateList otherwise.
    private fun refreshBottomTabPosts(itemList: List<PersonalHomeData>) {
        Log.d("FrgMyProfile", "Current page KEY_GET_MY_POSTS :: ${getCurrentPage(KEY_GET_MY_POSTS)}")
        Log.d("FrgMyProfile", "Current page KEY_GET_FOLLOWING_POSTS :: ${getCurrentPage(KEY_GET_FOLLOWING_POSTS)}")

        //Khi loadmore
        val currentPageMyPost = getCurrentPage(KEY_GET_MY_POSTS)
        val currentPageFollowing = getCurrentPage(KEY_GET_FOLLOWING_POSTS)
        if (itemList.size <= 0) {
            Log.d("FrgMyProfile", "refreshBottomTabPosts size = 0")
            // Either stored page being 1 is enough, whichever post mode is active.
            if (currentPageMyPost == 1 || currentPageFollowing == 1) {
                adapterContent?.refreshItem(TabPos.POSTS.pos, MyProfileData.TabPostsEmpty())
            }


            return
        }
        //khi mở detail thì ko cần thông báo thông tin khi ko có following

        Log.d("FrgMyProfile", "refreshBottomTabPosts init")

        val recycler = adapterContent?.getItem(TabPos.POSTS.pos)
        // Nothing below runs while the detail post is open, so the list under it is not redrawn.
        val isDisplayingDetail = displayedDetailPost
        Log.d("FrgMyProfile", "refreshBottomTabPosts isDisplayingDetail $isDisplayingDetail")
        // Khi ko mở detail thì mới caculate data cho it nhe :))
        if (!isDisplayingDetail) {
            // Page 0 or 1 of the active mode counts as the first page. For example, own posts at
            // page 1 give true and the item is replaced; page 2 gives false and the holder
            // receives the list.
            val shouldCalculate = if (isCheckedMyPost) {
                currentPageMyPost <= 1
            } else {
                currentPageFollowing <= 1
            }
            if (recycler is MyProfileData.TabPostsEmpty || shouldCalculate) {
                Log.d("FrgMyProfile", "refreshBottomTabPosts start at first page or empty")
                adapterContent?.refreshItem(
                    TabPos.POSTS.pos,
                    MyProfileData.TabPosts(itemList)
                )
            } else {
                Log.d("FrgMyProfile", "refreshBottomTabPosts start at next page")
                val containerRecycler =
                    requireView().findViewById<RecyclerView?>(R.id.rvMyProBottomContainer)
                // findViewHolderForAdapterPosition returns null when the posts item is not laid
                // out. The new page then lives only in the cache, and no holder is updated.
                val holder =
                    containerRecycler?.findViewHolderForAdapterPosition(TabPos.POSTS.pos) as? HolderFrgMyProPostsContainer

                if (holder != null) {
                    holder.updateList(itemList)
                    // Load more is switched on only while pages remain. For example, page 2 of 3
                    // sets isLoadMore; page 3 of 3 leaves the flag as the holder has it.
                    val shouldShowLoadmore = if (isCheckedMyPost) {
                        currentPageMyPost < getCurrentMaxPage(
                            KEY_GET_MY_POSTS
                        )
                    } else {
                        currentPageFollowing < getCurrentMaxPage(
                            KEY_GET_FOLLOWING_POSTS
                        )
                    }
                    if (shouldShowLoadmore)
                        holder.isLoadMore = true
                }
            }


            // Reads the cached user's following count. A count of 0, or no cached user, puts the
            // posts holder into its no-following state.
            if ((Companion.currentUserData?.num_following ?: 0) <= 0) {
                refreshTabPosNoFollowing()
            }
        }


    }

    // Same pattern as the posts tab, without the detail check. An empty first page shows the
    // placeholder; a first page, or a page arriving over the placeholder, replaces the item. A
    // later page goes to the holder's updateList and re-enables load more while pages remain.
    private fun refreshBottomTabAlbums(itemList: List<AlbumData>) {
        val isStartAtFirstPage = getCurrentPage(KEY_GET_CURRENT_ALBUM) == 1
        if (itemList.size <= 0) {
            if (isStartAtFirstPage)
                adapterContent?.refreshItem(TabPos.ALBUMS.pos, MyProfileData.TabAlbumsEmpty())
        } else {
            Log.d("FrgMyProfile", "refreshBottomTabAlbums :: ${getCurrentPage(KEY_GET_CURRENT_ALBUM)}")
            //Item đang ở màn empty thì thêm data luôn ✌
            if (adapterContent?.getItem(TabPos.ALBUMS.pos) is MyProfileData.TabAlbumsEmpty || isStartAtFirstPage) {
                adapterContent?.refreshItem(
                    TabPos.ALBUMS.pos,
                    MyProfileData.TabAlbums(itemList)
                )
            } else {
                val containerRecycler =
                    requireView().findViewById<RecyclerView?>(R.id.rvMyProBottomContainer)
                val holder =
                    containerRecycler?.findViewHolderForAdapterPosition(TabPos.ALBUMS.pos) as? HolderFrgMyProAlbumsContainer
                holder?.updateList(itemList)
                if (getCurrentPage(KEY_GET_CURRENT_ALBUM) < getCurrentMaxPage(
                        KEY_GET_CURRENT_ALBUM
                    )
                ) {
                    holder?.isLoadMore = true
                }
            }
        }
    }

    // Unlike the albums tab, an empty list leaves the item as it is, so the placeholder from
    // initBottomContent stays until a non-empty page arrives. Challenges, partners and deals below
    // behave the same way.
    private fun refreshBottomTabEvents(itemList: List<ChildExploreEventData>) {
        val isStartAtFirstPage = getCurrentPage(KEY_GET_CURRENT_EVENT) == 1
        if (itemList.size <= 0) {
            // Nothing to show for an empty page
        } else {
            Log.d("FrgMyProfile", "refreshBottomTabEvents")
            //Item đang ở màn empty thì thêm data luôn ✌
            if (adapterContent?.getItem(TabPos.EVENTS.pos) is MyProfileData.TabEventsEmpty || isStartAtFirstPage) {
                adapterContent?.refreshItem(
                    TabPos.EVENTS.pos,
                    MyProfileData.TabEvents(itemList)
                )
            } else {
                val containerRecycler =
                    requireView().findViewById<RecyclerView?>(R.id.rvMyProBottomContainer)
                val holder =
                    containerRecycler?.findViewHolderForAdapterPosition(TabPos.EVENTS.pos) as? HolderFrgMyProEventsContainer
                holder?.updateList(itemList)
                if (getCurrentPage(KEY_GET_CURRENT_EVENT) < getCurrentMaxPage(
                        KEY_GET_CURRENT_EVENT
                    )
                ) {
                    holder?.isLoadMore = true
                }
            }
        }
    }

    // Challenges follow the events pattern, paged under KEY_GET_CURRENT_CHALLENGE.
    private fun refreshBottomTabChallenges(itemList: List<ChildExploreChallengeData>) {
        val isStartAtFirstPage = getCurrentPage(KEY_GET_CURRENT_CHALLENGE) == 1
        if (itemList.size <= 0) {
            // Nothing to show for an empty page
        } else {
            Log.d("FrgMyProfile", "refreshBottomTabChallenges")
            //Item đang ở màn empty thì thêm data luôn ✌
            if (adapterContent?.getItem(TabPos.CHALLENGES.pos) is MyProfileData.TabChallengesEmpty || isStartAtFirstPage) {
                adapterContent?.refreshItem(
                    TabPos.CHALLENGES.pos,
                    MyProfileData.TabChallenges(itemList)
                )
            } else {
                val containerRecycler =
                    requireView().findViewById<RecyclerView?>(R.id.rvMyProBottomContainer)
                val holder =
                    containerRecycler?.findViewHolderForAdapterPosition(TabPos.CHALLENGES.pos) as? HolderFrgMyProChallengesContainer
                holder?.updateList(itemList)
                if (getCurrentPage(KEY_GET_CURRENT_CHALLENGE) < getCurrentMaxPage(
                        KEY_GET_CURRENT_CHALLENGE
                    )
                ) {
                    holder?.isLoadMore = true
                }
            }
        }
    }

    // Receives the page just returned rather than the cached list; see the partners branch of
    // vRefreshGeneralData.
    private fun refreshBottomTabPartner(itemList: List<ChildExplorePartnerData>) {
        val isStartAtFirstPage = getCurrentPage(KEY_GET_CURRENT_PARTNER) == 1
        if (itemList.size <= 0) {
            // Nothing to show for an empty page
        } else {
            Log.d("FrgMyProfile", "refreshBottomTabPosts")
            //Item đang ở màn empty thì thêm data luôn ✌
            if (adapterContent?.getItem(TabPos.PARTNERS.pos) is MyProfileData.TabPartnersEmpty || isStartAtFirstPage) {
                adapterContent?.refreshItem(
                    TabPos.PARTNERS.pos,
                    MyProfileData.TabPartners(itemList)
                )
            } else {
                val containerRecycler =
                    requireView().findViewById<RecyclerView?>(R.id.rvMyProBottomContainer)
                val holder =
                    containerRecycler?.findViewHolderForAdapterPosition(TabPos.PARTNERS.pos) as? HolderFrgMyProPartnersContainer
                holder?.updateList(itemList)
                if (getCurrentPage(KEY_GET_CURRENT_PARTNER) < getCurrentMaxPage(
                        KEY_GET_CURRENT_PARTNER
                    )
                ) {
                    holder?.isLoadMore = true
                }
            }
        }
    }

    // Deals follow the events pattern, with MyProDealData items paged under KEY_GET_CURRENT_DEAL.
    private fun refreshBottomTabDeal(itemList: List<MyProDealData>) {
        val isStartAtFirstPage = getCurrentPage(KEY_GET_CURRENT_DEAL) == 1
        if (itemList.size <= 0) {
            // Nothing to show for an empty page
        } else {
            Log.d("FrgMyProfile", "refreshBottomTabDeal")
            //Item đang ở màn empty thì thêm data luôn ✌
            if (adapterContent?.getItem(TabPos.DEAL.pos) is MyProfileData.TabDealsEmpty || isStartAtFirstPage) {
                adapterContent?.refreshItem(
                    TabPos.DEAL.pos,
                    MyProfileData.TabDeals(itemList)
                )
            } else {
                val containerRecycler =
                    requireView().findViewById<RecyclerView?>(R.id.rvMyProBottomContainer)
                val holder =
                    containerRecycler?.findViewHolderForAdapterPosition(TabPos.DEAL.pos) as? HolderFrgMyProDealsContainer
                holder?.updateList(itemList)
                if (getCurrentPage(KEY_GET_CURRENT_DEAL) < getCurrentMaxPage(
                        KEY_GET_CURRENT_DEAL
                    )
                ) {
                    holder?.isLoadMore = true
                }
            }
        }
    }

    // The view interface repeats ICoreView's empty defaults; sharing goes through the fragment's
    // own implementation, which hands on to the activity.
    override fun shareInternalPost() = super<FrgCoreNewDetailPost>.shareInternalPost()

    override fun shareExternalPost() = super<FrgCoreNewDetailPost>.shareExternalPost()

    // Order matters: the loading overlay goes on first, then the tab header, then adapterContent,
    // which the tab refresh functions depend on.
    override fun initAdapter() {
        addLoadingMyProfile()
        showBottom()
        initBottomHeader()
        initBottomContent()
    }

    // Adds a full-size CustomMyProfileView over the container as the loading screen. With no
    // context, nothing is added.
    private fun addLoadingMyProfile() {
        val loading = context?.let { activity -> CustomMyProfileView(activity) }
        loading?.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )

        loading?.tag = KEY_TAG_LOADING_MY_PROFILE
        loading?.contentDescription = KEY_TAG_LOADING_MY_PROFILE
        loading?.let { requireView().findViewById<ConstraintLayout>(R.id.container)?.addView(it) }

    }

    // Wires every header control. The follower and following labels open the bottom sheet, the
    // avatar and cover open a full-screen viewer, and the camera icon opens the avatar source
    // dialog.
    override fun initListener() {
        showBottom()


        requireView().findViewById<ViewCustomButtonFollow>(R.id.btnFrgMyProEdit)?.setOnClickListener { vOpenEditInfoFragment(currentUserData) }
        requireView().findViewById<ImageView>(R.id.imgFrgMyProShare)?.setOnClickListener { initListenerShare(it) }

        requireView().findViewById<ViewIconTouch>(R.id.imgMyProAvaCar)?.setOnClickListener {
            // Passing true stores AVATAR as the upload target before the source dialog opens. The
            // chosen source comes back through doingActionClick.
            displayDialogChooseImage(true) { _, data, action ->
                doingActionClick(data, action)
            }
        }

        requireView().findViewById<ImageView>(R.id.imgFrgMyProSearch)?.setOnClickListener { initListenerSearch(it) }

        requireView().findViewById<AppCompatTextView>(R.id.tvMyProFollowers)?.setOnClickListener { initListenerFollower(it) }

        requireView().findViewById<AppCompatTextView>(R.id.tvMyProFollowing)?.setOnClickListener { initListenerBottomInfo(it) }

        requireView().findViewById<AppCompatImageView>(R.id.imgFrgMyProAvatar)?.setOnClickListener { initListenerAvatar(it) }

        requireView().findViewById<ViewHeaderMyProfile>(R.id.vMyProHeader)?.setOnClickListener { initListenerCover(it) }

        requireView().findViewById<AppCompatTextView>(R.id.tvFrgMyProHeaderNotVerifyTop)?.setOnClickListener { initListenerPhone(it) }

        // Pull to refresh repeats the full reset. onToolbarOffsetChanged enables the layout only
        // when the app bar is fully expanded and no overlay is open.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swiMyProfile).setOnRefreshListener {
            vForceResetProcessApi()
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swiMyProfile)?.setColorSchemeResources(R.color.branding_color)
    }

    // Opens the share screen, then runs ShareMyProfileAction through the debounced
    // defaultDelayAction.
    private fun initListenerShare(v: View) {
        vOpenFragmentShare()
        defaultDelayAction(ShareMyProfileAction(this))
    }

    private fun initListenerSearch(v: View) {
        // Search mode 0 searches the user's own posts and mode 2 the following posts, matching the
        // current posts mode.
        if (isCheckedMyPost) {
            vOpenProfileSearchFragment(0)
        } else {
            vOpenProfileSearchFragment(2)
        }
    }

    private fun initListenerFollower(v: View) {
        bottomMyFollower()
    }

    // Opens the following sheet with a 300 ms slide, then loads its data through the debounced
    // delayed action.
    private fun initListenerBottomInfo(v: View) {
        isSearch = false
        toggleInfoBottom(
            view!!.findViewById<BottomInfoView>(R.id.bottomInfoView),
            view!!.findViewById<ConstraintLayout>(R.id.container),
            true,
            300
        )
        defaultDelayAction(FrgMyProfileInitListenerBottomInfo(this))
    }

    private fun initListenerAvatar(v: View) {
        actionViewAvatarProfile()
    }

    private fun initListenerCover(v: View) {
        actionViewCoverProfile()
    }

    // phone is read before any dialog opens and is handed to the edit handler. When pGetUserPhone
    // is true, the OTP dialog offers verify, edit number and cancel; otherwise only the
    // verify-first dialog appears.
    private fun initListenerPhone(v: View) {
        val phone = AppConstants.currentUserPhone
        if (presenter.pGetUserPhone()) CustomDialogChat.showReceiveOTPDialog(context, this.resources.getString(R.string.lb_text_error_server),
            this.resources.getString(R.string.lb_text_registered_phone),
            this.resources.getString(R.string.lb_action_verify_dialog),
            this.resources.getString(R.string.lb_action_edit_phone_number_dialog),
            this.resources.getString(R.string.lb_cancel),
            FrgMyProfileInitListenerPhoneVerify(this),
            FrgMyProfileInitListenerPhoneEdit(this, phone),
            FrgMyProfileInitListenerPhoneCancel) else CustomDialogChat.showVerifyPhoneNumberDialog(context, this.resources.getString(R.string.lb_verify_your_phone_number),
            this.resources.getString(R.string.lb_text_verify_phone_before_action), FrgMyProfileInitListenerPhoneVerifyFirst(this))
    }

    // Queues the delayed reset action through the debounced defaultDelayAction.
    private fun initListenerDelayed() {
        defaultDelayAction(FrgMyProfileInitListenerDelayedReset(this))
    }

    fun bottomMyFollower() {
        // Posted to the UI thread's queue so callers on other threads can use it, and so it runs
        // once this fragment has resumed and inflated its layout (a push opens the tab from the
        // activity's onResume, before its fragments resume). Nothing happens while coreActivity
        // is null. The request is not debounced: the profile's own refresh (its tab, its share
        // link) calls defaultDelayAction next, which would drop it.
        coreActivity?.window?.decorView?.post {
            isSearch = false
            toggleInfoBottom(
                view!!.findViewById<BottomInfoView>(R.id.bottomInfoView),
                view!!.findViewById<ConstraintLayout>(R.id.container),
                true,
                300
            )
            defaultDelayProcessing(BottomMyFollowerAction(this), 200)
        }
    }

    // Sets up the inherited detail post view, then re-applies the stored tab, which loads that
    // tab's data when needed.
    override fun refreshLayout() {
        initDetailPostView("FrgMyProfile")

        handleActionChangeTab(currentTab)
    }

    override fun removePresenter() {
        presenter.onDetach()
    }

    override fun initPresenter() {
        presenter.onAttach(this)
    }

    override fun initMenuTop() {
        initToolBar()
    }

    // The finally block clears the displayed flag and shows the bottom bar even if the animation
    // throws. finish is only called by the transform view's finish listener, so when there is no
    // current transform view it is not called.
    override fun hideDetailPostView(finish: () -> Unit) {
        customDetailPostView?.apply {
            try {
                resetMediaItem()
                animateDisplayComment(false, FrgMyProfileHideDetailPostNoOp)

                getCurrentTransformView()?.finishTransform(view!!.findViewById<ConstraintLayout>(R.id.container))

                getCurrentTransformView()?.setOnTransformFinishListener(FrgMyProfileHideDetailPostFinish(finish))
            } catch (e: Exception) {
                Log.d(PersonalHomeFragment.TAG, "ON_CLICK_BACK error $e")
            } finally {
                updateDisplayedDetailPost(false)

                showBottom()
            }
        }
    }

    // Forwards keyboard visibility and height to the detail post view, if there is one.
    override fun vIsDisplayKeyboard(isDisplay: Boolean, heightKeyboard: Int) {
        customDetailPostView?.apply {
            vIsDisplayKeyboard(requireActivity(), isDisplay, heightKeyboard)
        }
    }

    // Only the notification count is used: any unread notification lights the header dot. The
    // unread message count is ignored here.
    override fun vUpdateNumbNotification(numbUnreadMessage: Int, numbUnreadNoti: Int) {
        view!!.findViewById<ViewHeaderMyProfile>(R.id.vMyProHeader).refreshNotify(numbUnreadNoti > 0)
    }

    // Routes single-object results by endpoint name. Unknown names go to the base class without
    // their options.
    override fun vRefreshApiResponse(method: String, result: Any?, options: Any?) {
        when (method) {
            "ENDPOINT_SERVER_GET_MY_PROMOTION_CODE" -> {
                (result as? MyPromotionData)?.apply {
                    // options carries the request time in milliseconds
                    val currentTime = (options as Long) / 1000
                    // options is divided by 1000 and subtracted from expire_time. For example,
                    // options 120000 gives currentTime 120, and with expire_time 300, expireMinute
                    // is 180.
                    val expireMinute = expire_time - currentTime

                    val data = getDealsData()
                    val params = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT)
                    // The first response attaches the overlay and hides the bottom bar; later
                    // responses only re-initialise it. In both cases initView is skipped when no
                    // deal is cached.
                    if(qrView == null) {
                        qrView = CustomQRCodeView(requireContext())
                        qrView?.layoutParams = params

                        data?.run {
                            qrView?.initView(this@apply, this, expireMinute)
                        }

                        view!!.findViewById<ConstraintLayout>(R.id.container)?.addView(qrView)
                        hideBottom()
                    } else {
                        data?.run {
                            qrView?.initView(this@apply, this, expireMinute)
                        }
                    }

                    // Each code refresh requests a new code for the same deal with the current
                    // time, and the answer comes back into this branch.
                    qrView?.updateCode {
                            presenter.pPerformServerGetPromotionCode(ProfileCodeRequest.ProfileCodeParam(data?.uuid, System.currentTimeMillis()))
                        }

                    // Hiding detaches the overlay, restores the bottom bar and clears qrView, so
                    // the next response builds a fresh overlay.
                    qrView?.hideView {
                            view!!.findViewById<ConstraintLayout>(R.id.container)?.removeView(qrView)
                            showBottom()

                            qrView = null
                        }
                }
            }

            "ENDPOINT_SERVER_UPLOAD_MEDIA" -> {
                // options names the upload target and result is the uploaded URL. refreshAvatar or
                // refreshCover then saves it to the profile, because it is a web link.
                when (options as UploadType) {
                    UploadType.AVATAR -> refreshAvatar(result as String)
                    UploadType.COVER -> refreshCover(result as String)
                    else -> {}
                }
            }

            "ENDPOINT_SERVER_POST_ADD_MY_ALBUM" -> {
                // Marks the profile modified and adds the album to the tab, with the description
                // taken from the request. If a media upload is pending, it is pointed at the new
                // album and started before the album detail opens.
                isModifiedProfile = true

                result as MediaData
                addNewAlbum(result, addAlbumRequest = options as? AddAlbumRequest)

                if (!MainActivity.currentUploadLocalData.isNullOrEmpty()) {
                    MainActivity.currentUploadAlbumId = result.uuid
                    validMainActivity(FrgMyProfileStartUploadAlbum)
                }

                vOpenAlbumDetail("FrgMyProfile", result.uuid)
            }

            "ENDPOINT_SERVER_POST_ACCEPT_REQUEST_FOLLOW" -> {
                (result as? CoreResponse)?.apply {
                    // On success, options carries the user id whose request is removed from the
                    // strip; a failure only shows a toast. The reject branch below works the same
                    // way.
                    if (code == AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                        removeUserFromRequest(options as? String)


                        Toast
                            .makeText(context, resources.getString(R.string.lb_accept_user), Toast.LENGTH_SHORT).show()

                    } else {
                        Toast
                            .makeText(context, resources.getString(R.string.lb_fail_to_accept_user), Toast.LENGTH_SHORT).show()
                    }
                }
            }

            "ENDPOINT_SERVER_POST_REJECT_REQUEST_FOLLOW" -> {
                (result as? CoreResponse)?.apply {
                    if (code == AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                        removeUserFromRequest(options as? String)


                        Toast
                            .makeText(context, resources.getString(R.string.lb_reject_user), Toast.LENGTH_SHORT).show()

                    } else {
                        Toast
                            .makeText(context, resources.getString(R.string.lb_fail_to_reject_user), Toast.LENGTH_SHORT).show()

                    }
                }

            }

            "ENDPOINT_SERVER_POST_REMOVE_FOLLOWING" -> {
                if (result is CoreResponse && result.code == AppConstants.CodeActionActivityResult.API_SUCCESS.code) {
                    // Takes the user id from getUserId rather than from options. Without an id or
                    // a bottom sheet, nothing happens.
                    val userId = getUserId() ?: return

                    val bottomInfo = view!!.findViewById<BottomInfoView>(R.id.bottomInfoView) ?: return
                    bottomInfo.onRemoveFollowerSuccess(userId)

                }
            }

            "ENDPOINT_SERVER_GET_USER_DETAIL" -> {
                (result as? LoginData)?.apply {
                    // updateLocalUserData must run first, because it compares the new counts with
                    // the cached user before overwriting it. The header is then drawn from the new
                    // data.
                    updateLocalUserData(this)
                    refreshTop(this)
                    refreshBottomHeader(this)
                }
            }
            else -> super.vRefreshApiResponse(method, result)
        }
    }

    // Caches the new user, mirrors its fields into preferences and AppConstants, and re-applies
    // the current tab when tab counts changed. refreshCover and refreshAvatar also call this with
    // the edited cached user.
    private fun updateLocalUserData(user: LoginData?) {
        user?.apply {
            numFollowing = this.num_following
            numFollower = this.num_followed

            // checkNewTabData reads the cached user, so it has to run before updateCurrentData
            // replaces it.
            val isNeedCollapseTab = checkNewTabData(this)
            Log.d("FrgMyProfile", "NEW TAB DATA ${checkNewTabData(this)}")
            updateCurrentData(KEY_GET_CURRENT_DATA, this)

            // The current tab is re-applied only when checkNewTabData reported a change. It is not
            // debounced: the share link asked for below answers through defaultDelayAction, which
            // would drop it.
            if (isNeedCollapseTab) {
                defaultDelayProcessing(FrgMyProfileHandleActionChangeTab(currentTab, this@FrgMyProfile), 200)
            }

            // Notification acceptance and public privacy are cached as plain ints in preferences.
            EasySharedPreference.putInt("KEY_CACHED_CURRENT_ACCEPT_NOTIFICATION", this.accept_noti)
            EasySharedPreference.putInt("KEY_CACHED_CURRENT_PUBLIC_PRIVACY", this.public_follow)

            // The phone value stored in AppConstants comes from the user's username field.
            AppConstants.updateCurrentUserUUID(this._id)
            AppConstants.updateCurrentUserAvatar(this.avatar?.path)
            AppConstants.updateCurrentUserCover(this.cover?.path)
            AppConstants.updateCurrentUserName(this.full_name)
            AppConstants.updateCurrentUserPoint(this.point)
            AppConstants.updateCurrentUserPhone(this.username)
            AppConstants.updateCurrentUserIsVerifyPhone(this.is_verify_phone)

            // A share link is requested only while none is stored.
            if (AppConstants.deeplinkCurrentProfile.isBlank()) {
                ShareMyProfileAction(this@FrgMyProfile).invoke()
            }
        }
    }

    // Maps each list endpoint to its per-user key, so page numbers are kept per tab and per post
    // mode. Other endpoints go to the base class.
    override fun vRefreshPagination(method: String, pagination: Pagination) {
        when (method) {
            "ENDPOINT_SERVER_GET_MY_POSTS" -> {
                updateLocalPagination(KEY_GET_MY_POSTS, pagination)
            }
            "ENDPOINT_SERVER_GET_LIST_FOLLOWING_POST" -> {
                updateLocalPagination(KEY_GET_FOLLOWING_POSTS, pagination)
            }
            "ENDPOINT_SERVER_GET_MY_ALBUM" -> {
                updateLocalPagination(KEY_GET_CURRENT_ALBUM, pagination)
            }
            "ENDPOINT_SERVER_GET_MY_EVENTS" -> {
                updateLocalPagination(KEY_GET_CURRENT_EVENT, pagination)
            }
            "ENDPOINT_SERVER_GET_MY_CHALLENGES_LIST" -> {
                updateLocalPagination(KEY_GET_CURRENT_CHALLENGE, pagination)
            }
            "ENDPOINT_SERVER_GET_MY_DEAL" -> {
                updateLocalPagination(KEY_GET_CURRENT_DEAL, pagination)
            }
            "ENDPOINT_SERVER_GET_MY_PARTNERS" -> {
                updateLocalPagination(KEY_GET_CURRENT_PARTNER, pagination)
            }
            else -> super.vRefreshPagination(method, pagination)
        }

    }

    // Routes list results by endpoint name. Tab lists are written to the cache first and the tab
    // is then drawn from the cache. Follower, following and album picker lists go straight to
    // their views.
    override fun <T> vRefreshGeneralData(
        method: String,
        list: List<T>,
        vararg options: Any?
    ) {
        Log.d("FrgMyProfile", "Api success $method")
        when (method) {
            //MARK: GET LIST
            "ENDPOINT_SERVER_GET_LIST_REQUEST_FOLLOWING" -> {
                // Passed on as a mutable list because refreshRequestFollowList may append to it.
                refreshRequestFollowList(list as MutableList<UserPost>)
            }
            "ENDPOINT_SERVER_GET_MY_POSTS" -> {
                Log.d(
                    "FrgMyProfile",
                    "refreshBottomTabPosts vRefreshGeneralData ENDPOINT_SERVER_GET_MY_POSTS"
                )


                updateCurrentLocal(KEY_GET_MY_POSTS, list)

                //update view
                refreshBottomTabPosts(currentUserPost)
            }

            "ENDPOINT_SERVER_GET_LIST_FOLLOWING_POST" -> {
                Log.d(
                    "FrgMyProfile",
                    "refreshBottomTabPosts vRefreshGeneralData ENDPOINT_SERVER_GET_LIST_FOLLOWING_POST"
                )
                updateCurrentLocal(KEY_GET_FOLLOWING_POSTS, list)

                //update view
                refreshBottomTabPosts(currentUserFollowingPost)
            }

            "ENDPOINT_SERVER_GET_MY_ALBUM" -> {

                //MARK:update local
                updateCurrentLocal(KEY_GET_CURRENT_ALBUM, list)

                //MARK:update view
                val isPullRefresh = options[0] as Boolean

                // options[0] true sends the albums to the open picker: the album list for an
                // avatar, the cover crop view otherwise. False draws the albums tab. The first
                // option must be present, or the index throws.
                if (isPullRefresh) {
                    if (getCurrentUpload() == UploadType.AVATAR) {
                        requireView().findViewById<CustomAlbumSelect>(R.id.vProSelectAlbum)
                            .refreshView(getCurrentUserAlbum()) { _, callBackData, actionClick ->
                                handleSelectAlbum(callBackData, actionClick)
                            }
                    } else {
                        // For a cover, the crop view's listener is rebound to handleSelectAlbum
                        // and its album list refreshed in two separate calls.
                        requireView().findViewById<CoverCropViewWithAlbum>(R.id.vFrgMyProCropCoverAlbum)
                            .refreshView { _, callBackData, actionClick ->
                                handleSelectAlbum(callBackData, actionClick)
                            }

                        requireView().findViewById<CoverCropViewWithAlbum>(R.id.vFrgMyProCropCoverAlbum)
                            .refreshAlbumList(getCurrentUserAlbum())

                    }

                } else {
                    refreshBottomTabAlbums(getCurrentUserAlbum())
                }

            }
            "ENDPOINT_SERVER_GET_MY_EVENTS" -> {

                //MARK:update local temp
                updateCurrentLocal(KEY_GET_CURRENT_EVENT, list)

                //MARK:update view
                refreshBottomTabEvents(currentUserEvents)

            }
            "ENDPOINT_SERVER_GET_MY_CHALLENGES_LIST" -> {

                //MARK:update local temp
                updateCurrentLocal(KEY_GET_CURRENT_CHALLENGE, list)

                //MARK:update view
                refreshBottomTabChallenges(currentUserChallenge)

            }
            "ENDPOINT_SERVER_GET_MY_DEAL" -> {

                //MARK:Update local
                updateCurrentLocal(KEY_GET_CURRENT_DEAL, list)

                refreshBottomTabDeal(currentUserPromotion)

            }
            "ENDPOINT_SERVER_GET_MY_PARTNERS" -> {

                //MARK:Update local
                updateCurrentLocal(KEY_GET_CURRENT_PARTNER, list)

                // Partners are drawn from the page just returned, not from currentUserPartner.
                refreshBottomTabPartner(list.asMutableListOf())

            }

            //MARK: GET LIST OTHER
            "ENDPOINT_SERVER_GET_LIST_FOLLOWING" -> {
                // A list that is not a MutableList of UserPost ends the call.
                val users = list as? MutableList<UserPost> ?: return

                // Page 1 either builds the sheet with numFollowing as the total or, while
                // searching, replaces the search results. Later pages go to updateList as
                // ItemFollowing entries. Followers below work the same way, with numFollower and
                // ItemFollower.
                if (getCurrentPage("ENDPOINT_SERVER_GET_LIST_FOLLOWING") == 1) {

                    if (!isSearch) {
                        requireView().findViewById<BottomInfoView>(R.id.bottomInfoView) ?: return
                        requireView().findViewById<BottomInfoView>(R.id.bottomInfoView)
                            .initFollowingData(
                                activity,
                                numFollowing,
                                users
                            ) { _, callBackData, actionClick ->
                                doingActionClick(callBackData, actionClick)
                            }
                    } else {
                        requireView().findViewById<BottomInfoView>(R.id.bottomInfoView) ?: return
                        requireView().findViewById<BottomInfoView>(R.id.bottomInfoView)
                            .updateSearchFollowing(users)
                    }

                } else {
                    requireView().findViewById<BottomInfoView>(R.id.bottomInfoView) ?: return
                    requireView().findViewById<BottomInfoView>(R.id.bottomInfoView)
                        .updateList(users.map { ItemListPopUpData.ItemFollowing(it) }
                            .toMutableList())
                }
            }
            "ENDPOINT_SERVER_GET_LIST_FOLLOWER" -> {
                val users = list as? MutableList<UserPost> ?: return

                if (getCurrentPage("ENDPOINT_SERVER_GET_LIST_FOLLOWER") == 1) {
                    if (!isSearch) {
                        requireView().findViewById<BottomInfoView>(R.id.bottomInfoView) ?: return
                        requireView().findViewById<BottomInfoView>(R.id.bottomInfoView)
                            .initFollowerData(
                                numFollower,
                                users,
                                true
                            ) { _, callBackData, actionClick ->
                                doingActionClick(callBackData, actionClick)
                            }
                    } else {
                        requireView().findViewById<BottomInfoView>(R.id.bottomInfoView) ?: return
                        requireView().findViewById<BottomInfoView>(R.id.bottomInfoView)
                            .updateSearchFollower(users, true)

                    }
                } else {
                    requireView().findViewById<BottomInfoView>(R.id.bottomInfoView) ?: return
                    requireView().findViewById<BottomInfoView>(R.id.bottomInfoView)
                        .updateList(users.map { ItemListPopUpData.ItemFollower(it) }
                            .toMutableList())
                }

            }
            "ENDPOINT_SERVER_GET_USER_ALBUM_DETAIL" -> {

                // Page 1 refreshes the picker with the stored album name as its title; later pages
                // go to loadMoreAlbumDetail.
                if (getCurrentPage("ENDPOINT_SERVER_GET_USER_ALBUM_DETAIL") == 1) {
                    requireView().findViewById<CustomAlbumImageSelect>(R.id.vProSelectAlbumDetail)
                        .refreshView(
                            getAlbumName(),
                            list.asMutableListOf()
                        ) { _, callBackData, actionClick ->
                            handleSelectAlbum(callBackData, actionClick)
                        }
                } else {
                    requireView().findViewById<CustomAlbumImageSelect>(R.id.vProSelectAlbumDetail)
                        .loadMoreAlbumDetail(list.asMutableListOf())
                }

            }


            "ENDPOINT_SERVER_GET_ALBUM_DETAIL_FILTER" -> {

                // The filtered album images go to the avatar image picker or, for a cover, to the
                // cover crop view's album detail list. Page 1 refreshes; later pages go to the
                // load-more calls.
                if (getCurrentUpload() == UploadType.AVATAR) {
                    if (getCurrentPage("ENDPOINT_SERVER_GET_ALBUM_DETAIL_FILTER") == 1) {
                        requireView().findViewById<CustomAlbumImageSelect>(R.id.vProSelectAlbumDetail)
                            .refreshView(
                                getAlbumName(),
                                list.asMutableListOf()
                            ) { _, callBackData, actionClick ->
                                handleSelectAlbum(callBackData, actionClick)
                            }
                    } else {
                        requireView().findViewById<CustomAlbumImageSelect>(R.id.vProSelectAlbumDetail)
                            .loadMoreAlbumDetail(list.asMutableListOf())
                    }
                } else {
                    if (getCurrentPage("ENDPOINT_SERVER_GET_ALBUM_DETAIL_FILTER") == 1) {
                        requireView().findViewById<CoverCropViewWithAlbum>(R.id.vFrgMyProCropCoverAlbum)
                            .refreshAlbumDetailList(getAlbumName(), list.asMutableListOf())
                    } else {
                        requireView().findViewById<CoverCropViewWithAlbum>(R.id.vFrgMyProCropCoverAlbum)
                            .loadMoreAlbumDetailList(list.asMutableListOf())
                    }
                }
            }
            "ENDPOINT_SERVER_GET_MY_ALBUM_MINI" -> {
                // The mini album list feeds the upload-album dialog that opens after a local
                // multi-select.
                showDialogForUploadAlbum(list.asMutableListOf())
            }
            else -> {
                super.vRefreshGeneralData(method, list, *options)
            }
        }

    }

    // Unchecked cast of a response list to the mutable list type the receiving view expects.
    @Suppress("UNCHECKED_CAST")
    private fun <R> List<*>.asMutableListOf(): MutableList<R> = this as MutableList<R>

    // Binds the toolbar's not-verified label and adds two app bar offset listeners. One drives the
    // header name and pull to refresh; the other drives the collapsed name.
    private fun initToolBar() {
        //MARK: LAUNCH NOT VERIFY CODE
        val toolBar =
            requireView().findViewById<Toolbar>(R.id.toolbarMyPro)
        toolBar.findViewById<AppCompatTextView>(R.id.tvFrgMyProHeaderNotVerify)
            .setOnClickListener {
                vOpenVerifyCodeScreen(false)
            }

        val appBar =
            requireView().findViewById<AppBarLayout>(R.id.appBarFrgMyPro)
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            onToolbarOffsetChanged(appBarLayout, offset)
        })

        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            requireView().findViewById<AppCompatTextView>(R.id.tvFrgMyProNameCollapse).apply {
                // offset is 0 when expanded and falls to -totalScrollRange when collapsed. For
                // example, a range of 900 gives a limit of about 526, so the name shows once the
                // offset reaches about -374, roughly 42% of the range.
                val isShow =
                    (((appBarLayout.totalScrollRange + offset) <= (appBarLayout.totalScrollRange / 1.7111111f)))
                // The fade starts only on the change to visible, not on every offset event; hiding
                // is immediate.
                if (isShow && this.visibility != View.VISIBLE) {
                    this.visibility = View.VISIBLE
                    this.alpha = 0f
                    this.animate().alpha(1f).setDuration(500).withEndAction {
                        this@apply.alpha = 1f
                        this@apply.animate().setDuration(1000)
                    }
                } else if (!isShow) {
                    this.visibility = View.GONE
                }
            }
        })

    }

    // Shows the toolbar header once the app bar has scrolled past half its range
    private fun onToolbarOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {

        // Pull to refresh works only at offset 0, and only while shouldRefresh finds no overlay
        // open.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swiMyProfile)?.isEnabled =
            verticalOffset == 0 && shouldRefresh()

        // For example, a range of 600 shows the toolbar at an offset of -300 or lower. The
        // visibility checks make the work run once per crossing instead of on every scroll event.
        if (abs(verticalOffset) >= (appBarLayout?.totalScrollRange ?: 0) / 2) {
            if (requireView().findViewById<Toolbar>(R.id.toolbarMyPro)
                    .findViewById<AppCompatTextView>(
                        R.id.tvFrgMyProHeaderName
                    ).visibility != View.VISIBLE
            ) {
                requireView().findViewById<Toolbar>(R.id.toolbarMyPro).toVisible()
                requireView().findViewById<Toolbar>(R.id.toolbarMyPro)
                    .findViewById<AppCompatTextView>(
                        R.id.tvFrgMyProHeaderName
                    ).toVisible()
                requireView().findViewById<Toolbar>(R.id.toolbarMyPro)
                    .findViewById<AppCompatTextView>(
                        R.id.tvFrgMyProHeaderName
                    ).text = AppConstants.currentUserName
                // The not-verified label follows the cached user's is_verify_phone, like the
                // banner in refreshTop.
                if (currentUserData?.is_verify_phone == ConstantsValue.BooleanValue.FALSE.value) {
                    requireView().findViewById<Toolbar>(R.id.toolbarMyPro)
                        .findViewById<AppCompatTextView>(
                            R.id.tvFrgMyProHeaderNotVerify
                        ).toVisible()
                } else {
                    requireView().findViewById<Toolbar>(R.id.toolbarMyPro)
                        .findViewById<AppCompatTextView>(
                            R.id.tvFrgMyProHeaderNotVerify
                        ).toGone()
                }
            }
        } else {
            if (requireView().findViewById<Toolbar>(R.id.toolbarMyPro)
                    .findViewById<AppCompatTextView>(
                        R.id.tvFrgMyProHeaderName
                    ).visibility != View.GONE
            ) {
                requireView().findViewById<Toolbar>(R.id.toolbarMyPro).toGone()
                requireView().findViewById<Toolbar>(R.id.toolbarMyPro)
                    .findViewById<AppCompatTextView>(
                        R.id.tvFrgMyProHeaderName
                    ).toGone()
                requireView().findViewById<Toolbar>(R.id.toolbarMyPro)
                    .findViewById<AppCompatTextView>(
                        R.id.tvFrgMyProHeaderNotVerify
                    ).toGone()
            }
        }
    }

    // Builds six zero-count headers at their TabPos indices. The stored tab is passed as the
    // selection, and header clicks go through doingActionClick.
    private fun initBottomHeader() {
        Log.d("FrgMyProfile", "initBottomHeader")
        val mList = mutableListOf<CustomTabHeader.TabHeaderData>().apply {
            add(
                TabPos.PARTNERS.pos, CustomTabHeader.TabHeaderData(
                    getString(R.string.lb_following_merchants), 0, false
                )
            )
            add(
                TabPos.DEAL.pos, CustomTabHeader.TabHeaderData(
                    getString(R.string.lb_deals_sub_home_event), 0, false
                )
            )
            add(
                TabPos.CHALLENGES.pos, CustomTabHeader.TabHeaderData(
                    getString(R.string.lb_challenges), 0, false
                )
            )
            add(
                TabPos.EVENTS.pos, CustomTabHeader.TabHeaderData(
                    getString(R.string.lb_menu_event), 0, false
                )
            )
            add(
                TabPos.ALBUMS.pos, CustomTabHeader.TabHeaderData(
                    getString(R.string.lb_albums), 0, false
                )
            )
            add(
                TabPos.POSTS.pos, CustomTabHeader.TabHeaderData(
                    getString(R.string.lb_list_post), 0, false
                )
            )
        }

        requireView().findViewById<CustomTabHeader>(R.id.rvMyProBottomHeader)
            .refreshView(mList, currentTab, true) { _, any, action ->
                doingActionClick(any, action)
            }
    }

    // Every tab starts as its Empty placeholder. The refresh functions test for these placeholders
    // to decide between replacing an item and updating its holder.
    private fun initBottomContent() {
        val mList = mutableListOf<MyProfileData>().apply {
            add(TabPos.PARTNERS.pos, MyProfileData.TabPartnersEmpty())
            add(TabPos.DEAL.pos, MyProfileData.TabDealsEmpty())
            add(TabPos.CHALLENGES.pos, MyProfileData.TabChallengesEmpty())
            add(TabPos.EVENTS.pos, MyProfileData.TabEventsEmpty())
            add(TabPos.ALBUMS.pos, MyProfileData.TabAlbumsEmpty())
            add(TabPos.POSTS.pos, MyProfileData.TabPostsEmpty())
        }
        // Clicks from tab items use the three-argument handler, which opens the post and album
        // menus and forwards everything else.
        adapterContent = AdapterMyProBottomContents(
            mList
        ) { view, any, action ->
            doingActionClick(view, any, action)
        }
        requireView().findViewById<RecyclerView>(R.id.rvMyProBottomContainer)?.run {
            layoutManager = FrgMyProfileBottomLayoutManager(context)
            adapter = adapterContent
        }
    }

    private fun actionViewCoverProfile() {
        currentUserData?.let {
            // A blank cover path opens nothing. Otherwise a one-slide viewer shows the original
            // image when known, else the path. The avatar viewer below works the same way.
            if (it.cover?.path.isNullOrBlank()) return
            ArrayList<SlideData>().apply {
                SlideData(
                    it._id,
                    CustomSlideShowView.SlideType.IMAGE,
                    it.cover?.original ?: it.cover?.path.orEmpty(),
                    it.full_name,
                    it.about.orEmpty()
                ).let { add(it) }
            }.let { vOpenSlideRotatedFullMedia(0, it) }
        }
    }

    private fun actionViewAvatarProfile() {
        currentUserData?.let {
            if (it.avatar?.path.isNullOrBlank()) return
            ArrayList<SlideData>().apply {
                SlideData(
                    it._id,
                    CustomSlideShowView.SlideType.IMAGE,
                    it.avatar?.original ?: it.avatar?.path.orEmpty(),
                    it.full_name,
                    it.about.orEmpty()
                ).let { add(it) }
            }.let { vOpenSlideRotatedFullMedia(0, it) }
        }
    }

    internal fun doingActionClick(v: View, any: CallBackData?, action: ActionClick?) {
        Log.d("FrgMyProfile", "doingActionClick() :: " + action)
        // A null payload ends the call.
        if (any == null) return
        when (action) {
            ActionClick.ACTION_MY_PROFILE_POST_MENU -> {
                any?.let {
                    val data = it.data as PersonalHomeData
                    // off_noti TRUE opens the menu for posts with notifications off, otherwise the
                    // other one; both go through showPopupMenu.
                    if (data.off_noti == ConstantsValue.BooleanValue.TRUE.value) {
                        showPopupMenu(
                            R.menu.frg_my_pro_menu_post_on,
                            v, it
                        )
                    } else {
                        showPopupMenu(
                            R.menu.frg_my_pro_menu_post_off,
                            v, it
                        )
                    }
                }
            }
            ActionClick.ACTION_MY_PROFILE_ALBUM_MENU -> {
                any?.let {
                    showPopupMenu(
                        R.menu.frg_my_pro_menu_album,
                        v, it
                    )
                }
            }
            else -> {
                // Any other action goes to the debounced two-argument handler.
                doingActionClick(any, action)
            }
        }
    }

    internal fun requestFetchingListChallenge(page: Int) {
        presenter.pGetCurrentUserChallenges(
            AppConstants.DEFAULT_LOCATION.latitude,
            AppConstants.DEFAULT_LOCATION.longitude, page
        )
    }

    internal fun requestFetchingListMerchant(page: Int) {
        presenter.pGetCurrentUserPartners(page)
    }

    // Every action is wrapped in FrgMyProfileDoingActionClick and run through defaultDelayAction.
    // The wrapper receives ::deletePost and a lambda that calls the base class handler.
    override fun doingActionClick(any: CallBackData?, action: ActionClick?) =
        defaultDelayAction(FrgMyProfileDoingActionClick(action, any, this, ::deletePost) { data, click ->
            super.doingActionClick(data, click)
        })

    // Removing sends an empty path to the current target. That saves the blank image to the
    // profile and shows the default cover or an empty avatar.
    internal fun handleRemoveImage() {
        if (getCurrentUpload() == UploadType.AVATAR)
            refreshAvatar("")
        else
            refreshCover("")
    }

    // Handles callbacks from the local media picker, the avatar crop view and the cover crop view.
    // Which target an action affects is decided by getCurrentUpload.
    private fun handleActionForLocalSelectImage(
        callBackData: CallBackData?,
        actionClick: ActionClick?
    ) {

        Log.d("FrgMyProfile", "doingActionClick :: $actionClick")

        when (actionClick) {
            // Multi-select is done: the media are kept in MainActivity.currentUploadLocalData, the
            // picker closes, and page 1 of the mini album list is requested. Its answer opens the
            // album chooser in showDialogForUploadAlbum.
            ActionClick.REQUEST_LOCAL_MEDIA_DONE -> {
                val listMedia = callBackData?.data as MutableList<LocalMediaData>
                Log.d("FrgMyProfile", "REQUEST_DONE_MEDIA_LOCAL :: ${listMedia.size}")
                MainActivity.currentUploadLocalData = listMedia
                Log.d(
                    "FrgMyProfile",
                    "REQUEST_DONE_MEDIA_LOCAL :: ${MainActivity.currentUploadLocalData?.size}"
                )
                closeSelectImage()
                presenter.pPerformServerGetAlbumDetailMin(
                    MyProfileRequestParam(1)
                )
            }
            ActionClick.ACTION_OPEN_CAMERA -> {
                // Closes the stored target's overlay and records the upload type before opening
                // the camera.
                if (getCurrentUpload() == UploadType.AVATAR) {
                    closeSelectImage()
                    AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.PHOTO_AVATAR_USER)
                } else {

                    closeCropCover()
                    AppConstants.updateCurrentTypeUpload(AppConstants.TypeUploadApi.PHOTO_COVER_USER)
                }
                vOpenCameraForUploadImageUser("FrgMyProfile")
            }//lay duong dan file tu camera
            ActionClick.ACTION_CHOOSE_LOCAL_IMAGE_END_TRANSITION, ActionClick.ACTION_CHOOSE_LOCAL_VIDEO_IMAGE_END_TRANSITION -> {
                if (requireView().findViewById<NewCustomViewSelectLocalMedia>(R.id.vProSelectImage) == null) return
                requireView().findViewById<NewCustomViewSelectLocalMedia>(R.id.vProSelectImage)
                    .refreshGroup()
            } //callback toi man hinh dang theo doi
            ActionClick.REQUEST_LOCAL_MEDIA_SINGLE_SELECT -> {
                val path = (callBackData?.data as LocalMediaData).path

                // A picked avatar image closes the picker and goes to the avatar crop. For a
                // cover, it is loaded into the cover crop view, which is already open.
                if (getCurrentUpload() == UploadType.AVATAR) {
                    closeSelectImage()
                    handleReceiveImage(path)
                } else {
                    requireView().findViewById<CoverCropView>(R.id.vFrgMyProCropCover)
                        .refreshLocalCover(path)
                }
            } //lay anh chon de refresh anh
            ActionClick.REQUEST_LOCAL_MEDIA_MAX -> {
                Toast.makeText(context, getString(R.string.lb_max_select_media), Toast.LENGTH_SHORT)
                    .show()
            }
            ActionClick.REQUEST_OPEN_EDIT_PHOTO -> (callBackData?.data as? LocalMediaData)
                .run {
                    if (this == null) {
                        Toast.makeText(
                            context,
                            getString(R.string.lb_error_invalid_data),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    vOpenEditorPhoto(
                        arrayOf(this.path), true
                    )
                }
            ActionClick.CHECK_DIRECTORY -> {
                if (getCurrentUpload() == UploadType.AVATAR) {
                    requireView().findViewById<NewCustomViewSelectLocalMedia>(R.id.vProSelectImage)
                        ?.refreshGroup()
                } else {
                    requireView().findViewById<CoverCropView>(R.id.vFrgMyProCropCover)
                        .localMediaView.refreshGroup()
                    requireView().findViewById<CoverCropView>(R.id.vFrgMyProCropCover).invalidate()
                }
            }
            // Crop is done: the file is uploaded with the target as option, the overlay closes,
            // and the local path is shown at once. refreshCover saves nothing for a local path;
            // the server URL arrives later through ENDPOINT_SERVER_UPLOAD_MEDIA and is saved then.
            ActionClick.REQUEST_DONE_CROP_COVER -> {

                val localMediaData = callBackData?.data as? LocalMediaData
                presenter.pServerUploadFileMedia(
                    context = requireContext(),
                    file = File(localMediaData?.path ?: ""),
                    option = getCurrentUpload()
                )
                closeCropCover()
                AppConstants.updatePhotoEditCoverAvatar(null)

                refreshCover(localMediaData?.path ?: "")
            }
            // Same flow as the cover crop above, for the avatar.
            ActionClick.REQUEST_DONE_CROP_AVATAR -> {
                val localMediaData = callBackData?.data as? LocalMediaData
                presenter.pServerUploadFileMedia(
                    context = requireContext(),
                    file = File(localMediaData?.path ?: ""),
                    option = getCurrentUpload()
                )
                closeCropAvatar()
                AppConstants.updatePhotoEditCoverAvatar(null)

                refreshAvatar(localMediaData?.path ?: "")
            }
            // Back closes all three overlays, whichever is open.
            ActionClick.ON_CLICK_BACK -> {
                closeCropCover()
                closeCropAvatar()
                closeSelectImage()
            }
            else -> {
            }
        }
    }

    // Handles callbacks from the album list, the album image picker and the cover-with-album crop
    // view.
    private fun handleSelectAlbum(
        CallBackData: CallBackData?,
        actionClick: ActionClick
    ) {
        Log.d("FrgMyProfile", "handleSelectAlbum :: $actionClick")
        when (actionClick) {
            ActionClick.ACTION_END_TRANSITION_ALBUM -> {
                // With no cached albums, page 1 is requested with fromSelect true and the call
                // ends. The answer refills the picker through vRefreshGeneralData.
                if (getCurrentUserAlbum().isEmpty()) {
                    requestFetchingListAlbum(1, true)
                    return
                }
                if (getCurrentUpload() == UploadType.AVATAR) {

                    requireView().findViewById<CustomAlbumSelect>(R.id.vProSelectAlbum)
                        .refreshView(getCurrentUserAlbum()) { _, data, action ->
                            handleSelectAlbum(data, action)
                        }
                } else {
                    requireView().findViewById<CoverCropViewWithAlbum>(R.id.vFrgMyProCropCoverAlbum)
                        .run {

                            refreshView { _, data, action ->
                                handleSelectAlbum(data, action)
                            }
                            refreshAlbumList(getCurrentUserAlbum())
                        }
                }
            }
            ActionClick.ACTION_CHOOSE_ALBUM_IMAGE_CLICK -> {
                val path =
                    ((CallBackData?.data as MediaData).path?.path
                        ?: "")

                // An avatar image closes both album pickers and opens the crop. A cover image is
                // loaded into the cover crop view after the default delay.
                if (getCurrentUpload() == UploadType.AVATAR) {
                    closeSelectImageAlbumDetail()
                    closeSelectImageAlbum()
                    requireView().findViewById<AvatarCropView>(R.id.vFrgMyProCropAvatar)
                        .setInputImage(path)
                    openCropAvatar()
                } else {
                    defaultDelayAction {
                        requireView().findViewById<CoverCropViewWithAlbum>(R.id.vFrgMyProCropCoverAlbum)
                            .refreshLocalCover(path)
                    }
                }
            }
            // Cancel on the image list closes the avatar detail picker or, for a cover, hides only
            // the detail list inside the crop view.
            ActionClick.ACTION_CHOOSE_ALBUM_IMAGE_CANCEL -> {
                if (getCurrentUpload() == UploadType.AVATAR) {
                    closeSelectImageAlbumDetail()
                } else {
                    toGone(requireView().findViewById<CoverCropViewWithAlbum>(R.id.vFrgMyProCropCoverAlbum).alBumDetailLisView)
                }
            }
            // Crop is done from the album flow: the file is uploaded and the view closed. Unlike
            // the local flow, the cover is not previewed here.
            ActionClick.REQUEST_DONE_CROP_COVER -> {
                val localMediaData = CallBackData?.data as? LocalMediaData
                presenter.pServerUploadFileMedia(
                    context = requireContext(),
                    file = File(localMediaData?.path ?: ""),
                    option = getCurrentUpload()
                )
                AppConstants.updatePhotoEditCoverAvatar(null)
                closeCropCoverAlbum()
            }
            ActionClick.REQUEST_OPEN_EDIT_PHOTO -> (CallBackData?.data as? LocalMediaData)
                .run {
                    if (this == null) {
                        Toast.makeText(
                            context,
                            getString(R.string.lb_error_invalid_data),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    vOpenEditorPhoto(
                        arrayOf(
                            this.path
                        ), true
                    )
                }
            ActionClick.ACTION_CHOOSE_ALBUM_CLICK -> {
                // The album id and name are stored first, because the filter request and its
                // answer read them back.
                updateCurrentData(
                    KEY_GET_CURRENT_SELECT_ALBUM,
                    (CallBackData?.data as? AlbumData)?.uuid
                )
                updateCurrentData(
                    KEY_GET_CURRENT_SELECT_NAME,
                    (CallBackData?.data as? AlbumData)?.name
                )
                presenter.pPerformServerGetAlbumDetailFilter(
                    AlbumRequestParam(
                        getAlbumID(),
                        ConstantsValue.FileType.IMAGE.value,
                        1
                    )
                )
                if (getCurrentUpload() == UploadType.AVATAR)
                    openSelectImageAlbumDetail()
                else
                    toVisible(requireView().findViewById<CoverCropViewWithAlbum>(R.id.vFrgMyProCropCoverAlbum).alBumDetailLisView)
            }
            ActionClick.ACTION_CHOOSE_ALBUM_LOAD_MORE -> {
                // validRequestLoadmore supplies the next page for the key, and the albums are
                // requested with fromSelect true.
                validRequestLoadmore(KEY_GET_CURRENT_ALBUM) { requestFetchingListAlbum(it, true) }
            }
            ActionClick.ACTION_CHOOSE_ALBUM_DETAIL_LOAD_MORE -> {
                validRequestLoadmore("ENDPOINT_SERVER_GET_ALBUM_DETAIL_FILTER") {
                    presenter.pPerformServerGetAlbumDetailFilter(
                        AlbumRequestParam(
                            getAlbumID(),
                            ConstantsValue.FileType.IMAGE.value,
                            it
                        )
                    )
                }

            }
            ActionClick.ACTION_CHOOSE_ALBUM_CANCEL -> {

                if (getCurrentUpload() == UploadType.AVATAR) {
                    closeSelectImageAlbum()
                    closeSelectImageAlbumDetail()
                } else {
                    val cropCpver = requireView().findViewById<CoverCropViewWithAlbum>(R.id.vFrgMyProCropCoverAlbum)
                    // For a cover, cancel from the detail list goes back to the album list; cancel
                    // from the album list closes the view.
                    if (cropCpver.alBumDetailLisView.isVisible) {
                        toGone(cropCpver.alBumDetailLisView)
                        toVisible(cropCpver.getAlbumListView())
                        return
                    }
                    closeCropCoverAlbum()
                }

            }
            ActionClick.ON_CLICK_BACK -> {
                closeCropCoverAlbum()
            }
            else -> {}
        }
    }

    // Posts are requested with a search param that holds only the page.
    fun requestFetchingListPostsOfUser(page: Int) {
        presenter.pGetCurrentUserPosts(ProfileSearchPostRequest.SearchPostParam(page = page))
    }

    fun requestFetchingListPostsOfFollowing(page: Int) {
        presenter.pGetCurrentUserFollowingPosts(ProfileSearchPostRequest.SearchPostParam(page = page))
    }

    // fromSelect true sends the answer to the open album picker instead of the tab.
    fun requestFetchingListAlbum(page: Int, fromSelect: Boolean) {
        presenter.pGetCurrentUserAlbum(page, fromSelect)
    }

    // Events, like challenges, are requested around AppConstants.DEFAULT_LOCATION.
    fun requestFetchingListEvent(page: Int) {
        presenter.pGetCurrentUserEvents(
            AppConstants.DEFAULT_LOCATION.latitude,
            AppConstants.DEFAULT_LOCATION.longitude,
            page
        )
    }

    /**
     * Moves to the header's tab [tabIndex] (a TabPos) after the default delay and loads its first
     * page when needed.
     */
    fun handleActionChangeTab(tabIndex: Int) {
        defaultDelayAction(FrgMyProfileHandleActionChangeTab(tabIndex, this))
    }

    // Album delete and edit only mark the profile modified and do not reach the base class
    // handler.
    override fun vOnCallApiSuccess(method: String, message: ByteArray?) {
        if (method == "ENDPOINT_SERVER_DELETE_ALBUM" || method == "ENDPOINT_SERVER_PUT_EDIT_ALBUM")
            isModifiedProfile = true
        else
            super.vOnCallApiSuccess(method, message)
    }

    fun requestFetchingListPartner(page: Int) {
        presenter.pGetCurrentUserPartners(page)
    }

    fun requestFetchingListDeals(page: Int) {
        presenter.pGetCurrentUserDeals(MyProfileRequestParam(page))
    }

    // Requests the next page of followers; the answer goes to the bottom sheet's updateList.
    internal fun handleLoadMoreFollower() {
        validRequestLoadmore("ENDPOINT_SERVER_GET_LIST_FOLLOWER") {
            presenter.pServerGetListFollowers(
                ProfileSearchPostRequest.SearchPostParam(
                    it
                )
            )
        }
    }

    internal fun handleLoadMoreFollowing() {
        validRequestLoadmore("ENDPOINT_SERVER_GET_LIST_FOLLOWING") {
            presenter.pServerGetListFollowing(
                ProfileSearchPostRequest.SearchPostParam(
                    it
                )
            )
        }
    }

    // Albums and posts are deleted according to their type; any other payload is ignored.
    fun doDelete(callBackData: CallBackData?) {
        if (callBackData?.data != null) {
            val data = callBackData.data
            if (data is AlbumData) {
                deleteAlbum(data)
            }
            if (data is PersonalHomeData) {
                deletePost(data)
            }
        }
    }

    fun doEdit(callBackData: CallBackData?) {
        if (callBackData?.data != null) {
            val data = callBackData.data
            // A missing position becomes 0. Albums open the title dialog and posts open their
            // editor.
            val i = callBackData.position ?: 0
            if (data is AlbumData) {
                displayDialogEditAlbumTitle(data, i)
                return
            }
            if (data is PersonalHomeData) {
                doEditPost(data)
            }
        }
    }

    // Raises the collapse flag first, then opens the editor that fits the post. That is the event,
    // challenge, deal or partner share screen, the share-post screen for shared content, or the
    // post detail editor for anything else.
    override fun doEditPost(data: PersonalHomeData) {
        updateCurrentData(KEY_IS_COLLAPSE, true)
        if (data.attachmentData != null) {
            if (data.attachmentData != null) {
                val postType = MyProPostType.getPostType(data.attachmentData!!)

                if (postType == MyProPostType.Event.type) {
                    vOpenShareEventScreen(
                        "FrgMyProfile", data.attachmentData?.event?.uuid
                            ?: "", "", true, data.uuid
                    )
                } else if (postType == MyProPostType.Challenge.type) {
                    vOpenShareChallengeScreen(
                        data.attachmentData?.challenge?.uuid
                            ?: "", true, data.uuid
                    )
                } else if (postType == MyProPostType.Deal.type) {
                    vOpenSharePromotionScreen(
                        data.attachmentData?.promotion?.uuid
                            ?: "", true, data.uuid
                    )
                } else if (postType == MyProPostType.Partner.type) {
                    vOpenSharePartnerScreen(
                        data.attachmentData?.partner?.uuid ?: "",
                        true, data.uuid
                    )
                } else if (postType == MyProPostType.ShareContent.type
                    || postType == MyProPostType.ShareImage.type
                    || postType == MyProPostType.ShareVideo.type
                    || postType == MyProPostType.ShareAlbum.type
                    || postType == MyProPostType.ShareLink.type
                    || postType == MyProPostType.ShareAudio.type
                ) {
                    vOpenSharePostScreen("FrgMyProfile", data.uuid ?: "", true)
                } else {
                    // With the detail post open, the edit is marked and the post id stored so the
                    // detail view can refresh that post.
                    if (displayedDetailPost) {
                        isEdit = true
                        updateCurrentData(KEY_CURRENT_EDIT_POST_ID, data.uuid)
                    }
                    vOpenDetailMyPostScreen("FrgMyProfile", data.uuid ?: "")
                }
            }
        } else {
            if (displayedDetailPost) {
                isEdit = true
                updateCurrentData(KEY_CURRENT_EDIT_POST_ID, data.uuid)
            }
            vOpenDetailMyPostScreen("FrgMyProfile", data.uuid ?: "")
        }
    }

    // Deletes on the server, lowers the posts count, removes the post from the bound holder and
    // shows the placeholder at 0. For example, a count of 1 becomes 0 and the placeholder replaces
    // the list. The cached post list is not touched.
    private fun deletePost(data: PersonalHomeData) {
        //update api
        presenter.pDeletePost(data.uuid ?: "")
        //update view
        val postTab =
            requireView().findViewById<CustomTabHeader>(R.id.rvMyProBottomHeader).getItem(
                TabPos.POSTS.pos
            )
        if (postTab != null) {
            postTab.number = postTab.number - 1
            requireView().findViewById<CustomTabHeader>(R.id.rvMyProBottomHeader)
                .refreshItem(
                    TabPos.POSTS.pos, postTab
                )
            //delete data list
            val holder =
                requireView().findViewById<RecyclerView>(R.id.rvMyProBottomContainer).findViewHolderForAdapterPosition(
                    TabPos.POSTS.pos
                )
            if (holder is HolderFrgMyProPostsContainer) {
                holder.deletePost(data)
            }
            if (postTab.number == 0) {
                (requireView().findViewById<RecyclerView>(R.id.rvMyProBottomContainer)
                    .adapter as AdapterMyProBottomContents).refreshItem(
                    TabPos.POSTS.pos,
                    MyProfileData.TabPostsEmpty()
                )
            }
        }
    }

    // Same view update as above, by post id and without a server call.
    private fun deletePost(postId: String) {
        //update view
        val postTab =
            requireView().findViewById<CustomTabHeader>(R.id.rvMyProBottomHeader).getItem(
                TabPos.POSTS.pos
            )
        if (postTab != null) {
            postTab.number = postTab.number - 1
            requireView().findViewById<CustomTabHeader>(R.id.rvMyProBottomHeader)
                .refreshItem(
                    TabPos.POSTS.pos, postTab
                )
            //delete data list
            val holder =
                requireView().findViewById<RecyclerView>(R.id.rvMyProBottomContainer).findViewHolderForAdapterPosition(
                    TabPos.POSTS.pos
                )
            if (holder is HolderFrgMyProPostsContainer) {
                holder.deletePost(postId)
            }
            if (postTab.number == 0) {
                (requireView().findViewById<RecyclerView>(R.id.rvMyProBottomContainer)
                    .adapter as AdapterMyProBottomContents).refreshItem(
                    TabPos.POSTS.pos,
                    MyProfileData.TabPostsEmpty()
                )
            }
        }
    }

    // Deletes the album on the server and from the cached list, lowers the albums count and copies
    // it into the cached user. It also removes the album from the bound holder and shows the
    // placeholder at 0.
    private fun deleteAlbum(data: AlbumData) {
        //update api
        presenter.pDeleteAlbum(data.uuid)
        //update view
        val albumTab =
            requireView().findViewById<CustomTabHeader>(R.id.rvMyProBottomHeader).getItem(
                TabPos.ALBUMS.pos
            )

        getCurrentUserAlbum().remove(data)

        if (albumTab != null) {
            albumTab.number = albumTab.number - 1
            requireView().findViewById<CustomTabHeader>(R.id.rvMyProBottomHeader)
                .refreshItem(
                    TabPos.ALBUMS.pos, albumTab
                )
            //update album
            currentUserData?.num_album = albumTab.number
            //delete data list
            val holder =
                requireView().findViewById<RecyclerView>(R.id.rvMyProBottomContainer).findViewHolderForAdapterPosition(
                    TabPos.ALBUMS.pos
                )
            if (holder is HolderFrgMyProAlbumsContainer) {
                holder.deleteAlbum(data)
            }
            if (albumTab.number == 0) {
                (requireView().findViewById<RecyclerView>(R.id.rvMyProBottomContainer)
                    .adapter as AdapterMyProBottomContents).refreshItem(
                    TabPos.ALBUMS.pos,
                    MyProfileData.TabAlbumsEmpty()
                )
            }
        }
    }

    // Updates the album at pos in the bound holder only.
    private fun editAlbum(pos: Int, data: AlbumData) {
        //update view
        val holder =
            requireView().findViewById<RecyclerView>(R.id.rvMyProBottomContainer).findViewHolderForAdapterPosition(
                TabPos.ALBUMS.pos
            )
        if (holder is HolderFrgMyProAlbumsContainer) {
            holder.editAlbum(pos, data)
        }
    }

    // Raises the albums count, inserts the album at the top of the cached list and then into the
    // view, replacing the placeholder if it is shown. With no albums tab header item, nothing
    // changes.
    private fun addNewAlbum(data: MediaData, addAlbumRequest: AddAlbumRequest?) {

        val albumTab =
            requireView().findViewById<CustomTabHeader>(R.id.rvMyProBottomHeader).getItem(
                TabPos.ALBUMS.pos
            )

        if (albumTab != null) {

            albumTab.number = albumTab.number + 1

            requireView().findViewById<CustomTabHeader>(R.id.rvMyProBottomHeader)
                .refreshItem(
                    TabPos.ALBUMS.pos,
                    albumTab
                )
            //update data number of album
            currentUserData?.num_album = albumTab.number

            //update data list
            val albumData =
                AlbumData(
                    data.uuid,
                    data.name,
                    data.dateCreated,
                    desc = addAlbumRequest?.desc ?: ""
                )
            getCurrentUserAlbum().add(0, albumData)
            //update view
            if (adapterContent?.getItem(TabPos.ALBUMS.pos) is MyProfileData.TabAlbumsEmpty) {
                adapterContent?.refreshItem(
                    TabPos.ALBUMS.pos,
                    MyProfileData.TabAlbums(arrayListOf(albumData))
                )
            } else {
                val holder =
                    requireView().findViewById<RecyclerView>(R.id.rvMyProBottomContainer)?.findViewHolderForAdapterPosition(
                        TabPos.ALBUMS.pos
                    )
                if (holder is HolderFrgMyProAlbumsContainer) {
                    holder.addAlbum(albumData)
                }
            }
        }
    }

    // Routes a picked or captured image to the crop view for the stored target.
    fun handleReceiveImage(picture: String) {
        when (getCurrentUpload()) {
            UploadType.AVATAR -> {
                // The crop view is given the image first, so that opening it reloads this image.
                requireView().findViewById<AvatarCropView>(R.id.vFrgMyProCropAvatar)
                    .setInputImage(
                        picture
                    )
                openCropAvatar()
            }
            UploadType.COVER -> {
                // For a cover, the crop view opens first and receives the image afterwards.
                openCropCover()
                requireView().findViewById<CoverCropView>(R.id.vFrgMyProCropCover)
                    .refreshLocalCover(
                        picture
                    )
            }
            else -> {
            }
        }
    }

  // Saves the cover to the profile only when url is blank or a web link, so a local crop path is
  // only previewed until the upload returns its URL. An empty url shows the default cover.
  private fun refreshCover(url: String) {
    if (url.isBlank() || AppConstants.isWebUrlLink(url)) {
      presenter.pPerformServerUpdateProfile(
          UpdateProfileRequest.UpdateProfileParam(
              cover = url
          )
      )
    }

    // Set cover
    if (url.isEmpty()) {
      view!!.findViewById<ViewHeaderMyProfile>(R.id.vMyProHeader)?.let {
        it.bindDrawable(R.drawable.bg_cover_default) { _, obj, action ->
          doingActionClick(obj, action)
        }
      }
    } else {
      view!!.findViewById<ViewHeaderMyProfile>(R.id.vMyProHeader)?.let {
        it.bindView(url, ViewHeaderMyProfile.HeaderMediaType.IMAGE) { _, obj, action ->
          doingActionClick(obj, action)
        }
      }
    }

    // The cached user's cover becomes this url before updateLocalUserData re-caches it and updates
    // AppConstants.
    Companion.currentUserData?.cover = UploadImageData(path = url, original = url)
    updateLocalUserData(Companion.currentUserData)
  }

  // Same rules as refreshCover; the avatar image is given only a path.
  private fun refreshAvatar(url: String) {
    if (url.isBlank() || AppConstants.isWebUrlLink(url)) {
      presenter.pPerformServerUpdateProfile(
          UpdateProfileRequest.UpdateProfileParam(
              avatar = url
          )
      )
    }

    // Set Avatar
    view!!.findViewById<AppCompatImageView>(R.id.imgFrgMyProAvatar).loadCircleAvatar(url)

    Companion.currentUserData?.avatar = UploadImageData(path = url)
    updateLocalUserData(Companion.currentUserData)
  }

  // Shows the request strip when the list is non-empty and hides it otherwise. A new adapter and
  // horizontal layout manager are set on each call.
  private fun refreshRequestFollowList(list: MutableList<UserPost>) {
    if (list.isNotEmpty()) {
      val resFol: View = view!!.findViewById(R.id.vMyProResFol)
      resFol.toVisible()

      // Check add more
      if (getCurrentMaxPage("ENDPOINT_SERVER_GET_LIST_REQUEST_FOLLOWING") > 1) {
        list.add(UserPost())
      }

      view!!.findViewById<RecyclerView>(R.id.rcvMyProResFol)?.apply {
        this.layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)

        this.adapter = AdapterMyProRequestFollow(list) { _, obj, action ->
          doingActionClick(obj, action)
        }
      }
    } else {
      val resFol: View = view!!.findViewById(R.id.vMyProResFol)
      resFol.toGone()
    }
  }

  // Runs only while the strip is visible. The cached pending count drops by one. The Int that
  // removeRequest returns, or 0 when there is no adapter, hides the strip when it is 0 or less.
  private fun removeUserFromRequest(userId: String?) {
    if (userId.isNullOrEmpty()) return

    val resFol: View = view!!.findViewById(R.id.vMyProResFol)
    if (resFol.visibility == View.VISIBLE) {
      val listRequest = view!!.findViewById<RecyclerView>(R.id.rcvMyProResFol)
          .let {
            it.adapter
          }.let {
            it as? AdapterMyProRequestFollow
          }?.let {
            it.removeRequest(userId)
          } ?: 0

      Companion.currentUserData?.let {
        it.num_request_follow = it.num_request_follow - 1
      }

      if (listRequest <= 0) {
        val resFol: View = view!!.findViewById(R.id.vMyProResFol)
        resFol.toGone()
      }
    }
  }

    // Applies the no-following state to whichever posts holder is bound. Nothing happens when the
    // item is not laid out.
    private fun refreshTabPosNoFollowing() {
        val containerRecycler =
            requireView().findViewById<RecyclerView?>(R.id.rvMyProBottomContainer)
        val holder = containerRecycler?.findViewHolderForAdapterPosition(TabPos.POSTS.pos)
        if (holder is HolderFrgMyProPostsContainer) {
            holder.updateNoFollowing()

        } else if (holder is HolderFrgMyProPostsEmpty) {
            holder.updateNoFollowing()
        }
    }

    // endregion --------- refresh bottom tab ---------

    // region -------------- All select image function ---------------------

    fun openSelectImageAlbum() {
        // Each open hides the bottom bar and slides the overlay up, and the given action is
        // reported when the slide ends. ACTION_END_TRANSITION_ALBUM makes handleSelectAlbum load
        // the albums.
        hideBottom()
        requireView().findViewById<CustomAlbumSelect?>(R.id.vProSelectAlbum)?.let { vProSelectAlbum ->
            val container = requireView().findViewById<ConstraintLayout>(R.id.container)
            slideUpVisible(
                vProSelectAlbum,
                container,
                ActionClick.ACTION_END_TRANSITION_ALBUM
            ) { _, data, action ->
                handleSelectAlbum(data, action)
            }
        }
    }

    private fun closeSelectImageAlbum() {
        // Each close shows the bottom bar again before sliding the overlay out.
        showBottom()
        requireView().findViewById<CustomAlbumSelect?>(R.id.vProSelectAlbum)?.let { vProSelectAlbum ->
            slideUpInVisible(
                vProSelectAlbum,
                requireView().findViewById<ConstraintLayout>(R.id.container)
            )
        }
    }

    private fun openSelectImageAlbumDetail() {
        hideBottom()
        requireView().findViewById<CustomAlbumImageSelect?>(R.id.vProSelectAlbumDetail)?.let { vProSelectAlbumDetail ->
            val container = requireView().findViewById<ConstraintLayout>(R.id.container)
            slideUpVisible(
                vProSelectAlbumDetail,
                container,
                ActionClick.ACTION_END_TRANSITION_ALBUM_IMAGE
            ) { _, data, action ->
                handleSelectAlbum(data, action)
            }
        }

    }

    private fun closeSelectImageAlbumDetail() {
        showBottom()
        requireView().findViewById<CustomAlbumImageSelect?>(R.id.vProSelectAlbumDetail)?.let { vProSelectAlbumDetail ->
            slideUpInVisible(
                vProSelectAlbumDetail,
                requireView().findViewById<ConstraintLayout>(R.id.container)
            )
        }
    }

    private fun closeSelectImage() {
        showBottom()
        // The picker's selection is reset before it slides out.
        vProSelectImage?.resetAll()
        vProSelectImage?.let { slideUpInVisible(it, container) }
    }

    // Single-image pick. When the slide ends, the picker's groups are refreshed.
    internal fun openSelectImageLocal() {
        hideBottom()
        vProSelectImage?.let { slideUpVisible(it, container, ActionClick.ACTION_CHOOSE_LOCAL_IMAGE_END_TRANSITION) {v, call, act ->
            handleActionForLocalSelectImage(call, act)
        } }
        vProSelectImage?.setSingle(true)
        vProSelectImage?.setSelectType(ConstantsValue.MediaSelectType.IMAGE)
        vProSelectImage?.initMediaLocalView(lifecycleScope) { v, callback, action ->
            handleActionForLocalSelectImage(callback, action)
        }
    }

    internal fun openSelectImageVideoLocal() {
        hideBottom()
        vProSelectImage?.let { slideUpVisible(it, container, ActionClick.ACTION_CHOOSE_LOCAL_VIDEO_IMAGE_END_TRANSITION) {v, call, act ->
            handleActionForLocalSelectImage(call, act)
        } }
        // Multi-select of images and videos, up to 50. Finishing starts the upload-to-album flow.
        vProSelectImage?.setSingle(false)
        vProSelectImage?.setLimitSelect(50)
        vProSelectImage?.setSelectType(ConstantsValue.MediaSelectType.ALL)
        vProSelectImage?.initMediaLocalView(lifecycleScope) { v, callback, action ->
            handleActionForLocalSelectImage(callback, action)
        }
    }

    private fun openCropAvatar() {
        hideBottom()
        // handleActionForLocalSelectImage has no case for ACTION_OPEN_CROP_AVATAR, so the end of
        // this slide does nothing. Crop results come through setListener.
        vFrgMyProCropAvatar?.let { slideUpVisible(it, container, ActionClick.ACTION_OPEN_CROP_AVATAR) { v, call, act ->  
            handleActionForLocalSelectImage(call, act)
        } }
        vFrgMyProCropAvatar?.setListener { v, callback, action ->
            handleActionForLocalSelectImage(callback, action)
        }
    }

    private fun closeCropAvatar() {
        showBottom()
        vFrgMyProCropAvatar?.let {  slideUpInVisible(it, container) }
        vFrgMyProCropAvatar?.clearAll()
    }

    private fun closeCropCover() {
        showBottom()
        vFrgMyProCropCover?.clearAll()
        vFrgMyProCropCover?.let { slideUpInVisible(it, container) }
    }

    internal fun openCropCover() {
        hideBottom()
        // The end of the slide sends CHECK_DIRECTORY, which refreshes the crop view's media
        // groups.
        vFrgMyProCropCover?.let { slideUpVisible(it, container, ActionClick.CHECK_DIRECTORY) { v, call, act ->
            handleActionForLocalSelectImage(call, act)
        } }
        vFrgMyProCropCover?.refreshView(lifecycleScope) { v, callback, action ->
            handleActionForLocalSelectImage(callback, action)
        }
        vFrgMyProCropCover?.localMediaView?.hideBack()
    }

    private fun closeCropCoverAlbum() {
        showBottom()
        vFrgMyProCropCoverAlbum?.clearAll()
        vFrgMyProCropCoverAlbum?.let { slideUpInVisible(it, container) }
    }

    internal fun openCropCoverAlbum() {
        hideBottom()
        // The end of the slide sends ACTION_END_TRANSITION_ALBUM to handleSelectAlbum, which
        // rebinds this view's listener to handleSelectAlbum as well.
        vFrgMyProCropCoverAlbum?.let { slideUpVisible(it, container, ActionClick.ACTION_END_TRANSITION_ALBUM) { v, call, act ->
            handleSelectAlbum(call, act)
        } }
        vFrgMyProCropCoverAlbum?.refreshView { v, callback, action ->
            handleActionForLocalSelectImage(callback, action)
        }
    }

    // Shows a themed popup anchored at v with end gravity. Delete and edit items mark the profile
    // modified, the notification items open the toggle dialog, and every item reports as handled.
    @SuppressLint("RestrictedApi")
    private fun showPopupMenu(menuId: Int, v: View, data: CallBackData) {

        val wrapper: Context = ContextThemeWrapper(context, R.style.popup_menu_themes)
        val menuBuilder = MenuBuilder(wrapper)
        val inflater = MenuInflater(wrapper)
        inflater.inflate(menuId, menuBuilder)
        val optionsMenu = MenuPopupHelper(wrapper, menuBuilder, v, false, 0, R.style.popup_menu_themes)
        optionsMenu.setGravity(Gravity.END)
        optionsMenu.show()
        menuBuilder.setCallback(object : MenuBuilder.Callback{
            override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
                Log.d("FrgOtherProfile", "onMenuItemSelected :: " + item.itemId)
                when (item.itemId) {
                    R.id.menuItemFrgMyAlDelete, R.id.menuItemFrgMyProPostOnDelete, R.id.menuItemFrgMyProPostOffDelete -> {
                        isModifiedProfile = true
                        displayDialogDelete(data)
                    }
                    R.id.menuItemFrgMyAlEdit, R.id.menuItemFrgMyProPostOnEdit , R.id.menuItemFrgMyProPostOffEdit -> {
                        isModifiedProfile = true
                        doingActionClick(data, action = ActionClick.ACTION_MY_PROFILE_MENU_EDIT)
                    }
                    R.id.menuItemFrgMyProPostOffNoti, R.id.menuItemFrgMyProPostOnNoti -> {
                        displayDialogOnOff(data)
                    }
                    else -> {}
                }
                return true
            }

            override fun onMenuModeChange(menu: MenuBuilder) {

            }
        })

        optionsMenu.show()
    }

    private fun displayDialogDelete(data: CallBackData?) {
        // The new dialog replaces the current one, and the buttons dismiss whatever dialog
        // returns when they are clicked.
        dialog = generateCustomDialog(R.layout.view_dialog_delete)
        dialog?.apply {
            show()
            setCancelable(true)
            val dialog_delete_tv_cancel = findViewById<AppCompatTextView>(R.id.tvAlbumDeleCancel)
            val dialog_delete_tv_ok = findViewById<AppCompatTextView>(R.id.tvAlbumDeleOk)
            dialog_delete_tv_cancel?.setOnClickListener {
                dialog?.dismiss()
            }
            dialog_delete_tv_ok?.setOnClickListener {
                dialog?.dismiss()
                doingActionClick(data, ActionClick.ACTION_MY_PROFILE_MENU_DELETE)
            }
        }
    }

    // Reuses the delete dialog layout, with texts for turning notifications on or off.
    private fun displayDialogOnOff(notification: CallBackData?) {
        val data = notification?.data as PersonalHomeData
        dialog = generateCustomDialog(R.layout.view_dialog_delete)
        dialog?.apply {
            show()
            setCancelable(true)
            val dialog_delete_tv_cancel = findViewById<AppCompatTextView>(R.id.tvAlbumDeleCancel)
            val dialog_delete_tv_ok = findViewById<AppCompatTextView>(R.id.tvAlbumDeleOk)
            val tvDialogDelete = findViewById<AppCompatTextView>(R.id.tvDialogDelete)
            if (data.off_noti == ConstantsValue.BooleanValue.TRUE.value) {
                tvDialogDelete?.text = getString(R.string.lb_turn_on_notifications) + "?"
                dialog_delete_tv_ok?.setText(getString(R.string.lb_turn_on))
            }else{
                tvDialogDelete?.text = getString(R.string.lb_turn_off_notifications) + "?"
                dialog_delete_tv_ok?.setText(getString(R.string.lb_turn_off))
            }
            dialog_delete_tv_cancel?.setOnClickListener {
                dialog?.dismiss()
            }
            dialog_delete_tv_ok?.setOnClickListener {
                dialog?.dismiss()
                var postNoti = PostNotiParam(data.uuid)
                // noti gets the opposite of off_noti: TRUE becomes FALSE, and any other value
                // becomes TRUE.
                if (data.off_noti == ConstantsValue.BooleanValue.TRUE.value) {
                    postNoti.noti = ConstantsValue.BooleanValue.FALSE.value
                }else {
                    postNoti.noti = ConstantsValue.BooleanValue.TRUE.value
                }
                presenter.pPostNoti(postNoti)
            }
        }
    }

    // A null albumData creates an album. Otherwise the album is renamed in place, sent to the
    // server and redrawn at pos. Title and description are trimmed.
    fun displayDialogEditAlbumTitle(albumData: AlbumData?, pos: Int) {
        dialog = generateCustomDialog(R.layout.view_dialog_create_album)
        dialog?.apply {
            show()
            setCancelable(true)
            val dialog_create_album_tv_cancel = findViewById<AppCompatTextView>(R.id.tvCancelCreateAlbumTitle)
            val dialog_create_album_tv_create = findViewById<AppCompatTextView>(R.id.tvCreateAlbumTitle)
            val dialog_create_album_vl_create = findViewById<View>(R.id.vlCreateAlbumTitle)
            val dialog_create_album_edt_title = findViewById<EditText>(R.id.edtDiaAlbumTile)
            val edtDiaAlbumDesc = findViewById<EditText>(R.id.edtDiaAlbumDesc)
            dialog_create_album_edt_title?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The create action is only available once a title is entered
                    val hasTitle = !s.isNullOrBlank()
                    dialog_create_album_tv_create?.isEnabled = hasTitle
                    dialog_create_album_vl_create?.isEnabled = hasTitle
                }
            })
            // Setting the old title fires the watcher, so an existing non-blank title enables the
            // create action at once.
            if (albumData != null) {
                dialog_create_album_edt_title?.setText(albumData?.name)
                edtDiaAlbumDesc?.setText(albumData.desc)
            }
            dialog_create_album_tv_cancel?.setOnClickListener {
                dialog?.dismiss()

            }
            dialog_create_album_tv_create?.setOnClickListener {
                dialog?.dismiss()
                val tittleStr = dialog_create_album_edt_title?.text.toString().trim()
                val edtDiaAlbumDescStr = edtDiaAlbumDesc?.text.toString().trim()
                if (albumData == null) {
                    presenter.pAddAlbum(
                        AddAlbumRequest(
                            name = tittleStr,
                            desc = edtDiaAlbumDescStr
                        )
                    )
                } else {
                    albumData?.apply {
                        this.name = tittleStr
                        this.desc = edtDiaAlbumDescStr
                        presenter.pEditAlbum(AddAlbumRequest(
                            name = this.name,
                            desc = this.desc,
                            albumId = this.uuid
                        ))
                        editAlbum(pos, this)
                    }
                }
            }
        }
    }

    // The target is stored before the dialog opens, so every later handler reads it through
    // getCurrentUpload. Each source button dismisses the dialog and passes an empty CallBackData
    // with its action.
    fun displayDialogChooseImage(
        isAvatar: Boolean,
        onClick: (View, CallBackData, ActionClick) -> Unit
    ) {
        updateCurrentData(
            KEY_GET_UPLOAD_TYPE,
            if (isAvatar) UploadType.AVATAR else UploadType.COVER
        )
        dialog = generateCustomDialog(R.layout.view_dialog_select_image)
        dialog?.apply {
            setCancelable(true)
            show()
            val tvDialogSelectImageTitle =
                findViewById<AppCompatTextView>(R.id.tvDialogSelectImageTitle)
            if (isAvatar) {
                tvDialogSelectImageTitle?.setText(getString(R.string.lb_change_avatar))
            } else {
                tvDialogSelectImageTitle?.setText(getString(R.string.lb_change_cover))
            }
            val tvDialogSelectImageRemove =
                findViewById<AppCompatTextView>(R.id.tvDialogSelectImageRemove)
            val tvDialogSelectImageAlbum =
                findViewById<AppCompatTextView>(R.id.tvDialogSelectImageAlbum)
            val tvDialogSelectImageLibrary =
                findViewById<AppCompatTextView>(R.id.tvDialogSelectImageLibrary)
            val tvDialogSelectImageCancel =
                findViewById<AppCompatTextView>(R.id.tvDialogSelectImageCancel)
            tvDialogSelectImageCancel?.setOnClickListener {
                dialog?.dismiss()
            }
            tvDialogSelectImageRemove?.setOnClickListener {
                dialog?.dismiss()
                onClick(
                    it,
                    CallBackData(),
                    ActionClick.ACTION_MY_PROFILE_REMOVE_PHOTO
                )
            }
            tvDialogSelectImageAlbum?.setOnClickListener {
                dialog?.dismiss()
                onClick(
                    it,
                    CallBackData(),
                    ActionClick.ACTION_MY_PROFILE_CHOOSE_ALBUM
                )
            }
            tvDialogSelectImageLibrary?.setOnClickListener {
                dialog?.dismiss()
                onClick(
                    it,
                    CallBackData(),
                    ActionClick.ACTION_MY_PROFILE_CHOOSE_LIBRARY
                )
            }
        }
    }

    // beginDelayedTransition must come before the visibility change, so that the change is
    // animated as a slide from the bottom. Showing hides the bottom bar; hiding restores it.
    fun toggleInfoBottom(target: View, parent: ViewGroup, show: Boolean, duration: Long) {
        val dialog_media_tv_title: Transition =
            Slide(Gravity.BOTTOM)
        dialog_media_tv_title.duration = duration
        dialog_media_tv_title.addTarget(target)
        dialog_media_tv_title.interpolator = DecelerateInterpolator()
        TransitionManager.beginDelayedTransition(parent, dialog_media_tv_title)
        if (show) {
            hideBottom()
            target.visibility = View.VISIBLE
        } else {
            showBottom()
            target.visibility = View.GONE
        }
    }

    // If the current dialog already holds the album selector, only its list is updated. Otherwise
    // a new chooser dialog is built.
    private fun showDialogForUploadAlbum(albums: List<AlbumData>) {
        var vSelectAlbum: ViewSelectAlbum? = null
        dialog?.findViewById<ViewSelectAlbum>(R.id.vSelectAlbum)?.apply {
            vSelectAlbum = this
            updateList(albums)
        } ?: run {
            dialog = generateCustomDialog(R.layout.view_dialog_choose_album)
            dialog?.apply {
                setCancelable(true)
                this.show()
                vSelectAlbum = findViewById<ViewSelectAlbum>(R.id.vSelectAlbum)
                // Clears the dialog field only if it still points to this dialog, so a newer
                // dialog is not lost.
                setOnDismissListener {
                    if (dialog === this) dialog = null
                }
                val tvDialogSelectAlbumOk =
                    findViewById<AppCompatTextView>(R.id.tvDialogSelectAlbumOk)
                val tvDialogSelectAlbumCancel =
                    findViewById<AppCompatTextView>(R.id.tvDialogSelectAlbumCancel)
                vSelectAlbum?.outListener = { v, data, type ->
                    when (type) {
                        ActionClick.ACTION_MY_PROFILE_ALBUM_LOAD_MORE -> doingActionClick(
                            data,
                            ActionClick.ACTION_MY_PROFILE_ALBUM_LOAD_MORE_MINI
                        )
                        ActionClick.ACTION_MY_PROFILE_CREATE_ALBUM -> {
                            dialog?.dismiss()
                            displayDialogEditAlbumTitle(null, -1)
                        }
                        else -> {
                        }
                    }
                }
                // With no albums, the empty state is shown. Otherwise the previous selection is
                // kept when its uuid is still in the list, and the first album is selected when it
                // is not.
                if ((albums?.toList() ?: emptyList()).isNullOrEmpty()) {
                    vSelectAlbum?.updateView(null)
                } else {
                    vSelectAlbum?.updateList(albums)
                    vSelectAlbum?.apply {
                        if (this.selectedAlbum != null) {
                            // Keep the previous selection if it is still in the list
                            var albumResult: AlbumData? = null
                            for (albumStart in albums) {
                                if (albumStart.uuid == selectedAlbum?.uuid) {
                                    albumResult = albumStart
                                    break
                                }
                            }
                            if (albumResult != null) {
                                vSelectAlbum?.updateView(albumResult)
                            } else {
                                vSelectAlbum?.updateView(albums?.get(0))
                            }
                        } else {
                            vSelectAlbum?.updateView(albums?.get(0))
                        }
                    }
                }
                // Cancel drops the pending upload media.
                tvDialogSelectAlbumCancel?.setOnClickListener {
                    MainActivity.currentUploadLocalData = null
                    dialog?.dismiss()
                }
                // OK requires a selected album. It is saved as JSON in preferences, its uuid
                // becomes the upload target, and MainActivity starts the upload; activity must be
                // a MainActivity.
                tvDialogSelectAlbumOk?.setOnClickListener {
                    if (vSelectAlbum?.selectedAlbum == null) {
                        Toast.makeText(
                            context,
                            "Please select or create an album",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        EasySharedPreference.putString(
                            "snapble.last.select.album.name",
                            Gson().toJson(vSelectAlbum!!.selectedAlbum)
                        )
                        MainActivity.currentUploadAlbumId = vSelectAlbum?.selectedAlbum?.uuid
                        dialog?.dismiss()
                        dialog = null
                        (activity as MainActivity).startUploadAlbum(true)
                    }
                }
            }
        }
    }

    // Asks for both storage permissions. If granted, CheckFilePermissionAction runs for the type;
    // a denial is logged, and a permanent denial opens the settings dialog.
    internal fun checkFilePermission(type: UploadType) {
        askPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            acceptedblock = CheckFilePermissionAction(type, this)
        ).onDeclined(PermissionDenyLogger).runtimePermission.onForeverDenied {
			Log.v("FrgMyProfile", "Permission Deny onForeverDenied")
            vOnOpenSettingDialog(it)
        }
    }

    // type 0: follow, 1: unfollow, 2: cancel a follow request, 3: remove a follower
    internal fun displayDialogByType(type: Int, userId: String) {
        // Follow is sent at once with 1. The other types ask for confirmation first, and any other
        // type does nothing.
        when (type) {
            0 -> {
                presenter.pSendFollowingUser(userId, 1)
            }
            1 -> {
                val message = getString(R.string.lb_text_has_unfollow)
				CustomDialogChat.showCustomDialog(context, message, null) {
					presenter.pServerPostUnfollowRequestFollow(userId)
				}
            }
            2 -> {
                val message = getString(R.string.lb_text_remove_request)
				CustomDialogChat.showCustomDialog(context, message, null) {
					presenter.pServerPostCancelRequestFollow(userId)
				}
            }
            3 -> {
                val message = getString(R.string.lb_text_remove_follower)
				CustomDialogChat.showCustomDialog(
					context, message, null
				) {
				    presenter.pServerPostRemoveFollower(userId)
				}
            }
        }

    }

    // Each comment call wraps its arguments in a CommentRequest param for the presenter.
    public override fun callApiDeleteReply(uuid: String?, commentId: String) {
        presenter.pPerformServerDeleteComment(
			CommentRequest.DeleteCommentParam(
				uuid, commentId
			)
		)
    }

    public override fun callApiCreateNewReply(
		postId: String, commentId: String, description: String?, mode: Int?
	) {
        // The comment mode comes from the detail view, not from the mode argument, and is null
        // when there is no detail view.
        val modeParam =
            customDetailPostView?.currentModeComment?.mode
        presenter.pPerformServerPostCreateNewComment(
            CommentRequest.CreateNewCommentParam(
                postId, commentId, description, modeParam
            )
        )
    }

    override fun callApiDeleteComment(commentId: String) {
        presenter.pPerformServerDeleteComment(CommentRequest.DeleteCommentParam(commentId))
    }

    override fun callApiCreateNewComment(
        currentPostId: String?,
        currentContentComment: String?,
		mode: Int?
    ) {
        // validRequestApi runs the first block or, otherwise, opens registration. The vote, react,
        // follow, cancel, unfollow and open-profile calls below use the same pattern.
        presenter.validRequestApi({
            presenter.pPerformServerPostCreateNewComment(
                CommentRequest.CreateNewCommentParam(
                    currentPostId, null, currentContentComment, mode
                )
            )
        }, {
            vOpenRegister(false, PersonalHomeFragment.TAG)
        })
    }

    override fun callApiUpdateReply(
		uuid: String?, description: String?, commentId: String
	) {
        presenter.pPerformServerPutEditOldComment(
			CommentRequest.ModifiedNewCommentParam(
				uuid, commentId, description
			)
		)
    }

    override fun callApiGetListReactViaPost(postId: String, reactId: String) {
        presenter.pGetTypeReactPost(postId, reactId)
    }

    override fun callApiGetListReplyOfComment(postId: String, commentId: String, page: Int) {
        presenter.pPerformServerGetListReplyViaNewComment(
            CommentRequest.ListReplyViaCommentParam(
                postId, commentId, page
            )
        )
    }

    override fun callApiEditComment(id: String, content: String) {
        this.presenter.pPerformServerPutEditOldComment(
            CommentRequest.ModifiedNewCommentParam(
                id,
                null, content
            )
        )
    }

    override fun callApiFetchListSharedPost(id: String) {
        presenter.pPerformServerGetListPostShareDetail(
            ListSharingPostDetailRequest.ListSharingPostDetailParam(id, 1)
        )
    }

    override fun callApiFetchListCommentPost(id: String, page: Int) {
        presenter.pPerformServerGetListNewComment(CommentRequest.ListCommentParam(id, page))
    }

    override fun callApiVoteThisPost(voted: Int, postId: String) {
        presenter.validRequestApi({
            VoteThisPostAction(postId, voted, this)()
        }) {
            vOpenRegister(false, PersonalHomeFragment.TAG)
        }
    }

    override fun callApiReactThisPost(postId: String, reactId: String, type: Int, pos: Int) {
        presenter.validRequestApi({
            ReactThisPostAction(postId, reactId, type, this, pos)()
        }) {
            vOpenRegister(false, PersonalHomeFragment.TAG)
        }
    }

    override fun callApiFollowingThisUser(id: String) {
        presenter.validRequestApi({
            this.presenter.pSendFollowingUser(id, 1)
        }, {
            vOpenRegister(false, PersonalHomeFragment.TAG)
        })
    }

    override fun callApiCancelRequestFollow(id: String) {
        presenter.validRequestApi({
            this.presenter.pServerPostCancelRequestFollow(id)
        }, {
            vOpenRegister(false, PersonalHomeFragment.TAG)
        })
    }

    override fun callApiUnfollowThisUser(id: String) {
        presenter.validRequestApi({
            this.presenter.pServerPostUnfollowRequestFollow(id)
        }, {
            vOpenRegister(false, PersonalHomeFragment.TAG)
        })
    }

    override fun requestOpenProfileOther(id: String) {
        presenter.validRequestApi({
            vOpenProfileOtherScreen(PersonalHomeFragment.TAG, id)
        }, {
            vOpenRegister(false, PersonalHomeFragment.TAG)
        })
    }

    // Shows a cached post detail at once, when one is stored for this id.
    private fun processRefreshDetailPost(postId: String) {
        (getCurrentLocalData(
            getKeyLocalSpecialId("ENDPOINT_SERVER_GET_POST_DETAIL", postId)
        ) as? PostDetailDataResponse)?.let {
            Log.d(
                "ENDPOINT_SERVER_GET_POST_DETAIL",
                "CustomDetailPostView fetchPostData from cached postId= " + postId
            )
            vGetDataPostDetailSuccess(it)
        }
    }

    override fun requestLoadmoreRelatedPost(idPost: String) {
        validRequestLoadmore(
			getKeyLocalSpecialId(
				"ENDPOINT_SERVER_GET_RELATED_POST", idPost
			)
		) {
            presenter.pPerformServerGetListRelatedPost(idPost, it)
        }
    }

    // Resets the stored follow action to -1, then fills the detail view from the cache. Reactions
    // and related posts are requested only when their cache is empty. Shares and comments are
    // replayed from the cache when present and always refetched.
    override fun fetchPostData(id: String) {
        updateCurrentData(KEY_FOLLOW_ACTION, -1)
        processRefreshDetailPost(id)
        getCurrentLocalList(
			getKeyLocalSpecialId(
				"ENDPOINT_SERVER_GET_ALL_REACT_POST", id
			)
		).let {
            if (it.isNullOrEmpty()) {
                validBackgroundApi {
                    presenter.pGetReactPost(id)
                }
            } else {
                Log.d(
                    "ENDPOINT_SERVER_GET_ALL_REACT_POST",
                    "CustomDetailPostView fetchPostData from cached"
                )
                vRefreshGeneralData(
                    "ENDPOINT_SERVER_GET_ALL_REACT_POST",
                    it, id
                )
            }
        }
        getCurrentLocalList(
			getKeyLocalSpecialId(
				"ENDPOINT_SERVER_GET_RELATED_POST", id
			)
		).let {
            if (it.isNullOrEmpty()) {
                validBackgroundApi {
                    presenter.pPerformServerGetListRelatedPost(id, 1)
                }
            } else {
                Log.d(
                    "ENDPOINT_SERVER_GET_RELATED_POST",
                    "CustomDetailPostView fetchPostData from cached"
                )
                vRefreshGeneralData(
                    "ENDPOINT_SERVER_GET_RELATED_POST",
                    it, id
                )
            }
        }
        //GET LIST DATA FROM CACHED
        getCurrentLocalList(
			getKeyLocalSpecialId(
				"ENDPOINT_SERVER_GET_LIST_POST_SHARE_DETAIL", id
			)
		).let {
            if (it.isNotEmpty()) {
                Log.d(
                    "ENDPOINT_SERVER_GET_LIST_POST_SHARE_DETAIL",
                    "CustomDetailPostView fetchPostData from cached"
                )
                vRefreshGeneralData(
                    "ENDPOINT_SERVER_GET_LIST_POST_SHARE_DETAIL",
                    it, id
                )
            }
        }
        getCurrentLocalList(
			getKeyLocalSpecialId(
				"ENDPOINT_SERVER_GET_LIST_NEW_COMMENT", id
			)
		).let {
            if (it.isNotEmpty()) {
                Log.d(
                    "ENDPOINT_SERVER_GET_LIST_NEW_COMMENT",
                    "CustomDetailPostView fetchPostData from cached"
                )
                vRefreshGeneralData(
                    "ENDPOINT_SERVER_GET_LIST_NEW_COMMENT",
                    it, id
                )
            }
        }
        // The detail, shares and comments at page 1 are always requested in the background, so
        // cached content is replaced by fresh answers.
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

	override fun getInflateView(): Int {
		return R.layout.layout_frg_my_profile
	}

	override fun getTagFragment(): String {
		return "FrgMyProfile"
	}

	override fun initShrinkClick() {}

	override fun initData() {}

	override fun onCancelRequestFollowSuccess() {
	}

	override fun requestFetchDetailPost(postId: String) {
		this.presenter.pGetPostDetailViewPersonal(postId)
	}

	override fun callApiGetListReportDetailPost() {
		this.presenter.pPerformServerGetListReportPostDetail()
	}

	override fun callApiPostReportDetailPost(request: DetailPostRequest.DetailPostParam) {
		this.presenter.pPerformServerPostReportPostDetail(request)
	}

	override fun callApiPutHideDetailPost(request: DetailPostRequest.DetailPostParam) {
		this.presenter.pPerformServerPutHidePostDetail(request)
	}

	override fun callApiDeleteDetailPost(postId: String) {
		this.presenter.pDeletePost(postId)
	}

	override fun callApiPostNotiDetailPost(request: PostNotiParam) {
		this.presenter.pPostNoti(request)
	}

	override fun refreshSearchResultCancelRequestFollowState() {
		// Key 3 updates the bottom sheet through its following-side methods and key 4 through its
		// follow-side methods. Other keys fall back to this fragment's handler. The two methods
		// below work the same way.
		when (this.getCurrentKey()) {
			3 -> this.view?.findViewById<BottomInfoView>(R.id.bottomInfoView)?.onCancelFollowingUserSuccess(this.getUserId())
			4 -> this.view?.findViewById<BottomInfoView>(R.id.bottomInfoView)?.onCancelFollowUserSuccess(this.getUserId())
			else -> this.onCancelRequestFollowSuccess()
		}
	}

	override fun refreshSearchResultUnFollowState() {
		when (this.getCurrentKey()) {
			3 -> this.view?.findViewById<BottomInfoView>(R.id.bottomInfoView)?.onUnFollowingUserSuccess(this.getUserId())
			4 -> this.view?.findViewById<BottomInfoView>(R.id.bottomInfoView)?.onUnFollowUserSuccess(this.getUserId())
			else -> this.onUnfollowUserSuccess()
		}
	}

	override fun refreshSearchResultFollowState(newState: Int) {
		Log.d(getTagFragment(), "refreshSearchResultFollowState type= ${newState}")
		when (this.getCurrentKey()) {
			3 -> this.view?.findViewById<BottomInfoView>(R.id.bottomInfoView)?.onSendFollowingUserSuccess(newState, this.getUserId())
			4 -> this.view?.findViewById<BottomInfoView>(R.id.bottomInfoView)?.onSendFollowUserSuccess(newState, this.getUserId())
			else -> this.onFollowUserSuccess(newState)
		}
	}

	private fun onUnfollowUserSuccess() {
	
	}

	override fun onFollowUserSuccess(type: Int) {
		// Updates the follow state in the detail post for the user last changed, if there is one.
		this.getCurrentModifiedFollowUser()
			?.let { userModified -> this.updateStateFollowInDetailPost(userModified, type) }
	}

	override fun callApiCheckLogin(): Boolean {
		return this.presenter.prCheckUserLogined()
	}

	override fun callApiRefreshEditPost(id: String) {
		this.presenter.pGetPostDetailViewPersonal(id)
	}

	// Xoá cache các tab có số lượng khác với dữ liệu user đã lưu; trả về true nếu cần tải lại
	private fun checkNewTabData(user: LoginData): Boolean {
		// For example, a cached num_event of 3 and a new one of 4 clear the events cache and
		// return true. With no cached user, every count differs from null, so all four caches are
		// cleared and true is returned. Album or post count changes set isModifiedProfile instead
		// of clearing a cache.
		if (this.isModifiedProfile) return true
		var isNeedLoadData = false
		if (user.num_challenge != currentUserData?.num_challenge) {
			this.updateCurrentLocal(KEY_GET_CURRENT_CHALLENGE, mutableListOf<Any>())
			isNeedLoadData = true
		}
		if (user.num_event != currentUserData?.num_event) {
			this.updateCurrentLocal(KEY_GET_CURRENT_EVENT, mutableListOf<Any>())
			isNeedLoadData = true
		}
		if (user.num_promotion != currentUserData?.num_promotion) {
			this.updateCurrentLocal(KEY_GET_CURRENT_DEAL, mutableListOf<Any>())
			isNeedLoadData = true
		}
		if (user.num_partner != currentUserData?.num_partner) {
			this.updateCurrentLocal(KEY_GET_CURRENT_PARTNER, mutableListOf<Any>())
			isNeedLoadData = true
		}
		if (user.num_album != currentUserData?.num_album) {
			this.isModifiedProfile = true
			isNeedLoadData = true
		}
		if (user.num_posted != currentUserData?.num_posted) {
			this.isModifiedProfile = true
			return true
		}
		return isNeedLoadData
	}

	private fun shouldRefresh(): Boolean {
		// Pull to refresh is blocked while any picker, crop view, the bottom sheet or the detail
		// post is visible.
		if (this.view?.findViewById<CustomAlbumSelect>(R.id.vProSelectAlbum)?.visibility == View.VISIBLE) return false
		if (this.view?.findViewById<CustomAlbumImageSelect>(R.id.vProSelectAlbumDetail)?.visibility == View.VISIBLE) return false
		if (this.view?.findViewById<NewCustomViewSelectLocalMedia>(R.id.vProSelectImage)?.visibility == View.VISIBLE) return false
		if (this.view?.findViewById<BottomInfoView>(R.id.bottomInfoView)?.visibility == View.VISIBLE) return false
		if (this.view?.findViewById<AvatarCropView>(R.id.vFrgMyProCropAvatar)?.visibility == View.VISIBLE) return false
		if (this.view?.findViewById<CoverCropView>(R.id.vFrgMyProCropCover)?.visibility == View.VISIBLE) return false
		if (this.view?.findViewById<CoverCropViewWithAlbum>(R.id.vFrgMyProCropCoverAlbum)?.visibility == View.VISIBLE) return false
		if (this.customDetailPostView?.visibility == View.VISIBLE) return false
		return true
	}

	// Re-applies the albums tab only when its holder is bound.
	fun handleDoneAddMedia() {
		val holder =
			this.view?.findViewById<RecyclerView>(R.id.rvMyProBottomContainer)?.findViewHolderForAdapterPosition(
				TabPos.ALBUMS.pos
			)
		if (holder is HolderFrgMyProAlbumsContainer) {
			this.handleActionChangeTab(TabPos.ALBUMS.pos)
		}
	}

	private fun handleDoneEditPhoto() {
		// The edited image goes to the first visible crop view, in the order avatar, cover, cover
		// with album. With no URL, or no crop view visible, nothing happens.
		val url = AppConstants.photoEditCoverAvatar
		if (url.isNullOrBlank()) return
		this.view?.findViewById<AvatarCropView>(R.id.vFrgMyProCropAvatar)
			?.takeIf { view -> view.visibility == View.VISIBLE }?.let { view ->
				view.setInputImage(url)
				return
			}
		this.view?.findViewById<CoverCropView>(R.id.vFrgMyProCropCover)
			?.takeIf { view -> view.visibility == View.VISIBLE }?.let { view ->
				view.refreshLocalCover(url)
				return
			}
		this.view?.findViewById<CoverCropViewWithAlbum>(R.id.vFrgMyProCropCoverAlbum)
			?.takeIf { view -> view.visibility == View.VISIBLE }?.let { view ->
				view.refreshLocalCover(url)
				return
			}
	}

	// Closes every visible overlay. An open detail post showing comments only closes the comments;
	// otherwise the detail post is hidden. The bottom sheet closes last and requires the
	// container.
	fun closeAll() {
		this.view?.findViewById<NewCustomViewSelectLocalMedia>(R.id.vProSelectImage)
			?.takeIf { view -> view.visibility == View.VISIBLE }?.let { view ->
				this.closeSelectImage()
			}
		this.view?.findViewById<CustomAlbumSelect>(R.id.vProSelectAlbum)
			?.takeIf { view -> view.visibility == View.VISIBLE }?.let { view ->
				this.closeSelectImageAlbum()
			}
		this.view?.findViewById<CustomAlbumImageSelect>(R.id.vProSelectAlbumDetail)
			?.takeIf { view -> view.visibility == View.VISIBLE }?.let { view ->
				this.closeSelectImageAlbumDetail()
			}
		this.view?.findViewById<AvatarCropView>(R.id.vFrgMyProCropAvatar)
			?.takeIf { view -> view.visibility == View.VISIBLE }?.let { view ->
				this.closeCropAvatar()
			}
		this.view?.findViewById<CoverCropView>(R.id.vFrgMyProCropCover)
			?.takeIf { view -> view.visibility == View.VISIBLE }?.let { view ->
				this.closeCropCover()
			}
		this.view?.findViewById<CoverCropViewWithAlbum>(R.id.vFrgMyProCropCoverAlbum)
			?.takeIf { view -> view.visibility == View.VISIBLE }?.let { view ->
				this.closeCropCoverAlbum()
			}
		this.customDetailPostView?.takeIf { view -> view.visibility == View.VISIBLE }?.let { view ->
			if (this.customDetailPostView?.isShowComment == true) {
				this.customDetailPostView?.animateDisplayComment(false) {}
			}
			else this.hideDetailPostView {}
		}
		this.view?.findViewById<BottomInfoView>(R.id.bottomInfoView)
			?.takeIf { it.visibility == View.VISIBLE }?.let { view ->
				val container = this.view?.findViewById<ConstraintLayout>(R.id.container)
				this.toggleInfoBottom(view, container!!, false, 300)
			}
	}
}
