/*
 * Registers an injector for ExploreEventFragment with dagger.android through a subcomponent that
 * installs ExploreEventModule.
 */
package app.deli.com.snapble.ui.main.explore_event_detail;

import app.deli.com.snapble.ui.main.explore_event_detail.view.ExploreEventFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ExploreEventProvide_ProvideExploreEventFragment.ExploreEventFragmentSubcomponent.class)
public abstract class ExploreEventProvide_ProvideExploreEventFragment {
  private ExploreEventProvide_ProvideExploreEventFragment() {}

  /**
   * Puts the subcomponent's builder into the multibound map of AndroidInjector factories under the
   * ExploreEventFragment class key. dagger.android looks up that map to find this subcomponent
   * when injecting the fragment.
   */
  @Binds
  @ClassKey(ExploreEventFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ExploreEventFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = {ExploreEventModule.class})
  public interface ExploreEventFragmentSubcomponent extends AndroidInjector<ExploreEventFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ExploreEventFragment> {}
  }
}
