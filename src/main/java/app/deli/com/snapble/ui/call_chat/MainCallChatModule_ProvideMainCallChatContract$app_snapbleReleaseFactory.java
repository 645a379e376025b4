/*
 * Supplies the call-chat contract interface by taking a MainCallChatContract from its provider and
 * passing it through the module's provide method, whose result must not be null. get() delegates
 * to the static provideInstance, which pulls one instance from the provider and hands it to the
 * static proxy. create() and the constructor only store the module and provider.
 */
package app.deli.com.snapble.ui.call_chat;

import app.deli.com.snapble.ui.call_chat.contract.IMainCallChatContract;
import app.deli.com.snapble.ui.call_chat.contract.MainCallChatContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainCallChatModule_ProvideMainCallChatContract$app_snapbleReleaseFactory implements Factory<IMainCallChatContract> {
  private final MainCallChatModule module;

  private final Provider<MainCallChatContract> contractProvider;

  public MainCallChatModule_ProvideMainCallChatContract$app_snapbleReleaseFactory(
      MainCallChatModule module, Provider<MainCallChatContract> contractProvider) {  
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IMainCallChatContract get() {  
    // Nothing is cached here, so every get() asks the provider again and calls the module method
    // again.
    return provideInstance(module, contractProvider);
  }

  public static IMainCallChatContract provideInstance(
      MainCallChatModule module, Provider<MainCallChatContract> contractProvider) {
    return proxyProvideMainCallChatContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static MainCallChatModule_ProvideMainCallChatContract$app_snapbleReleaseFactory create(
      MainCallChatModule module, Provider<MainCallChatContract> contractProvider) {  
    return new MainCallChatModule_ProvideMainCallChatContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  /** Proxies {@link MainCallChatModule#provideMainCallChatContract$app_snapbleRelease} */
  public static IMainCallChatContract proxyProvideMainCallChatContract$app_snapbleRelease(MainCallChatModule instance, MainCallChatContract contract) {  
    // A null from the module method throws NullPointerException with this message instead of
    // passing null on to the caller.
    return Preconditions.checkNotNull(
        instance.provideMainCallChatContract$app_snapbleRelease(contract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
