/*
 * Adds FrgGhostChat to dagger.android's per-class injector map: the builder of a subcomponent that
 * installs FrgGhostChatModule is bound into the map under the FrgGhostChat class key. Injecting a
 * FrgGhostChat looks up that builder and builds the subcomponent that fills in its fields.
 */
package app.deli.com.snapble.ui.main_chat.ghost_chat;

import app.deli.com.snapble.ui.main_chat.ghost_chat.view.FrgGhostChat;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FrgGhostChatProvide_ProvideFrgGhostChat.FrgGhostChatSubcomponent.class)
public abstract class FrgGhostChatProvide_ProvideFrgGhostChat {
  /**
   * The private constructor prevents instantiation; the class only declares bindings.
   */
  private FrgGhostChatProvide_ProvideFrgGhostChat() {}

  @Binds
  @IntoMap
  @ClassKey(FrgGhostChat.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FrgGhostChatSubcomponent.Builder builder);

  @Subcomponent(modules = FrgGhostChatModule.class)
  public interface FrgGhostChatSubcomponent extends AndroidInjector<FrgGhostChat> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FrgGhostChat> {}
  }
}
