/*
 * Presenter contract for preview video that ties a view type to an interactor type and declares
 * nothing beyond ICorePresenter.
 */
package app.deli.com.snapble.ui.main.fr_preview_video.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.fr_preview_video.contract.IPreviewVideoContract
import app.deli.com.snapble.ui.main.fr_preview_video.view.IPreviewVideoView

interface IPreviewVideoPresenter<V : IPreviewVideoView, I : IPreviewVideoContract> : ICorePresenter<V, I> {
}
