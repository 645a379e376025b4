/*
 * Supplies IShareLocationContract by passing a ShareLocationContract from its provider to
 * ShareLocationModule's provide method. get() goes through provideInstance to the proxy method,
 * which calls the module and rejects a null result, so this binding never yields null.
 */
package app.deli.com.snapble.ui.main.share_location;

import app.deli.com.snapble.ui.main.share_location.contract.IShareLocationContract;
import app.deli.com.snapble.ui.main.share_location.contract.ShareLocationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareLocationModule_ProvideShareLocationContract$app_snapbleReleaseFactory
    implements Factory<IShareLocationContract> {
  /**
   * Module instance whose provide method decides which object is bound as the interface; it is
   * held for the factory's lifetime.
   */
  private final ShareLocationModule module;

  private final Provider<ShareLocationContract> contractProvider;

  public ShareLocationModule_ProvideShareLocationContract$app_snapbleReleaseFactory(
      ShareLocationModule module, Provider<ShareLocationContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IShareLocationContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IShareLocationContract provideInstance(
      ShareLocationModule module, Provider<ShareLocationContract> contractProvider) {
    return proxyProvideShareLocationContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static ShareLocationModule_ProvideShareLocationContract$app_snapbleReleaseFactory create(
      ShareLocationModule module, Provider<ShareLocationContract> contractProvider) {
    return new ShareLocationModule_ProvideShareLocationContract$app_snapbleReleaseFactory(
        module, contractProvider);
  }

  public static IShareLocationContract proxyProvideShareLocationContract$app_snapbleRelease(
      ShareLocationModule instance, ShareLocationContract contract) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(
        instance.provideShareLocationContract$app_snapbleRelease(contract),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
