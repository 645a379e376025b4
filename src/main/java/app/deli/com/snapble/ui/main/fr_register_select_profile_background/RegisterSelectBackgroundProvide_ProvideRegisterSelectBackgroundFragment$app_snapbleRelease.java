/*
 * Registers a Dagger subcomponent that injects RegisterSelectBackgroundFragment and installs
 * RegisterSelectBackgroundModule, so the background contract and presenter bindings are available
 * inside it. The subcomponent's Builder is bound into a map keyed by the fragment class, where
 * dagger.android looks up the injector factory for a given fragment type.
 */
package app.deli.com.snapble.ui.main.fr_register_select_profile_background;

import app.deli.com.snapble.ui.main.fr_register_select_profile_background.view.RegisterSelectBackgroundFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RegisterSelectBackgroundProvide_ProvideRegisterSelectBackgroundFragment$app_snapbleRelease.RegisterSelectBackgroundFragmentSubcomponent.class)
public abstract class RegisterSelectBackgroundProvide_ProvideRegisterSelectBackgroundFragment$app_snapbleRelease {
  /**
   * Private constructor: the class only holds abstract binding declarations and is never
   * instantiated.
   */
  private RegisterSelectBackgroundProvide_ProvideRegisterSelectBackgroundFragment$app_snapbleRelease() {
  }

  /**
   * Adds the Builder as an AndroidInjector.Factory entry under
   * RegisterSelectBackgroundFragment.class; a second binding under the same key would make Dagger
   * report a duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(RegisterSelectBackgroundFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegisterSelectBackgroundFragmentSubcomponent.Builder builder);

  /**
   * Each subcomponent instance carries its own RegisterSelectBackgroundModule bindings for one
   * fragment injection.
   */
  @Subcomponent(modules = RegisterSelectBackgroundModule.class)
  public interface RegisterSelectBackgroundFragmentSubcomponent extends AndroidInjector<RegisterSelectBackgroundFragment> {
    /**
     * Its build() yields the subcomponent, whose inject() fills the fragment's fields.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegisterSelectBackgroundFragment> {
    }
  }
}
