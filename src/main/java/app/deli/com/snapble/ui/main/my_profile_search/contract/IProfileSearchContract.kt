/*
 * Declares the data calls behind profile post search: the current user's posts, another user's
 * posts and posts from followed users. All three take the same search parameters and return RxJava
 * Observables, in addition to what ICoreNewDetailPostContract requires.
 */
package app.deli.com.snapble.ui.main.my_profile_search.contract

import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProPostsResp
import app.deli.com.snapble.ui.main.frg_other_profile.data.response.OthProPostsResp
import app.deli.com.snapble.ui.main.my_profile_search.data.request.ProfileSearchPostRequest
import app.deli.com.snapble.ui.main.new_detail_post.contract.ICoreNewDetailPostContract
import io.reactivex.Observable

interface IProfileSearchContract : ICoreNewDetailPostContract {
    fun iPerformServerGetListPostSearch(request: ProfileSearchPostRequest.SearchPostParam): Observable<MyProPostsResp>
    /**
     * Unlike the other two, this call returns OthProPostsResp.
     */
    fun iPerformServerGetListOtherUserPostSearch(request: ProfileSearchPostRequest.SearchPostParam): Observable<OthProPostsResp>
    fun iPerformServerGetListUserFollowingPostSearch(request: ProfileSearchPostRequest.SearchPostParam): Observable<MyProPostsResp>
}
