/*
 * Registers a subcomponent builder in the Dagger-Android injector map under the key
 * SettingSingleChatFragment.class, using SettingSingleChatModule's bindings. When a fragment of
 * that class is injected, the map lookup yields this Builder, which builds the subcomponent and
 * injects the instance.
 */
package app.deli.com.snapble.ui.main.chat_setting.single;

import app.deli.com.snapble.ui.main.chat_setting.single.view.SettingSingleChatFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = {
    SettingSingleChatProvide_ProvideSettingSingleChatFragment.SettingSingleChatFragmentSubcomponent
        .class
  }
)
public abstract class SettingSingleChatProvide_ProvideSettingSingleChatFragment {
  // The class only holds binding declarations and is never instantiated.
  private SettingSingleChatProvide_ProvideSettingSingleChatFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SettingSingleChatFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingSingleChatFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = SettingSingleChatModule.class)
  public interface SettingSingleChatFragmentSubcomponent
      extends AndroidInjector<SettingSingleChatFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SettingSingleChatFragment> {}
  }
}
