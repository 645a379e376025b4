/*
 * Supplies the IFrgSearchChatContract binding. get() passes the module and provider to
 * provideInstance, which takes one FrgSearchChatContract from the provider and hands it to the
 * module's provide method. The proxy method then rejects a null result. A new contract is
 * requested on each get() call, and the module instance is reused for every call.
 */
package app.deli.com.snapble.ui.main_chat.frg_search_chat;

import app.deli.com.snapble.ui.main_chat.frg_search_chat.contract.FrgSearchChatContract;
import app.deli.com.snapble.ui.main_chat.frg_search_chat.contract.IFrgSearchChatContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FrgSearchChatModule_ProvideFrgSearchChatContract$app_snapbleReleaseFactory
    implements Factory<IFrgSearchChatContract> {
  private final FrgSearchChatModule module;
  private final Provider<FrgSearchChatContract> contractProvider;

  public FrgSearchChatModule_ProvideFrgSearchChatContract$app_snapbleReleaseFactory(
      FrgSearchChatModule module, Provider<FrgSearchChatContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IFrgSearchChatContract get() {
    // Delegates so that the provider lookup and the null check live in static methods that can
    // also be called without a factory object.
    return provideInstance(module, contractProvider);
  }

  public static IFrgSearchChatContract provideInstance(
      FrgSearchChatModule module, Provider<FrgSearchChatContract> contractProvider) {
    // The concrete contract is resolved first and then passed to the module, which returns it as
    // the interface type.
    return proxyProvideFrgSearchChatContract$app_snapbleRelease(
        module, contractProvider.get());
  }

  public static FrgSearchChatModule_ProvideFrgSearchChatContract$app_snapbleReleaseFactory create(
      FrgSearchChatModule module, Provider<FrgSearchChatContract> contractProvider) {
    return new FrgSearchChatModule_ProvideFrgSearchChatContract$app_snapbleReleaseFactory(
        module, contractProvider);
  }

  public static IFrgSearchChatContract proxyProvideFrgSearchChatContract$app_snapbleRelease(
      FrgSearchChatModule instance, FrgSearchChatContract contract) {
    // A null return from the module throws a NullPointerException with this message instead of
    // letting null reach the consumer.
    return Preconditions.checkNotNull(
        instance.provideFrgSearchChatContract$app_snapbleRelease(contract),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
