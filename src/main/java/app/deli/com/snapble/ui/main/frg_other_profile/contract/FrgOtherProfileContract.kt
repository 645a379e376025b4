/*
 * Connects the other-profile screen to the network layer. Each method passes its arguments
 * unchanged to one performServer call on the API helper and returns that call's Observable as is.
 * Nothing here caches, maps results or picks threads, so subscribing, scheduling and error
 * handling are left to the caller. The injected preferences and API helper are handed to
 * CoreInteractor, and getApiHelper comes from there.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.network.response.LoginResponse
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.main.frg_other_profile.data.response.OthProAlbumResp
import app.deli.com.snapble.ui.main.frg_other_profile.data.response.OthProChallengesResp
import app.deli.com.snapble.ui.main.frg_other_profile.data.response.OthProEventResp
import app.deli.com.snapble.ui.main.frg_other_profile.data.response.OthProPartnersResp
import app.deli.com.snapble.ui.main.frg_other_profile.data.response.OthProPostsResp
import app.deli.com.snapble.ui.main.my_profile_search.data.request.ProfileSearchPostRequest

import io.reactivex.Observable

import javax.inject.Inject

/**
 * Both injected dependencies go straight to CoreInteractor, so this class holds no state of its
 * own.
 */
class FrgOtherProfileContract @Inject constructor(preferenceHelper: PreferenceHelper,apiHelper: AppApiHelper) :
    CoreInteractor(preferenceHelper,apiHelper), IFrgOtherProfileContract {

    override fun iGetUserInfo(userId: String): Observable<LoginResponse> {
        return getApiHelper().performServerGetUserDetail(userId)
    }

    /**
     * Posts are the only request here built from one request object rather than a user id and a
     * page number.
     */
    override fun iGetUserPosts(request: ProfileSearchPostRequest.SearchPostParam) : Observable<OthProPostsResp>{
        return getApiHelper().performServerGetUserPosts(request)
    }

    override fun iGetUserAlbum(userId: String, page: Int): Observable<OthProAlbumResp> {
        return getApiHelper().performServerGetUserAlbum(userId,page)
    }

    /**
     * Events and challenges are the only requests here that send a latitude and longitude along
     * with the user id and page.
     */
    override fun iGetUserEvents(userId: String, lat: Double, lng: Double, page: Int): Observable<OthProEventResp>  {
        return  getApiHelper().performServerGetUserEvents(userId, lat, lng, page)
    }

    override fun iGetUserChallenges(userId: String, lat: Double, lng: Double,page: Int) : Observable<OthProChallengesResp> {
        return getApiHelper().performServerGetUserChallenges(userId,lat,lng,page)
    }

    override fun iGetUserPartners(userId: String, page: Int) : Observable<OthProPartnersResp> {
        return getApiHelper().performServerGetUserPartners(userId,page)
    }
}
