/*
 * An empty camera presenter contract, generic over view and interactor; CameraModule binds
 * CameraPresenter to this type.
 */
package app.deli.com.snapble.ui.main.fr_camera.presenter

import app.deli.com.snapble.ui.core.presenter.ICorePresenter
import app.deli.com.snapble.ui.main.fr_camera.interactor.ICameraInteractor
import app.deli.com.snapble.ui.main.fr_camera.view.ICameraView

interface ICameraPresenter<V : ICameraView, I : ICameraInteractor> : ICorePresenter<V, I> {}
