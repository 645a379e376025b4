/*
 * Supplies the cart detail presenter under its interface type ICartDetailPresenter, parameterized
 * with the cart detail view and contract interfaces. It takes a concrete CartDetailPresenter from
 * a provider and hands it to the module's provideEcommercePresenter$app_snapbleRelease method,
 * whose result becomes the binding. The path matches the contract factory in this package: get
 * calls provideInstance, which calls the proxy method, and that method null-checks what the module
 * returns.
 */
package app.deli.com.snapble.ui.main.cart_detail;

import app.deli.com.snapble.ui.main.cart_detail.contract.ICartDetailContract;
import app.deli.com.snapble.ui.main.cart_detail.presenter.CartDetailPresenter;
import app.deli.com.snapble.ui.main.cart_detail.presenter.ICartDetailPresenter;
import app.deli.com.snapble.ui.main.cart_detail.view.ICartDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartDetailModule_ProvideEcommercePresenter$app_snapbleReleaseFactory
    implements Factory<ICartDetailPresenter<ICartDetailView, ICartDetailContract>> {
  private final CartDetailModule module;

  /**
   * The concrete presenter has the same type arguments as the interface binding, so the module
   * method's parameter and return types line up without casts here.
   */
  private final Provider<CartDetailPresenter<ICartDetailView, ICartDetailContract>>
      presenterProvider;

  public CartDetailModule_ProvideEcommercePresenter$app_snapbleReleaseFactory(
      CartDetailModule module,
      Provider<CartDetailPresenter<ICartDetailView, ICartDetailContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ICartDetailPresenter<ICartDetailView, ICartDetailContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static ICartDetailPresenter<ICartDetailView, ICartDetailContract> provideInstance(
      CartDetailModule module,
      Provider<CartDetailPresenter<ICartDetailView, ICartDetailContract>> presenterProvider) {
    // The presenter is resolved from the provider before the module method runs, so a failure in
    // building the presenter surfaces at this call rather than inside the module.
    return proxyProvideEcommercePresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static CartDetailModule_ProvideEcommercePresenter$app_snapbleReleaseFactory create(
      CartDetailModule module,
      Provider<CartDetailPresenter<ICartDetailView, ICartDetailContract>> presenterProvider) {
    return new CartDetailModule_ProvideEcommercePresenter$app_snapbleReleaseFactory(
        module, presenterProvider);
  }

  public static ICartDetailPresenter<ICartDetailView, ICartDetailContract>
      proxyProvideEcommercePresenter$app_snapbleRelease(
          CartDetailModule instance,
          CartDetailPresenter<ICartDetailView, ICartDetailContract> presenter) {
    // A null return raises a NullPointerException with this message, because the module method is
    // not marked nullable.
    return Preconditions.checkNotNull(
        instance.provideEcommercePresenter$app_snapbleRelease(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
