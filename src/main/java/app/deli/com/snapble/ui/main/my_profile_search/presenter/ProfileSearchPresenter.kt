/*
 * Runs three paged post searches through the contract and sends their results to the view. Each p
 * method gives initApi a method key and a lambda that hands the contract call to runApi.
 * executeResponse matches those same keys, casts the response to its expected type, and passes
 * pagination and then posts to the view. Any other key goes to the parent presenter.
 */
package app.deli.com.snapble.ui.main.my_profile_search.presenter

import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProPostsResp
import app.deli.com.snapble.ui.main.frg_other_profile.data.response.OthProPostsResp
import app.deli.com.snapble.ui.main.my_profile_search.contract.IProfileSearchContract
import app.deli.com.snapble.ui.main.my_profile_search.data.request.ProfileSearchPostRequest.SearchPostParam
import app.deli.com.snapble.ui.main.my_profile_search.view.IProfileSearchView
import app.deli.com.snapble.ui.main.new_detail_post.presenter.CoreNewDetailPostPresenter
import app.deli.com.snapble.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class ProfileSearchPresenter <V : IProfileSearchView, I : IProfileSearchContract> @Inject
constructor(
    contract: I,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : CoreNewDetailPostPresenter<V, I>(contract, schedulerProvider, compositeDisposable), IProfileSearchPresenter<V, I> {

    // The own-post and following-post keys share the MyProPostsResp branch, while the user-post
    // key expects OthProPostsResp.
    override fun <T : Any?> executeResponse(
        method: String,
        response: T,
        options: Any?,
        isFromPush: Boolean?,
        vararg arr: String
    ) {
        when (method) {
            "ENDPOINT_SERVER_GET_MY_POSTS",
            "ENDPOINT_SERVER_GET_LIST_FOLLOWING_POST" -> {
                // A response of any other type casts to null, so this branch then skips the view
                // without an error.
                val result = response as? MyProPostsResp
                result?.let {
                    // A null data skips both view calls. A null pagination skips only the
                    // pagination call, and the posts are still sent.
                    it.data?.let { data ->
                        data.pagination?.let { pagination -> view?.vRefreshPagination(method, pagination) }
                        view?.vRefreshGeneralData(method, data.posts)
                    }
                }
            }
            "ENDPOINT_SERVER_GET_USER_POSTS" -> {
                val result = response as? OthProPostsResp
                result?.let {
                    it.data?.let { data ->
                        data.pagination?.let { pagination -> view?.vRefreshPagination(method, pagination) }
                        view?.vRefreshGeneralData(method, data.posts)
                    }
                }
            }

            else -> {
                // Unmatched keys are passed on unchanged, with the vararg array spread again.
                super.executeResponse(method, response, options, isFromPush, *arr)
            }
        }
    }

    override fun pPerformServerGetListPostSearch(request: SearchPostParam) {
        // This key must match a when branch in executeResponse, or the result falls through to the
        // parent handler.
        initApi("ENDPOINT_SERVER_GET_MY_POSTS") { method, contract ->
            runApi(method, contract.iPerformServerGetListPostSearch(request))
        }
    }

    override fun pPerformServerGetListPostOtherUserSearch(request: SearchPostParam) {
        initApi("ENDPOINT_SERVER_GET_USER_POSTS") { method, contract ->
            runApi(method, contract.iPerformServerGetListOtherUserPostSearch(request))
        }
    }

    override fun pGetCurrentUserFollowingPosts(request: SearchPostParam) {
        // The result goes through the same MyProPostsResp branch as the own-post search.
        initApi("ENDPOINT_SERVER_GET_LIST_FOLLOWING_POST") { method, contract ->
            runApi(method, contract.iPerformServerGetListUserFollowingPostSearch(request))
        }
    }

}
