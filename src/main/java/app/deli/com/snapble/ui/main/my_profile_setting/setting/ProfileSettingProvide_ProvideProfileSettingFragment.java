/*
 * Registers a subcomponent builder as the AndroidInjector factory for ProfileSettingFragment,
 * keyed by that fragment's class. A lookup by the fragment's class therefore reaches a
 * subcomponent that uses ProfileSettingModule.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.setting;

import app.deli.com.snapble.ui.main.my_profile_setting.setting.view.ProfileSettingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module binds the AndroidInjector factory for ProfileSettingFragment,
 * whose subcomponent uses the ProfileSettingModule.
 */
@dagger.Module(subcomponents = ProfileSettingProvide_ProvideProfileSettingFragment.ProfileSettingFragmentSubcomponent.class)
public abstract class ProfileSettingProvide_ProvideProfileSettingFragment {

  /**
   * The private constructor means the class is never instantiated, and its bindings are read only
   * from their annotations.
   */
  private ProfileSettingProvide_ProvideProfileSettingFragment() {
  }

  @Binds @IntoMap @ClassKey(ProfileSettingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileSettingFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = ProfileSettingModule.class)
  public interface ProfileSettingFragmentSubcomponent extends AndroidInjector<ProfileSettingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileSettingFragment> {}
  }
}
