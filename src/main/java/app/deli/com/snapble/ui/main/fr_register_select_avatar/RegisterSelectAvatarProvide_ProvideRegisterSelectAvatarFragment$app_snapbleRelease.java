/*
 * Declares how RegisterSelectAvatarFragment is injected. A subcomponent built with
 * RegisterSelectAvatarModule is declared, and its Builder is bound into a map keyed by the
 * fragment class, where an Android injector looks it up.
 */
package app.deli.com.snapble.ui.main.fr_register_select_avatar;

import app.deli.com.snapble.ui.main.fr_register_select_avatar.view.RegisterSelectAvatarFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RegisterSelectAvatarProvide_ProvideRegisterSelectAvatarFragment$app_snapbleRelease.RegisterSelectAvatarFragmentSubcomponent.class)
public abstract class RegisterSelectAvatarProvide_ProvideRegisterSelectAvatarFragment$app_snapbleRelease {
  /**
   * Private constructor, because the class only carries binding declarations and is never
   * instantiated.
   */
  private RegisterSelectAvatarProvide_ProvideRegisterSelectAvatarFragment$app_snapbleRelease() {
  }

  /**
   * The fragment class is the map key, so each fragment class can have only one injector factory
   * in the map.
   */
  @Binds
  @ClassKey(RegisterSelectAvatarFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegisterSelectAvatarFragmentSubcomponent.Builder builder);

  /**
   * Bindings from RegisterSelectAvatarModule are visible only inside this subcomponent.
   */
  @Subcomponent(modules = RegisterSelectAvatarModule.class)
  public interface RegisterSelectAvatarFragmentSubcomponent extends AndroidInjector<RegisterSelectAvatarFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegisterSelectAvatarFragment> {}
  }
}
