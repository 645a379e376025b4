/*
 * Presenter for the tab screen that inherits all its behaviour from CorePresenter. Dagger supplies
 * the interactor, the scheduler provider and the disposable container.
 */
package app.deli.com.snapble.ui.main.chat_setting.frg_tab.presenter

import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.contract.IFrgTabsContract
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.view.IFrgTabsView
import app.deli.com.snapble.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

/**
 * It stays generic over view and interactor so FrgTabsModule can bind it under IFrgTabsPresenter
 * with matching type arguments.
 */
class FrgTabsPresenter<V : IFrgTabsView, I : IFrgTabsContract> @Inject
constructor(contract: I, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable), IFrgTabsPresenter<V, I> {

}
