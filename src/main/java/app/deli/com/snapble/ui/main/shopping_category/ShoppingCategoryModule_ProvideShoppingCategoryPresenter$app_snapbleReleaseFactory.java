/*
 * Exposes the shopping-category presenter under its IShoppingCategoryPresenter interface. A
 * concrete ShoppingCategoryPresenter is taken from presenterProvider and passed to the module's
 * provide method, whose return value becomes the binding. The call path is get(), then
 * provideInstance, then the proxy method. The module instance is fixed at construction and reused
 * on every call. Both type arguments are fixed to the view and contract interfaces, matching the
 * concrete presenter type the provider yields.
 */
package app.deli.com.snapble.ui.main.shopping_category;

import app.deli.com.snapble.ui.main.shopping_category.contract.IShoppingCategoryContract;
import app.deli.com.snapble.ui.main.shopping_category.presenter.IShoppingCategoryPresenter;
import app.deli.com.snapble.ui.main.shopping_category.presenter.ShoppingCategoryPresenter;
import app.deli.com.snapble.ui.main.shopping_category.view.IShoppingCategoryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShoppingCategoryModule_ProvideShoppingCategoryPresenter$app_snapbleReleaseFactory implements Factory<IShoppingCategoryPresenter<IShoppingCategoryView, IShoppingCategoryContract>> {
  private final ShoppingCategoryModule module;

  /**
   * Yields the concrete presenter. Whether it is new on each call depends on that binding's scope.
   */
  private final Provider<ShoppingCategoryPresenter<IShoppingCategoryView, IShoppingCategoryContract>> presenterProvider;

  public ShoppingCategoryModule_ProvideShoppingCategoryPresenter$app_snapbleReleaseFactory(
      ShoppingCategoryModule module,
      Provider<ShoppingCategoryPresenter<IShoppingCategoryView, IShoppingCategoryContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IShoppingCategoryPresenter<IShoppingCategoryView, IShoppingCategoryContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IShoppingCategoryPresenter<IShoppingCategoryView, IShoppingCategoryContract> provideInstance(
      ShoppingCategoryModule module,
      Provider<ShoppingCategoryPresenter<IShoppingCategoryView, IShoppingCategoryContract>> presenterProvider) {
    // presenterProvider.get() runs first, so the presenter and its contract, schedulers and
    // disposables exist before the module method receives it.
    return proxyProvideShoppingCategoryPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static ShoppingCategoryModule_ProvideShoppingCategoryPresenter$app_snapbleReleaseFactory create(
      ShoppingCategoryModule module,
      Provider<ShoppingCategoryPresenter<IShoppingCategoryView, IShoppingCategoryContract>> presenterProvider) {
    return new ShoppingCategoryModule_ProvideShoppingCategoryPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static IShoppingCategoryPresenter<IShoppingCategoryView, IShoppingCategoryContract> proxyProvideShoppingCategoryPresenter$app_snapbleRelease(
      ShoppingCategoryModule instance,
      ShoppingCategoryPresenter<IShoppingCategoryView, IShoppingCategoryContract> presenter) {
    // A null from the module's method becomes a NullPointerException carrying this message instead
    // of a null binding.
    return Preconditions.checkNotNull(instance.provideShoppingCategoryPresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
