/*
 * Runs the network calls behind the current user's profile screen and turns their results into
 * view updates. Each p-method gives initApi an endpoint key and passes the contract's request to
 * runApi, sometimes with an extra value that the matching branch of executeResponse later reads as
 * options. executeResponse switches on the same key, safely casts the response to the type
 * expected for that endpoint and pushes pagination, list data or a single result to the view. The
 * key strings must match exactly between caller and branch. Any key not listed here is passed to
 * the parent presenter's executeResponse.
 */
package app.deli.com.snapble.ui.main.frg_my_profile.presenter

import app.deli.com.snapble.data.network.param.UpdateProfileRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.data.network.response.LoginResponse
import app.deli.com.snapble.data.network.response.UploadFileMediaResponse
import app.deli.com.snapble.ui.main.fr_album_detail.data.ResponseAlbumDetail
import app.deli.com.snapble.ui.main.frg_my_profile.contract.IFrgMyProfileContract
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AddAlbumRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.AlbumRequestParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.MyProfileRequestParam
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.ProfileCodeRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProAlbumAddResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProAlbumResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProChallengesResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProDealsResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProEventResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProPartnersResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProPostsResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyPromoCodeResponse
import app.deli.com.snapble.ui.main.frg_my_profile.view.IFrgMyProfileView
import app.deli.com.snapble.ui.main.my_profile_search.data.request.ProfileSearchPostRequest
import app.deli.com.snapble.ui.main.new_detail_post.presenter.CoreNewDetailPostPresenter
import app.deli.com.snapble.util.SchedulerProvider
import app.deli.com.snapble.util.constants.AppConstants

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

/**
 * Generic over the view and contract types and left open for subclasses. It extends
 * CoreNewDetailPostPresenter, so endpoints shared with the post detail screen are handled by the
 * parent through the else branch of executeResponse.
 */
open class FrgMyProfilePresenter<V : IFrgMyProfileView, C : IFrgMyProfileContract> @Inject constructor(
    contract: C,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : CoreNewDetailPostPresenter<V, C>(contract, schedulerProvider, compositeDisposable),
    IFrgMyProfilePresenter<V, C> {

    /**
     * The branch for this key casts the response straight to EventResponse and reads its data
     * without a null check. The contract's call must therefore yield that type with data present,
     * or the cast or the field access throws.
     */
    override fun pGetCurrentUserUnRead() = initApi(
        inputMethod = "ENDPOINT_SERVER_GET_NUMB_NOTIFICATION",
        init = { method, baseContract ->
            runApi(method, baseContract.iGetCurrentUserUnRead())
        }
    )

    override fun pGetCurrentUserPosts(request: ProfileSearchPostRequest.SearchPostParam) = initApi(
        inputMethod = "ENDPOINT_SERVER_GET_MY_POSTS",
        init = { method, baseContract ->
            runApi(method, baseContract.iGetCurrentUserPosts(request))
        }
    )

    /**
     * fromSelect is passed as the extra runApi value and comes back as options, which the album
     * branch forwards to vRefreshGeneralData.
     */
    override fun pGetCurrentUserAlbum(page: Int, fromSelect: Boolean) = initApi(
        inputMethod = "ENDPOINT_SERVER_GET_MY_ALBUM",
        init = { method, baseContract ->
            runApi(method, baseContract.iGetCurrentUserAlbum(page), fromSelect)
        }
    )

    override fun pGetCurrentUserEvents(lat: Double, lng: Double, page: Int) = initApi(
        inputMethod = "ENDPOINT_SERVER_GET_MY_EVENTS",
        init = { method, baseContract ->
            runApi(method, baseContract.iGetCurrentUserEvents(lat, lng, page))
        }
    )

    override fun pGetCurrentUserChallenges(lat: Double, lng: Double, page: Int) = initApi(
        inputMethod = "ENDPOINT_SERVER_GET_MY_CHALLENGES_LIST",
        init = { method, baseContract ->
            runApi(method, baseContract.iGetCurrentUserChallenges(lat, lng, page))
        }
    )

    override fun pGetCurrentUserPartners(page: Int) = initApi(
        inputMethod = "ENDPOINT_SERVER_GET_MY_PARTNERS",
        init = { method, baseContract ->
            runApi(method, baseContract.iGetCurrentUserPartners(page))
        }
    )

    /**
     * The request itself is the extra value, so the add-album branch hands the view both the
     * created album data and the params that were sent.
     */
    override fun pAddAlbum(params: AddAlbumRequest) = initApi(
        inputMethod = "ENDPOINT_SERVER_POST_ADD_MY_ALBUM",
        init = { method, baseContract ->
            runApi(method, baseContract.iAddAlbum(params), params)
        }
    )

    /**
     * The delete and edit branches ignore the response body and only report success for the key.
     */
    override fun pDeleteAlbum(albumId: String) = initApi(
        inputMethod = "ENDPOINT_SERVER_DELETE_ALBUM",
        init = { method, baseContract ->
            runApi(method, baseContract.iDeleteAlbum(albumId))
        }
    )

    override fun pEditAlbum(params: AddAlbumRequest) = initApi(
        inputMethod = "ENDPOINT_SERVER_PUT_EDIT_ALBUM",
        init = { method, baseContract ->
            runApi(method, baseContract.iEditAlbum(params))
        }
    )

    /**
     * This key and the filter key both expect ResponseAlbumDetail but have separate branches, so
     * the view can tell the two lists apart by key.
     */
    override fun pPerformServerGetAlbumDetail(albumId: String, page: Int) =
        initApi("ENDPOINT_SERVER_GET_USER_ALBUM_DETAIL") { method, baseContract ->
            runApi(method, baseContract.iPerformServerGetAlbumDetail(albumId, page))
        }

    override fun pPerformServerUpdateProfile(request: UpdateProfileRequest.UpdateProfileParam) =
        initApi("ENDPOINT_SERVER_UPDATE_USER_PROFILE") { method, baseContract ->
            runApi(method, baseContract.iPerformServerUpdateProfile(request))
        }

    override fun pPerformServerGetAlbumDetailFilter(param: AlbumRequestParam) =
        initApi("ENDPOINT_SERVER_GET_ALBUM_DETAIL_FILTER") { method, baseContract ->
            runApi(method, baseContract.iPerformServerGetAlbumDetailFilter(param))
        }

    /**
     * The key is shared with the full album list branch, but no extra value is passed, so options
     * is null there and false is sent to the view.
     */
    override fun pPerformServerGetAlbumDetailMin(param: MyProfileRequestParam) =
        initApi("ENDPOINT_SERVER_GET_MY_ALBUM_MINI") { method, baseContract ->
            runApi(method, baseContract.iPerformServerGetListAlbumMin(param))
        }

    override fun pGetCurrentUserFollowingPosts(request: ProfileSearchPostRequest.SearchPostParam) =
        initApi("ENDPOINT_SERVER_GET_LIST_FOLLOWING_POST") { method, baseContract ->
            runApi(method, baseContract.iGetCurrentUserFollowingPosts(request))
        }

    override fun pGetCurrentUserDeals(param: MyProfileRequestParam) = initApi(
        inputMethod = "ENDPOINT_SERVER_GET_MY_DEAL",
        init = { method, baseContract ->
            runApi(method, baseContract.iGetCurrentUserDeals(param))
        })

    /**
     * startTime is passed as the extra value so the branch can measure how long the request took.
     * It must be a non-null Long, or the cast in that branch throws.
     */
    override fun pPerformServerGetPromotionCode(request: ProfileCodeRequest.ProfileCodeParam) = initApi(
        inputMethod = "ENDPOINT_SERVER_GET_MY_PROMOTION_CODE",
        init = { method, baseContract ->
            runApi(method, baseContract.iPerformServerGetPromotionCode(request), request.startTime)
        }
    )

    /**
     * Each branch pushes data to the view only when the cast succeeds and data is non-null. A
     * response of the wrong type is dropped without an error, except for the unread count and
     * promotion code keys, which use direct casts.
     */
    override fun <T : Any?> executeResponse(
        method: String,
        response: T,
        options: Any?,
        isFromPush: Boolean?,
        vararg arr: String
    ) { when (method) {
        "ENDPOINT_SERVER_GET_MY_POSTS" -> {
            (response as? MyProPostsResp)?.let { apiResponse ->
                apiResponse.data?.let { data ->
                    data.pagination?.apply { getView()?.vRefreshPagination(method, data.pagination) }
                    // Pagination is sent first and only when present. The posts list is still sent
                    // when pagination is missing.
                    getView()?.vRefreshGeneralData(method, data.posts)
                }
            }
            Unit
        }
        "ENDPOINT_SERVER_GET_MY_ALBUM", "ENDPOINT_SERVER_GET_MY_ALBUM_MINI" -> {
            (response as? MyProAlbumResp)?.let { apiResponse ->
                apiResponse.data?.let { data ->
                    data.pagination?.apply { getView()?.vRefreshPagination(method, data.pagination) }
                    // For MY_ALBUM, options is the fromSelect flag. For MY_ALBUM_MINI nothing was
                    // passed, so null becomes false.
                    getView()?.vRefreshGeneralData(method, data.album, options ?: false)
                }
            }
            Unit
        }
        "ENDPOINT_SERVER_GET_ALBUM_DETAIL_FILTER" -> {
            (response as? ResponseAlbumDetail)?.let { apiResponse ->
                apiResponse.data?.let { data ->
                    data.pagination?.apply { getView()?.vRefreshPagination(method, data.pagination) }
                    // The filter result sends mediaData under its own key, so it does not mix with
                    // the album detail list.
                    getView()?.vRefreshGeneralData(method, data.mediaData)
                }
            }
            Unit
        }
        "ENDPOINT_SERVER_GET_MY_EVENTS" -> {
            (response as? MyProEventResp)?.let { apiResponse ->
                apiResponse.data?.let { data ->
                    data.pagination?.apply { getView()?.vRefreshPagination(method, data.pagination) }
                    // Events and challenges are both loaded with lat, lng and page, but each
                    // branch sends only its own list under its own key.
                    getView()?.vRefreshGeneralData(method, data.events)
                }
            }
            Unit
        }
        "ENDPOINT_SERVER_GET_MY_CHALLENGES_LIST" -> {
            (response as? MyProChallengesResp)?.let { apiResponse ->
                apiResponse.data?.let { data ->
                    data.pagination?.apply { getView()?.vRefreshPagination(method, data.pagination) }
                    getView()?.vRefreshGeneralData(method, data.challenges)
                }
            }
            Unit
        }
        "ENDPOINT_SERVER_GET_MY_PARTNERS" -> {
            (response as? MyProPartnersResp)?.let { apiResponse ->
                apiResponse.data?.let { data ->
                    data.pagination?.apply { getView()?.vRefreshPagination(method, data.pagination) }
                    // Partners are paged by page only. Their pagination is sent under the partners
                    // key, just as for the other lists.
                    getView()?.vRefreshGeneralData(method, data.partners)
                }
            }
            Unit
        }
        "ENDPOINT_SERVER_POST_ADD_MY_ALBUM" -> {
            (response as? MyProAlbumAddResp)?.let { apiResponse ->
                apiResponse.data?.let { data ->
                    getView()?.vRefreshApiResponse(method, data, options)
                }
            }
            Unit
        }
        "ENDPOINT_SERVER_DELETE_ALBUM" -> getView()?.vOnCallApiSuccess(method)
        "ENDPOINT_SERVER_PUT_EDIT_ALBUM" -> getView()?.vOnCallApiSuccess(method)
        "ENDPOINT_SERVER_UPLOAD_MEDIA" -> {
            (response as? UploadFileMediaResponse)?.let { apiResponse ->
                val path: String =
                    if (apiResponse.data?.path.isNullOrEmpty()) "" else apiResponse.data?.path ?: ""
                // The two null or empty checks turn a missing data object or field into "". For
                // example, path "a.jpg" with video "" sends "a.jpg", video "b.mp4" sends "b.mp4",
                // and a null data sends "".
                val pathVid = if (apiResponse.data?.video.isNullOrEmpty()) "" else apiResponse.data?.video ?: ""
                // A video path takes precedence over the image path
                getView()?.vRefreshApiResponse(method, if (pathVid.isNullOrEmpty()) path else pathVid, options)
            }
            Unit
        }
        "ENDPOINT_SERVER_GET_USER_DETAIL" -> {
            (response as? LoginResponse)?.let { apiResponse ->
                apiResponse.data?.let { data ->
                    getView()?.vRefreshApiResponse(method, data, null)
                }
            }
            // The user detail result is sent with null options, whatever extra value came with the
            // call.
            Unit
        }

        "ENDPOINT_SERVER_GET_MY_DEAL" -> {
            (response as? MyProDealsResp)?.let { apiResponse ->
                apiResponse.data?.let { data ->
                    data.pagination?.apply { getView()?.vRefreshPagination(method, data.pagination) }
                    // A null options becomes false before it is passed on with the deals list.
                    getView()?.vRefreshGeneralData(method, data.deals, options ?: false)
                }
            }
            Unit
        }
        "ENDPOINT_SERVER_GET_LIST_FOLLOWING" -> {
            (response as? EventResponse)?.let { apiResponse ->
                apiResponse.data?.let { data ->
                    data.pagination?.apply { getView()?.vRefreshPagination(method, data.pagination) }
                    // The following, following-request and follower lists all come as
                    // EventResponse with user_list. Only the key tells the view which list to
                    // refresh.
                    getView()?.vRefreshGeneralData(method, data.user_list)
                }
            }

            Unit
        }
        "ENDPOINT_SERVER_GET_LIST_FOLLOWING_POST" -> {
            (response as? MyProPostsResp)?.let { apiResponse ->
                apiResponse.data?.let { data ->
                    data.pagination?.apply { getView()?.vRefreshPagination(method, data.pagination) }
                    // Following posts use the same response type as the user's own posts. The view
                    // gets them under a separate key.
                    getView()?.vRefreshGeneralData(method, data.posts)
                }
            }
            Unit
        }
        "ENDPOINT_SERVER_GET_NUMB_NOTIFICATION" -> {
            // The direct cast throws on any other response type, unlike the as? casts in the other
            // branches.
            val data = (response as EventResponse).data
            // The app-wide unread notification count is updated even when no view is attached,
            // because getView() is only checked on the next line.
            AppConstants.updateCurrentUserUnreadNoti(data.num_unread_noti)
            // The unread message count goes only to the view. Only the notification count is
            // stored in AppConstants.
            getView()?.vUpdateNumbNotification(data.num_unread_message, data.num_unread_noti)
            Unit
        }
        "ENDPOINT_SERVER_GET_USER_ALBUM_DETAIL" -> {
            (response as? ResponseAlbumDetail)?.let { apiResponse ->
                apiResponse.data?.let { data ->
                    data.pagination?.apply { getView()?.vRefreshPagination(method, data.pagination) }
                    // The literal matches method, so this call sends the same key the other
                    // branches pass as method.
                    getView()?.vRefreshGeneralData("ENDPOINT_SERVER_GET_USER_ALBUM_DETAIL", data.mediaData)
                }
            }
            Unit
        }
        "ENDPOINT_SERVER_GET_LIST_REQUEST_FOLLOWING" -> {
            (response as? EventResponse)?.let { apiResponse ->
                apiResponse.data?.let { data ->
                    data.pagination?.apply { getView()?.vRefreshPagination(method, data.pagination) }
                    getView()?.vRefreshGeneralData(method, data.user_list)
                }
            }
            Unit
        }
        "ENDPOINT_SERVER_POST_ACCEPT_REQUEST_FOLLOW" -> {
            (response as? CoreResponse)?.let { apiResponse ->
                apiResponse.let { data ->
                    getView()?.vRefreshApiResponse(method, data, options)
                }
            }
            // Accept and reject pass the whole CoreResponse rather than a data field, along with
            // options. The remove-following branch below does the same but always passes null.
            Unit
        }
        "ENDPOINT_SERVER_POST_REJECT_REQUEST_FOLLOW" -> {
            (response as? CoreResponse)?.let { apiResponse ->
                apiResponse.let { data ->
                    getView()?.vRefreshApiResponse(method, data, options)
                }
            }
            Unit
        }
        "ENDPOINT_SERVER_POST_REMOVE_FOLLOWING" -> {
            (response as? CoreResponse)?.let { apiResponse ->
                apiResponse.let { data ->
                    getView()?.vRefreshApiResponse(method, data, null)
                }
            }
            Unit
        }
        "ENDPOINT_SERVER_GET_LIST_FOLLOWER" -> {
            (response as? EventResponse)?.let { apiResponse ->
                apiResponse.data?.let { data ->
                    data.pagination?.apply { getView()?.vRefreshPagination(method, data.pagination) }
                    // Followers follow the same pagination-then-list order as the following
                    // branch.
                    getView()?.vRefreshGeneralData(method, data.user_list)
                }
            }
            Unit
        }

        "ENDPOINT_SERVER_GET_MY_PROMOTION_CODE" -> {
            // A response of another type gives null here, and nothing reaches the view.
            val res = response as? MyPromoCodeResponse
            res?.let {
                // A null data ends the let block early, so neither the timing nor the view call
                // happens.
                val data = it.data ?: return@let
                // options holds the startTime passed by pPerformServerGetPromotionCode. For
                // example, a startTime of 1_000_000 read back at 1_000_450 gives dif 450 ms. The
                // cast throws if options is not a Long.
                val dif = System.currentTimeMillis() - (options as Long)
                // The elapsed time is sent as the third argument, where other branches pass
                // options.
                getView()?.vRefreshApiResponse(method, data, dif)
            }
            Unit
        }
        else -> {
            // arr is spread back into the vararg so the parent receives the same extra strings.
            super.executeResponse(method, response, options, isFromPush, *arr)
        }
    } }
}
