/*
 * Registers ExploreFragment with Dagger Android injection. The bind method puts the subcomponent
 * builder into a map keyed by ExploreFragment.class, and the subcomponent installs ExploreModule,
 * so that module's bindings apply only while an ExploreFragment is being injected.
 */
package app.deli.com.snapble.ui.main.explore;

import app.deli.com.snapble.ui.main.explore.view.ExploreFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ExploreProvide_ProvideExploreFragment.ExploreFragmentSubcomponent.class)
public abstract class ExploreProvide_ProvideExploreFragment {
  @ClassKey(ExploreFragment.class)
  @IntoMap
  @Binds
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExploreFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = ExploreModule.class)
  public interface ExploreFragmentSubcomponent extends AndroidInjector<ExploreFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ExploreFragment> {
    }
  }

  /**
   * The private constructor blocks instantiation, because the class is used only through its
   * annotations.
   */
  private ExploreProvide_ProvideExploreFragment() {

  }
}
