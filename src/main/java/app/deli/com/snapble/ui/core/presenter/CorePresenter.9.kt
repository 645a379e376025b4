package app.deli.com.snapble.ui.core.presenter

import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.param.explore.ExploreCTAEmptyRequest
import app.deli.com.snapble.data.network.param.home.SearchingHomeRequest
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.core.view.ICoreView
import app.deli.com.snapble.ui.main.explore_all_list.param.SearchPlaceLocationRequest
import app.deli.com.snapble.ui.main.explore_ecommerce.data.request.EcomRequest
import app.deli.com.snapble.ui.main.frg_my_profile.data.requests.PostNotiParam
import app.deli.com.snapble.ui.main.group_chat_setting.data.request.GroupSettingRequest
import app.deli.com.snapble.ui.main.new_detail_post.data.request.DetailPostRequest
import app.deli.com.snapble.ui.main_chat.chat_manager.param.FetchLinkRequest

// Sends server requests through the interactor. Each member below queues an API call for an endpoint name.
abstract class CorePresenter <V : ICoreView, I : ICoreInteractor> : ICorePresenter<V, I> {

    override fun pPerformServerGetListMemberInGroup(request: GroupSettingRequest.GetListMemberInGroup) {
        // The interactor call sits inside the lambda, so it is only built when initApi invokes the
        // block with its method and interactor. If initApi never invokes the block, no request is
        // made.
        initApi("ENDPOINT_SERVER_GET_LIST_GROUP_MEMBERS") { method, interactor ->
            runApi(method, interactor.iPerformServerGetListMemberInGroup(request))
        }
    }

    override fun pPerformServerPostAddMemberToGroup(request: GroupSettingRequest.AddMemberInGroup) {
        initApi("ENDPOINT_SERVER_ADD_MEMBER_GROUP") { method, interactor ->
            runApi(method, interactor.iPerformServerPostAddMemberToGroup(request))
        }
    }

    /**
     * request.user is handed to runApi as a third argument next to the call. The plain members
     * pass nothing extra, so anything that reads that value for this endpoint depends on it being
     * passed here.
     */
    override fun pPerformServerPostLeaveGroup(request: GroupSettingRequest.ModifiedGroupSetting) {
        initApi("ENDPOINT_SERVER_POST_LEAVE_GROUP") { method, interactor ->
            runApi(method, interactor.iPerformServerPostLeaveGroup(request), request.user)
        }
    }

    /**
     * The whole request, not one field, goes to runApi along with the call.
     */
    override fun pPerformServerCreateMessageForSharing(request: ChatRequest.CreateNewMessageParam) {
        initApi("ENDPOINT_SERVER_POST_CREATE_MESSAGE_FOR_SHARING") { method, interactor ->
            runApi(method, interactor.iPerformServerCreateMessageForSharing(request), request)
        }
    }

    /**
     * Only request.chatId travels to runApi with the call, not the rest of the request.
     */
    override fun pPerformServerGetFetchingMetadataLink(request: FetchLinkRequest.FetchLinkParam) {
        initApi("ENDPOINT_SERVER_GET_FETCHING_URL_METADA") { method, interactor ->
            runApi(method, interactor.iPerformServerGetFetchingMetadataLink(request), request.chatId)
        }
    }

    override fun pPerformServerGetListReportPostDetail() {
        initApi("ENDPOINT_SERVER_GET_REPORT_POST_DETAIL") { method, interactor ->
            runApi(method, interactor.iPerformServerGetListReportPostDetail())
        }
    }

    override fun pPerformServerPostReportPostDetail(request: DetailPostRequest.DetailPostParam) {
        initApi("ENDPOINT_SERVER_POST_REPORT_POST_DETAIL") { method, interactor ->
            runApi(method, interactor.iPerformServerPostReportPostDetail(request))
        }
    }

    /**
     * This PUT-named member queues under the POST_HIDE endpoint name. The string decides the
     * endpoint name, not the member name.
     */
    override fun pPerformServerPutHidePostDetail(request: DetailPostRequest.DetailPostParam) {
        initApi("ENDPOINT_SERVER_POST_HIDE_POST_DETAIL") { method, interactor ->
            runApi(method, interactor.iPerformServerPutHidePostDetail(request))
        }
    }

    /**
     * postId goes straight through, so an empty id reaches the interactor unchanged.
     */
    override fun pDeletePost(postId: String) {
        initApi("ENDPOINT_SERVER_DELETE_POST") { method, interactor ->
            runApi(method, interactor.iDeletePost(postId))
        }
    }

    override fun pPostNoti(params: PostNotiParam) {
        initApi("ENDPOINT_SERVER_POST_ON_OFF_NOTI") { method, interactor ->
            runApi(method, interactor.iPostNoti(params))
        }
    }

    override fun pPerformServerGetSearchingSuggestionPlaceLocation(param: SearchPlaceLocationRequest.SearchPlaceLocationParam) {
        initApi("ENDPOINT_SERVER_GET_SEARCH_LOCATION_PLACE") { method, interactor ->
            runApi(method, interactor.iPerformServerGetSearchingSuggestionPlaceLocation(param))
        }
    }

    override fun pPerformServerPostCTAEmptyExplore(request: ExploreCTAEmptyRequest.ExploreCTAEmptyParam) {
        initApi("ENDPOINT_SERVER_POST_CTA_EMPTY_EXPLORE") { method, interactor ->
            runApi(method, interactor.iPerformServerPostCTAEmptyExplore(request))
        }
    }

    /**
     * step is passed through with no range check, so zero or negative values reach the interactor.
     */
    override fun pPerformSeverGetEcomMyCart(step: Int) {
        initApi("ENDPOINT_SERVER_GET_ECOM_MY_CART") { method, interactor ->
            runApi(method, interactor.iPerformSeverGetEcomMyCart(step))
        }
    }

    /**
     * Adding quantity, subtracting quantity and deleting all pass request.option to runApi, so the
     * three cart changes share the same extra value.
     */
    override fun pPerformServerPostQuantityProductInCart(request: EcomRequest.EcomProductParam) {
        initApi("ENDPOINT_SERVER_POST_ECOM_ADD_QUANTITY_PRODUCT") { method, interactor ->
            runApi(method, interactor.iPerformServerPostQuantityProductInCart(request), request.option)
        }
    }

    override fun pPerformServerPostSubQuantityProductInCart(request: EcomRequest.EcomProductParam) {
        initApi("ENDPOINT_SERVER_POST_ECOM_ADD_SUB_QUANTITY_PRODUCT") { method, interactor ->
            runApi(method, interactor.iPerformServerPostSubQuantityProductInCart(request), request.option)
        }
    }

    override fun pPerformServerGetListCategories(request: EcomRequest.EcomParam) {
        initApi("ENDPOINT_SERVER_GET_ECOM_LIST_CATEGORIES") { method, interactor ->
            runApi(method, interactor.iPerformServerGetListCategories(request))
        }
    }

    override fun pPerformServerGetListSubCategories(request: EcomRequest.EcomParam) {
        initApi("ENDPOINT_SERVER_GET_ECOM_LIST_SUB_CATEGORIES") { method, interactor ->
            runApi(method, interactor.iPerformServerGetListSubCategories(request))
        }
    }

    override fun pPerformServerDeleteProductInCart(request: EcomRequest.EcomProductParam) {
        initApi("ENDPOINT_SERVER_DELETE_ECOM_PRODUCT_IN_CART") { method, interactor ->
            runApi(method, interactor.iPerformServerDeleteProductInCart(request), request.option)
        }
    }

    override fun pPerformServerGetEcomKeyword() {
        initApi("ENDPOINT_SERVER_GET_ECOM_KEYWORD") { method, interactor ->
            runApi(method, interactor.iPerformServerGetEcomKeyword())
        }
    }

    /**
     * A home search param is queued under the ecom search-keyword name. Renaming the string
     * changes which endpoint name this call uses.
     */
    override fun pPerformServerGetHomeSearchingSuggestionShopping(request: SearchingHomeRequest.SearchingHomeParam) {
        initApi("ENDPOINT_SERVER_GET_ECOM_SEARCH_KEYWORD") { method, interactor ->
            runApi(method, interactor.iPerformServerGetHomeSearchingSuggestionShopping(request))
        }
    }

}
