/*
 * Registers the builder of a subcomponent for SettingGroupChatFragment in a map keyed by that
 * fragment class. Android injection can then find a factory by the fragment's runtime class and
 * build a subcomponent that includes SettingGroupChatModule.
 */
package app.deli.com.snapble.ui.main.chat_setting.group;

import app.deli.com.snapble.ui.main.chat_setting.group.view.SettingGroupChatFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SettingGroupChatProvide_ProvideSettingGroupChatFragment.SettingGroupChatFragmentSubcomponent.class)
public abstract class SettingGroupChatProvide_ProvideSettingGroupChatFragment {
  /**
   * The private constructor blocks creating or subclassing the module from outside this class.
   */
  private SettingGroupChatProvide_ProvideSettingGroupChatFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SettingGroupChatFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingGroupChatFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = SettingGroupChatModule.class)
  public interface SettingGroupChatFragmentSubcomponent extends AndroidInjector<SettingGroupChatFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<SettingGroupChatFragment> {}
  }
}
