/*
 * Injectable presenter for the share-location screen that hands its interactor, scheduler provider
 * and disposable container to CorePresenter and adds no behavior of its own.
 * ShareLocationMapFragment injects it, attaches itself in initPresenter and detaches in
 * removePresenter.
 */
package app.deli.com.snapble.ui.main.share_location.presenter

import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.share_location.contract.IShareLocationContract
import app.deli.com.snapble.ui.main.share_location.view.IShareLocationView
import app.deli.com.snapble.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ShareLocationPresenter<V : IShareLocationView, I : IShareLocationContract> @Inject constructor(
    contract: I,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable),
    IShareLocationPresenter<V, I>
