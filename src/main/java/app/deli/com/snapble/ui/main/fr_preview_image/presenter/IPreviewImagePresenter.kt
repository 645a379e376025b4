/*
 * Presenter contract for image preview. It ties the view type to IPreviewImageView and the
 * interactor type to IPreviewImageContract, and declares no extra methods.
 */
package app.deli.com.snapble.ui.main.fr_preview_image.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.fr_preview_image.contract.IPreviewImageContract
import app.deli.com.snapble.ui.main.fr_preview_image.view.IPreviewImageView

interface IPreviewImagePresenter<V : IPreviewImageView, I : IPreviewImageContract> :
    ICorePresenter<V, I>
