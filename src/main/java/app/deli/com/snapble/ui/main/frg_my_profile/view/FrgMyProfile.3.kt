package app.deli.com.snapble.ui.main.frg_my_profile.view

import android.view.View
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.Pagination
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.custom.album.CustomAlbumImageSelect
import app.deli.com.snapble.ui.custom.album.CustomAlbumSelect
import app.deli.com.snapble.ui.custom.cover_crop.CoverCropViewWithAlbum
import app.deli.com.snapble.ui.main.explore_event_detail.custom.BottomInfoView
import app.deli.com.snapble.ui.main.explore_event_detail.data.ItemListPopUpData
import app.deli.com.snapble.ui.main.frg_my_profile.data.UploadType
import app.deli.com.snapble.ui.main.new_detail_post.view.FrgCoreNewDetailPost
import com.github.dhl.linkablelog.Log
import com.google.android.material.appbar.AppBarLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar

class FrgMyProfile : FrgCoreNewDetailPost(), IFrgMyProfileView {
    //KEY_GET
    private val KEY_GET_MY_POSTS = "ENDPOINT_SERVER_GET_MY_POSTS"
    private val KEY_GET_FOLLOWING_POSTS =
        "ENDPOINT_SERVER_GET_LIST_FOLLOWING_POST"
    private val KEY_GET_CURRENT_ALBUM = "ENDPOINT_SERVER_GET_MY_ALBUM"
    private val KEY_GET_CURRENT_EVENT = "ENDPOINT_SERVER_GET_MY_EVENTS"
    private val KEY_GET_CURRENT_CHALLENGE =
        "ENDPOINT_SERVER_GET_MY_CHALLENGES_LIST"
    private val KEY_GET_CURRENT_DEAL = "ENDPOINT_SERVER_GET_MY_DEAL"
    private val KEY_GET_CURRENT_PARTNER =
        "ENDPOINT_SERVER_GET_MY_PARTNERS"

    /**
     * Read when follower or following page 1 arrives. It picks a search update over a full
     * initialisation.
     */
    var isSearch = false

    /**
     * Passed as the count when the follower sheet is initialised on page 1.
     */
    private var numFollower = 0

    /**
     * Passed as the count when the following sheet is initialised on page 1.
     */
    private var numFollowing = 0


    /**
     * Each local key equals the method name it mirrors, so pagination is stored under the same
     * string the server call uses. Methods not listed here fall through to the parent.
     */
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

    override fun <T : Any> vRefreshGeneralData(
        method: String,
        list: List<T>,
        vararg options: Any?
    ) {
        Log.d("FrgMyProfile", "Api success $method")
        when (method) {
            //MARK: GET LIST
            "ENDPOINT_SERVER_GET_LIST_REQUEST_FOLLOWING" -> {
                // Unchecked cast: a list whose elements are not UserPost is only caught where they
                // are used.
                refreshRequestFollowList(list as MutableList<UserPost>)
            }
            "ENDPOINT_SERVER_GET_MY_POSTS" -> {
                Log.d(
                    "FrgMyProfile",
                    "refreshBottomTabPosts vRefreshGeneralData ENDPOINT_SERVER_GET_MY_POSTS"
                )


                // The response is stored first. The tab is then refreshed from the stored data
                // rather than from this response.
                updateCurrentLocal(KEY_GET_MY_POSTS, list)

                //update view
                refreshBottomTabPosts(getCurrentUserPost())
            }

            "ENDPOINT_SERVER_GET_LIST_FOLLOWING_POST" -> {
                Log.d(
                    "FrgMyProfile",
                    "refreshBottomTabPosts vRefreshGeneralData ENDPOINT_SERVER_GET_LIST_FOLLOWING_POST"
                )
                updateCurrentLocal(KEY_GET_FOLLOWING_POSTS, list)

                //update view
                refreshBottomTabPosts(getCurrentUserFollowingPost())
            }

            "ENDPOINT_SERVER_GET_MY_ALBUM" -> {

                //MARK:update local
                updateCurrentLocal(KEY_GET_CURRENT_ALBUM, list)

                //MARK:update view
                val isPullRefresh = options[0] as Boolean

                // options[0] must be a Boolean. An empty options array or another type throws here
                // instead of being ignored.
                if (isPullRefresh) {
                    // Pull refresh updates the picker for the current upload type: the album
                    // picker for AVATAR, the cover crop view for anything else. Without pull
                    // refresh only the bottom albums tab is refreshed.
                    if (getCurrentUpload() == UploadType.AVATAR) {
                        requireView().findViewById<CustomAlbumSelect>(R.id.vProSelectAlbum)
                            .refreshView(getCurrentUserAlbum()) { _, callBackData, actionClick ->
                                handleSelectAlbum(callBackData, actionClick)
                            }
                    } else {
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
                refreshBottomTabEvents(getCurrentUserEvents())

            }
            "ENDPOINT_SERVER_GET_MY_CHALLENGES_LIST" -> {

                //MARK:update local temp
                updateCurrentLocal(KEY_GET_CURRENT_CHALLENGE, list)

                //MARK:update view
                refreshBottomTabChallenges(getCurrentUserChallenge())

            }
            "ENDPOINT_SERVER_GET_MY_DEAL" -> {

                //MARK:Update local
                updateCurrentLocal(KEY_GET_CURRENT_DEAL, list)

                refreshBottomTabDeal(getCurrentUserPromotion())

            }
            "ENDPOINT_SERVER_GET_MY_PARTNERS" -> {

                //MARK:Update local
                updateCurrentLocal(KEY_GET_CURRENT_PARTNER, list)

                // Unlike the other tabs, this one is fed the raw response list, not the stored
                // data.
                refreshBottomTabPartner(list.asMutableListOf())

            }

            //MARK: GET LIST OTHER
            "ENDPOINT_SERVER_GET_LIST_FOLLOWING" -> {
                // Only the list type is checked; element types are erased, so a non-UserPost
                // element fails later, inside the view. A list that is not a MutableList makes
                // this branch return without updating anything.
                val users = list as? MutableList<UserPost> ?: return

                // Page 1 sets the sheet up, or replaces it with search results. Later pages are
                // appended as following items.
                if (getCurrentPage("ENDPOINT_SERVER_GET_LIST_FOLLOWING") == 1) {

                    // isSearch decides whether page 1 initialises the sheet with the following
                    // count or only swaps in search results.
                    if (!isSearch) {
                        // Returns quietly if the sheet is not in the layout. requireView itself
                        // still throws when the fragment has no view.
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

                // Same paging rule as the following list: page 1 initialises or shows search
                // results, and later pages append follower items.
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

                // Page 1 resets the album detail view with the album name. Later pages are
                // appended to it.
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

                // Filter results go to the view matching the upload type, and each view is paged
                // the same way: reset on page 1, append after that.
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
                showDialogForUploadAlbum(list.asMutableListOf())
            }
            else -> {
                // The spread keeps the original options as separate vararg values for the parent.
                super.vRefreshGeneralData(method, list, *options)
            }
        }

    }

    // Unchecked cast of a response list to the mutable list type the receiving view expects.
    @Suppress("UNCHECKED_CAST")
    private fun <R> List<*>.asMutableListOf(): MutableList<R> = this as MutableList<R>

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

        // Runs on every offset change, so visibility is re-evaluated continuously while scrolling.
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            requireView().findViewById<AppCompatTextView>(R.id.tvFrgMyProNameCollapse).apply {
                // Offset runs from 0 when fully expanded to -totalScrollRange when fully
                // collapsed. With totalScrollRange 770 the threshold is 450, so the collapsed name
                // shows from offset -320 onward, about 42% of the collapse.
                val isShow =
                    (((appBarLayout.totalScrollRange + offset) <= (appBarLayout.totalScrollRange / 1.7111111f)))
                if (isShow) {
                    this.visibility = View.VISIBLE
                    // Fades the name in from 0 to 1 over 500 ms each time it is shown.
                    request {
                        0f animateTo 1f duration 500
                    } then { _ ->
                        this@apply.alpha = 1f
                        this@apply.animate().setDuration(1000)
                    }
                } else {
                    this.visibility = View.GONE
                }
            }
        })

    }


}
