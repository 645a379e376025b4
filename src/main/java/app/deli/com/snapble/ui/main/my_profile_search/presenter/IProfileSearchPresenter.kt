/*
 * Declares three post-search calls that each take one SearchPostParam, and extends ICorePresenter
 * with the same view and contract type parameters, so an implementation also fulfils the core
 * presenter contract.
 */
package app.deli.com.snapble.ui.main.my_profile_search.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.my_profile_search.contract.IProfileSearchContract
import app.deli.com.snapble.ui.main.my_profile_search.data.request.ProfileSearchPostRequest.SearchPostParam
import app.deli.com.snapble.ui.main.my_profile_search.view.IProfileSearchView

interface IProfileSearchPresenter <V : IProfileSearchView, I : IProfileSearchContract> : ICorePresenter<V, I> {
    fun pPerformServerGetListPostSearch(request: SearchPostParam)
    fun pPerformServerGetListPostOtherUserSearch(request: SearchPostParam)
    fun pGetCurrentUserFollowingPosts(request: SearchPostParam)
}
