/*
 * Supplies the IMainRoomChatContract binding for Dagger. Each get() takes a MainRoomChatContract
 * from the injected provider, hands it to
 * MainRoomChatModule.provideMainRoomContract$app_snapbleRelease and returns the module's result.
 * The static provideInstance and proxy methods run the same steps for callers that hold no factory
 * instance.
 */
package app.deli.com.snapble.ui.main_chat.activity_chat.module;

import app.deli.com.snapble.ui.main_chat.activity_chat.contract.IMainRoomChatContract;
import app.deli.com.snapble.ui.main_chat.activity_chat.contract.MainRoomChatContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainRoomChatModule_ProvideMainRoomContract$app_snapbleReleaseFactory implements Factory<IMainRoomChatContract> {
  private final MainRoomChatModule module;

  /**
   * This provider is queried once per get(), so every request runs the module method again with
   * whatever contract the provider returns at that moment.
   */
  private final Provider<MainRoomChatContract> contractProvider;

  public MainRoomChatModule_ProvideMainRoomContract$app_snapbleReleaseFactory(
      MainRoomChatModule module, Provider<MainRoomChatContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IMainRoomChatContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IMainRoomChatContract provideInstance(
      MainRoomChatModule module, Provider<MainRoomChatContract> contractProvider) {
    return proxyProvideMainRoomContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static MainRoomChatModule_ProvideMainRoomContract$app_snapbleReleaseFactory create(
      MainRoomChatModule module, Provider<MainRoomChatContract> contractProvider) {
    return new MainRoomChatModule_ProvideMainRoomContract$app_snapbleReleaseFactory(
        module, contractProvider);
  }

  /**
   * If the module method returns null, this throws a NullPointerException with the message below,
   * so callers of get() never receive null.
   */
  public static IMainRoomChatContract proxyProvideMainRoomContract$app_snapbleRelease(
      MainRoomChatModule instance, MainRoomChatContract contract) {
    return Preconditions.checkNotNull(
        instance.provideMainRoomContract$app_snapbleRelease(contract),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
