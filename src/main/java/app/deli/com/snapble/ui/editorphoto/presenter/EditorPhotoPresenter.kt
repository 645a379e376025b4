/*
 * Presenter for the photo editor screen with no behavior of its own: everything comes from
 * CorePresenter, which receives the injected contract, scheduler provider and disposable
 * container.
 */
package app.deli.com.snapble.ui.editorphoto.presenter

import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.editorphoto.contact.IEditorPhotoContact
import app.deli.com.snapble.ui.editorphoto.view.IEditorPhotoView
import app.deli.com.snapble.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class EditorPhotoPresenter<V : IEditorPhotoView, C : IEditorPhotoContact> @Inject constructor(
    contract: C,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : CorePresenter<V, C>(contract, schedulerProvider, compositeDisposable), IEditorPhotoPresenter<V, C>
