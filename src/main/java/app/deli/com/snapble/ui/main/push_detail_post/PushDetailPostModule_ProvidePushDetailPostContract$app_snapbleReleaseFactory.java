/*
 * Supplies the IPushDetailPostContract binding by running PushDetailPostModule's provide method on
 * a concrete PushDetailPostContract. get calls provideInstance, which takes one contract from the
 * provider and passes it through the proxy helper. That helper calls the module method and rejects
 * a null result. The same module instance is held and reused on every call.
 */
package app.deli.com.snapble.ui.main.push_detail_post;

import app.deli.com.snapble.ui.main.push_detail_post.contract.IPushDetailPostContract;
import app.deli.com.snapble.ui.main.push_detail_post.contract.PushDetailPostContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushDetailPostModule_ProvidePushDetailPostContract$app_snapbleReleaseFactory
    implements Factory<IPushDetailPostContract> {
  private final PushDetailPostModule module;

  private final Provider<PushDetailPostContract> contractProvider;

  public PushDetailPostModule_ProvidePushDetailPostContract$app_snapbleReleaseFactory(
      PushDetailPostModule module, Provider<PushDetailPostContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IPushDetailPostContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IPushDetailPostContract provideInstance(
      PushDetailPostModule module, Provider<PushDetailPostContract> contractProvider) {
    // The concrete contract comes from its provider. This step only turns it into the interface
    // binding by passing it through the module method.
    return proxyProvidePushDetailPostContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static PushDetailPostModule_ProvidePushDetailPostContract$app_snapbleReleaseFactory
      create(PushDetailPostModule module, Provider<PushDetailPostContract> contractProvider) {
    return new PushDetailPostModule_ProvidePushDetailPostContract$app_snapbleReleaseFactory(
        module, contractProvider);
  }

  public static IPushDetailPostContract proxyProvidePushDetailPostContract$app_snapbleRelease(
      PushDetailPostModule instance, PushDetailPostContract contract) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so null never reaches the object being injected.
    return Preconditions.checkNotNull(
        instance.providePushDetailPostContract$app_snapbleRelease(contract),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
