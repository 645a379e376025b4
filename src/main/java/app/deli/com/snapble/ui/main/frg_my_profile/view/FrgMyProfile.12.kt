package app.deli.com.snapble.ui.main.frg_my_profile.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.deli.com.snapble.R
import app.deli.com.snapble.data.network.response.LoginData
import app.deli.com.snapble.ui.custom.album.CustomAlbumImageSelect
import app.deli.com.snapble.ui.custom.album.CustomAlbumSelect
import app.deli.com.snapble.ui.custom.avatar_crop.AvatarCropView
import app.deli.com.snapble.ui.custom.cover_crop.CoverCropView
import app.deli.com.snapble.ui.custom.cover_crop.CoverCropViewWithAlbum
import app.deli.com.snapble.ui.custom.new_local_media.NewCustomViewSelectLocalMedia
import app.deli.com.snapble.ui.main.explore_event_detail.custom.BottomInfoView
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.PostNotiParam
import app.deli.com.snapble.ui.main.frg_my_profile.view_holder.album_holders.HolderFrgMyProAlbumsContainer
import app.deli.com.snapble.ui.main.new_detail_post.data.request.DetailPostRequest
import app.deli.com.snapble.ui.main.new_detail_post.view.FrgCoreNewDetailPost
import app.deli.com.snapble.util.constants.AppConstants
import app.deli.com.snapble.util.constants.LocalConstant
import com.github.dhl.linkablelog.Log

/**
 * Màn hình trang cá nhân của người dùng hiện tại.
 */
class FrgMyProfile : FrgCoreNewDetailPost(),
    IFrgMyProfileView {
	
	/**
	 * These values are adapter positions in rvMyProBottomContainer, numbered in reverse of the
	 * declaration order. handleDoneAddMedia looks up the holder by ALBUMS.pos, so renumbering
	 * breaks that lookup.
	 */
	enum class TabPos(val pos: Int) {
		POSTS(pos = 5),
		ALBUMS(pos = 4),
		EVENTS(pos = 3),
		CHALLENGES(pos = 2),
		DEAL(pos = 1),
		PARTNERS(pos = 0)
	}
	
	companion object {
		
		/**
		 * Reading any of these keys before assignment throws UninitializedPropertyAccessException.
		 * getCurrentUserData depends on KEY_GET_CURRENT_DATA being set.
		 */
		lateinit var KEY_GET_CURRENT_DATA: String
		
		lateinit var KEY_GET_CURRENT_ALBUM: String
		lateinit var KEY_GET_MY_POSTS: String
		lateinit var KEY_GET_FOLLOWING_POSTS: String
		
		lateinit var KEY_GET_CURRENT_EVENT: String
		lateinit var KEY_GET_CURRENT_CHALLENGE: String
		lateinit var KEY_GET_CURRENT_DEAL: String
		lateinit var KEY_GET_CURRENT_PARTNER: String
		
		var isEditAlbum: Boolean? = null
		
		fun newInstance(): FrgMyProfile {
			return FrgMyProfile()
		}
		
		fun getCurrentUserData(): LoginData? {
			// Returns null when the stored value is missing or is not a LoginData.
			return LocalConstant.getCurrentLocalData(KEY_GET_CURRENT_DATA) as? LoginData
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
		this.getPresenter().pGetPostDetailViewPersonal(postId)
	}
	
	override fun callApiGetListReportDetailPost() {
		this.getPresenter().pPerformServerGetListReportPostDetail()
	}
	
	override fun callApiPostReportDetailPost(request: DetailPostRequest.DetailPostParam) {
		this.getPresenter().pPerformServerPostReportPostDetail(request)
	}
	
	override fun callApiPutHideDetailPost(request: DetailPostRequest.DetailPostParam) {
		this.getPresenter().pPerformServerPutHidePostDetail(request)
	}
	
	override fun callApiDeleteDetailPost(postId: String) {
		this.getPresenter().pDeletePost(postId)
	}
	
	override fun callApiPostNotiDetailPost(request: PostNotiParam) {
		this.getPresenter().pPostNoti(request)
	}
	
	override fun refreshSearchResultCancelRequestFollowState() {
		// Keys 3 and 4 hand the result to the bottom info view. Nothing happens there if the
		// fragment has no view. Any other key is handled by this fragment.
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
		// Does nothing when no modified follow user is available.
		this.getCurrentModifiedFollowUser()
			?.let { userModified -> this.updateStateFollowInDetailPost(userModified, type) }
	}
	
	override fun callApiCheckLogin(): Boolean {
		return this.getPresenter().prCheckUserLogined()
	}
	
	override fun callApiRefreshEditPost(id: String) {
		this.getPresenter().pGetPostDetailViewPersonal(id)
	}
	
	private var isModifiedProfile = false
	
	// Xoá cache các tab có số lượng khác với dữ liệu user đã lưu; trả về true nếu cần tải lại
	private fun checkNewTabData(user: LoginData): Boolean {
		// Once an album or post count change sets this flag, every later call returns true without
		// comparing counts, until something clears the flag.
		if (this.isModifiedProfile) return true
		var isNeedLoadData = false
		// Each check reads the stored user again. If nothing is stored, a count differs unless it
		// is null on both sides. So a missing stored user clears every tab cache and forces a
		// reload.
		if (user.num_challenge != getCurrentUserData()?.num_challenge) {
			// Storing an empty list drops the cached tab items so they are fetched again. Album
			// and post counts set the flag instead of clearing a cache.
			this.updateCurrentLocal(KEY_GET_CURRENT_CHALLENGE, mutableListOf<Any>())
			isNeedLoadData = true
		}
		if (user.num_event != getCurrentUserData()?.num_event) {
			this.updateCurrentLocal(KEY_GET_CURRENT_EVENT, mutableListOf<Any>())
			isNeedLoadData = true
		}
		if (user.num_promotion != getCurrentUserData()?.num_promotion) {
			this.updateCurrentLocal(KEY_GET_CURRENT_DEAL, mutableListOf<Any>())
			isNeedLoadData = true
		}
		if (user.num_partner != getCurrentUserData()?.num_partner) {
			this.updateCurrentLocal(KEY_GET_CURRENT_PARTNER, mutableListOf<Any>())
			isNeedLoadData = true
		}
		if (user.num_album != getCurrentUserData()?.num_album) {
			this.isModifiedProfile = true
			isNeedLoadData = true
		}
		// This is the last check, so returning early skips nothing.
		if (user.num_posted != getCurrentUserData()?.num_posted) {
			this.isModifiedProfile = true
			return true
		}
		return isNeedLoadData
	}
	
	private fun shouldRefresh(): Boolean {
		// While any picker, crop view, bottom info view or detail post view is visible, no refresh
		// happens. With no view attached, every check fails and this returns true.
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
	
	fun handleDoneAddMedia() {
		// findViewHolderForAdapterPosition returns null when that item is not currently laid out.
		// In that case the tab does not switch.
		val holder =
			this.view?.findViewById<RecyclerView>(R.id.rvMyProBottomContainer)?.findViewHolderForAdapterPosition(
				TabPos.ALBUMS.pos
			)
		if (holder is HolderFrgMyProAlbumsContainer) {
			this.handleActionChangeTab(TabPos.ALBUMS.pos)
		}
	}
	
	private fun handleDoneEditPhoto() {
		val url = AppConstants.photoEditCoverAvatar
		// A null or blank edited photo path leaves every crop view unchanged.
		if (url.isNullOrBlank()) return
		// Only the first visible crop view gets the URL, tried in the order avatar, cover, album
		// cover. The return inside let leaves the whole function.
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
	
	/**
	 * Closes every visible overlay, not only the topmost one.
	 */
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
			if (this.customDetailPostView?.isShowComment() == true) {
				this.customDetailPostView?.animateDisplayComment(false) {}
			}
			else this.hideDetailPostView {}
		}
		this.view?.findViewById<BottomInfoView>(R.id.bottomInfoView)
			?.takeIf { it.visibility == View.VISIBLE }?.let { view ->
				val container = this.view?.findViewById<ConstraintLayout>(R.id.container)
				// Throws if the bottom info view is visible but the layout has no R.id.container.
				this.toggleInfoBottom(view, container!!, false, 300)
			}
	}
}
