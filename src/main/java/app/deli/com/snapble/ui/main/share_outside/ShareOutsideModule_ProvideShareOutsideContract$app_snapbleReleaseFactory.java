/*
 * Supplies the IShareOutsideContract binding: get resolves a ShareOutsideContract from its
 * provider, passes it to the module's provide method, and rejects a null result. The static
 * create, provideInstance and proxy methods let callers take the same path without holding a
 * factory instance.
 */
package app.deli.com.snapble.ui.main.share_outside;

import app.deli.com.snapble.ui.main.share_outside.contract.IShareOutsideContract;
import app.deli.com.snapble.ui.main.share_outside.contract.ShareOutsideContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareOutsideModule_ProvideShareOutsideContract$app_snapbleReleaseFactory
    implements Factory<IShareOutsideContract> {
  private final ShareOutsideModule module;

  private final Provider<ShareOutsideContract> contractProvider;

  public ShareOutsideModule_ProvideShareOutsideContract$app_snapbleReleaseFactory(
      ShareOutsideModule module, Provider<ShareOutsideContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IShareOutsideContract get() {
    // Delegates to the static path so the instance route and the static route behave the same.
    return provideInstance(module, contractProvider);
  }

  public static IShareOutsideContract provideInstance(
      ShareOutsideModule module, Provider<ShareOutsideContract> contractProvider) {
    // The contract provider is queried on every call, before the module method runs.
    return proxyProvideShareOutsideContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static ShareOutsideModule_ProvideShareOutsideContract$app_snapbleReleaseFactory create(
      ShareOutsideModule module, Provider<ShareOutsideContract> contractProvider) {
    return new ShareOutsideModule_ProvideShareOutsideContract$app_snapbleReleaseFactory(
        module, contractProvider);
  }

  public static IShareOutsideContract proxyProvideShareOutsideContract$app_snapbleRelease(
      ShareOutsideModule instance, ShareOutsideContract contract) {
    // A null from the module method throws NullPointerException with this message instead of
    // letting null into the graph.
    return Preconditions.checkNotNull(
        instance.provideShareOutsideContract$app_snapbleRelease(contract),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
