/*
 * Serves as the data layer for the my-profile screen: every method forwards its arguments
 * unchanged to one AppApiHelper call and returns that call's Observable as is. The constructor
 * receives the preference and API helpers by injection and hands both to CoreInteractor, whose
 * apiHelper property every method here reads. No threading, mapping or error handling happens in
 * this class, so choosing schedulers, subscribing and handling failures fall to whoever calls
 * these methods. A new endpoint needs a declaration in IFrgMyProfileContract and a matching
 * override here.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.param.UpdateProfileRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.data.network.response.LoginResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.main.fr_album_detail.data.ResponseAlbumDetail
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AddAlbumRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AlbumRequestParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.MyProfileRequestParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.ProfileCodeRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProAlbumAddResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProAlbumResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProChallengesResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProDealsResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProEventResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProPartnersResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProPostsResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyPromoCodeResponse
import app.deli.com.snapble.ui.main.my_profile_search.data.request.ProfileSearchPostRequest
import io.reactivex.Observable
import javax.inject.Inject

open class FrgMyProfileContract @Inject constructor(
    preferenceHelper: PreferenceHelper,
    apiHelper: AppApiHelper
) : CoreInteractor(
    preferenceHelper = preferenceHelper,
    apiHelper = apiHelper
),
    IFrgMyProfileContract {

    /**
     * Passes no user id, paging or filter, so what the request carries depends only on what
     * AppApiHelper adds on its own.
     */
    override fun iGetCurrentUserUnRead(): Observable<EventResponse> {
        return apiHelper.performServerGetNumbNotification()
    }

    override fun iGetCurrentUserPosts(request: ProfileSearchPostRequest.SearchPostParam): Observable<MyProPostsResp> {
        return apiHelper.performServerGetCurrentUserPosts(request)
    }

    override fun iGetCurrentUserAlbum(page: Int): Observable<MyProAlbumResp> {
        return apiHelper.performServerGetCurrentUserAlbum(page)
    }

    /**
     * Latitude, longitude and page reach the API in that order; because lat and lng are both
     * Double, swapping them still compiles, so callers must keep the order themselves.
     */
    override fun iGetCurrentUserEvents(
        lat: Double,
        lng: Double,
        page: Int
    ): Observable<MyProEventResp> {
        return apiHelper.performServerGetCurrentUserEvents(lat, lng, page)
    }

    /**
     * Same argument order and Double coordinate pair as iGetCurrentUserEvents, but with a separate
     * endpoint and response type.
     */
    override fun iGetCurrentUserChallenges(
        lat: Double,
        lng: Double,
        page: Int
    ): Observable<MyProChallengesResp> {
        return apiHelper.performServerGetCurrentUserChallenges(lat, lng, page)
    }

    override fun iGetCurrentUserPartners(page: Int): Observable<MyProPartnersResp> {
        return apiHelper.performServerGetCurrentUserPartners(page)
    }

    override fun iGetCurrentUserDeals(params: MyProfileRequestParam): Observable<MyProDealsResp> {
        return apiHelper.performServerGetCurrentUserDeals(params)
    }

    override fun iAddAlbum(params: AddAlbumRequest): Observable<MyProAlbumAddResp> {
        return apiHelper.performServerPostCurrentUserAddAlbum(params)
    }

    override fun iDeleteAlbum(albumId: String): Observable<CoreResponse> {
        return apiHelper.performServerDeleteAlbum(albumId)
    }

    /**
     * Editing reuses AddAlbumRequest, the same payload type as iAddAlbum, but yields only a
     * CoreResponse instead of the MyProAlbumAddResp that adding returns.
     */
    override fun iEditAlbum(params: AddAlbumRequest): Observable<CoreResponse> {
        return apiHelper.performServerEditAlbum(params)
    }

    /**
     * Fetches album detail by id and page; iPerformServerGetAlbumDetailFilter below returns the
     * same ResponseAlbumDetail type from an AlbumRequestParam instead.
     */
    override fun iPerformServerGetAlbumDetail(
        albumId: String,
        page: Int
    ): Observable<ResponseAlbumDetail> {
        return apiHelper.performServerGetUserAlbumDetail(albumId, page)
    }

    /**
     * A profile update comes back typed as LoginResponse, not as a profile-specific response type.
     */
    override fun iPerformServerUpdateProfile(request: UpdateProfileRequest.UpdateProfileParam): Observable<LoginResponse> {
        return apiHelper.performServerUpdateProfile(request)
    }

    override fun iPerformServerGetAlbumDetailFilter(param: AlbumRequestParam): Observable<ResponseAlbumDetail> {
        return apiHelper.performServerGetUserAlbumDetailFilter(param)
    }

    /**
     * Returns the same MyProAlbumResp as iGetCurrentUserAlbum, but from a different endpoint that
     * takes a MyProfileRequestParam instead of a bare page number.
     */
    override fun iPerformServerGetListAlbumMin(params: MyProfileRequestParam): Observable<MyProAlbumResp> {
        return apiHelper.performServerGetCurrentUserAlbumMin(params)
    }

    /**
     * Shares both the request type and the response type of iGetCurrentUserPosts; only the
     * endpoint called differs.
     */
    override fun iGetCurrentUserFollowingPosts(request: ProfileSearchPostRequest.SearchPostParam): Observable<MyProPostsResp> {
        return apiHelper.performServerGetCurrentUserFollowingPosts(request)
    }

    override fun iPerformServerGetPromotionCode(request: ProfileCodeRequest.ProfileCodeParam): Observable<MyPromoCodeResponse> {
        return apiHelper.performServerGetPromotionCode(request)
    }
}
