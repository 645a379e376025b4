/*
 * Turns one profile-screen click, given as an ActionClick value with a CallBackData payload, into
 * the matching FrgMyProfile or presenter call. Nothing runs when the object is built. The work
 * happens only when it is invoked as a function, so the fragment's state is read at call time.
 * Each branch reads one part of the payload (uuid, value1, type, position, data or sharingData)
 * and then navigates, pages a list, opens a dialog, runs a search, picks an upload source or edits
 * or deletes a post. Many branches also store values in the fragment through updateCurrentData.
 * Any action without a branch here is passed on to the parent handler.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.UserRequest
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.album.AlbumData
import app.deli.com.snapble.data.network.response.explore.ChildExploreChallengeData
import app.deli.com.snapble.data.network.response.explore.ChildExploreEventData
import app.deli.com.snapble.data.network.response.explore.ChildExplorePartnerData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.main.explore.data.ObjectTypeExploreData
import app.deli.com.snapble.ui.main.explore.view_holder.TypeExploreClick
import app.deli.com.snapble.ui.main.explore_event_detail.custom.BottomInfoView
import app.deli.com.snapble.ui.main.frg_my_profile.data.UploadType
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.ProfileCodeRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProDealData
import app.deli.com.snapble.ui.main.my_profile_search.data.request.ProfileSearchPostRequest

import com.github.dhl.linkablelog.Log
import com.skydoves.transformationlayout.TransformationLayout

/**
 * Used as the log tag and also as the first argument of several fragment navigation calls below.
 */
private const val TAG = "FrgMyProfile"

/**
 * Action-click dispatcher for FrgMyProfile.
 * [removePost] reaches the fragment's own post removal and [superDoingActionClick]
 * its parent handler, used for every action not handled here.
 */
internal class FrgMyProfileDoingActionClick(
    private val action: ActionClick?,
    private val callback: CallBackData?,
    private val fragment: FrgMyProfile,
    private val removePost: (String) -> Unit,
    private val superDoingActionClick: (CallBackData, ActionClick?) -> Unit
) : () -> Unit {
    /**
     * Construction only captures the click, so the whole dispatch happens here, each time the
     * object is invoked.
     */
    override fun invoke() {
        handleAction()
    }

    private fun handleAction() {
        // The log comes before the payload check, so a click with a null callback is still logged.
        Log.d(TAG, "doingActionClick :: $action")
        // With no payload nothing is dispatched, not even the parent fallback, because that call
        // needs the payload as well.
        val data = callback ?: return
        // A null action matches no branch and is handed to the parent fallback as null.
        val click = action
        // Inside apply, `this` is the fragment, so the load-more and result helpers below get the
        // fragment rather than this dispatcher.
        fragment.apply {
            when (click) {
                // The displayed-detail flag is set first and the bottom is hidden last, whatever
                // the nested checks find. The transform only starts when the post has a uuid, the
                // fragment has a customDetailPostView and the tapped view is a
                // TransformationLayout.
                ActionClick.REQUEST_ITEM_PERSONAL_POST_DETAIL -> {
                    updateDisplayedDetailPost(true)
                    data.dataPersonalHome?.uuid?.let { currentId ->
                        customDetailPostView?.let {
                            (data.view as? TransformationLayout)?.let { transformLayout ->
                                it.updateFakeDetailPost(data.dataPersonalHome)
                                // The detail view is filled with the tapped post through
                                // updateFakeDetailPost before it is bound as the transform target,
                                // so the animation runs onto a view that already shows that post.
                                transformLayout.bindTargetView(it)
                                // The fragment keeps this layout as its current transform view.
                                updateCurrentTransformView(transformLayout)
                                // requireView throws if the fragment has no view, so this branch
                                // and the other lookups below assume the view exists.
                                val rootView = requireView().findViewById<ConstraintLayout>(R.id.container)
                                transformLayout.startTransform(rootView)
                                // The finish listener is built with the id captured in this click,
                                // so it keeps that id even if another post is tapped later.
                                transformLayout.setOnTransformFinishListener(FetchPostIfTrue(fragment, currentId))
                            }
                        }
                    }
                    hideBottom()
                }
                ActionClick.REQUEST_CLOSE_BOTTOM_SLIDE -> {
                    // Both the bottom info view and the container are looked up again on every
                    // click instead of being cached.
                    requireView().findViewById<BottomInfoView>(R.id.bottomInfoView).apply {
                        toggleInfoBottom(this, requireView().findViewById(R.id.container), false, 300L)
                    }
                }

                // The view holder is found by data.type, but the tab switch uses data.position. If
                // no holder exists at that adapter position, only the focus clear is skipped.
                ActionClick.ACTION_CHANGE_TAB -> {
                    Log.d(TAG, "doingActionClick :: $click :: ${data.position}")
                    requireView()
                        .findViewById<RecyclerView>(R.id.rvMyProBottomContainer)
                        .findViewHolderForAdapterPosition(data.type)
                        ?.itemView
                        ?.apply {
                            clearFocus()
                        }
                    handleActionChangeTab(data.position)
                }

                // Each open-detail branch from here through the partner click sets KEY_IS_COLLAPSE
                // to true after navigating, even when no id was found.
                ActionClick.ACTION_MY_PROFILE_ALBUM_CLICK -> {
                    (data.data as? AlbumData)?.uuid?.let { albumID ->
                        vOpenAlbumDetail(TAG, albumID)
                    }
                    updateCurrentData(FrgMyProfile.KEY_IS_COLLAPSE, true)
                }

                // The ACTION_OPEN_* branches take the target id as a string from value1. The
                // ACTION_MY_PROFILE_*_CLICK branches instead cast data.data to the explore type
                // and use its uuid, so a payload of another type opens nothing.
                ActionClick.ACTION_OPEN_CHALLENGE_DETAIL -> {
                    data.value1?.also {
                        vOpenChallengeFromExplore(it)
                    }
                    updateCurrentData(FrgMyProfile.KEY_IS_COLLAPSE, true)
                }

                ActionClick.ACTION_OPEN_PROMOTION_DETAIL -> {
                    data.value1?.also {
                        vOpenExploreDealDetail(it)
                    }
                    updateCurrentData(FrgMyProfile.KEY_IS_COLLAPSE, true)
                }

                ActionClick.ACTION_OPEN_INFO_EVENT -> {
                    data.value1?.also {
                        vOpenExploreEventFragment(it)
                    }
                    updateCurrentData(FrgMyProfile.KEY_IS_COLLAPSE, true)
                }

                ActionClick.ACTION_OPEN_PARTNER -> {
                    data.value1?.also {
                        vOpenExploreMerchantFragment(it)
                    }
                    updateCurrentData(FrgMyProfile.KEY_IS_COLLAPSE, true)
                }

                ActionClick.ACTION_MY_PROFILE_EVENT_CLICK -> {
                    (data.data as? ChildExploreEventData)?.uuid?.let { eventID ->
                        vOpenExploreEventFragment(eventID)
                    }
                    updateCurrentData(FrgMyProfile.KEY_IS_COLLAPSE, true)
                }

                ActionClick.ACTION_MY_PROFILE_CHALLENGE_CLICK -> {
                    (data.data as? ChildExploreChallengeData)?.uuid?.let { challengeID ->
                        vOpenChallengeFromExplore(challengeID)
                    }
                    updateCurrentData(FrgMyProfile.KEY_IS_COLLAPSE, true)
                }

                ActionClick.ACTION_MY_PROFILE_PARTNER_CLICK -> {
                    (data.data as? ChildExplorePartnerData)?.uuid?.let { partnerID ->
                        vOpenExploreMerchantFragment(partnerID)
                    }
                    updateCurrentData(FrgMyProfile.KEY_IS_COLLAPSE, true)
                }

                // isCheckedMyPost decides which list is paged: the user's own posts when true,
                // otherwise the following posts.
                ActionClick.ACTION_MY_PROFILE_POST_LOAD_MORE -> {
                    if (isCheckedMyPost) {
                        validRequestLoadmore(FrgMyProfile.KEY_GET_MY_POSTS, PostsOfUserPage(this))
                    } else {
                        validRequestLoadmore(FrgMyProfile.KEY_GET_FOLLOWING_POSTS, PostsOfFollowingPage(this))
                    }
                }

                // Each load-more passes the fragment key of the list together with a page object
                // built around the fragment.
                ActionClick.ACTION_MY_PROFILE_ALBUM_LOAD_MORE -> {
                    validRequestLoadmore(FrgMyProfile.KEY_GET_CURRENT_ALBUM, AlbumPage(this))
                }

                ActionClick.ACTION_MY_PROFILE_EVENT_LOAD_MORE -> {
                    validRequestLoadmore(FrgMyProfile.KEY_GET_CURRENT_EVENT, EventPage(this))
                }

                ActionClick.ACTION_MY_PROFILE_DEALS_LOAD_MORE -> {
                    validRequestLoadmore(FrgMyProfile.KEY_GET_CURRENT_DEAL, DealsPage(this))
                }

                ActionClick.ACTION_MY_PROFILE_CHALLENGE_LOAD_MORE -> {
                    validRequestLoadmore(FrgMyProfile.KEY_GET_CURRENT_CHALLENGE, ChallengePage(this))
                }

                ActionClick.ACTION_MY_PROFILE_PARTNER_LOAD_MORE -> {
                    validRequestLoadmore(FrgMyProfile.KEY_GET_CURRENT_PARTNER, MerchantPage(this))
                }

                // Opens the create-post screen with TAG as the caller argument and does not read
                // the payload.
                ActionClick.ACTION_MY_PROFILE_CREATE_POST -> {
                    vOpenCreatePostScreen(TAG)
                }

                // The user id must come from a UserPost payload. validRequestApi receives the
                // open-profile action built with that id and a second object built with the
                // fragment only.
                ActionClick.ACTION_MY_PROFILE_OPEN_OTHER -> {
                    (data.data as? UserPost)?.uuid?.let { userId ->
                        // open other profile
                        presenter.validRequestApi(OpenProfileOtherScreen(this, userId), FrgMyProfileDoingActionClickOpenOtherLogin(this))
                    }
                }

                // Accept and reject both wrap the UserPost uuid in RequestFollowParam. A payload
                // of any other type sends no request.
                ActionClick.ACTION_MY_PROFILE_ACCEPT_USER -> {
                    (data.data as? UserPost)?.uuid?.let { userId ->
                        presenter.pServerAcceptRequest(UserRequest.RequestFollowParam(userId))
                    }
                }

                ActionClick.ACTION_MY_PROFILE_REJECT_USER -> {
                    (data.data as? UserPost)?.uuid?.let { userId ->
                        presenter.pServerRejectRequest(UserRequest.RequestFollowParam(userId))
                    }
                }

                ActionClick.ACTION_MY_PROFILE_MORE_REQUEST -> {
                    vOpenRequestFollowingFragment()
                }

                ActionClick.ACTION_MY_PROFILE_OPEN_NOTIFICATION -> {
                    vOpenProfileNotificationFragment()
                }

                ActionClick.ACTION_MY_PROFILE_OPEN_SETTING -> {
                    vOpenProfileSettingFragment()
                }

                ActionClick.REQUEST_CHANGE_BANNER_USER -> {
                    displayDialogChooseImage(false, FrgMyProfileDoingActionClickBannerOption(this))
                }

                // When the post detail is open, the delete is confirmed through the detail view's
                // dialog; otherwise the payload goes straight to doDelete. If the detail is
                // flagged as open but customDetailPostView is null, nothing happens.
                ActionClick.ACTION_MY_PROFILE_MENU_DELETE -> {
                    if (displayedDetailPost) {
                        customDetailPostView?.showDeletePostDialog(FrgMyProfileDoingActionClickDeletePostConfirm(this))
                    } else {
                        doDelete(data)
                    }
                }

                // The detail first closes onto the post's tile (which must stay until then); once
                // closed, the post is removed locally and the delete call is made. Nothing happens
                // when the detail view has no latestModifiedPostId.
                ActionClick.ACTION_DELETE_POST -> {
                    customDetailPostView?.latestModifiedPostId?.also {
                        hideDetailPostView {
                            removePost(it)
                            callApiDeleteDetailPost(it)
                        }
                    }
                }

                // Edit follows the same split as delete: the open detail's currentPersonalHomeData
                // goes to doEditPost, otherwise the payload goes to doEdit.
                ActionClick.ACTION_MY_PROFILE_MENU_EDIT -> {
                    if (displayedDetailPost) {
                        customDetailPostView?.currentPersonalHomeData?.also {
                            doEditPost(it)
                        }
                    } else {
                        doEdit(data)
                    }
                }
                ActionClick.ACTION_MY_PROFILE_ADD_ALBUM -> {
                    // The profile is marked modified as soon as the add-album dialog opens, before
                    // any album has been created.
                    isModifiedProfile = true
                    displayDialogEditAlbumTitle(null, -1)
                }

                ActionClick.ACTION_MY_PROFILE_ADD_IMAGE -> {
                    // Adding an image checks file permission for the ALBUM_VIDEO upload type.
                    checkFilePermission(UploadType.ALBUM_VIDEO)
                }

                ActionClick.ACTION_MY_PROFILE_REMOVE_PHOTO -> {
                    handleRemoveImage()
                }

                // Only AVATAR picks from the album directly. Every other upload type goes through
                // the cover crop.
                ActionClick.ACTION_MY_PROFILE_CHOOSE_ALBUM -> {
                    if (getCurrentUpload() == UploadType.AVATAR) {
                        openSelectImageAlbum()
                    } else {
                        openCropCoverAlbum()
                    }
                }

                // AVATAR keeps AVATAR, and every other type is mapped to COVER. For example, a
                // current ALBUM_VIDEO upload asks for COVER permission here.
                ActionClick.ACTION_MY_PROFILE_CHOOSE_LIBRARY -> {
                    if (getCurrentUpload() == UploadType.AVATAR) {
                        checkFilePermission(UploadType.AVATAR)
                    } else {
                        checkFilePermission(UploadType.COVER)
                    }
                }
                // This action is handled with an empty branch. Unlike an unmatched action, it
                // never reaches the parent handler.
                ActionClick.ACTION_DEAL_CATEGORY_ITEM_CLICK -> {
                }
                ActionClick.DETAIL_OPEN_PROFILE_OTHER -> {
                    data.value1?.also {
                        // value1 is the profile id. Without it, no request is made.
                        presenter.validRequestApi(FrgMyProfileDoingActionClickDetailOpenProfile(this, it), FrgMyProfileDoingActionClickDetailOpenProfileLogin(this))
                    }
                }

                ActionClick.ACTION_MY_PROFILE_ALBUM_LOAD_MORE_MINI -> {
                    // The mini album page is keyed by this literal string instead of an
                    // FrgMyProfile constant.
                    validRequestLoadmore("ENDPOINT_SERVER_GET_MY_ALBUM_MINI", FrgMyProfileDoingActionClickAlbumMiniPage(this))
                }
                // Opens the same deal detail as ACTION_OPEN_PROMOTION_DETAIL, but this branch
                // leaves KEY_IS_COLLAPSE unchanged.
                ActionClick.ACTION_MY_PROFILE_DEAL_CLICK -> {
                    data.value1?.also {
                        vOpenExploreDealDetail(it)
                    }
                }
                ActionClick.ACTION_MY_PROFILE_POST_MY -> {
                    Log.d(TAG, "refreshBottomTabPosts ACTION_MY_PROFILE_POST_MY")
                    // The tab is cached first. Page 1 is fetched only when the list is null or
                    // empty, so going back to a loaded tab reuses its posts.
                    cachedTab()
                    if (currentUserPost.isNullOrEmpty()) {
                        requestFetchingListPostsOfUser(1)
                    }
                }

                ActionClick.ACTION_MY_PROFILE_POST_FOLLOWING -> {
                    Log.d(TAG, "refreshBottomTabPosts ACTION_MY_PROFILE_POST_FOLLOWING")
                    // Same rule for the following tab, using currentUserFollowingPost.
                    cachedTab()
                    if (currentUserFollowingPost.isNullOrEmpty()) {
                        requestFetchingListPostsOfFollowing(1)
                    }
                }
                ActionClick.ACTION_MY_PROFILE_EMPTY_EVENT -> {
                    // The empty-state buttons open the explore list for one object type, with
                    // FilterTypeAll and null as the last argument.
                    vOpenExploreAllListExploreFragment(TAG, ObjectTypeExploreData.EVENT.objectId, TypeExploreClick.FilterTypeAll, null)
                }
                ActionClick.ACTION_MY_PROFILE_EMPTY_CHALLENGE -> {
                    vOpenExploreAllListExploreFragment(TAG, ObjectTypeExploreData.CHALLENGE.objectId, TypeExploreClick.FilterTypeAll, null)
                }
                ActionClick.ACTION_MY_PROFILE_EMPTY_PARTNER -> {
                    vOpenExploreAllListExploreFragment(TAG, ObjectTypeExploreData.MERCHANT.objectId, TypeExploreClick.FilterTypeAll, null)
                }
                ActionClick.ACTION_MY_PROFILE_EMPTY_DEAL -> {
                    vOpenExploreAllListExploreFragment(TAG, ObjectTypeExploreData.PROMOTION.objectId, TypeExploreClick.FilterTypeAll, null)
                }
                // isSearch is set whenever value1 is non-null. A blank query ("" or "  ") reloads
                // page 1 with an empty query. "ab" is only 2 characters, so nothing is sent. "abc"
                // sends page 1 with "abc". Length counts spaces, so " ab" also sends.
                ActionClick.ACTION_SEARCH_FOLLOWER -> {
                    data.value1?.also {
                        isSearch = true
                        if (it.isBlank()) {
                            presenter.pServerGetListFollowers(
                                ProfileSearchPostRequest.SearchPostParam(1, "")
                            )
                            return@also
                        }
                        if (it.length >= 3) {
                            presenter.pServerGetListFollowers(
                                ProfileSearchPostRequest.SearchPostParam(1, it)
                            )
                        }
                    }
                }

                // Same query rules as the follower search, applied to the following list.
                ActionClick.ACTION_SEARCH_FOLLOWING -> {
                    data.value1?.also {
                        isSearch = true
                        if (it.isBlank()) {
                            presenter.pServerGetListFollowing(
                                ProfileSearchPostRequest.SearchPostParam(1, "")
                            )
                            return@also
                        }
                        if (it.length >= 3) {
                            presenter.pServerGetListFollowing(
                                ProfileSearchPostRequest.SearchPostParam(1, it)
                            )
                        }
                    }
                }

                // Paging of the follower and following lists is left to the fragment's own
                // handlers.
                ActionClick.REQUEST_LOAD_MORE_FOLLOWING -> handleLoadMoreFollowing()

                ActionClick.REQUEST_LOAD_MORE_FOLLOWER -> handleLoadMoreFollower()

                // The deal is stored in the fragment before the request goes out. The request
                // carries the deal uuid and the current time in epoch milliseconds.
                ActionClick.REQUEST_OPEN_PROMOTION_CODE -> {
                    (data.sharingData as? MyProDealData)?.also { deal ->
                        updateCurrentData("ENDPOINT_SERVER_GET_MY_PROMOTION_CODE", deal)
                        presenter.pPerformServerGetPromotionCode(
                            ProfileCodeRequest.ProfileCodeParam(deal.uuid, System.currentTimeMillis())
                        )
                    }
                }

                // Each of the four follow branches stores data.type under KEY_FOLLOW_ACTION and
                // the user id under KEY_USER_ID, then opens a dialog by number. Follow passes 0,
                // unfollow 1, cancel request 2 and remove follower 3.
                ActionClick.ACTION_FOLLOW_USER -> {
                    data.value1?.also {
                        updateCurrentData(KEY_FOLLOW_ACTION, data.type)
                        updateCurrentData(KEY_USER_ID, it)
                        displayDialogByType(0, it)
                    }
                }
                ActionClick.ACTION_UNFOLLOW_USER -> {
                    data.value1?.also {
                        updateCurrentData(KEY_FOLLOW_ACTION, data.type)
                            updateCurrentData(KEY_USER_ID, it)
                            displayDialogByType(1, it)
                        }
                }

                ActionClick.ACTION_CANCEL_REQUEST_FOLLOW -> {
                    data.value1?.also {
                        updateCurrentData(KEY_FOLLOW_ACTION, data.type)
                        updateCurrentData(KEY_USER_ID, it)
                        displayDialogByType(2, it)
                    }
                }

                ActionClick.ACTION_REMOVE_FOLLOWER -> {
                    data.value1?.also {
                        updateCurrentData(KEY_FOLLOW_ACTION, data.type)
                        updateCurrentData(KEY_USER_ID, it)
                        displayDialogByType(3, it)
                    }
                }

                // data.type is used as the object type and value1 fills the last argument, which
                // the empty-state branches pass as null.
                ActionClick.REQUEST_ACTION_CATEGORY -> {
                    data.value1?.also {
                        vOpenExploreAllListExploreFragment(TAG, data.type, TypeExploreClick.FilterTypeAll, it)
                    }
                }
                ActionClick.ACTION_CLEAR_SEARCH_FOLLOWER -> {
                    // Clearing reloads page 1 with an empty query. Unlike ACTION_SEARCH_FOLLOWER,
                    // it does not set isSearch.
                    presenter.pServerGetListFollowers(
                        ProfileSearchPostRequest.SearchPostParam(1, "")
                    )
                }
                ActionClick.ACTION_CLEAR_SEARCH_FOLLOWING -> {
                    presenter.pServerGetListFollowing(
                        ProfileSearchPostRequest.SearchPostParam(1, "")
                    )
                }
                else -> {
                    // Any action not matched above, including a null action, goes to the parent
                    // handler with the same payload.
                    superDoingActionClick(data, click)
                }
            }
        }
    }
}
