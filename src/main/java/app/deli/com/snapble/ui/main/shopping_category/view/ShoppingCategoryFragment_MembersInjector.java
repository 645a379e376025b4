/*
 * Fills the presenter field of a ShoppingCategoryFragment for Dagger. The injector keeps a
 * presenter provider, and each injectMembers call takes one presenter from it and writes it into
 * the fragment through the static injectPresenter.
 */
package app.deli.com.snapble.ui.main.shopping_category.view;

import app.deli.com.snapble.ui.main.shopping_category.contract.IShoppingCategoryContract;
import app.deli.com.snapble.ui.main.shopping_category.presenter.ShoppingCategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingCategoryFragment_MembersInjector implements MembersInjector<ShoppingCategoryFragment> {
  private final Provider<ShoppingCategoryPresenter<IShoppingCategoryView, IShoppingCategoryContract>>
      presenterProvider;

  public ShoppingCategoryFragment_MembersInjector(
      Provider<ShoppingCategoryPresenter<IShoppingCategoryView, IShoppingCategoryContract>>
          presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShoppingCategoryFragment> create(
      Provider<ShoppingCategoryPresenter<IShoppingCategoryView, IShoppingCategoryContract>>
          presenterProvider) {
    return new ShoppingCategoryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShoppingCategoryFragment instance) {
    // A new get() runs on every call, so whether two fragments share a presenter depends on how
    // the provider is scoped, not on this class.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ShoppingCategoryFragment instance,
      ShoppingCategoryPresenter<IShoppingCategoryView, IShoppingCategoryContract> presenter) {
    // This is a direct field write with no null check, so the fragment's presenter field must be
    // visible from this package.
    instance.presenter = presenter;
  }
}
