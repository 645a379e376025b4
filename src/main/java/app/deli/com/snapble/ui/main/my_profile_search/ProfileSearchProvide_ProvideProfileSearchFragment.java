/*
 * Places an injector factory for ProfileSearchFragment into a map keyed by class. The factory is
 * backed by a subcomponent that installs ProfileSearchModule, so injecting the fragment draws on
 * that module's bindings.
 */
package app.deli.com.snapble.ui.main.my_profile_search;

import app.deli.com.snapble.ui.main.my_profile_search.view.ProfileSearchFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ProfileSearchProvide_ProvideProfileSearchFragment.ProfileSearchFragmentSubcomponent.class)
public abstract class ProfileSearchProvide_ProvideProfileSearchFragment {
  /**
   * The private constructor keeps this class from being instantiated; only its annotations and
   * abstract binding matter.
   */
  private ProfileSearchProvide_ProvideProfileSearchFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ProfileSearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileSearchFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = ProfileSearchModule.class
  )
  public interface ProfileSearchFragmentSubcomponent extends AndroidInjector<ProfileSearchFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileSearchFragment> {
    }
  }
}
