/*
 * Fills the presenter field of a CartDetailFragment. injectMembers reads one presenter from the
 * stored provider per call and passes it to the static injectPresenter. That method writes the
 * field directly, so the field must stay visible from this package.
 */
package app.deli.com.snapble.ui.main.cart_detail.view;

import app.deli.com.snapble.ui.main.cart_detail.contract.ICartDetailContract;
import app.deli.com.snapble.ui.main.cart_detail.presenter.CartDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartDetailFragment_MembersInjector implements MembersInjector<CartDetailFragment> {
  private final Provider<CartDetailPresenter<ICartDetailView, ICartDetailContract>> presenterProvider;

  public CartDetailFragment_MembersInjector(
      Provider<CartDetailPresenter<ICartDetailView, ICartDetailContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CartDetailFragment> create(
      Provider<CartDetailPresenter<ICartDetailView, ICartDetailContract>> presenterProvider) {
    return new CartDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CartDetailFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CartDetailFragment instance,
      CartDetailPresenter<ICartDetailView, ICartDetailContract> presenter) {
    // Overwrites any earlier value, so a second injection replaces the presenter instead of
    // keeping the first one.
    instance.presenter = presenter;
  }
}
