/*
 * Registers a subcomponent for LovedListFragment. Its builder is bound into a map keyed by the
 * fragment's class, so an AndroidInjector lookup for that class yields this builder. The
 * subcomponent it builds injects the fragment using LovedListModule's bindings.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list;

import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.view.LovedListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = LovedListProvide_ProvideLovedListFragment.LovedListFragmentSubcomponent.class
)
public abstract class LovedListProvide_ProvideLovedListFragment {
  /**
   * Private because the class only carries annotations and an abstract binding and is never
   * instantiated.
   */
  private LovedListProvide_ProvideLovedListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(LovedListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LovedListFragmentSubcomponent.Builder builder);

  @Subcomponent(
    modules = LovedListModule.class
  )
  public interface LovedListFragmentSubcomponent extends AndroidInjector<LovedListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LovedListFragment> {
    }
  }
}
