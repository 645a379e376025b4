/*
 * Implements the profile search contract by passing each request straight to the matching
 * AppApiHelper call and returning its Observable unchanged, with no threading or mapping applied
 * here.
 */
package app.deli.com.snapble.ui.main.my_profile_search.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProPostsResp
import app.deli.com.snapble.ui.main.frg_other_profile.data.response.OthProPostsResp
import app.deli.com.snapble.ui.main.my_profile_search.data.request.ProfileSearchPostRequest
import io.reactivex.Observable
import javax.inject.Inject

class ProfileSearchContract @Inject constructor(
    preferenceHelper: PreferenceHelper,
    apiHelper: AppApiHelper
) : CoreInteractor(preferenceHelper, apiHelper), IProfileSearchContract {

    /**
     * apiHelper here is the member inherited from CoreInteractor. The constructor parameters are
     * only passed up to the base class and are not visible in function bodies.
     */
    override fun iPerformServerGetListPostSearch(request: ProfileSearchPostRequest.SearchPostParam): Observable<MyProPostsResp> =
        apiHelper.performServerGetCurrentUserPosts(request)

    override fun iPerformServerGetListOtherUserPostSearch(request: ProfileSearchPostRequest.SearchPostParam): Observable<OthProPostsResp> =
        apiHelper.performServerGetUserPosts(request)

    /**
     * Following search uses the current-user response type MyProPostsResp, not OthProPostsResp.
     */
    override fun iPerformServerGetListUserFollowingPostSearch(request: ProfileSearchPostRequest.SearchPostParam): Observable<MyProPostsResp> =
        apiHelper.performServerGetCurrentUserFollowingPosts(request)
}
