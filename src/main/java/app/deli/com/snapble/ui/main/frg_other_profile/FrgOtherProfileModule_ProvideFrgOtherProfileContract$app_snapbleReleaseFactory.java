/*
 * Wraps FrgOtherProfileModule's contract provides-method as a Dagger Factory for
 * IFrgOtherProfileContract. get() takes a concrete FrgOtherProfileContract from its Provider,
 * passes it to the module method and returns the module's result under the interface type. The
 * module and provider are fixed when the factory is built.
 */
package app.deli.com.snapble.ui.main.frg_other_profile;

import app.deli.com.snapble.ui.main.frg_other_profile.contract.FrgOtherProfileContract;
import app.deli.com.snapble.ui.main.frg_other_profile.contract.IFrgOtherProfileContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FrgOtherProfileModule_ProvideFrgOtherProfileContract$app_snapbleReleaseFactory implements Factory<IFrgOtherProfileContract> {
  private final FrgOtherProfileModule module;

  private final Provider<FrgOtherProfileContract> contractProvider;

  public FrgOtherProfileModule_ProvideFrgOtherProfileContract$app_snapbleReleaseFactory(
      FrgOtherProfileModule module, Provider<FrgOtherProfileContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IFrgOtherProfileContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IFrgOtherProfileContract provideInstance(FrgOtherProfileModule module,
      Provider<FrgOtherProfileContract> contractProvider) {
    // The concrete contract is resolved first, once per get(), and only then handed to the module.
    return proxyProvideFrgOtherProfileContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static FrgOtherProfileModule_ProvideFrgOtherProfileContract$app_snapbleReleaseFactory create(
      FrgOtherProfileModule module, Provider<FrgOtherProfileContract> contractProvider) {
    return new FrgOtherProfileModule_ProvideFrgOtherProfileContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  public static IFrgOtherProfileContract proxyProvideFrgOtherProfileContract$app_snapbleRelease(
      FrgOtherProfileModule instance, FrgOtherProfileContract contract) {
    // If the module method returns null, Preconditions.checkNotNull throws a NullPointerException
    // with this message. The failure therefore surfaces when the binding is resolved, not later in
    // a caller.
    return Preconditions.checkNotNull(instance.provideFrgOtherProfileContract$app_snapbleRelease(contract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
