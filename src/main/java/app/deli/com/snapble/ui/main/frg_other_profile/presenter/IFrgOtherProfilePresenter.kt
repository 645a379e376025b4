/*
 * Declares the requests that can be made about another user's profile, each keyed by a user id or
 * a search parameter, with a page number for paged lists; all return Unit, so results come back
 * through the view.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.frg_other_profile.contract.IFrgOtherProfileContract
import app.deli.com.snapble.ui.main.frg_other_profile.view.IFrgOtherProfileView
import app.deli.com.snapble.ui.main.my_profile_search.data.request.ProfileSearchPostRequest

interface IFrgOtherProfilePresenter<V : IFrgOtherProfileView, C : IFrgOtherProfileContract> :
    ICorePresenter<V, C> {
    fun pGetUserProfile(userId: String)
    fun pGetUserPosts(request: ProfileSearchPostRequest.SearchPostParam)
    fun pGetUserAlbum(userId: String, page: Int)
    fun pGetUserEvents(userId: String, lat: Double, lng: Double, page: Int)
    fun pGetUserChallenges(userId: String, lat: Double, lng: Double, page: Int)
    fun pGetUserPartners(userId: String, page: Int)
}
