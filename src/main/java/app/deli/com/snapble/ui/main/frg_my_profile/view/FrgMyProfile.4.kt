package app.deli.com.snapble.ui.main.frg_my_profile.view

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.deli.com.snapble.R
import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.custom.data.SlideData
import app.deli.com.snapble.ui.custom.slide_show.CustomSlideShowView
import app.deli.com.snapble.ui.custom.tab_header.CustomTabHeader
import app.deli.com.snapble.ui.main.frg_my_profile.adapter.AdapterMyProBottomContents
import app.deli.com.snapble.ui.main.frg_my_profile.data.MyProfileData
import app.deli.com.snapble.ui.main.frg_my_profile.data.UploadType
import app.deli.com.snapble.ui.main.new_detail_post.view.FrgCoreNewDetailPost
import app.deli.com.snapble.ui.main.personal_home.data.PersonalHomeData
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import com.github.dhl.linkablelog.Log
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class FrgMyProfile : FrgCoreNewDetailPost(), IFrgMyProfileView {

    // Index of each tab in the bottom header and content lists
    enum class TabPos(val pos: Int) {
        /**
         * Values must stay 0..5 with no gaps. Both list builders insert in ascending order, so
         * each add(index, …) lands exactly at the current size. Reordering the adds or leaving a
         * gap throws IndexOutOfBoundsException.
         */
        POSTS(5), ALBUMS(4), EVENTS(3), CHALLENGES(2), DEAL(1), PARTNERS(0);
    }

    private lateinit var adapterContent: AdapterMyProBottomContents

    // Shows the toolbar header once the app bar has scrolled past half its range
    private fun onToolbarOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {

        // Pull-to-refresh works only while the app bar is fully expanded (offset 0), and only when
        // shouldRefresh() also allows it.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swiMyProfile)?.isEnabled =
            verticalOffset == 0 && shouldRefresh()

        // The threshold is half the scroll range. With a range of 400 the header appears from an
        // offset of -200. A null app bar gives a threshold of 0, so the header shows.
        if (abs(verticalOffset) >= (appBarLayout?.totalScrollRange ?: 0) / 2) {
            // This callback fires on every scroll step. The visibility check means the header is
            // only filled in once each time it crosses the threshold.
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
                // The not-verified label shows only when is_verify_phone equals the FALSE value. A
                // null user falls to the else branch and hides it.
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

    private fun initBottomHeader() {
        Log.d("FrgMyProfile", "initBottomHeader")
        // Items are added in ascending TabPos order, so index k holds the tab whose pos is k.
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

    private fun initBottomContent() {
        // These must line up with the header list above: content index k belongs to header tab k.
        val mList = mutableListOf<MyProfileData>().apply {
            add(TabPos.PARTNERS.pos, MyProfileData.TabPartnersEmpty())
            add(TabPos.DEAL.pos, MyProfileData.TabDealsEmpty())
            add(TabPos.CHALLENGES.pos, MyProfileData.TabChallengesEmpty())
            add(TabPos.EVENTS.pos, MyProfileData.TabEventsEmpty())
            add(TabPos.ALBUMS.pos, MyProfileData.TabAlbumsEmpty())
            add(TabPos.POSTS.pos, MyProfileData.TabPostsEmpty())
        }
        adapterContent = AdapterMyProBottomContents(
            mList
        ) { view, any, action ->
            doingActionClick(view, any, action)
        }
        requireView().findViewById<RecyclerView>(R.id.rvMyProBottomContainer)?.run {
            val layout = object : LinearLayoutManager(context) {}
            layout.stackFromEnd = true
            layoutManager = layout
            adapter = adapterContent
        }
    }

    private fun actionViewCoverProfile() {
        currentUserData?.let {
            // This return leaves actionViewCoverProfile itself, not just the let, so nothing opens
            // when the cover path is blank. The slide uses the original image and falls back to
            // path.
            if (it.cover?.path.isNullOrBlank()) return
            ArrayList<SlideData?>().apply {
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
            // This return exits the whole function when the avatar path is blank. The slide
            // prefers the original image over path.
            if (it.avatar?.path.isNullOrBlank()) return
            ArrayList<SlideData?>().apply {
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

    private fun actionShareMyProfile() = defaultDelayAction {
        // The two calls are nested, so the chooser opens only after two delays.
        defaultDelayAction {
            startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, AppConstants.currentUserName)
                    }, null
                )
            )
        }
    }

    internal fun doingActionClick(v: View, any: CallBackData?, action: ActionClick?) {
        Log.d("FrgMyProfile", "doingActionClick() :: " + action)
        // A null payload stops here for every action, including the ones that would otherwise be
        // delegated.
        if (any == null) return
        when (action) {
            ActionClick.AppBarSheetMyPostOfOption -> {
                any?.let {
                    // This throws ClassCastException if a post-option click carries data that is
                    // not PersonalHomeData.
                    val data = it.data as PersonalHomeData
                    // The "post_on" menu is used when off_noti equals TRUE, and the "post_off"
                    // menu otherwise.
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
            ActionClick.AppBarSheetMyAlbumOfOption -> {
                any?.let {
                    showPopupMenu(
                        R.menu.frg_my_pro_menu_album,
                        v, it
                    )
                }
            }
            else -> {
                // This calls the two-argument override below, so the delegated action also goes
                // through defaultDelayAction.
                doingActionClick(any, action)
            }
        }
    }

    internal fun requestFetchingListChallenge(page: Int) {
        // Challenges are always requested at AppConstants.DEFAULT_LOCATION, not at the device's
        // position.
        presenter.pGetCurrentUserChallenges(
            AppConstants.DEFAULT_LOCATION.latitude,
            AppConstants.DEFAULT_LOCATION.longitude, page
        )
    }

    internal fun requestFetchingListMerchant(page: Int) {
        presenter.pGetCurrentUserPartners(page)
    }

    override fun doingActionClick(any: CallBackData?, action: ActionClick?) =
        defaultDelayAction { super.doingActionClick(any, action) }

    internal fun handleRemoveImage() {
        // Any upload type other than AVATAR is routed to the cover.
        if (currentUpload == UploadType.AVATAR)
            refreshAvatar("")
        else
            refreshCover("")
    }
}
