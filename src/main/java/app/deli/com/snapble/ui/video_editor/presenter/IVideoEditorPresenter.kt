/*
 * Presenter interface for the video editor that bounds the view to IVideoEditorView and the
 * interactor to IVideoEditorContract, declaring nothing beyond ICorePresenter.
 */
package app.deli.com.snapble.ui.video_editor.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.video_editor.contract.IVideoEditorContract
import app.deli.com.snapble.ui.video_editor.view.IVideoEditorView

interface IVideoEditorPresenter<V : IVideoEditorView, I : IVideoEditorContract> :
    ICorePresenter<V, I>
