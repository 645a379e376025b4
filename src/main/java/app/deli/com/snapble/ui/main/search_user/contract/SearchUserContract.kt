/*
 * Implements the search-user contract by passing each request straight to the API helper inherited
 * from CoreInteractor. Dagger constructs it with the preference and API helpers. Neither method
 * changes the request or the response, so threading and error handling are left to the subscriber.
 */
package app.deli.com.snapble.ui.main.search_user.contract

import app.deli.com.snapble.data.network.AppApiHelper
import app.deli.com.snapble.data.preferences.PreferenceHelper
import app.deli.com.snapble.ui.core.contract.CoreInteractor
import app.deli.com.snapble.ui.main.search_user.data.request.SearchUserRequest
import app.deli.com.snapble.ui.main.search_user.data.response.SuggestUserResponse
import io.reactivex.Observable
import javax.inject.Inject

class SearchUserContract @Inject constructor(
        preferenceHelper: PreferenceHelper, apiHelper: AppApiHelper
) : CoreInteractor(preferenceHelper,apiHelper), ISearchUserContract {
    override fun iServerGetListSearchUserNewsFeed(request: SearchUserRequest.SearchUserParam):
            Observable<SuggestUserResponse> {
        return getApiHelper().performServerGetListSearchUserNewsFeed(request)
    }

    /**
     * Uses the same parameter type as the news-feed search. Only the API helper method it calls
     * differs.
     */
    override fun iServerGetListSearchUserOtherProfile(request: SearchUserRequest.SearchUserParam):
            Observable<SuggestUserResponse> {
        return getApiHelper().performServerGetListSearchUserOtherProfile(request)
    }

}
