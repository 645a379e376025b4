/*
 * Connects the account-settings screen to the server: each pPerform method names an endpoint tag
 * and starts the call through the inherited initApi and runApi. When a result arrives,
 * executeResponse matches that same tag, checks the result's type and the attached view, and hands
 * the result to vRefreshApiResponse. A tag string must be spelled identically in both places, or
 * the result never reaches the view.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.account_setting.presenter

import app.deli.com.snapble.data.network.param.ChatRequest
import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.contract.IAccountSettingContract
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.data.request.AccountSettingRequest
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.data.response.BlockListResponse
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.view.IProfileAccountSettingView
import app.deli.com.snapble.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Generic over the view and contract types so it can be injected against their interfaces; all
 * three dependencies go straight to CorePresenter.
 */
class AccountSettingPresenter<V : IProfileAccountSettingView, I : IAccountSettingContract>
@Inject constructor(
    contract : I,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable)
    : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable), IAccountSettingPresenter<V, I> {

    /**
     * The base handling runs first. Then in every branch a result of the wrong type, or a view
     * that is not an IProfileAccountSettingView, ends the call silently without notifying the
     * view.
     */
    override fun <T> executeResponse(method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String) {
        super.executeResponse(method, response, options, isFromPush, *arr)
        when(method) {
            "ENDPOINT_SERVER_POST_UPDATE_SETTINGS" -> {
                val response = (response as? CoreResponse) ?: return
                val view = view as? IProfileAccountSettingView ?: return
                view.vRefreshApiResponse(method, response, null)
            }
            "ENDPOINT_SERVER_GET_LIST_BLOCK" -> {
                // Unlike the other branches, a failed cast here does not return: `data` becomes
                // null and null is still forwarded, so the view must accept a null block list.
                val response = (response as? BlockListResponse)?.data
                val view = view as? IProfileAccountSettingView ?: return
                view.vRefreshApiResponse(method, response, null)
            }
            "ENDPOINT_SERVER_POST_UNBLOCK_MEMBER" -> {
                val response = (response as? CoreResponse) ?: return
                val view = view as? IProfileAccountSettingView ?: return
                view.vRefreshApiResponse(method, response, null)
            }
            "ENDPOINT_SERVER_CHANGE_PASSWORD" -> {
                val response = (response as? CoreResponse) ?: return
                val view = view as? IProfileAccountSettingView ?: return
                view.vRefreshApiResponse(method, response, null)
            }
            "ENDPOINT_SERVER_PUT_UPDATE_MY_PHONE" -> {
                val response = (response as? CoreResponse) ?: return
                val view = view as? IProfileAccountSettingView ?: return
                // Only this branch forwards `options`, and pPerformServerPutNewPhone is the only
                // starter here that gives runApi an extra argument, the request.
                view.vRefreshApiResponse(method, response, options)
            }
        }

    }

    override fun pPerformServerGetListBlock() {
        // The block list takes no parameters; its result comes back through the
        // ENDPOINT_SERVER_GET_LIST_BLOCK branch above.
        initApi("ENDPOINT_SERVER_GET_LIST_BLOCK") { tag, contract ->
            runApi(tag,
                    contract.iPerformServerGetListBlock())
        }
    }

    override fun pPerformServerPostUnblock(request: ChatRequest.BlockUserParam) {
        // Unblocking identifies the member through the BlockUserParam; the response is passed to
        // the view unchanged.
        initApi("ENDPOINT_SERVER_POST_UNBLOCK_MEMBER") { tag, contract ->
            runApi(tag,
                    contract.iPerformServerPostUnblock(request))
        }
    }

    override fun pPerformServerPutNewPhone(request: AccountSettingRequest.UpdatePhoneParam) {
        initApi("ENDPOINT_SERVER_PUT_UPDATE_MY_PHONE") { tag, contract ->
            runApi(tag,
                    contract.iPerformServerPutNewPhone(request),
                    request)
        }
    }
}
