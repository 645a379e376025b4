/*
 * Registers how FrgSearchChat instances get injected: a subcomponent built with
 * FrgSearchChatModule is bound into a map keyed by the FrgSearchChat class.
 */
package app.deli.com.snapble.ui.main_chat.frg_search_chat;

import app.deli.com.snapble.ui.main_chat.frg_search_chat.view.FrgSearchChat;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FrgSearchChatProvide_ProvideFrgGhostChat.FrgSearchChatSubcomponent.class)
public abstract class FrgSearchChatProvide_ProvideFrgGhostChat {
  private FrgSearchChatProvide_ProvideFrgGhostChat() {}

  /**
   * The subcomponent builder is exposed as the injector factory stored in the map entry for
   * FrgSearchChat.
   */
  @Binds
  @IntoMap
  @ClassKey(FrgSearchChat.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FrgSearchChatSubcomponent.Builder builder);

  @Subcomponent(modules = FrgSearchChatModule.class)
  public interface FrgSearchChatSubcomponent extends AndroidInjector<FrgSearchChat> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FrgSearchChat> {}
  }
}
