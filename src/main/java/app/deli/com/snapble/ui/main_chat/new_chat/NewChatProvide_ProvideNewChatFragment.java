/*
 * Registers, under the NewChatFragment class key, the builder of a subcomponent that injects
 * NewChatFragment using NewChatModule. dagger.android can then find the right injector factory
 * from the fragment's class at runtime.
 */
package app.deli.com.snapble.ui.main_chat.new_chat;

import app.deli.com.snapble.ui.main_chat.new_chat.view.NewChatFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = NewChatProvide_ProvideNewChatFragment.NewChatFragmentSubcomponent.class)
public abstract class NewChatProvide_ProvideNewChatFragment {
  /**
   * Private constructor: the class only holds binding declarations and cannot be instantiated from
   * outside.
   */
  private NewChatProvide_ProvideNewChatFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(NewChatFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewChatFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = NewChatModule.class)
  public interface NewChatFragmentSubcomponent extends AndroidInjector<NewChatFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NewChatFragment> {}
  }
}
