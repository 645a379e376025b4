/*
 * Image-preview presenter that Dagger builds with an interactor, a scheduler provider and a
 * disposable container. All three are passed unchanged to CorePresenter, and this class declares
 * nothing itself, so all of its behavior comes from CorePresenter and the view and interactor
 * types it is bound to.
 */
package app.deli.com.snapble.ui.main.fr_preview_image.presenter

import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.fr_preview_image.contract.IPreviewImageContract
import app.deli.com.snapble.ui.main.fr_preview_image.view.IPreviewImageView
import app.deli.com.snapble.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class PreviewImagePresenter<V : IPreviewImageView, I : IPreviewImageContract> @Inject constructor(
    contract: I,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable),
    IPreviewImagePresenter<V, I> {

}
