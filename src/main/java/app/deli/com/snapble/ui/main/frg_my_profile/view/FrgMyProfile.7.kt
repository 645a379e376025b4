package app.deli.com.snapble.ui.main.frg_my_profile.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.param.UpdateProfileRequest
import app.deli.com.snapble.data.network.response.LoginData
import app.deli.com.snapble.data.network.response.UploadImageData
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.ui.custom.CustomNumberFormat
import app.deli.com.snapble.ui.custom.tab_header.CustomTabHeader
import app.deli.com.snapble.ui.main.frg_my_profile.adapter.AdapterMyProRequestFollow
import app.deli.com.snapble.ui.main.frg_my_profile.custom_view.ViewHeaderMyProfile
import app.deli.com.snapble.ui.main.new_detail_post.view.FrgCoreNewDetailPost
import app.deli.com.snapble.util.loadCircleAvatar
import app.deli.com.snapble.util.toGone
import app.deli.com.snapble.util.toVisible
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.ConstantsValue
import com.google.android.material.appbar.AppBarLayout

class FrgMyProfile : FrgCoreNewDetailPost(), IFrgMyProfileView {

  // Region
  // UI functions

  private fun refreshTop(user: LoginData) {
    // Check verifyed
    if (user.is_verify_phone == ConstantsValue.BooleanValue.FALSE.value) {
      // Any is_verify_phone value other than FALSE hides the banner.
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
      // An empty about clears the text but leaves visibility unchanged; only a non-empty about
      // makes it visible.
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

    view!!.findViewById<ViewHeaderMyProfile>(R.id.vMyProHeader)?.let {
      // Binds the header with an empty image path first, then rebinds it below with the cover or
      // the video.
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
      it.text = CustomNumberFormat.formatLongNumber(user.num_posted)

    }
    view!!.findViewById<AppCompatTextView>(R.id.tvMyProFollowers)?.let {
      it.text = CustomNumberFormat.formatLongNumber(user.num_followed)

    }
    view!!.findViewById<AppCompatTextView>(R.id.tvMyProFollowing)?.let {
      it.text = CustomNumberFormat.formatLongNumber(user.num_following)
    }

    view!!.findViewById<AppCompatTextView>(R.id.tvMyProFollowers)?.let {
      // Only an exact zero disables clicks; any other count, even a negative one, stays clickable.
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
      // Requests pages of 10; this key must match the one used in refreshRequestFollowList.
      presenter.pServerGetListRequestFollowing(10,getCurrentPage("ENDPOINT_SERVER_GET_LIST_REQUEST_FOLLOWING"))
    } else {
      view!!.findViewById<View>(R.id.vMyProResFol)?.let {
        it.toGone()
      }
    }

    // Not following anyone: adjust tab positions
    if (user.num_following <= 0) {
      refreshTabPosNoFollowing()
    }

    // Check Collapse
    if (isCollapse()) {
      view!!.findViewById<AppBarLayout>(R.id.appBarFrgMyPro).setExpanded(false)
    }

    // Remove loading
    removeLoadingMyProfile()
  }

  private fun refreshCover(url: String) {
    // Only a blank value or a web URL is sent to the server; any other value updates just the view
    // and the local user data.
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

    Companion.currentUserData?.cover = UploadImageData(path = url)
    updateLocalUserData(Companion.currentUserData)
  }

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

  private fun refreshRequestFollowList(list: MutableList<UserPost>) {
    if (list.isNotEmpty()) {
      val resFol: View = view!!.findViewById(R.id.vMyProResFol)
      resFol.toVisible()

      // Check add more
      if (getCurrentMaxPage("ENDPOINT_SERVER_GET_LIST_REQUEST_FOLLOWING") > 1) {
        // Appends a blank UserPost as the last item when more than one page exists; this changes
        // the caller's list.
        list.add(UserPost())
      }

      view!!.findViewById<RecyclerView>(R.id.rcvMyProResFol)?.apply {
        // Each call creates a new layout manager and adapter, replacing the previous list.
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

  private fun removeUserFromRequest(userId: String?) {
    // A null or empty id returns before any view lookup or count change.
    if (userId.isNullOrEmpty()) return

    val resFol: View = view!!.findViewById(R.id.vMyProResFol)
    if (resFol.visibility == View.VISIBLE) {
      // Gets the value returned by removeRequest, or 0 when there is no adapter or it is not an
      // AdapterMyProRequestFollow.
      val listRequest = view!!.findViewById<RecyclerView>(R.id.rcvMyProResFol)
          .let {
            it.adapter
          }.let {
            it as? AdapterMyProRequestFollow
          }?.let {
            it.removeRequest(userId)
          } ?: 0

      // Decremented once per call while the section is visible, whatever removeRequest returned.
      Companion.currentUserData?.let {
        it.num_request_follow = it.num_request_follow - 1
      }

      // A result of 0 or less hides the request section.
      if (listRequest <= 0) {
        val resFol: View = view!!.findViewById(R.id.vMyProResFol)
        resFol.toGone()
      }
    }
  }

  private fun refreshBottomHeader(user: LoginData) {
    val tabInfor = mutableListOf<CustomTabHeader.TabHeaderData>()
    // Items are inserted by index, so the adds must run in rising pos order (0 to 5); inserting at
    // an index past the current size throws IndexOutOfBoundsException.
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

  /**
   * Declared in reverse, but only the explicit pos values matter; refreshBottomHeader needs them
   * to be 0..5 with no gaps.
   */
  private enum class TabPos(val pos: Int) {
    POSTS(5),
    ALBUMS(4),
    EVENTS(3),
    CHALLENGES(2),
    DEAL(1),
    PARTNERS(0),
  }

  // End Region
}
