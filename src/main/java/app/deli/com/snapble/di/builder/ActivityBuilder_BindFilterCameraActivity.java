/*
 * Declares the Dagger subcomponent that injects FilterCameraActivity with FilterCameraModule's
 * bindings. It also registers that subcomponent's builder in the class-keyed map of injector
 * factories, so an activity DispatchingAndroidInjector can find it.
 */
package app.deli.com.snapble.di.builder;

import app.deli.com.snapble.ui.filter_camera.FilterCameraModule;
import app.deli.com.snapble.ui.filter_camera.view.FilterCameraActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindFilterCameraActivity.FilterCameraActivitySubcomponent.class)
public abstract class ActivityBuilder_BindFilterCameraActivity {
  private ActivityBuilder_BindFilterCameraActivity() {}

  /**
   * The map key is the exact FilterCameraActivity class, so injecting any other class, including a
   * subclass, will not select this builder.
   */
  @Binds
  @IntoMap
  @ClassKey(FilterCameraActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FilterCameraActivitySubcomponent.Builder builder);

  @Subcomponent(modules = FilterCameraModule.class)
  public interface FilterCameraActivitySubcomponent extends AndroidInjector<FilterCameraActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FilterCameraActivity> {}
  }
}
