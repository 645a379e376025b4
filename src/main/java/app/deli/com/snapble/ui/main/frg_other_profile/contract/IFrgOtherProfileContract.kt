/*
 * Declares the data calls the other-profile screen needs, each returning an RxJava Observable of
 * its own response type. Because it extends ICoreNewDetailPostContract, any implementation must
 * also provide the inherited members. FrgOtherProfileContract implements it by passing each call
 * on to the API helper.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.contract

import app.deli.com.snapble.data.network.response.LoginResponse
import app.deli.com.snapble.ui.main.frg_other_profile.data.response.OthProAlbumResp
import app.deli.com.snapble.ui.main.frg_other_profile.data.response.OthProChallengesResp
import app.deli.com.snapble.ui.main.frg_other_profile.data.response.OthProEventResp
import app.deli.com.snapble.ui.main.frg_other_profile.data.response.OthProPartnersResp
import app.deli.com.snapble.ui.main.frg_other_profile.data.response.OthProPostsResp
import app.deli.com.snapble.ui.main.my_profile_search.data.request.ProfileSearchPostRequest
import app.deli.com.snapble.ui.main.new_detail_post.contract.ICoreNewDetailPostContract

import io.reactivex.Observable

interface  IFrgOtherProfileContract : ICoreNewDetailPostContract {
    fun iGetUserInfo(userId : String) : Observable<LoginResponse>
    fun iGetUserPosts(request: ProfileSearchPostRequest.SearchPostParam) : Observable<OthProPostsResp>
    fun iGetUserAlbum(userId: String, page: Int): Observable<OthProAlbumResp>
    /**
     * Event and challenge lookups take coordinates in addition to the user id and page, while
     * album and partner lookups take only the id and page.
     */
    fun iGetUserEvents(userId: String, lat: Double, lng: Double, page: Int): Observable<OthProEventResp>
    fun iGetUserChallenges(userId: String, lat: Double, lng: Double, page: Int): Observable<OthProChallengesResp>
    fun iGetUserPartners(userId: String, page: Int): Observable<OthProPartnersResp>
}
