/*
 * Declares the search-user presenter: two requests, each taking a SearchUserParam, that fetch a
 * list of users for the news feed or for another profile.
 */
package app.deli.com.snapble.ui.main.search_user.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.search_user.contract.ISearchUserContract
import app.deli.com.snapble.ui.main.search_user.data.request.SearchUserRequest
import app.deli.com.snapble.ui.main.search_user.view.ISearchUserView

interface ISearchUserPresenter<V : ISearchUserView, I : ISearchUserContract> : ICorePresenter<V, I> {

    fun pServerGetListSearchUserNewsFeed(request: SearchUserRequest.SearchUserParam)

    fun pServerGetListSearchUserOtherProfile(request: SearchUserRequest.SearchUserParam)
}
