/*
 * Declares the two server searches the search-user screen can run, one for the news feed and one
 * for another user's profile. Both take the same parameter object and emit a SuggestUserResponse
 * as an RxJava Observable.
 */
package app.deli.com.snapble.ui.main.search_user.contract

import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.main.search_user.data.request.SearchUserRequest
import app.deli.com.snapble.ui.main.search_user.data.response.SuggestUserResponse
import io.reactivex.Observable

interface ISearchUserContract : ICoreInteractor{
    fun iServerGetListSearchUserNewsFeed(request: SearchUserRequest.SearchUserParam):
            Observable<SuggestUserResponse>

    fun iServerGetListSearchUserOtherProfile(request: SearchUserRequest.SearchUserParam):
            Observable<SuggestUserResponse>
}
