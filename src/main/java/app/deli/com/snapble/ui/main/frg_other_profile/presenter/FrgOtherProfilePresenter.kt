/*
 * Drives another user's profile screen. Each request method hands initApi a string key and a block
 * that passes the matching contract call to runApi. executeResponse later receives the result
 * under that same key and casts it to the type expected for that key. On a failed cast or null
 * data the branch returns without touching the view. Paged lists update the view's pagination
 * first, when present, then the item list, while follow, unfollow, block and unblock results reach
 * the view unchanged.
 */
package app.deli.com.snapble.ui.main.frg_other_profile.presenter

import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.data.network.response.LoginResponse
import app.deli.com.snapble.ui.main.frg_other_profile.contract.IFrgOtherProfileContract
import app.deli.com.snapble.ui.main.frg_other_profile.data.response.OthProAlbumResp
import app.deli.com.snapble.ui.main.frg_other_profile.data.response.OthProChallengesResp
import app.deli.com.snapble.ui.main.frg_other_profile.data.response.OthProEventResp
import app.deli.com.snapble.ui.main.frg_other_profile.data.response.OthProPartnersResp
import app.deli.com.snapble.ui.main.frg_other_profile.data.response.OthProPostsResp
import app.deli.com.snapble.ui.main.frg_other_profile.view.IFrgOtherProfileView
import app.deli.com.snapble.ui.main.my_profile_search.data.request.ProfileSearchPostRequest
import app.deli.com.snapble.ui.main.new_detail_post.presenter.CoreNewDetailPostPresenter
import app.deli.com.snapble.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

/**
 * Generic over the view and contract types, so the injected contract can be any
 * IFrgOtherProfileContract; request and disposal plumbing comes from CoreNewDetailPostPresenter.
 */
class FrgOtherProfilePresenter<V : IFrgOtherProfileView, C : IFrgOtherProfileContract> @Inject constructor(
    contract: C,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : CoreNewDetailPostPresenter<V, C>(contract, schedulerProvider, compositeDisposable),
    IFrgOtherProfilePresenter<V, C> {
    override fun pGetUserProfile(userId: String) {
        // The key must match a branch in executeResponse exactly, otherwise the result goes to the
        // superclass handler.
        initApi("ENDPOINT_SERVER_GET_USER_DETAIL") { method, contract ->
            runApi(method, contract.iGetUserInfo(userId))
        }
    }

    override fun pGetUserPosts(request: ProfileSearchPostRequest.SearchPostParam) {
        // The whole search parameter object is forwarded, so paging and filters travel inside it
        // rather than as separate arguments.
        initApi("ENDPOINT_SERVER_GET_USER_POSTS") { method, contract: IFrgOtherProfileContract ->
            runApi(method, contract.iGetUserPosts(request))
        }
    }

    override fun pGetUserAlbum(userId: String, page: Int) {
        initApi("ENDPOINT_SERVER_GET_USER_ALBUM") { method, contract: IFrgOtherProfileContract ->
            runApi(method, contract.iGetUserAlbum(userId, page))
        }
    }

    /**
     * Events and challenges also send the given coordinates along with the page number.
     */
    override fun pGetUserEvents(userId: String, lat: Double, lng: Double, page: Int) {
        initApi("ENDPOINT_SERVER_GET_USER_EVENTS") { method, contract: IFrgOtherProfileContract ->
            runApi(method, contract.iGetUserEvents(userId, lat, lng, page))
        }
    }

    override fun pGetUserChallenges(userId: String, lat: Double, lng: Double, page: Int) {
        initApi("ENDPOINT_SERVER_GET_USER_CHALLENGES") { method, contract: IFrgOtherProfileContract ->
            runApi(method, contract.iGetUserChallenges(userId, lat, lng, page))
        }
    }

    override fun pGetUserPartners(userId: String, page: Int) {
        initApi("ENDPOINT_SERVER_GET_USER_PARTNER") { method, contract: IFrgOtherProfileContract ->
            runApi(method, contract.iGetUserPartners(userId, page))
        }
    }

    /**
     * Routes a finished call by its key; options, isFromPush and arr are used only in the fallback
     * branch.
     */
    override fun <T : Any?> executeResponse(
        method: String,
        response: T,
        options: Any?,
        isFromPush: Boolean?,
        vararg arr: String,
    ) {
        when (method) {
            "ENDPOINT_SERVER_GET_USER_DETAIL" -> {
                val respone = response as? LoginResponse
                // A response of another type, or a LoginResponse with null data, ends handling
                // here and leaves the view untouched.
                val value = respone?.data ?: return
                getView()?.vRefreshApiResponse(method, value)
            }

            "ENDPOINT_SERVER_GET_USER_CHALLENGES" -> {
                val respone = response as? OthProChallengesResp
                val value = respone?.data ?: return
                // Pagination is sent before the list, so the view holds the new paging state when
                // the items arrive; missing pagination skips this step, but the list is still
                // delivered.
                value.pagination?.let { p -> getView()?.vRefreshPagination(method, p) }
                getView()?.vRefreshGeneralData(method, value.challenges)
            }

            "ENDPOINT_SERVER_GET_USER_ALBUM" -> {
                val respone = response as? OthProAlbumResp
                val value = respone?.data ?: return
                value.pagination?.let { p -> getView()?.vRefreshPagination(method, p) }
                getView()?.vRefreshGeneralData(method, value.album)
            }

            "ENDPOINT_SERVER_GET_USER_EVENTS" -> {
                val respone = response as? OthProEventResp
                val value = respone?.data ?: return
                value.pagination?.let { p -> getView()?.vRefreshPagination(method, p) }
                getView()?.vRefreshGeneralData(method, value.events)
            }

            "ENDPOINT_SERVER_GET_USER_PARTNER" -> {
                val respone = response as? OthProPartnersResp
                val value = respone?.data ?: return
                value.pagination?.let { p -> getView()?.vRefreshPagination(method, p) }
                getView()?.vRefreshGeneralData(method, value.partners)
            }

            "ENDPOINT_SERVER_GET_OTHER_FOLLOWERS", "ENDPOINT_SERVER_GET_OTHER_FOLLOWINGS" -> {
                // Followers and followings share one response type and branch; the method key
                // passed on lets the view tell the two lists apart.
                val respone = response as? EventResponse
                val value = respone?.data ?: return
                value.pagination?.let { p -> getView()?.vRefreshPagination(method, p) }
                getView()?.vRefreshGeneralData(method, value.user_list)
            }

            "ENDPOINT_SERVER_GET_USER_POSTS" -> {
                val respone = response as? OthProPostsResp
                val value = respone?.data ?: return
                value.pagination?.let { p -> getView()?.vRefreshPagination(method, p) }
                getView()?.vRefreshGeneralData(method, value.posts)
            }

            "ENDPOINT_SERVER_FOLLOW_USER", "ENDPOINT_SERVER_POST_UNFOLLOW", "ENDPOINT_SERVER_POST_SEND_BLOCK_THIS_USER", "ENDPOINT_SERVER_POST_SEND_UNBLOCK_THIS_USER" -> {
                // These actions need no unpacking, so the raw response, of whatever type, goes
                // straight to the view.
                getView()?.vRefreshApiResponse(method, response)
            }

            else -> {
                // Any key not listed above is handled by the superclass, with all arguments passed
                // through and the varargs re-spread.
                super.executeResponse(method, response, options, isFromPush, *arr)
            }
        }
    }
}
