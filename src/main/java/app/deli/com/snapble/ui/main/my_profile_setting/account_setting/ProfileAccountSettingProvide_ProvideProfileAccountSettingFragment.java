/*
 * Dagger module that puts the builder of a subcomponent for ProfileAccountSettingFragment into the
 * map of AndroidInjector factories keyed by class. That subcomponent installs
 * ProfileAccountSettingModule, which supplies the fragment's dependencies.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.account_setting;

import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.view.ProfileAccountSettingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a dagger.Module.
 */
@dagger.Module(
  subcomponents = ProfileAccountSettingProvide_ProvideProfileAccountSettingFragment.ProfileAccountSettingFragmentSubcomponent.class
)
public abstract class ProfileAccountSettingProvide_ProvideProfileAccountSettingFragment {
  /**
   * The private constructor means the module is never instantiated; Dagger only reads its
   * annotations and abstract bindings.
   */
  private ProfileAccountSettingProvide_ProvideProfileAccountSettingFragment() {}

  /**
   * Binding the Builder as an AndroidInjector.Factory under the fragment's ClassKey lets
   * dagger.android find it from the fragment's class.
   */
  @Binds
  @ClassKey(ProfileAccountSettingFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileAccountSettingFragmentSubcomponent.Builder builder);

  @Subcomponent(
    modules = ProfileAccountSettingModule.class
  )
  public interface ProfileAccountSettingFragmentSubcomponent extends AndroidInjector<ProfileAccountSettingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileAccountSettingFragment> {}
  }
}
