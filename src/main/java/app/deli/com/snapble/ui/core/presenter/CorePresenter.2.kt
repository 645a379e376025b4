package app.deli.com.snapble.ui.core.presenter

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.data.network.response.EventResponse
import app.deli.com.snapble.data.network.response.ImageResponse
import app.deli.com.snapble.data.network.response.ListLocationResponse
import app.deli.com.snapble.data.network.response.ListSuggestionFriendResponse
import app.deli.com.snapble.data.network.response.LoginResponse
import app.deli.com.snapble.data.network.response.UploadFileMediaResponse
import app.deli.com.snapble.data.network.response.UserPost
import app.deli.com.snapble.data.network.response.home.SearchingSuggestionResponse
import app.deli.com.snapble.data.network.response.home.TypeSearchingResponse
import app.deli.com.snapble.ui.core.contract.ICoreInteractor
import app.deli.com.snapble.ui.core.view.ICoreView
import app.deli.com.snapble.ui.main.explore_all_list.data.SearchPlaceLocationResponse
import app.deli.com.snapble.ui.main.explore_ecommerce.data.response.EcomSearchResponse
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProAddListMediaResp
import app.deli.com.snapble.ui.main.frg_my_profile.data.response.MyProMediaAddResp
import app.deli.com.snapble.ui.main.group_chat_setting.data.response.GroupDetailChatResponse
import app.deli.com.snapble.ui.main.single_chat_setting.data.request.SingleChatRequest
import app.deli.com.snapble.ui.main.single_chat_setting.data.response.SingleDetailChatResponse
import app.deli.com.snapble.util.CommonLogUtils
import app.deli.com.snapble.util.CommonStringUtils
import com.github.dhl.linkablelog.Log
import com.google.gson.Gson

abstract class CorePresenter<V : ICoreView, I : ICoreInteractor> : ICorePresenter<V, I> {

    /**
     * View and contract stay null until set. Every view call goes through getView()?, so a null
     * view drops the update.
     */
    private var view: V? = null
    private var contract: I? = null


    override fun pServerGetGroupChatSetting(request: SingleChatRequest.SingleChatParam) {
        // This key must match a branch in executeResponse, or the result is dropped after the
        // loaders are hidden.
        initApi("ENDPOINT_SERVER_GET_GROUP_CHAT_SETTING") { method, contract -> runApi(method, contract.iServerGetGroupChatSetting(request)) }
    }

    /**
     * Dispatch is keyed by the same method string given to initApi. Loaders are hidden for every
     * method, even one with no branch below, before any branch can return early.
     */
    open fun <T> executeResponse(method: String, response: T, options: Any? = null, isFromPush: Boolean? = false, vararg arr: String) {
        getView()?.vHideShimmerAnimation()
        getView()?.hideProgress()
        getView()?.hideProgressBar()
        Log.d("CorePresenter", "executeResponse $method")
        when (method) {

            "ENDPOINT_SERVER_GET_USER_DETAIL" -> {
                (response as LoginResponse).data?.let {
                    getView()?.vRefreshUI(it)
                }
            }

            "ENDPOINT_SERVER_POST_CREATE_SINGLE_CONVERSATION",
            "ENDPOINT_SERVER_ADD_MEMBER_GROUP" -> {
                // Only a CoreResponse counts as success; any other type gets no callback.
                if (response !is CoreResponse) return
                getView()?.vOnCallApiSuccess(method)
            }

            "ENDPOINT_SERVER_GET_SINGLE_CHAT_SETTING" -> {
                (response as SingleDetailChatResponse).chatData?.singleDetailChat?.let {
                    getView()?.vRefreshApiResponse(method, it)
                }
            }
            "ENDPOINT_SERVER_GET_SEARCH_LOCATION_PLACE" -> {
                val data = (response as SearchPlaceLocationResponse).candidates
                data?.let {
                    getView()?.vRefreshGeneralData(method, it)
                }
            }
            "ENDPOINT_SERVER_GET_LIST_EVENT_LOCATION" -> {
                val res = (response as ListLocationResponse).data
                // Pagination is sent only when present and always before the list; the list is
                // always sent.
                res.pagination?.let { pag ->
                    getView()?.vRefreshPagination(method, pag)
                }
                getView()?.vRefreshGeneralData(method, res.locations)
            }
            "ENDPOINT_SERVER_POST_CTA_EMPTY_EXPLORE" -> {
                getView()?.vOnCallApiSuccess(method)
            }


            "ENDPOINT_SERVER_GET_HOME_SEARCHING_POSTS",
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_PEOPLE",
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_ALL",
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_CHALLENGE",
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_MERCHANT",
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_PROMOTION",
            "ENDPOINT_SERVER_GET_HOME_SEARCHING_EVENT" -> {
                // A null data returns before logging, so neither pagination nor results reach the
                // view.
                val typeSearchRes = (response as TypeSearchingResponse).data ?: return
                val log = CommonLogUtils
                // All seven search methods log under one shared key, so the entry does not tell
                // which search ran.
                log.logData("ENDPOINT_SERVER_GET_HOME_SEARCHING_DATA", Gson().toJson(typeSearchRes), "TypeSearchingResponse")

                typeSearchRes.pagination?.let {
                    getView()?.vRefreshPagination(method, it)
                }

                getView()?.vRefreshGeneralData(method, typeSearchRes.results)
            }
            "ENDPOINT_SERVER_DETAIL_EVENT" -> {
                // Hard cast: a response of another type throws ClassCastException, while the as?
                // branches just return.
                getView()?.refreshDetailInfo((response as EventResponse).data.detail)
            }
            "ENDPOINT_SERVER_POST_ADD_MEDIA_TO_MY_ALBUM" -> {
                val res = (response as? MyProMediaAddResp)?.data ?: return
                // Options is passed to the view unchanged.
                getView()?.vRefreshApiResponse("ENDPOINT_SERVER_POST_ADD_MEDIA_TO_MY_ALBUM", res, options)
            }
            "ENDPOINT_SERVER_POST_ADD_LIST_MEDIA_TO_MY_ALBUM" -> {
                val res = (response as? MyProAddListMediaResp)?.data ?: return
                getView()?.vRefreshApiResponse("ENDPOINT_SERVER_POST_ADD_LIST_MEDIA_TO_MY_ALBUM", res, options)
            }

            "ENDPOINT_SERVER_GET_GET_LIST_SUGGESTION_FRIENDS" -> {
                val res = (response as? ListSuggestionFriendResponse)?.data ?: return
                res.pagination?.let { pag ->
                    getView()?.vRefreshPagination(method, pag)
                }

                getView()?.vRefreshApiResponse(method, res)
            }

            "ENDPOINT_SERVER_GET_HOME_SUGGEST_KEYWORD" -> {
                val res = (response as SearchingSuggestionResponse).data ?: return
                res.pagination?.let { pag ->
                    getView()?.vRefreshPagination(method, pag)
                }
                // Null keywords become an empty list, so the view is still refreshed instead of
                // skipped.
                getView()?.vRefreshGeneralData(method, res.keywords ?: arrayListOf())
            }

            "ENDPOINT_SERVER_GET_GROUP_CHAT_SETTING" -> {
                val res = (response as? GroupDetailChatResponse)?.data?.groupDetailChat ?: return
                getView()?.vRefreshApiResponse(method, res)
            }


            "ENDPOINT_SERVER_POST_LEAVE_GROUP" -> {
                // No payload here. Options reach the view only when it is a UserPost, otherwise
                // null.
                getView()?.vRefreshApiResponse(method, null, options as? UserPost)
            }

            "ENDPOINT_SERVER_GET_ECOM_SEARCH_KEYWORD" -> {
                val res = (response as? EcomSearchResponse) ?: return
                val data = res.data ?: return
                data.pagination?.let { pag ->
                    getView()?.vRefreshPagination(method, pag)
                }
                getView()?.vRefreshGeneralData(method, data.list)
            }

            "ENDPOINT_SERVER_POST_MARK_READ_MESSAGES" -> {

            }

            "ENDPOINT_SERVER_GET_LIST_ACTIVE_EVENT" -> {

            }
            "ENDPOINT_SERVER_UPLOAD_MEDIA" -> {
                val res = (response as? UploadFileMediaResponse) ?: return

                // Sound wins over video, video over path; empty when none is set
                var url: String = if (res.data?.path.isNullOrEmpty()) "" else res.data?.path ?: ""

                if (!res.data?.video.isNullOrEmpty()) {
                    url = res.data?.video ?: ""
                }

                if (!res.data?.sound.isNullOrEmpty()) {
                    url = res.data?.sound ?: ""
                }

                getView()?.vRefreshApiResponse("ENDPOINT_SERVER_UPLOAD_MEDIA", url, options)
                // The view gets the raw url first, then a compressed copy of the same url. An
                // empty url is still delivered to both.
                val path = CommonStringUtils.compress(url)
                getView()?.vOnCallApiSuccess(method, path)
            }

            "ENDPOINT_SERVER_POST_ADD_MEDIA" -> {
                val gson = Gson()
                // The view receives the compressed JSON text of the whole ImageResponse, not the
                // object.
                val json = gson.toJson(response as ImageResponse)
                val path = CommonStringUtils.compress(json)
                getView()?.vOnCallApiSuccess(method, path)
            }
        }
    }

    /**
     * Runs output only for a non-null contract; a null one is silently skipped.
     */
    private fun checkValidateContract(method: String, input: I?, output: (method: String, contract: I) -> Unit) {
        input?.let {
            output(method, it)
        }
    }

    /**
     * Progress is shown before the contract check. With a null contract no request starts, and
     * only executeResponse hides the progress again.
     */
    fun initApi(inputMethod: String, init: (method: String, contract: I) -> Unit) {
        getView()?.showProgress()
        checkValidateContract(inputMethod, contract) { method, contract -> init(method, contract) }
    }

}
