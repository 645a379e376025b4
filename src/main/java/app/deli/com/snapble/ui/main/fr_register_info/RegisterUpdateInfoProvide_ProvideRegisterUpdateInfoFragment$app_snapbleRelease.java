/*
 * Registers an AndroidInjector factory for RegisterUpdateInfoFragment in Dagger's class-keyed
 * injector map, backed by a subcomponent that installs RegisterUpdateInfoModule.
 */
package app.deli.com.snapble.ui.main.fr_register_info;

import app.deli.com.snapble.ui.main.fr_register_info.view.RegisterUpdateInfoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = RegisterUpdateInfoProvide_ProvideRegisterUpdateInfoFragment$app_snapbleRelease.RegisterUpdateInfoFragmentSubcomponent.class
)
public abstract class RegisterUpdateInfoProvide_ProvideRegisterUpdateInfoFragment$app_snapbleRelease {
  /**
   * The private constructor blocks instantiation, because the class only carries binding
   * declarations.
   */
  private RegisterUpdateInfoProvide_ProvideRegisterUpdateInfoFragment$app_snapbleRelease() {}

  /**
   * Binding the subcomponent builder under the fragment's class lets dagger.android find this
   * builder when that fragment requests injection.
   */
  @Binds
  @IntoMap
  @ClassKey(RegisterUpdateInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegisterUpdateInfoFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = {
      RegisterUpdateInfoModule.class
  })
  public interface RegisterUpdateInfoFragmentSubcomponent extends AndroidInjector<RegisterUpdateInfoFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegisterUpdateInfoFragment> {}
  }
}
