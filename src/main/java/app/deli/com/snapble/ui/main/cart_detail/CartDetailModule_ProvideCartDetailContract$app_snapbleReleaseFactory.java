/*
 * Supplies the ICartDetailContract binding by having CartDetailModule turn a concrete
 * CartDetailContract into the interface type. get resolves the concrete contract from its provider
 * and passes it, with the module, to the proxy method. That method rejects a null result from the
 * module. create stores one module object, which every call then reuses.
 */
package app.deli.com.snapble.ui.main.cart_detail;

import app.deli.com.snapble.ui.main.cart_detail.contract.CartDetailContract;
import app.deli.com.snapble.ui.main.cart_detail.contract.ICartDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartDetailModule_ProvideCartDetailContract$app_snapbleReleaseFactory
    implements Factory<ICartDetailContract> {
  private final CartDetailModule module;

  private final Provider<CartDetailContract> contractProvider;

  public CartDetailModule_ProvideCartDetailContract$app_snapbleReleaseFactory(
      CartDetailModule module, Provider<CartDetailContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public ICartDetailContract get() {
    return provideInstance(module, contractProvider);
  }

  public static ICartDetailContract provideInstance(
      CartDetailModule module, Provider<CartDetailContract> contractProvider) {
    // The concrete contract is resolved before the module method runs, so any failure in building
    // it shows up here.
    return proxyProvideCartDetailContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static CartDetailModule_ProvideCartDetailContract$app_snapbleReleaseFactory create(
      CartDetailModule module, Provider<CartDetailContract> contractProvider) {
    return new CartDetailModule_ProvideCartDetailContract$app_snapbleReleaseFactory(
        module, contractProvider);
  }

  public static ICartDetailContract proxyProvideCartDetailContract$app_snapbleRelease(
      CartDetailModule instance, CartDetailContract contract) {
    // If the module method returns null, this throws a NullPointerException with the message
    // instead of passing null on to code that depends on the interface.
    return Preconditions.checkNotNull(
        instance.provideCartDetailContract$app_snapbleRelease(contract),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
