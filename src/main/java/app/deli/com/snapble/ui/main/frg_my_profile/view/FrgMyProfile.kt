package app.deli.com.snapble.ui.main.frg_my_profile.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.LoginData
import app.deli.com.snapble.data.network.response.album.AlbumData
import app.deli.com.snapble.data.network.response.explore.ChildExploreChallengeData
import app.deli.com.snapble.data.network.response.explore.ChildExploreEventData
import app.deli.com.snapble.data.network.response.explore.ChildExplorePartnerData
import app.deli.com.snapble.ui.main.frg_my_profile.adapter.AdapterMyProBottomContents
import app.deli.com.snapble.ui.main.frg_my_profile.contract.IFrgMyProfileContract
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.CustomMyProfileView
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.CustomQRCodeView
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.ViewHeaderMyProfile
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.ViewIconTouch
import app.deli.com.snapble.ui.main.frg_my_profile.data.UploadType
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProDealData
import app.deli.com.snapble.ui.main.frg_my_profile.presenter.IFrgMyProfilePresenter
import app.deli.com.snapble.ui.main.frg_other_profile.custom_view.ViewCustomButtonFollow
import app.deli.com.snapble.ui.main.new_detail_post.view.FrgCoreNewDetailPost
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.constants.AppConstants

import com.brilemex.easysharedpreferences.EasySharedPreference
import com.github.dhl.linkablelog.Log

import javax.inject.Inject

class FrgMyProfile : FrgCoreNewDetailPost(),
    IFrgMyProfileView {
    /**
     * The stored tab is a raw Int compared against pos, and the numbers run in reverse of the
     * declaration order. POSTS is 5 and PARTNERS is 0, so renumbering an entry changes which tab a
     * saved value selects.
     */
    private enum class TabPos(val pos: Int) {
        POSTS(5), ALBUMS(4), EVENTS(3), CHALLENGES(2), DEAL(1), PARTNERS(0)
    }

    companion object {
        const val TAG = "FrgMyProfile"
        private const val KEY_UNFOLLOW = 1
        private const val KEY_FOLLOW = 0
        private const val KEY_REMOVE_FOLLOWER = 3
        private const val KEY_REMOVE_REQUEST = 2
        private const val KEY_TAG_LOADING_MY_PROFILE = "KEY_TAG_LOADING_MY_PROFILE"
        /**
         * These keys read currentUserUUID once, when the companion is first initialised. A later
         * change of the UUID does not change them, so all instances keep using the keys of the
         * user current at that first access.
         */
        private val KEY_GET_CURRENT_DATA =
            "FrgMyProfile_KEY_GET_USER_DATA_${AppConstants.currentUserUUID}"
        private val KEY_GET_MY_POSTS =
            "FrgMyProfile_ENDPOINT_SERVER_GET_MY_POSTS_${AppConstants.currentUserUUID}"

        private val KEY_GET_FOLLOWING_POSTS =
            "FrgMyProfile_ENDPOINT_SERVER_GET_LIST_FOLLOWING_POST_${AppConstants.currentUserUUID}"

        private val KEY_GET_CURRENT_ALBUM =
            "FrgMyProfile_ENDPOINT_SERVER_GET_MY_ALBUM_${AppConstants.currentUserUUID}"

        private val KEY_GET_CURRENT_EVENT =
            "FrgMyProfile_ENDPOINT_SERVER_GET_MY_EVENTS_${AppConstants.currentUserUUID}"

        private val KEY_GET_CURRENT_CHALLENGE =
            "FrgMyProfile_ENDPOINT_SERVER_GET_MY_CHALLENGES_LIST_${AppConstants.currentUserUUID}"

        private val KEY_GET_CURRENT_DEAL =
            "FrgMyProfile_ENDPOINT_SERVER_GET_MY_DEAL_${AppConstants.currentUserUUID}"

        private val KEY_GET_CURRENT_PARTNER =
            "FrgMyProfile_ENDPOINT_SERVER_GET_MY_PARTNERS_${AppConstants.currentUserUUID}"
        private val KEY_GET_CURRENT_SELECT_ALBUM =
            "FrgMyProfile_KEY_GET_CURRENT_SELECT_ALBUM_${AppConstants.currentUserUUID}"
        internal val KEY_GET_UPLOAD_TYPE =
            "FrgMyProfile_KEY_GET_UPLOAD_TYPE_${AppConstants.currentUserUUID}"

        internal val KEY_CURRENT_TAB =
            "FrgMyProfile_KEY_CURRENT_TAB_${AppConstants.currentUserUUID}"

        private val KEY_GET_CURRENT_SELECT_NAME =
            "FrgMyProfile_KEY_GET_CURRENT_SELECT_NAME_${AppConstants.currentUserUUID}"

        internal val KEY_IS_COLLAPSE =
            "FrgMyProfile_KEY_IS_COLLAPSE_${AppConstants.currentUserUUID}"
        /**
         * This flag lives in the companion, so it is shared by every instance of this fragment. It
         * is nullable, so it is read with == true.
         */
        private var isEditAlbum: Boolean? = false

    }

    private var adapterContent: AdapterMyProBottomContents? = null
    internal var isModifiedProfile = false
    internal var isSearch = false
    private var qrView: CustomQRCodeView? = null
    private var numFollower = 0
    private var numFollowing = 0


    @Inject
    lateinit var presenter: IFrgMyProfilePresenter<IFrgMyProfileView, IFrgMyProfileContract>


    /**
     * Only the List type is checked by this cast. The element type is erased, so a stored list of
     * another type fails only when its elements are read.
     */
    internal val getCurrentUserPost: MutableList<PersonalHomeData>
        get() {
            return getCurrentLocalList(KEY_GET_MY_POSTS) as MutableList<PersonalHomeData>
        }

    internal val getCurrentUserFollowingPost: MutableList<PersonalHomeData>
        get() {
            return getCurrentLocalList(KEY_GET_FOLLOWING_POSTS) as MutableList<PersonalHomeData>
        }

    internal val getCurrentUserAlbum: MutableList<AlbumData>
        get() {
            return getCurrentLocalList(KEY_GET_CURRENT_ALBUM) as MutableList<AlbumData>
        }

    internal val getCurrentUserEvents: MutableList<ChildExploreEventData>
        get() {
            return getCurrentLocalList(KEY_GET_CURRENT_EVENT) as MutableList<ChildExploreEventData>
        }

    internal val getCurrentUserChallenge: MutableList<ChildExploreChallengeData>
        get() {
            return getCurrentLocalList(KEY_GET_CURRENT_CHALLENGE) as MutableList<ChildExploreChallengeData>
        }

    internal val getCurrentUserPromotion: MutableList<MyProDealData>
        get() {
            return getCurrentLocalList(KEY_GET_CURRENT_DEAL) as MutableList<MyProDealData>
        }

    internal val getCurrentUserPartner: MutableList<ChildExplorePartnerData>
        get() {
            return getCurrentLocalList(KEY_GET_CURRENT_PARTNER) as MutableList<ChildExplorePartnerData>
        }

    /**
     * Falls back to "" when nothing is stored or the value is not a String.
     */
    private val getAlbumID: String
        get() {
            return (getCurrentLocalData(KEY_GET_CURRENT_SELECT_ALBUM) as? String) ?: ""
        }
    private val getAlbumName: String
        get() {
            return (getCurrentLocalData(KEY_GET_CURRENT_SELECT_NAME) as? String) ?: ""
        }
    /**
     * Falls back to POSTS (5) when nothing is stored or the value is not an Int.
     */
    internal val getCurrentTab: Int
        get() {
            return (getCurrentLocalData(KEY_CURRENT_TAB) as? Int) ?: TabPos.POSTS.pos
        }
    internal val getCurrentUpload: UploadType
        get() {
            // Falls back to AVATAR when nothing is stored or the stored value is not an
            // UploadType.
            return (getCurrentLocalData(KEY_GET_UPLOAD_TYPE) as? UploadType)
                ?: UploadType.AVATAR
        }

    private val isCollapse: Boolean
        get() {
            val data = getCurrentLocalData(KEY_IS_COLLAPSE ) as? Boolean
            return data ?: false
        }

    private fun getDealsData(): MyProDealData? {
            // Unlike the companion keys, this key is a literal without the user UUID suffix.
            return getCurrentLocalData("ENDPOINT_SERVER_GET_MY_PROMOTION_CODE") as? MyProDealData
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first fetch starts in onCreate, before any view-based setup runs.
        vForceResetProcessApi()
    }

    override suspend fun initApi() {
        Log.d(TAG, "initApi")
        if (presenter.prCheckUserLogined()) {
            // An empty name means refreshTop has not filled it yet, so a full reset runs, which
            // also fetches page 1 of posts. Otherwise only the header data and unread count are
            // refreshed.
            if (AppConstants.currentUserName.isEmpty()) {
                vForceResetProcessApi()
            } else {
                presenter.pGetUserInfo()
                presenter.pGetCurrentUserUnRead()
            }
        }
    }

    override fun vForceResetProcessApi() {
        Log.d(TAG, "vForceResetProcessApi")
        if (presenter.prCheckUserLogined()) {
            presenter.pGetUserInfo()
            presenter.pGetCurrentUserUnRead()
            // Always restarts from page 1. Which list is fetched follows the saved
            // my-post/following choice.
            if (isCheckedMyPost)
                requestFetchingListPostsOfUser(1)
            else
                requestFetchingListPostsOfFollowing(1)
        }
    }

    /**
     * Matches on the content description set in addLoadingMyProfile, not on the tag. Every
     * matching view found is passed to removeView.
     */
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

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The bottom bar is shown on every visibility change. It is hidden again only when the
        // detail post view is visible.
        showBottom()
        if (!hidden) {
            // Refetches the albums only when the Albums tab (pos 4) is current and an edit was
            // flagged. The flag is cleared before the request, so one edit triggers one reload.
            if (getCurrentTab  == TabPos.ALBUMS.pos && isEditAlbum == true) {
                isEditAlbum = false
                requestFetchingListAlbum(1, false)
            }
            val detailView =  getCustomDetailPostView()
            if (detailView?.visibility == View.VISIBLE)  hideBottom()

            handleDoneEditPhoto()
        }
    }

    /**
     * Shows cached data without a network call. If no user data is cached, the header is skipped
     * but the current tab is still filled.
     */
    override fun refreshCachedData() {
        getCurrentUserData()?.let { user ->
            refreshTop(user)
            refreshBottomHeader(user)
        }
        cachedTab()
    }

    internal val isCheckedMyPost: Boolean
        get() {
            // Defaults to true, so without a saved choice the Posts tab shows the user's own posts
            // rather than following posts.
            return EasySharedPreference.getBoolean("snapble.last.my.post.mode", true)
        }

    internal fun cachedTab() {
        Log.d(TAG, "refreshBottomTabPosts cachedTab")
        // There is no else branch, so a stored tab value outside 0..5 leaves the content list
        // untouched.
        when (getCurrentTab) {
            TabPos.POSTS.pos -> {
                if (isCheckedMyPost)
                    refreshBottomTabPosts(getCurrentUserPost)
                else
                    refreshBottomTabPosts(getCurrentUserFollowingPost)
            }

            TabPos.ALBUMS.pos -> refreshBottomTabAlbums(getCurrentUserAlbum)
            TabPos.EVENTS.pos -> refreshBottomTabEvents(getCurrentUserEvents)
            TabPos.CHALLENGES.pos -> refreshBottomTabChallenges(getCurrentUserChallenge)
            TabPos.DEAL.pos -> refreshBottomTabDeal(getCurrentUserPromotion)
            TabPos.PARTNERS.pos -> refreshBottomTabPartner(getCurrentUserPartner)
        }
    }

    private fun refreshTop(user: LoginData) {

        // A missing ranking is stored as "0".
        AppConstants.currentUserRank = user.user_ranking ?: "0"

        requireView().findViewById<AppCompatImageView>(R.id.imgFrgMyProAvatar).load(user.avatar_url) {
            placeholder(R.drawable.ic_avatar_default)
            transformations(RoundedCornersTransformation(topLeftDp = 8f.dp))
        }

        requireView().findViewById<ViewIconTouch>(R.id.imgMyProAvaCar).load(user.avatar_car) {
            size(300)
        }

        AppConstants.currentUserAvaUrl = user.avatar_url
        // initApi treats an empty currentUserName as not yet loaded and falls back to a full
        // reset. This assignment is what ends that fallback.
        AppConstants.currentUserName = user.getTitle()

        // A fresh LoginData is built from the listed fields only. Fields not passed here, such as
        // user_seeding_count and user_spent_token, are not copied from user into currentUserData.
        AppConstants.currentUserData = LoginData(
            avatar_car = user.avatar_car,
            avatar_url = user.avatar_url,
            brand_count = user.brand_count,
            challenge_count = user.challenge_count,
            create_at = user.create_at,
            target_checkin_count = user.target_checkin_count,
            user_address = user.user_address,
            user_date_of_birth = user.user_date_of_birth,
            user_email = user.user_email,
            user_fb_link = user.user_fb_link,
            user_follower_count = user.user_follower_count,
            user_following_count = user.user_following_count,
            user_frm_link = user.user_frm_link,
            user_gender = user.user_gender,
            user_instagram_link = user.user_instagram_link,
            user_level = user.user_level,
            user_phone = user.user_phone,
            user_ranking = user.user_ranking,
            user_snapping_count = user.user_snapping_count,
            user_uid = user.user_uid,
            user_username = user.user_username,
            user_verify = user.user_verify,
            user_desc = user.user_desc,
            user_website_link = user.user_website_link,
            user_wallet_address = user.user_wallet_address,
            user_fullname = user.user_fullname
        )

        requireView().findViewById<ViewHeaderMyProfile>(R.id.vMyProHeader).setInfo(user)
        requireView().findViewById<AppCompatTextView>(R.id.tvMyProfileHeader).text = getString(R.string.default_face_to_face_event)
        requireView().findViewById<AppCompatTextView>(R.id.tvMyProfileDesc).text = getString(R.string.default_face_to_face_event)

        // The banner and the tag below use exact complements of one condition, so exactly one of
        // them is visible. The banner shows only for an unverified user outside the Master
        // contract.
        requireView().findViewById<AppCompatTextView>(R.id.tvFrgMyProHeaderNotVerifyTop).isVisible = !user.isUserVerify && vrGetCurrentContract() !is IGlobalActivityContract.Master
        requireView().findViewById<TagVerifyProfileView>(R.id.tvFrgMyProHeaderVerifyTag).isVisible = user.isUserVerify || vrGetCurrentContract() is IGlobalActivityContract.Master

    }

    private fun refreshBottomHeader(user: LoginData) {
        requireView().findViewById<ViewHeaderMyProfile>(R.id.vMyProHeader)?.setInfoBottomTop(user)

        requireView().findViewById<AppCompatTextView>(R.id.tvMyProFollowers)?.text =
            getString(R.string.format_count_followers, user.userFollowerCount.toInt().beauty())
        requireView().findViewById<AppCompatTextView>(R.id.tvMyProFollowing)?.text =
            getString(R.string.format_count_follwoing, user.userFollowingCount.toInt().beauty())

        requireView().findViewById<FollowingCountView>(R.id.vFollowerCount).setViewContent(
            CountingData(
                user_snapping_count = user.user_snapping_count.toString(),
                user_follower_count = user.user_follower_count.toString(),
                user_following_count = user.user_following_count.toString(),
                user_seeding_count = user.user_seeding_count.toString().ifEmpty { "0" },
                user_spent_token = user.user_spent_token.toString().ifEmpty { "0" }
            ),
            isPoints = AppConstants.isVerifier
                    || TagVerifyProfileView.checkIsGlobal(user.user_level ?: ""),
            isMaster = vrGetCurrentContract() is IGlobalActivityContract.Master
        )
    }

    private fun refreshBottomTabPosts(list: List<PersonalHomeData>) {
        // Only the post list is supplied. The remaining arguments are passed empty.
        adapterContent?.notify(list, null, "", "", "", arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf())
    }

    private fun refreshBottomTabAlbums(list: List<AlbumData>) {
        adapterContent?.notify(list)
    }
    private fun refreshBottomTabEvents(list: List<ChildExploreEventData>) {
        adapterContent?.notify(list)
    }
    private fun refreshBottomTabChallenges(list: List<ChildExploreChallengeData>) {
        adapterContent?.notify(list)
    }
    private fun refreshBottomTabPartner(list: List<ChildExplorePartnerData>) {
        adapterContent?.notify(list)
    }

    private fun refreshBottomTabDeal(list: List<MyProDealData>) {
        adapterContent?.notify(list)
    }

    var onResultECKYC: EasyPrivateGetResult<ECKYCResult?>? = null

    /**
     * The result depends only on this fragment's current contract, not on the ECKYCResult it is
     * called on.
     */
    inline val ECKYCResult.isModerator
        get() = (getCurrentContract() is IGlobalActivityContract.Moderator)

    /**
     * A moderator result is saved to the server and the pending callback is not invoked. In both
     * cases the callback is dropped, so each registration receives at most one result.
     */
    override fun onResultEC(it: ECKYCResult) {
        if (it.isModerator) {
            presenter.pCallSaveECKYCToServer(it.toKYCData(), getString(R.string.request_verify_kyc_from_eckyc))
        } else
            onResultECKYC?.onResult(it)
        onResultECKYC = null
    }

    override fun initAdapter() {
        // The loading overlay is added before the content is set up. With MATCH_PARENT it covers
        // the whole container.
        addLoadingMyProfile()
        showBottom()
        initBottomHeader()
        initBottomContent()
    }

    private fun addLoadingMyProfile() {
        // Without a context, no overlay is created or added.
        val loading = context?.let { activity -> CustomMyProfileView(activity) }
        loading?.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )

        // Both tag and content description are set. The content description is what
        // removeLoadingMyProfile searches on.
        loading?.tag = KEY_TAG_LOADING_MY_PROFILE
        loading?.contentDescription = KEY_TAG_LOADING_MY_PROFILE
        loading?.let { requireView().findViewById<ConstraintLayout>(R.id.container)?.addView(it) }

    }

    override fun initListener() {
        showBottom()


        requireView().findViewById<ViewCustomButtonFollow>(R.id.btnFrgMyProEdit)?.setOnClickListener { vOpenEditInfoFragment(getCurrentUserData()) }
        requireView().findViewById<ImageView>(R.id.imgFrgMyProShare)?.setOnClickListener {
            // The indicator is hidden only in the vInitData callback, just before the share dialog
            // opens.
            vShowLoadingIndicator()
            val data = get()
            qrView?.vInitData(data.type, data.data, data.username, data.bg) {
                vHideLoadingIndicator()
                AppConstants.showCustomDialog(
                    activity = requireActivity(),
                    title = getString(R.string.share),
                    message = getString(R.string.str_des_show_dialog_qr_code),
                    icon = R.drawable.ic_qrcode_share,
                    viewCustom = it,
                    positiveBtnText = getString(R.string.share),
                    onClickPositiveButton = {
                        AppConstants.shareViewImage(requireContext(), it, it.context.getString(R.string.str_share_msg_qr_code))
                    }, negativeBtnText = getString(R.string.download)
                ) {
                    btnDownLoad(it.get())
                }
            }
        }

        requireView().findViewById<ViewIconTouch>(R.id.imgMyProAvaCar)?.setOnClickListener {
            displayDialogChooseImage(true) { _, data, action ->
                super.doingActionClick(data, action)
            }
        }

        requireView().findViewById<ImageView>(R.id.imgFrgMyProSearch)?.setOnClickListener { i ->
            if (getCurrentContract() is IGlobalActivityContract.Master)
                AppConstants.showSpinnerDialog(i.context, i.context.getString(R.string.search_all), listOf(i.context.getString(R.string.user), i.context.getString(R.string.campaign))
                ) { position, content ->
                    when (position) {
                        0 -> {
                            (requireActivity() as HomeActivity).replaceActiveNumberNav(true)
                        }

                        1 -> {
                            val parent = (requireActivity() as HomeActivity)
                            (parent.findViewById<BottomNavigationView>(R.id.menu_home).menu.findItem(content[0].itemId)).isChecked = true
                            parent.setEnableTabLayout(true)
                        }
                    }
                }
            else replaceActiveNumberNav(true)
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvMyProFollowers)?.setOnClickListener {
            navToListFollow(
                it,
                followModel = CustomFollowListView.FollowModel(
                    CustomFollowListView.FollowType.FOLLOWER_TYPE, when (vrGetCurrentContract()) {
                        is IGlobalActivityContract.Master -> AppConstants.currentUserSelectedUUID
                        else -> AppConstants.currentUserUUID
                    }, numFollowing, numFollower
                )
            )
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvMyProFollowing)?.setOnClickListener {
            navToListFollow(
                it,
                CustomFollowListView.FollowModel(
                    CustomFollowListView.FollowType.FOLLOWING_TYPE, when (vrGetCurrentContract()) {
                        is IGlobalActivityContract.Master -> AppConstants.currentUserSelectedUUID
                        else -> AppConstants.currentUserUUID
                    }, numFollowing, numFollower
                )
            )
        }

        requireView().findViewById<AppCompatImageView>(R.id.imgFrgMyProAvatar)?.setOnClickListener {
            // Uses the default avatar URL when no avatar URL is stored.
            vShowCustomDialogAvatar(AppConstants.currentUserAvaUrl ?: Define.DEFAULT_AVA_URL)
        }

        requireView().findViewById<ViewHeaderMyProfile>(R.id.vMyProHeader)?.setOnClickListener {
            createOpenNewPostInitSearch(CreateNewPostInitSearchData(isSelectPost = true))
            // Set after opening the new-post search so the adapter knows a detail post was opened
            // from here.
            adapterContent?.checkOpenDetailPost = true
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvFrgMyProHeaderNotVerifyTop)
            .setOnClickListener {
                // Mirrors the banner's visibility rule, but reads verification from
                // currentUserData rather than from the displayed user.
                if (vrGetCurrentContract() !is IGlobalActivityContract.Master && !AppConstants.currentUserData?.isUserVerify.orFalse())
                    vLoadData(KYCPrepareFragment())
            }

        // Pull-to-refresh runs the same full reset as onCreate: user info, unread count and page 1
        // of posts.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swiMyProfile).setOnRefreshListener {
            vForceResetProcessApi()
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swiMyProfile)?.setColorSchemeResources(R.color.branding_color)
    }

}
