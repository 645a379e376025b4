/*
 * Declares a Dagger module that registers a subcomponent for ExploreAllListFragment, which takes
 * its bindings from ExploreAllListFragmentModule. The subcomponent's Builder is bound into a map
 * keyed by the fragment class, so a lookup by ExploreAllListFragment.class finds the factory that
 * builds this subcomponent and injects the fragment.
 */
package app.deli.com.snapble.ui.main.explore_all_list;

import app.deli.com.snapble.ui.main.explore_all_list.view.ExploreAllListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      ExploreAllListFragmentProvider_ProviderExploreAllListFragment$app_snapbleRelease
          .ExploreAllListFragmentSubcomponent.class
)
public abstract class ExploreAllListFragmentProvider_ProviderExploreAllListFragment$app_snapbleRelease {
  private ExploreAllListFragmentProvider_ProviderExploreAllListFragment$app_snapbleRelease() {}

  /**
   * The Builder is accepted as AndroidInjector.Factory<?> because it extends
   * AndroidInjector.Builder.
   */
  @Binds
  @IntoMap
  @ClassKey(ExploreAllListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ExploreAllListFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = ExploreAllListFragmentModule.class)
  public interface ExploreAllListFragmentSubcomponent
      extends AndroidInjector<ExploreAllListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ExploreAllListFragment> {}
  }
}
