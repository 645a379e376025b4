/*
 * Provides the filter camera presenter, which hands its injected interactor, scheduler provider
 * and disposable container to the core presenter and adds no logic of its own. Its type parameters
 * limit it to filter camera views and interactors.
 */
package app.deli.com.snapble.ui.filter_camera.presenter

import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.filter_camera.contract.IFilterCameraContract
import app.deli.com.snapble.ui.filter_camera.view.IFilterCameraView
import app.deli.com.snapble.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class FilterCameraPresenter<V : IFilterCameraView, I : IFilterCameraContract> @Inject internal constructor(
        contract: I,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
) : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable),
        IFilterCameraPresenter<V, I>
