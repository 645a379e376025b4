/*
 * Runs group-chat requests and routes their results to the view. Each p-method calls initApi with
 * an endpoint name and passes the contract's Observable to runApi under that name. Later,
 * executeResponse receives the same name and picks the view update. Because of this, the string in
 * a request method must match its branch in executeResponse exactly, or the result only gets the
 * base class's handling. Only the post, following and room list endpoints are handled here. Member
 * and toggle endpoints have no branch in this class.
 */
package app.deli.com.snapble.ui.main_chat.core_chat.presenter

import app.deli.com.snapble.data.network.param.chat.GroupRequest
import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.data.network.response.ListRoomResponse
import app.deli.com.snapble.ui.main_chat.activity_chat.presenter.MainRoomChatPresenter
import app.deli.com.snapble.ui.main_chat.core_chat.contract.ICoreGroupContract
import app.deli.com.snapble.ui.main_chat.core_chat.view.ICoreGroupView
import app.deli.com.snapble.util.SchedulerProvider

import app.deli.com.snapble.data.network.param.ThreadRequest
import io.reactivex.disposables.CompositeDisposable

/**
 * The generics let subclasses narrow the view and contract types. All three dependencies go
 * unchanged to MainRoomChatPresenter.
 */
open class CoreGroupPresenter<V : ICoreGroupView, I : ICoreGroupContract>
    (contract: I, schedulerProvider: SchedulerProvider, compsiteDisposable: CompositeDisposable)
    : MainRoomChatPresenter<V, I>(contract, schedulerProvider, compsiteDisposable), ICoreGroupPresenter<V, I> {

    /**
     * Only delegates to MainRoomChatPresenter's implementation and adds nothing.
     */
    override fun pPerformServerPostUpdateFirebaseLink(request: ThreadRequest.PostUpdateFirebaseLinkParam) {
        super<MainRoomChatPresenter>.pPerformServerPostUpdateFirebaseLink(request)
    }

    override fun <T> executeResponse(method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String) {
        // The base handling runs first, so every endpoint, including those below, also gets
        // whatever MainRoomChatPresenter does.
        super.executeResponse(method, response, options, isFromPush, *arr)

        // Endpoints that match no branch are ignored here. In each branch, a failed safe cast or
        // null data skips all view calls.
        when (method) {

            "ENDPOINT_SERVER_GET_LIST_POSTS_OF_USERS" -> {

                (response as? EventResponse)?.data?.also {

                    // Pagination is refreshed before the data, and only when the server sent it. A
                    // response without pagination still updates the list.
                    it.pagination?.also { paging ->
                        getView()?.vRefreshPagination(method, paging)
                    }

                    // The posts are passed under the same method name so the view can tell which
                    // list to refresh.
                    getView()?.vRefreshGeneralData(method, it.posts)

                }

            }

            "ENDPOINT_SERVER_GET_LIST_FOLLOWING" -> {

                (response as? EventResponse)?.data?.also {

                    // This follows the same pattern as the posts branch: pagination first if
                    // present, then the list.
                    it.pagination?.also { paging ->
                        getView()?.vRefreshPagination(method, paging)
                    }

                    // The last argument is the size of user_list, so 20 returned users give a
                    // count of 20.
                    getView()
                        ?.vRefreshListFollow(method, it.user_list ,0,null, it.user_list.size)
                }

            }

            "ENDPOINT_SERVER_GET_LIST_ROOM" -> {
                (response as? ListRoomResponse)?.data?.also {
                    // Room pagination is refreshed before the last messages, and only when
                    // present.
                    it.pagination?.also { paging ->
                        getView()?.vRefreshPagination(method, paging)
                    }
                    // The cast repeats the earlier safe cast and cannot fail here. toMutableList
                    // gives the view a new list rather than the response's own.
                    getView()?.vRefreshListLastMessages((response as ListRoomResponse).data.last_messages.toMutableList())
                }
            }
        }

    }

    /**
     * The endpoint name matches the first branch of executeResponse, so the posts and pagination
     * reach the view.
     */
    override fun pServerGetListPostByEventId(
        eventId: String,
        limit: Int,
        page: Int,
        isDetail: Int,
        keyword: String
    ) {
        initApi("ENDPOINT_SERVER_GET_LIST_POSTS_OF_USERS") { endpoint, contract ->
            runApi(
                endpoint, contract.iServerGetListPostByEventId(
                    eventId, limit, page, isDetail,
                    keyword
                )
            )
        }
    }

    /**
     * The name matches the room branch, so last_messages and pagination reach the view.
     */
    override fun pServerGetListRoom(page: Int, key: String) {
        initApi("ENDPOINT_SERVER_GET_LIST_ROOM") { endpoint, contract ->
            runApi(endpoint, contract.iServerGetListRoom(page, key))
        }
    }

    /**
     * The whole request is sent along as options. The add method below sends only dataMemberStr,
     * so option types differ per endpoint.
     */
    override fun pPerformServerPostRemoveMemberGroup(request: GroupRequest.RemoveMemberGroupParam) {
        initApi("ENDPOINT_SERVER_POST_REMOVE_MEMBER_TO_GROUP") { endpoint, contract ->
            runApi(
                endpoint,
                contract.iPerformServerPostRemoveMemberGroup(request),
                options = request
            )
        }
    }

    /**
     * options carries dataMemberStr, not the full request.
     */
    override fun pPerformServerPostAddMemberToGroup(request: GroupRequest.ModifiedMemberGroupParam) {
        initApi("ENDPOINT_SERVER_POST_ADD_MEMBER_TO_GROUP") { endpoint, contract ->
            runApi(
                endpoint,
                contract.iPerformServerPostAddMemberToGroup(request),
                options = request.dataMemberStr
            )
        }
    }

    /**
     * The toggle requests send no options. None of them has a branch in executeResponse here.
     */
    override fun pPerformServerPostUnMuteChat(request: GroupRequest.BehaviorGroupParam) {
        initApi("ENDPOINT_SERVER_POST_UNMUTE_GROUP") { endpoint, contract ->
            runApi(
                endpoint,
                contract.iPerformServerPostUnMuteChat(request)
            )
        }
    }

    override fun pPerformServerPostUnPinChat(request: GroupRequest.BehaviorGroupParam) {
        initApi("ENDPOINT_SERVER_POST_UNPIN_GROUP") { endpoint, contract ->
            runApi(
                endpoint,
                contract.iPerformServerPostUnPinChat(request)
            )
        }
    }

    override fun pPerformServerPostMuteChat(request: GroupRequest.BehaviorGroupParam) {
        initApi("ENDPOINT_SERVER_POST_MUTE_GROUP") { endpoint, contract ->
            runApi(
                endpoint,
                contract.iPerformServerPostMuteChat(request)
            )
        }
    }

    override fun pPerformServerPostPinChat(request: GroupRequest.BehaviorGroupParam) {
        initApi("ENDPOINT_SERVER_POST_PIN_GROUP") { endpoint, contract ->
            runApi(
                endpoint,
                contract.iPerformServerPostPinChat(request)
            )
        }
    }

    /**
     * Search results come back as EventResponse under ENDPOINT_SERVER_GET_SEARCH_MEMBER, which
     * this class's executeResponse does not handle.
     */
    override fun pPerformServerSearchMemberByKeyword(keyword: String) {
        initApi("ENDPOINT_SERVER_GET_SEARCH_MEMBER") { endpoint, contract ->
            runApi(
                endpoint,
                contract.iPerformServerGerListMemberByKeyword(keyword)
            )
        }
    }

}
