/*
 * Preview-video presenter that forwards its injected interactor, scheduler provider and disposable
 * container unchanged to CorePresenter. It declares no methods, so all of its behaviour comes from
 * CorePresenter, and it exists so Dagger can build a presenter typed to this screen's view and
 * interactor.
 */
package app.deli.com.snapble.ui.main.fr_preview_video.presenter

import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.fr_preview_video.contract.IPreviewVideoContract
import app.deli.com.snapble.ui.main.fr_preview_video.view.IPreviewVideoView
import app.deli.com.snapble.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class PreviewVideoPresenter<V : IPreviewVideoView, I : IPreviewVideoContract>
@Inject constructor(contract: I, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable)
    : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable), IPreviewVideoPresenter<V, I> {
}
