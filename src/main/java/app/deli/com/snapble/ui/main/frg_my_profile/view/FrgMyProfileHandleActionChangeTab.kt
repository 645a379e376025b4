/*
 * Handles a tab change on the profile screen. It scrolls the bottom list to the chosen tab and
 * stores the tab. It then loads the first page of that tab's content when nothing is cached. It
 * reads and writes state kept on FrgMyProfile, including currentTab, the cached lists and
 * isModifiedProfile.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.view

import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import com.github.dhl.linkablelog.Log

class FrgMyProfileHandleActionChangeTab(
    private val index: Int,
    private val profile: FrgMyProfile,
) : () -> Unit {
    override fun invoke() {
        Log.d("FrgMyProfile", "handleActionChangeTab :: $index")
        // requireView throws if the fragment has no view, and a missing RecyclerView just skips
        // the scroll.
        profile.requireView().findViewById<RecyclerView>(R.id.rvMyProBottomContainer)?.scrollToPosition(index)
        profile.updateCurrentData(FrgMyProfile.KEY_CURRENT_TAB, index)
        Log.d("FrgMyProfile", "handleActionChangeTab postDelayed:: ${profile.currentTab}")
        // This second scroll uses profile.currentTab as read after updateCurrentData, not the raw
        // index.
        profile.requireView().findViewById<RecyclerView>(R.id.rvMyProBottomContainer)?.layoutManager?.scrollToPosition(
            profile.currentTab
        )
        // With no current user data, only the scrolling and storing above happen, and nothing is
        // fetched.
        FrgMyProfile.currentUserData?.let {
            profile.cachedTab()
            if (profile.currentTab == FrgMyProfile.TabPos.POSTS.pos) {
                // A fetch needs a positive count, so with num_posted at 0 nothing loads and
                // isModifiedProfile stays set.
                if (it.num_posted > 0) {
                    // isCheckedMyPost picks the user's own posts or posts of followed users, and
                    // only the own-posts branch honours isModifiedProfile.
                    if (profile.isCheckedMyPost) {
                        if (profile.currentUserPost.isNullOrEmpty() || profile.isModifiedProfile) {
                            // The flag is cleared before the request, so a later tab change will
                            // not refetch unless it is set again. For example, POSTS with
                            // num_posted 3 and an empty list requests page 1.
                            profile.isModifiedProfile = false
                            profile.requestFetchingListPostsOfUser(1)
                        }
                    } else {
                        if (profile.currentUserFollowingPost.isNullOrEmpty()) {
                            profile.requestFetchingListPostsOfFollowing(1)
                        }
                    }
                }
            } else if (profile.currentTab == FrgMyProfile.TabPos.ALBUMS.pos) {
                if (it.num_album > 0) {
                    if (profile.getCurrentUserAlbum().isNullOrEmpty() || profile.isModifiedProfile) {
                        profile.isModifiedProfile = false
                        profile.requestFetchingListAlbum(1, false)
                    }
                }
            } else if (profile.currentTab == FrgMyProfile.TabPos.EVENTS.pos) {
                if (it.num_event > 0) {
                    if (profile.currentUserEvents.isNullOrEmpty()) {
                        profile.requestFetchingListEvent(1)
                    }
                }
            } else if (profile.currentTab == FrgMyProfile.TabPos.CHALLENGES.pos) {
                if (it.num_challenge > 0) {
                    if (profile.currentUserChallenge.isNullOrEmpty()) {
                        profile.requestFetchingListChallenge(1)
                    }
                }
            } else if (profile.currentTab == FrgMyProfile.TabPos.PARTNERS.pos) {
                if (it.num_partner > 0) {
                    if (profile.currentUserPartner.isNullOrEmpty()) {
                        profile.requestFetchingListPartner(1)
                    }
                }
            } else if (profile.currentTab == FrgMyProfile.TabPos.DEAL.pos) {
                if (it.num_promotion > 0) {
                    if (profile.currentUserPromotion.isNullOrEmpty()) {
                        profile.requestFetchingListDeals(1)
                    }
                }
            }
        }
    }
}
