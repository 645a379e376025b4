/*
 * Supplies the single-chat contract as its ISingleChatContract interface. get() takes a concrete
 * SingleChatContract from the provider, passes it to the module's provide method, and returns that
 * method's result once it has passed a null check.
 */
package app.deli.com.snapble.ui.main.single_chat_setting;

import app.deli.com.snapble.ui.main.single_chat_setting.contract.ISingleChatContract;
import app.deli.com.snapble.ui.main.single_chat_setting.contract.SingleChatContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingleChatModule_ProvideSingleChatContract$app_snapbleReleaseFactory
    implements Factory<ISingleChatContract> {
  private final SingleChatModule module;

  private final Provider<SingleChatContract> contractProvider;

  public SingleChatModule_ProvideSingleChatContract$app_snapbleReleaseFactory(
      SingleChatModule module, Provider<SingleChatContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public ISingleChatContract get() {
    // Every get() runs provideInstance again and nothing is cached here, so any sharing of
    // instances comes from the providers or the enclosing component.
    return provideInstance(module, contractProvider);
  }

  public static ISingleChatContract provideInstance(
      SingleChatModule module, Provider<SingleChatContract> contractProvider) {
    return proxyProvideSingleChatContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static SingleChatModule_ProvideSingleChatContract$app_snapbleReleaseFactory create(
      SingleChatModule module, Provider<SingleChatContract> contractProvider) {
    return new SingleChatModule_ProvideSingleChatContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  public static ISingleChatContract proxyProvideSingleChatContract$app_snapbleRelease(
      SingleChatModule instance, SingleChatContract contract) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so a value returned from get() is never null.
    return Preconditions.checkNotNull(
        instance.provideSingleChatContract$app_snapbleRelease(contract),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
