/*
 * Presenter for the edit-images screen that adds no behaviour of its own: the injected contract,
 * scheduler provider and CompositeDisposable go straight to CorePresenter. V and C are bound to
 * this screen's view and contract interfaces.
 */
package app.deli.com.snapble.ui.main.frg_edit_image.presenter

import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.main.frg_edit_image.contract.IFrgEditImagesContract
import app.deli.com.snapble.ui.main.frg_edit_image.view.IFrgEditImagesView
import app.deli.com.snapble.util.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class FrgEditImagesPresenter <V : IFrgEditImagesView, C : IFrgEditImagesContract> @Inject constructor
    (contract: C, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable):
    CorePresenter<V, C>(contract, schedulerProvider, compositeDisposable), IFrgEditImagesPresenter<V, C>
