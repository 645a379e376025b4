/*
 * Makes Dagger Android generate an injector subcomponent for CameraFragment that installs
 * CameraModule, giving the fragment the camera bindings.
 */
package app.deli.com.snapble.ui.main.fr_camera

import app.deli.com.snapble.ui.main.fr_camera.view.CameraFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CameraProvide {

    @ContributesAndroidInjector(modules = [
        (CameraModule::class)
    ])
    internal abstract fun provideCameraFragment(): CameraFragment
}
