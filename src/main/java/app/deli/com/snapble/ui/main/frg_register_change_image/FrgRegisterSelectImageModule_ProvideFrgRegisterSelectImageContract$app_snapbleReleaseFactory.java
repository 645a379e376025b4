/*
 * Supplies the IFrgRegisterSelectImageContract binding by taking a concrete
 * FrgRegisterSelectImageContract from contractProvider and passing it through the module's provide
 * method. get calls provideInstance, which resolves the provider and hands the result to the proxy
 * method. The proxy calls the module and turns a null return into an exception. The module
 * reference is held for the factory's lifetime and reused on every call, while the provider is
 * asked anew each time.
 */
package app.deli.com.snapble.ui.main.frg_register_change_image;

import app.deli.com.snapble.ui.main.frg_register_change_image.contract.FrgRegisterSelectImageContract;
import app.deli.com.snapble.ui.main.frg_register_change_image.contract.IFrgRegisterSelectImageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FrgRegisterSelectImageModule_ProvideFrgRegisterSelectImageContract$app_snapbleReleaseFactory implements Factory<IFrgRegisterSelectImageContract> {
  private final FrgRegisterSelectImageModule module;

  private final Provider<FrgRegisterSelectImageContract> contractProvider;

  public FrgRegisterSelectImageModule_ProvideFrgRegisterSelectImageContract$app_snapbleReleaseFactory(
      FrgRegisterSelectImageModule module, Provider<FrgRegisterSelectImageContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IFrgRegisterSelectImageContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IFrgRegisterSelectImageContract provideInstance(FrgRegisterSelectImageModule module,
      Provider<FrgRegisterSelectImageContract> contractProvider) {
    // The concrete contract is resolved before the module method runs, so a failure while building
    // it surfaces here rather than inside the module.
    return proxyProvideFrgRegisterSelectImageContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static FrgRegisterSelectImageModule_ProvideFrgRegisterSelectImageContract$app_snapbleReleaseFactory create(
      FrgRegisterSelectImageModule module, Provider<FrgRegisterSelectImageContract> contractProvider) {
    return new FrgRegisterSelectImageModule_ProvideFrgRegisterSelectImageContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  public static IFrgRegisterSelectImageContract proxyProvideFrgRegisterSelectImageContract$app_snapbleRelease(
      FrgRegisterSelectImageModule instance, FrgRegisterSelectImageContract contract) {
    // checkNotNull throws with the given message if the module returns null, because the binding
    // is not marked @Nullable; a non-null result comes back unchanged as the interface type.
    return Preconditions.checkNotNull(instance.provideFrgRegisterSelectImageContract$app_snapbleRelease(contract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
