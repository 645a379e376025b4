/*
 * Declares what the profile screen's presenter can be asked to do: load the current user's posts,
 * partners, deals, events, challenges, albums and unread state, and send profile, promotion-code
 * and album changes. It extends the generic presenter typed by a view V and contract C, so any
 * implementation is bound to both. Every method returns Unit, so results must reach the caller
 * some other way.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.presenter

import app.deli.com.snapble.data.network.param.UpdateProfileRequest
import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.frg_my_profile.contract.IFrgMyProfileContract
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AddAlbumRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AlbumRequestParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.MyProfileRequestParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.ProfileCodeRequest
import app.deli.com.snapble.ui.main.frg_my_profile.view.IFrgMyProfileView
import app.deli.com.snapble.ui.main.my_profile_search.data.request.ProfileSearchPostRequest

interface IFrgMyProfilePresenter<V : IFrgMyProfileView, C : IFrgMyProfileContract> : ICorePresenter<V, C> {

    fun pPerformServerGetPromotionCode(request: ProfileCodeRequest.ProfileCodeParam)

    fun pPerformServerUpdateProfile(request: UpdateProfileRequest.UpdateProfileParam)

    fun pGetCurrentUserPosts(params: ProfileSearchPostRequest.SearchPostParam)
    fun pGetCurrentUserFollowingPosts(params: ProfileSearchPostRequest.SearchPostParam)

    fun pGetCurrentUserPartners(page: Int)

    fun pGetCurrentUserDeals(params: MyProfileRequestParam)

    /**
     * Events and challenges take latitude and longitude along with the page number.
     */
    fun pGetCurrentUserEvents(lat: Double, lng: Double, page: Int)

    fun pGetCurrentUserChallenges(lat: Double, lng: Double, page: Int)

    fun pGetCurrentUserAlbum(page: Int, isShowRecyclerBySelectLocation: Boolean)

    fun pGetCurrentUserUnRead()

    fun pPerformServerGetAlbumDetailFilter(param: AlbumRequestParam)

    fun pPerformServerGetAlbumDetailMin(param: MyProfileRequestParam)

    /**
     * Unlike the filter and min variants above, this one takes the album id and page directly
     * instead of a parameter object.
     */
    fun pPerformServerGetAlbumDetail(albumId: String, page: Int)

    fun pAddAlbum(param: AddAlbumRequest)

    fun pEditAlbum(param: AddAlbumRequest)

    fun pDeleteAlbum(param: String)
}
