/*
 * Declares the Dagger subcomponent that injects SplashActivity with SplashModule's bindings and
 * registers its builder in the class-keyed injector factory map, so an activity
 * DispatchingAndroidInjector can find it.
 */
package app.deli.com.snapble.di.builder;

import app.deli.com.snapble.ui.splash.SplashModule;
import app.deli.com.snapble.ui.splash.view.SplashActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSplashActivity {
  private ActivityBuilder_BindSplashActivity() {}

  /**
   * The map key is the exact SplashActivity class, so injecting any other class, including a
   * subclass, will not select this builder.
   */
  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashActivitySubcomponent.Builder builder);

  @Subcomponent(modules = SplashModule.class)
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
  }
}
