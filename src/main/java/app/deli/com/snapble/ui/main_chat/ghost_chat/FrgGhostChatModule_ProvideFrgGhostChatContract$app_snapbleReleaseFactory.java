/*
 * Supplies the IFrgGhostChatContract binding by taking a concrete FrgGhostChatContract from a
 * provider and passing it through FrgGhostChatModule's matching method. get goes to
 * provideInstance, which fetches the contract and calls the proxy method. The proxy turns a null
 * return from the module into a NullPointerException with the message shown, because that module
 * method is not marked as allowed to return null.
 */
package app.deli.com.snapble.ui.main_chat.ghost_chat;

import app.deli.com.snapble.ui.main_chat.ghost_chat.contract.FrgGhostChatContract;
import app.deli.com.snapble.ui.main_chat.ghost_chat.contract.IFrgGhostChatContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FrgGhostChatModule_ProvideFrgGhostChatContract$app_snapbleReleaseFactory
    implements Factory<IFrgGhostChatContract> {
  /**
   * The module instance is stored because the binding method is called on it as an instance
   * method.
   */
  private final FrgGhostChatModule module;

  private final Provider<FrgGhostChatContract> contractProvider;

  public FrgGhostChatModule_ProvideFrgGhostChatContract$app_snapbleReleaseFactory(
      FrgGhostChatModule module, Provider<FrgGhostChatContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IFrgGhostChatContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IFrgGhostChatContract provideInstance(
      FrgGhostChatModule module, Provider<FrgGhostChatContract> contractProvider) {
    // The contract is fetched again on each call, before the module method runs.
    return proxyProvideFrgGhostChatContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static FrgGhostChatModule_ProvideFrgGhostChatContract$app_snapbleReleaseFactory create(
      FrgGhostChatModule module, Provider<FrgGhostChatContract> contractProvider) {
    return new FrgGhostChatModule_ProvideFrgGhostChatContract$app_snapbleReleaseFactory(
        module, contractProvider);
  }

  public static IFrgGhostChatContract proxyProvideFrgGhostChatContract$app_snapbleRelease(
      FrgGhostChatModule instance, FrgGhostChatContract contract) {
    return Preconditions.checkNotNull(
        instance.provideFrgGhostChatContract$app_snapbleRelease(contract),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
