/*
 * Declares the my-profile data calls that callers depend on, with FrgMyProfileContract
 * implementing each one as a direct server call. Every call returns an RxJava Observable of a
 * single response type, so results are delivered through subscription, not returned directly.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.contract

import app.deli.com.snapble.data.network.param.UpdateProfileRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.data.network.response.LoginResponse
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
import app.deli.com.snapble.ui.main.new_detail_post.contract.ICoreNewDetailPostContract
import io.reactivex.Observable

/**
 * Extending ICoreNewDetailPostContract means any implementer must also provide every member of
 * that interface, not only the sixteen declared here.
 */
interface IFrgMyProfileContract: ICoreNewDetailPostContract {
    fun iGetCurrentUserUnRead(): Observable<EventResponse>
    fun iGetCurrentUserPosts(request: ProfileSearchPostRequest.SearchPostParam): Observable<MyProPostsResp>
    fun iGetCurrentUserAlbum(page: Int): Observable<MyProAlbumResp>
    /**
     * Events and challenges are the only calls here that take raw coordinates; both use the lat,
     * lng, page order, and both coordinates are Double, so the compiler does not catch a swap.
     */
    fun iGetCurrentUserEvents(lat: Double, lng: Double, page: Int): Observable<MyProEventResp>
    fun iGetCurrentUserChallenges(lat: Double, lng: Double, page: Int): Observable<MyProChallengesResp>
    fun iGetCurrentUserPartners(page: Int): Observable<MyProPartnersResp>
    fun iGetCurrentUserDeals(params: MyProfileRequestParam): Observable<MyProDealsResp>
    /**
     * Add and edit share AddAlbumRequest as their payload, but only add returns an album-specific
     * response; edit and delete return the generic CoreResponse.
     */
    fun iAddAlbum(params: AddAlbumRequest): Observable<MyProAlbumAddResp>
    fun iDeleteAlbum(albumId: String): Observable<CoreResponse>
    fun iEditAlbum(params: AddAlbumRequest): Observable<CoreResponse>
    /**
     * Album detail can be fetched two ways, by id and page or by a filter parameter object, and
     * both produce ResponseAlbumDetail.
     */
    fun iPerformServerGetAlbumDetail(albumId: String, page: Int): Observable<ResponseAlbumDetail>
    fun iPerformServerUpdateProfile(request: UpdateProfileRequest.UpdateProfileParam): Observable<LoginResponse>
    fun iPerformServerGetAlbumDetailFilter(param: AlbumRequestParam): Observable<ResponseAlbumDetail>
    fun iPerformServerGetListAlbumMin(params: MyProfileRequestParam): Observable<MyProAlbumResp>
    fun iGetCurrentUserFollowingPosts(request: ProfileSearchPostRequest.SearchPostParam): Observable<MyProPostsResp>
    fun iPerformServerGetPromotionCode(request: ProfileCodeRequest.ProfileCodeParam): Observable<MyPromoCodeResponse>
}
