/*
 * Presenter for the app info screen, built by Dagger from the interactor, scheduler provider and
 * disposable container, which it passes straight to CorePresenter.
 */
package app.deli.com.snapble.ui.main.app_info.presenter

import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.app_info.contract.IAppInfoContract
import app.deli.com.snapble.ui.main.app_info.view.IAppInfoView
import app.deli.com.snapble.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class AppInfoPresenter<V : IAppInfoView, I: IAppInfoContract> @Inject constructor(
        contract: I, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable)
    //Mọi presenter luôn kế thừa 1 lớp core với VIEW và INTERACTOR(contract)
    : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable), IAppInfoPresenter<V, I> {

    /**
     * Overrides only to forward every argument unchanged; the * spread passes the received vararg
     * array on as separate vararg values.
     */
    override fun <T : Any?> executeResponse(
        method: String,
        response: T,
        options: Any?,
        isFromPush: Boolean?,
        vararg arr: String
    ) {
        super.executeResponse(method, response, options, isFromPush, *arr)
    }
}
