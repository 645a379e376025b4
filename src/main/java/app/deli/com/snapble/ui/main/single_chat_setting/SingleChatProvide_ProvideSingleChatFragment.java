/*
 * Registers SingleChatFragment with dagger.android. The @Binds method puts the subcomponent's
 * Builder into the map of injector factories under the fragment's class key. That subcomponent,
 * built with SingleChatModule, then injects each fragment it is asked for.
 */
package app.deli.com.snapble.ui.main.single_chat_setting;

import app.deli.com.snapble.ui.main.single_chat_setting.view.SingleChatFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = SingleChatProvide_ProvideSingleChatFragment.SingleChatFragmentSubcomponent.class)
public abstract class SingleChatProvide_ProvideSingleChatFragment {
  /**
   * The private constructor keeps the class from being instantiated; it only carries binding
   * declarations.
   */
  private SingleChatProvide_ProvideSingleChatFragment() {}

  @Binds
  @ClassKey(SingleChatFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SingleChatFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = SingleChatModule.class)
  public interface SingleChatFragmentSubcomponent extends AndroidInjector<SingleChatFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SingleChatFragment> {}
  }
}
