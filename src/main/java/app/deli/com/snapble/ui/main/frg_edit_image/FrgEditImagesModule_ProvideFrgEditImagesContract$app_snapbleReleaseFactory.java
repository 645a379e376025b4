/*
 * Turns FrgEditImagesModule's contract method into a Factory for IFrgEditImagesContract. get()
 * calls provideInstance, which resolves a concrete FrgEditImagesContract from the provider and
 * passes it through the module's provideFrgEditImagesContract$app_snapbleRelease. The module
 * therefore decides which interface instance callers receive. The module object given at
 * construction is reused on every call.
 */
package app.deli.com.snapble.ui.main.frg_edit_image;

import app.deli.com.snapble.ui.main.frg_edit_image.contract.FrgEditImagesContract;
import app.deli.com.snapble.ui.main.frg_edit_image.contract.IFrgEditImagesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FrgEditImagesModule_ProvideFrgEditImagesContract$app_snapbleReleaseFactory
    implements Factory<IFrgEditImagesContract> {
  private final FrgEditImagesModule module;

  private final Provider<FrgEditImagesContract> contractProvider;

  public FrgEditImagesModule_ProvideFrgEditImagesContract$app_snapbleReleaseFactory(
      FrgEditImagesModule module, Provider<FrgEditImagesContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IFrgEditImagesContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IFrgEditImagesContract provideInstance(
      FrgEditImagesModule module, Provider<FrgEditImagesContract> contractProvider) {
    // The concrete contract is resolved from the provider before the module method runs, so a
    // failure while building it surfaces here first.
    return proxyProvideFrgEditImagesContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static FrgEditImagesModule_ProvideFrgEditImagesContract$app_snapbleReleaseFactory create(
      FrgEditImagesModule module, Provider<FrgEditImagesContract> contractProvider) {
    return new FrgEditImagesModule_ProvideFrgEditImagesContract$app_snapbleReleaseFactory(
        module, contractProvider);
  }

  public static IFrgEditImagesContract proxyProvideFrgEditImagesContract$app_snapbleRelease(
      FrgEditImagesModule instance, FrgEditImagesContract contract) {
    // If the module method returns null, this throws a NullPointerException with the quoted
    // message instead of passing null to whatever injects the contract. A non-null value is
    // returned unchanged.
    return Preconditions.checkNotNull(
        instance.provideFrgEditImagesContract$app_snapbleRelease(contract),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
