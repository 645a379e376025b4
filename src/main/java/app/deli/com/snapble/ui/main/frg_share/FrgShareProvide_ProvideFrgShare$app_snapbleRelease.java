/*
 * Registers an injector for FrgShare: the Binds method puts the subcomponent's builder into a map
 * keyed by the FrgShare class, so a FrgShare instance can look up its factory and receive the
 * bindings of FrgShareModule.
 */
package app.deli.com.snapble.ui.main.frg_share;

import app.deli.com.snapble.ui.main.frg_share.view.FrgShare;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {FrgShareProvide_ProvideFrgShare$app_snapbleRelease.FrgShareSubcomponent.class})
public abstract class FrgShareProvide_ProvideFrgShare$app_snapbleRelease {
  private FrgShareProvide_ProvideFrgShare$app_snapbleRelease() {}

  @Binds
  @IntoMap
  @ClassKey(FrgShare.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FrgShareSubcomponent.Builder builder);

  @Subcomponent(modules = FrgShareModule.class)
  public interface FrgShareSubcomponent extends AndroidInjector<FrgShare> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FrgShare> {}
  }
}
