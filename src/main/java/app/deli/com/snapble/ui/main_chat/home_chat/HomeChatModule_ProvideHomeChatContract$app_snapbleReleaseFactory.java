/*
 * Supplies an IHomeChatContract by passing a HomeChatContract from a provider through
 * HomeChatModule's provide method. get goes through provideInstance, which fetches the concrete
 * contract. It then goes through the proxy method, which calls the module and rejects a null
 * result. The module instance is held as given and reused for every call.
 */
package app.deli.com.snapble.ui.main_chat.home_chat;

import app.deli.com.snapble.ui.main_chat.home_chat.contract.HomeChatContract;
import app.deli.com.snapble.ui.main_chat.home_chat.contract.IHomeChatContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeChatModule_ProvideHomeChatContract$app_snapbleReleaseFactory implements Factory<IHomeChatContract> {
  private final HomeChatModule module;

  private final Provider<HomeChatContract> contractProvider;

  public HomeChatModule_ProvideHomeChatContract$app_snapbleReleaseFactory(HomeChatModule module,
      Provider<HomeChatContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IHomeChatContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IHomeChatContract provideInstance(HomeChatModule module,
      Provider<HomeChatContract> contractProvider) {
    return proxyProvideHomeChatContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static HomeChatModule_ProvideHomeChatContract$app_snapbleReleaseFactory create(HomeChatModule module,
      Provider<HomeChatContract> contractProvider) {
    return new HomeChatModule_ProvideHomeChatContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  public static IHomeChatContract proxyProvideHomeChatContract$app_snapbleRelease(HomeChatModule instance, HomeChatContract contract) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a null never reaches the code asking for the contract.
    return Preconditions.checkNotNull(
        instance.provideHomeChatContract$app_snapbleRelease(contract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
