package app.deli.com.snapble.ui.core.presenter

import app.deli.com.snapble.data.network.param.ChangePasswordRequest
import app.deli.com.snapble.data.network.param.IndexingRequest
import app.deli.com.snapble.data.network.param.ListForVotingRequest
import app.deli.com.snapble.data.network.param.ListMapEventRequest
import app.deli.com.snapble.data.network.param.UserRequest
import app.deli.com.snapble.data.preferences.AppPreferenceHelper
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.core.view.ICoreView
import com.google.android.gms.maps.model.LatLng
import java.util.Collections

/**
 * Base presenter that builds server, event, follow and account requests
 * through the interactor contract and dispatches them with runApi.
 */
abstract class CorePresenter<V : ICoreView, I : ICoreInteractor> : ICorePresenter<V, I> {

    /**
     * Null until set; every reader in this class checks for null before use.
     */
    private var contract: I? = null

    override fun pServerNormalEvent(limit: Int, page: Int, latitude: Double, longitude: Double) {
        // Each request passes its endpoint key to initApi, whose callback gets the method and the
        // interactor used to build the call.
        initApi("ENDPOINT_SERVER_NORMAL_EVENT_NONE") { method, it ->
            runApi(method, it.itServerGetAllNormalEvent(limit, page, latitude, longitude))
        }
    }

    override fun pGetJoinedHistories(page: Int, userId: String) {
        initApi("ENDPOINT_SERVER_GET_HISTORIES") { method, it ->
            runApi(method, it.iGetJoinedHistories(page, userId))
        }
    }

    override fun pSendListForVotingPost(request: ListForVotingRequest.ListForVotingParam) {
        // The post id also goes to runApi as an extra argument, as in the voted-users request
        // below.
        initApi("ENDPOINT_SERVER_LIST_VOTE") { method, it ->
            runApi(method, it.iSendListForVotingPost(request), request.postId)
        }
    }

    override fun pSendSharingPost(
        type: String,
        on: String,
        param: UserRequest.RequestSendSharing
    ) {
        initApi("ENDPOINT_SERVER_SHARE_POST") { method, it ->
            runApi(method, it.iSendSharingPost(type, on, param))
        }
    }

    override fun pSendSharingEvent(
        type: String,
        on: String,
        param: UserRequest.RequestSendSharingEvent
    ) {
        initApi("ENDPOINT_SERVER_SHARE_EVENT") { method, it ->
            runApi(method, it.iSendSharingEventId(type, on, param))
        }
    }


    override fun pGetListUserVotedPost(postId: String, page: Int) {
        initApi("ENDPOINT_SERVER_GET_LIST_USERS_VOTED_POST") { method, it ->
            runApi(method, it.iGetListUserVotedPost(postId, page), postId)
        }
    }

    override fun pIsCurrentUserId(uuid: String?): Boolean {
        // Copying the field into a local lets the null check smart-cast it; with no contract this
        // returns false, and a null uuid matches only when the stored user id is also null.
        val contract = contract
        return contract != null && contract.iGetUserId() == uuid
    }

    override fun pGetDetailPostByUserId(postId: String, userId: String) {
        initApi("ENDPOINT_SERVER_GET_POST_DETAIL") { method, it ->
            runApi(method, it.iGetDetailPostByUserId(postId, userId))
        }
    }

    override fun pGetListUserVotedEvent(eventId: String, limit: Int, page: Int) {
        initApi("ENDPOINT_SERVER_LIST_USER_VOTED_EVENT") { method, it ->
            runApi(method, it.iGetListTopUserVotedEvent(eventId, limit, page))
        }
    }

    override fun pGetHeaderVotingEvents(limit: Int, page: Int) {
        initApi("ENDPOINT_SERVER_SEARCH_EVENT") { method, it ->
            runApi(method, it.iGetListHeaderVotingEvent(limit, page))
        }
    }

    override fun pSearchEventsByKeyWord(keyword: String, limit: Int, page: Int, categoryId: String) {
        initApi("ENDPOINT_SERVER_SEARCH_EVENT_BY_KEYWORD") { method, it ->
            runApi(method, it.iSearchEventByKeyword(keyword, limit, page, categoryId))
        }
    }

    override fun pGetNumbNotification() {
        initApi("ENDPOINT_SERVER_GET_NUMB_NOTIFICATION") { method, it ->
            runApi(method, it.iGetNumbNotification())
        }
    }


    override fun pGetListVotingEventsChild(
        eventId: String?,
        limit: Int,
        page: Int,
        search: String
    ) {
        // The last argument is always 0 on this path, whatever the caller passes.
        initApi("ENDPOINT_SERVER_GET_LIST_POSTS_BY_EVENT_ID") { method, it ->
            runApi(method, it.iGetListVotingEventsChild(eventId, limit, page, search, 0))
        }
    }

    override fun pServerGetListAllNormalEvent(
        categoryId: String,
        limit: Int,
        page: Int,
        latLng: LatLng
    ) {
        // The location is split into latitude and longitude and wrapped with limit and page into
        // one indexing parameter.
        initApi("ENDPOINT_SERVER_ALL_NORMAL_EVENT") { method, it ->
            runApi(
                method, it.iServerGetListAllNormalEvent(
                    categoryId, IndexingRequest.IndexingParam(
                        limit,
                        page,
                        ListMapEventRequest.LocationMap(latLng.latitude, latLng.longitude)
                    )
                )
            )
        }
    }

    override fun pPerformServerChangePassword(
        old: String,
        newPass: String,
        confirm: String
    ) {
        // All three strings are sent as given; nothing here checks that the new password and the
        // confirmation match.
        initApi("ENDPOINT_SERVER_CHANGE_PASSWORD") { method, it ->
            runApi(method, it.iPerformServerChangePassword(ChangePasswordRequest.ChangePasswordParam(old, newPass, confirm)))
        }
    }

    override fun pGetListLastSearchKeyword(type: AppPreferenceHelper.Companion.TYPE_KEYWORD): List<String> {
        // With no contract this returns an empty list instead of throwing.
        return if (contract == null)
            Collections.emptyList()
        else
            contract!!.iGetListLastSearchKeyword(type)
    }

    override fun pSaveListLastSearchKeyword(type: AppPreferenceHelper.Companion.TYPE_KEYWORD, list: List<String>) {
        // With no contract the list is dropped silently and nothing is cached.
        contract?.iCacheListLastSearchKeyword(type, list)
    }

    /**
     * A null userId is passed through unchecked, as in the other follow requests below.
     */
    override fun pServerPostAcceptRequestFollow(userId: String?) {
        initApi("ENDPOINT_SERVER_POST_ACCEPT_REQUEST_FOLLOW") { method, it ->
            runApi(
                method, it.iServerPostAcceptRequestFollow(userId)
            )
        }
    }

    override fun pServerPostRejectRequestFollow(userId: String?) {
        initApi("ENDPOINT_SERVER_POST_REJECT_REQUEST_FOLLOW") { method, it ->
            runApi(
                method, it.iServerPostRejectRequestFollow(userId)
            )
        }
    }

    override fun pServerPostCancelRequestFollow(userId: String?) {
        initApi("ENDPOINT_SERVER_POST_CANCEL_REQUEST_FOLLOW") { method, it ->
            runApi(
                method, it.iServerPostCancelRequestFollow(userId)
            )
        }
    }

    override fun pServerPostUnfollowRequestFollow(userId: String?) {
        initApi("ENDPOINT_SERVER_POST_UNFOLLOW") { method, it ->
            runApi(
                method, it.iServerPostUnfollowRequestFollow(userId)
            )
        }
    }

    override fun pServerPostRemoveFollower(userId: String?) {
        initApi("ENDPOINT_SERVER_POST_REMOVE_FOLLOWING") { method, it ->
            runApi(
                method, it.iServerPostRemoveFollower(userId)
            )
        }
    }


    /**
     * The callback runs only when a contract is present and receives it typed as Any, so callers
     * must cast it themselves.
     */
    fun getNoneNullContract(output: (Any) -> Unit) {
        contract?.let { output.invoke(it) }
    }


}
