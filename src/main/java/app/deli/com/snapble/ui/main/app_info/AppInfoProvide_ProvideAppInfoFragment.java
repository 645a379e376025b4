/*
 * Binds a subcomponent builder into dagger.android's injector map under the AppInfoFragment class
 * key. Injecting that fragment then builds a subcomponent that includes AppInfoModule's bindings.
 */
package app.deli.com.snapble.ui.main.app_info;

import app.deli.com.snapble.ui.main.app_info.view.AppInfoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AppInfoProvide_ProvideAppInfoFragment.AppInfoFragmentSubcomponent.class)
public abstract class AppInfoProvide_ProvideAppInfoFragment {
  /**
   * The class only holds Dagger declarations, so the private constructor keeps it from being
   * instantiated.
   */
  private AppInfoProvide_ProvideAppInfoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AppInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppInfoFragmentSubcomponent.Builder builder);

  /**
   * The fragment is injected through this subcomponent, which adds AppInfoModule to what the
   * parent already provides.
   */
  @Subcomponent(modules = AppInfoModule.class)
  public interface AppInfoFragmentSubcomponent extends AndroidInjector<AppInfoFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AppInfoFragment> {}
  }
}
