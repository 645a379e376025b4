/*
 * Implements the profile setting presenter on top of CorePresenter, handing it the injected
 * contract, scheduler provider and disposable container. Its one added operation sends a user
 * activity update through the contract.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.setting.presenter

import app.deli.com.snapble.data.network.param.UserRequest
import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.my_profile_setting.setting.contract.IProfileSettingContract
import app.deli.com.snapble.ui.main.my_profile_setting.setting.view.IProfileSettingView
import app.deli.com.snapble.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ProfileSettingPresenter<V : IProfileSettingView, I : IProfileSettingContract> @Inject constructor(
    contract: I,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
) : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable), IProfileSettingPresenter<V, I> {

    override fun pPerformServerPutUserActivity(request: UserRequest.RequestUserActivity) {
        // The contract call is made only when initApi invokes the lambda, which passes that call's
        // result to runApi under the method name it was given.
        initApi("ENDPOINT_SERVER_UPDATE_USER_ACTIVE") { method: String, it: I ->
            runApi(method, it.iServerPutUserActivity(request))
        }
    }
}
