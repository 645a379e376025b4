/*
 * Registers a Dagger Android subcomponent for ChatManagerFragment. Its builder goes into the
 * injector-factory map under the ChatManagerFragment class key, so injecting that fragment builds
 * a subcomponent that installs ChatManageModule.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager;

import app.deli.com.snapble.ui.main_chat.chat_manager.view.ChatManagerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ChatManagerProvide_ProvideChatManangerFragment$app_snapbleRelease.ChatManagerFragmentSubcomponent.class
)
public abstract class ChatManagerProvide_ProvideChatManangerFragment$app_snapbleRelease {
  /**
   * The private constructor leaves Dagger to read only the annotations, and the class is never
   * instantiated.
   */
  private ChatManagerProvide_ProvideChatManangerFragment$app_snapbleRelease() {}

  @Binds
  @IntoMap
  @ClassKey(ChatManagerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatManagerFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = ChatManageModule.class)
  public interface ChatManagerFragmentSubcomponent extends AndroidInjector<ChatManagerFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChatManagerFragment> {}
  }
}
