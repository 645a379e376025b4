/*
 * Registers a subcomponent for CameraFragment with dagger.android. The subcomponent's builder is
 * bound as the AndroidInjector.Factory under the key CameraFragment.class. Injecting a
 * CameraFragment looks up this entry and builds a subcomponent that installs CameraModule.
 */
package app.deli.com.snapble.ui.main.fr_camera;

import app.deli.com.snapble.ui.main.fr_camera.view.CameraFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      CameraProvide_ProvideCameraFragment$app_snapbleRelease.CameraFragmentSubcomponent.class
)
public abstract class CameraProvide_ProvideCameraFragment$app_snapbleRelease {
  /**
   * The private constructor blocks instantiation, because the abstract binding method is only read
   * as a declaration.
   */
  private CameraProvide_ProvideCameraFragment$app_snapbleRelease() {}

  @Binds
  @IntoMap
  @ClassKey(CameraFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CameraFragmentSubcomponent.Builder builder);

  /**
   * Installing CameraModule here makes its presenter and interactor provider methods available
   * inside this subcomponent.
   */
  @Subcomponent(modules = {CameraModule.class})
  public interface CameraFragmentSubcomponent extends AndroidInjector<CameraFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CameraFragment> {}
  }
}
