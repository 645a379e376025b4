/*
 * Dagger bindings that hand out the @Inject-built CameraInteractor and CameraPresenter wherever
 * ICameraInteractor or ICameraPresenter is requested.
 */
package app.deli.com.snapble.ui.main.fr_camera

import app.deli.com.snapble.ui.main.fr_camera.interactor.CameraInteractor
import app.deli.com.snapble.ui.main.fr_camera.interactor.ICameraInteractor
import app.deli.com.snapble.ui.main.fr_camera.presenter.CameraPresenter
import app.deli.com.snapble.ui.main.fr_camera.presenter.ICameraPresenter
import app.deli.com.snapble.ui.main.fr_camera.view.ICameraView
import dagger.Module
import dagger.Provides

@Module
class CameraModule {

    @Provides
    internal fun provideCameraInteractor(interactor: CameraInteractor): ICameraInteractor = interactor

    /**
     * Only the exact ICameraView and ICameraInteractor parameterization is bound, so requests with
     * other type arguments are not met here.
     */
    @Provides
    internal fun provideCamerPresenter(presenter: CameraPresenter<ICameraView, ICameraInteractor>): ICameraPresenter<ICameraView, ICameraInteractor> = presenter

}
