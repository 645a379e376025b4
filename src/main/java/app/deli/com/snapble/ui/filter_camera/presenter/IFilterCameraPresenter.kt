/*
 * Declares the filter camera presenter type, which limits the view and interactor parameters to
 * the filter camera types and adds no methods.
 */
package app.deli.com.snapble.ui.filter_camera.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.filter_camera.contract.IFilterCameraContract
import app.deli.com.snapble.ui.filter_camera.view.IFilterCameraView

interface IFilterCameraPresenter<V : IFilterCameraView, I : IFilterCameraContract>
    : ICorePresenter<V, I> {
}
