/*
 * Presenter for the app-setting screen: it forwards API results to the attached view and reads or
 * writes the ghost-chat setting through the contract. Each response goes through
 * CorePresenter.executeResponse first. After that, only the update-settings method is handed on to
 * the view, and only when the response is a CoreResponse.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.app_setting.presenter

import app.deli.com.snapble.data.network.response.CoreResponse
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.contract.IAppSettingContract
import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.view.IProfileAppSettingView
import app.deli.com.snapble.util.SchedulerProvider
import app.deli.com.snapble.util.constants.ConstantsValue

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class AppSettingPresenter<V : IProfileAppSettingView, I : IAppSettingContract> @Inject constructor(
    contract: I,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
) : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable), IAppSettingPresenter<V, I> {

    override fun <T> executeResponse(
        method: String, response: T, options: Any?, isFromPush: Boolean?, vararg arr: String
    ) {
        super.executeResponse(method, response, options, isFromPush, *arr)

        when (method) {
            "ENDPOINT_SERVER_POST_UPDATE_SETTINGS" -> {
                // The as? cast yields null for any other type, so nothing reaches the view.
                val coreResponse = response as? CoreResponse
                coreResponse?.run {
                    view?.vRefreshApiResponse(method, this)
                }
            }
        }
    }

    fun setGhostSetting(show: Int) {
        contract?.iCacheGhostSetting(show)
    }

    /**
     * Returns the FALSE constant's value when no contract is set.
     */
    fun getGhostSetting(): Int {
        return contract?.iGetGhostSetting() ?: ConstantsValue.BooleanValue.FALSE.value
    }
}
