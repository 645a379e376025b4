/*
 * Loading screen presenter whose behaviour all comes from CorePresenter, which Dagger constructs
 * with the interactor, SchedulerProvider and CompositeDisposable.
 */
package app.deli.com.snapble.ui.main.loading.presenter

import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.loading.contract.ILoadingContract
import app.deli.com.snapble.ui.main.loading.view.ILoadingView
import app.deli.com.snapble.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * LoadingModule requests this class with ILoadingView and ILoadingContract as its type arguments.
 */
class LoadingPresenter<V : ILoadingView, I : ILoadingContract> @Inject constructor(contract: I, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable)
    : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable), ILoadingPresenter<V, I>
