/*
 * Presenter for the video editor that hands its interactor, scheduler provider and disposable
 * container to CorePresenter and adds nothing else. VideoEditorActivity attaches itself through
 * the inherited onAttach in initPresenter and detaches through onDetach in removePresenter.
 */
package app.deli.com.snapble.ui.video_editor.presenter

import app.deli.com.snapble.ui.core.presenter.CorePresenter
import app.deli.com.snapble.ui.video_editor.contract.IVideoEditorContract
import app.deli.com.snapble.ui.video_editor.view.IVideoEditorView
import app.deli.com.snapble.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class VideoEditorPresenter<V : IVideoEditorView, I : IVideoEditorContract> @Inject constructor(
    contract: I,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) :
    CorePresenter<V, I>(contract, schedulerProvider, compositeDisposable),
    IVideoEditorPresenter<V, I> {
}
