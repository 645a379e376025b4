/*
 * Registers an AndroidInjector subcomponent for PersonalHomeFragment in dagger.android's map of
 * injector factories, keyed by the fragment class.
 */
package app.deli.com.snapble.ui.main.personal_home;

import app.deli.com.snapble.ui.main.personal_home.view.PersonalHomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = PersonalHomeProvide_ProvidePersonHomeFragment.PersonalHomeFragmentSubcomponent
        .class
)
public abstract class PersonalHomeProvide_ProvidePersonHomeFragment {
  /**
   * The private constructor blocks instantiation, so the class is only read for its annotations.
   */
  private PersonalHomeProvide_ProvidePersonHomeFragment() {}

  /**
   * Binds the subcomponent Builder as the factory for the PersonalHomeFragment key. A lookup by
   * that class builds a subcomponent with PersonalHomeModule installed.
   */
  @Binds
  @IntoMap
  @ClassKey(PersonalHomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PersonalHomeFragmentSubcomponent.Builder builder);

  @Subcomponent(
    modules = PersonalHomeModule.class
  )
  public interface PersonalHomeFragmentSubcomponent
      extends AndroidInjector<PersonalHomeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PersonalHomeFragment> {}
  }
}
