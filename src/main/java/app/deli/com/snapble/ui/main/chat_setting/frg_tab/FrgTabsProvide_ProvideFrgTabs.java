/*
 * Registers FrgTabs in the class-keyed map of AndroidInjector factories, so that injecting a
 * FrgTabs uses the FrgTabsSubcomponent builder. That subcomponent installs FrgTabsModule for the
 * fragment's dependencies.
 */
package app.deli.com.snapble.ui.main.chat_setting.frg_tab;

import app.deli.com.snapble.ui.main.chat_setting.frg_tab.view.FrgTabs;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FrgTabsProvide_ProvideFrgTabs.FrgTabsSubcomponent.class
)
public abstract class FrgTabsProvide_ProvideFrgTabs {
  /**
   * The private constructor blocks instances, so the abstract methods act only as binding
   * declarations.
   */
  private FrgTabsProvide_ProvideFrgTabs() {}

  @Binds
  @IntoMap
  @ClassKey(FrgTabs.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FrgTabsSubcomponent.Builder builder);

  @Subcomponent(
    modules = FrgTabsModule.class
  )
  public interface FrgTabsSubcomponent extends AndroidInjector<FrgTabs> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FrgTabs> {}
  }
}
