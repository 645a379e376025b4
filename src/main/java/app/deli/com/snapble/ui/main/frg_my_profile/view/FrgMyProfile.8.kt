package app.deli.com.snapble.ui.main.frg_my_profile.view

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.album.AlbumData
import app.deli.com.snapble.data.network.response.explore.ChildExploreChallengeData
import app.deli.com.snapble.data.network.response.explore.ChildExploreEventData
import app.deli.com.snapble.data.network.response.explore.ChildExplorePartnerData
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.custom.album.CustomAlbumImageSelect
import app.deli.com.snapble.ui.custom.album.CustomAlbumSelect
import app.deli.com.snapble.ui.main.frg_my_profile.adapter.AdapterMyProBottomContents
import app.deli.com.snapble.ui.main.frg_my_profile.data.MyProfileData
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProDealData
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.HolderFrgMyProChallengesContainer
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.HolderFrgMyProDealsContainer
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.HolderFrgMyProEventsContainer
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.HolderFrgMyProPartnersContainer
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.album_holders.HolderFrgMyProAlbumsContainer
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.empty.HolderFrgMyProPostsEmpty
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.posts_holders.HolderFrgMyProPostsContainer
import app.deli.com.snapble.ui.main.new_detail_post.view.FrgCoreNewDetailPost
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.transition.slideUpInVisible
import app.deli.com.snapble.util.transition.slideUpVisible
import com.github.dhl.linkablelog.Log

// The code here refreshes the bottom tabs (posts, albums, events, challenges, partners, deals)
// and opens and closes the album selection panels.
// Members used here and declared elsewhere in the class:
//   fun isCheckedMyPost(): Boolean
//   private fun handleSelectAlbum(callback: CallBackData?, action: ActionClick)
//   companion object (Companion), which also holds the KEY_GET_* page keys
class FrgMyProfile :
    FrgCoreNewDetailPost(),
    IFrgMyProfileView {

    /**
     * Stays null until the adapter is created. Until then every refreshItem and getItem call here
     * does nothing.
     */
    private var adapterContent: AdapterMyProBottomContents? = null

    // Adapter positions of the bottom tabs
    enum class TabPos(val pos: Int) {
        /**
         * Values are adapter positions, not display order: POSTS is the last row (5) and PARTNERS
         * the first (0). getItem, refreshItem and findViewHolderForAdapterPosition all use them,
         * so they must match the row order in AdapterMyProBottomContents.
         */
        POSTS(5),
        ALBUMS(4),
        EVENTS(3),
        CHALLENGES(2),
        DEAL(1),
        PARTNERS(0)
    }

    private fun refreshBottomTabPosts(itemList: List<PersonalHomeData>) {
        Log.d("FrgMyProfile", "Current page KEY_GET_MY_POSTS :: ${getCurrentPage(KEY_GET_MY_POSTS)}")
        Log.d("FrgMyProfile", "Current page KEY_GET_FOLLOWING_POSTS :: ${getCurrentPage(KEY_GET_FOLLOWING_POSTS)}")

        //Khi loadmore
        val currentPageMyPost = getCurrentPage(KEY_GET_MY_POSTS)
        val currentPageFollowing = getCurrentPage(KEY_GET_FOLLOWING_POSTS)
        // An empty page only matters on a first load. An empty later page leaves the rows already
        // shown untouched.
        if (itemList.size <= 0) {
            Log.d("FrgMyProfile", "refreshBottomTabPosts size = 0")
            // Page 1 of either the my-posts or the following key is enough to switch the row to
            // its empty state, whichever list is selected.
            if (currentPageMyPost == 1 || currentPageFollowing == 1) {
                adapterContent?.refreshItem(TabPos.POSTS.pos, MyProfileData.TabPostsEmpty())
            }


            return
        }
        //khi mở detail thì ko cần thông báo thông tin khi ko có following

        Log.d("FrgMyProfile", "refreshBottomTabPosts init")

        val recycler = adapterContent?.getItem(TabPos.POSTS.pos)
        // While a post detail is open, the posts row is left as it is, including the no-following
        // notice below.
        val isDisplayingDetail = getDisplayedDetailPost()
        Log.d("FrgMyProfile", "refreshBottomTabPosts isDisplayingDetail $isDisplayingDetail")
        // Khi ko mở detail thì mới caculate data cho it nhe :))
        if (!isDisplayingDetail) {
            // Only the page counter of the selected list (my posts or following) decides this.
            // Page 0 or 1 means a fresh load.
            val shouldCalculate = if (isCheckedMyPost()) {
                currentPageMyPost <= 1
            } else {
                currentPageFollowing <= 1
            }
            // A fresh load, or a row still showing the empty state, replaces the whole row.
            // Otherwise the page is appended to the bound holder.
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
                // If the posts row is not currently bound (for example scrolled off), the cast
                // gives null and the page is not appended.
                val holder =
                    containerRecycler?.findViewHolderForAdapterPosition(TabPos.POSTS.pos) as? HolderFrgMyProPostsContainer

                if (holder != null) {
                    holder.updateList(itemList)
                    // Load-more is switched on only while more pages remain. For example, page 2
                    // of 3 turns it on, page 3 of 3 does not. It is never turned off here.
                    val shouldShowLoadmore = if (isCheckedMyPost()) {
                        currentPageMyPost < getCurrentMaxPage(
                            KEY_GET_MY_POSTS
                        )
                    } else {
                        currentPageFollowing < getCurrentMaxPage(
                            KEY_GET_FOLLOWING_POSTS
                        )
                    }
                    if (shouldShowLoadmore)
                        holder.setLoadMore(true)
                }
            }


            // A missing user or a null following count counts as zero and shows the no-following
            // notice.
            if ((Companion.currentUserData?.num_following ?: 0) <= 0) {
                refreshTabPosNoFollowing()
            }
        }


    }

    /**
     * The posts row may be bound as either the list container or the empty holder, and both take
     * the no-following notice. If the row is not bound, nothing changes.
     */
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


    private fun refreshBottomTabAlbums(itemList: List<AlbumData>) {
        val isStartAtFirstPage = getCurrentPage(KEY_GET_CURRENT_ALBUM) == 1
        // Unlike events, challenges, partners and deals, an empty first album page switches the
        // row to its empty state.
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
                // Same rule as for posts: load-more turns on only while the current page is below
                // the max page.
                if (getCurrentPage(KEY_GET_CURRENT_ALBUM) < getCurrentMaxPage(
                        KEY_GET_CURRENT_ALBUM
                    )
                ) {
                    holder?.setLoadMore(true)
                }
            }
        }
    }

    private fun refreshBottomTabEvents(itemList: List<ChildExploreEventData>) {
        val isStartAtFirstPage = getCurrentPage(KEY_GET_CURRENT_EVENT) == 1
        // An empty page leaves the row as it is, even on page 1, so any earlier content stays.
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
                    holder?.setLoadMore(true)
                }
            }
        }
    }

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
                    holder?.setLoadMore(true)
                }
            }
        }
    }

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
                    holder?.setLoadMore(true)
                }
            }
        }
    }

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
                    holder?.setLoadMore(true)
                }
            }
        }
    }
    // endregion --------- refresh bottom tab ---------

    // region -------------- All select image function ---------------------

    fun openSelectImageAlbum() {
        // The bottom bar is hidden before the panel slides up, even when the panel view is missing
        // from the layout.
        hideBottom()
        requireView().findViewById<CustomAlbumSelect?>(R.id.vProSelectAlbum)?.let { vProSelectAlbum ->
            val container = requireView().findViewById<ConstraintLayout>(R.id.container)
            // The end-of-transition action tells handleSelectAlbum which panel finished animating.
            // The album list and the album detail panel use different actions.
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
        // Restores the bottom bar hidden by openSelectImageAlbum. requireView throws if the
        // fragment's view is gone, so call these only while the view exists.
        showBottom()
        requireView().findViewById<CustomAlbumSelect?>(R.id.vProSelectAlbum)?.let { vProSelectAlbum ->
            slideUpInVisible(
                vProSelectAlbum,
                requireView().findViewById<ConstraintLayout>(R.id.container)
            )
        }
    }

    private fun openSelectImageAlbumDetail() {
        // Like openSelectImageAlbum, but for the image panel inside an album. Its callback also
        // goes through handleSelectAlbum.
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

}
