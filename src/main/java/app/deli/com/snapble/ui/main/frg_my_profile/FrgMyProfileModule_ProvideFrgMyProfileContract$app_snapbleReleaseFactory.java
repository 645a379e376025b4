/*
 * Supplies IFrgMyProfileContract for Dagger by taking a concrete FrgMyProfileContract from a
 * provider and passing it through the module's provideFrgMyProfileContract$app_snapbleRelease
 * method. get and provideInstance fetch one contract per call, and the proxy method calls the
 * module and rejects a null result.
 */
package app.deli.com.snapble.ui.main.frg_my_profile;

import app.deli.com.snapble.ui.main.frg_my_profile.contract.FrgMyProfileContract;
import app.deli.com.snapble.ui.main.frg_my_profile.contract.IFrgMyProfileContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FrgMyProfileModule_ProvideFrgMyProfileContract$app_snapbleReleaseFactory
    implements Factory<IFrgMyProfileContract> {
  /**
   * The module object itself is stored, not a provider, so every get call reuses this same module
   * instance.
   */
  private final FrgMyProfileModule module;

  private final Provider<FrgMyProfileContract> contractProvider;

  public FrgMyProfileModule_ProvideFrgMyProfileContract$app_snapbleReleaseFactory(
      FrgMyProfileModule module, Provider<FrgMyProfileContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IFrgMyProfileContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IFrgMyProfileContract provideInstance(
      FrgMyProfileModule module, Provider<FrgMyProfileContract> contractProvider) {
    return proxyProvideFrgMyProfileContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static FrgMyProfileModule_ProvideFrgMyProfileContract$app_snapbleReleaseFactory create(
      FrgMyProfileModule module, Provider<FrgMyProfileContract> contractProvider) {
    return new FrgMyProfileModule_ProvideFrgMyProfileContract$app_snapbleReleaseFactory(
        module, contractProvider);
  }

  public static IFrgMyProfileContract proxyProvideFrgMyProfileContract$app_snapbleRelease(
      FrgMyProfileModule instance, FrgMyProfileContract contract) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null, so callers never receive a null contract.
    return Preconditions.checkNotNull(
        instance.provideFrgMyProfileContract$app_snapbleRelease(contract),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
