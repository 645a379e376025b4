/*
 * Registers an AndroidInjector.Factory for FrgOtherProfile in a map keyed by class. The
 * subcomponent's Builder is bound as that factory, and the subcomponent installs
 * FrgOtherProfileModule. Injecting a FrgOtherProfile through this entry therefore uses that
 * module's bindings.
 */
package app.deli.com.snapble.ui.main.frg_other_profile;

import app.deli.com.snapble.ui.main.frg_other_profile.view.FrgOtherProfile;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FrgOtherProfileProvide_ProvideFrgOtherProfile$app_snapbleRelease.FrgOtherProfileSubcomponent.class
)
public abstract class FrgOtherProfileProvide_ProvideFrgOtherProfile$app_snapbleRelease {
  private FrgOtherProfileProvide_ProvideFrgOtherProfile$app_snapbleRelease() {
  }

  @Binds
  @IntoMap
  @ClassKey(FrgOtherProfile.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FrgOtherProfileSubcomponent.Builder builder);

  @Subcomponent(
      modules = FrgOtherProfileModule.class
  )
  public interface FrgOtherProfileSubcomponent extends AndroidInjector<FrgOtherProfile> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FrgOtherProfile> {
    }
  }
}
