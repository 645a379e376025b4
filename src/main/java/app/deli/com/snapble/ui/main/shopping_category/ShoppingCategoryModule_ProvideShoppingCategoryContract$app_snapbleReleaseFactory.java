/*
 * Supplies the IShoppingCategoryContract binding. It takes a concrete ShoppingCategoryContract
 * from a provider and passes it to ShoppingCategoryModule's provide method, which decides what
 * object is exposed under the interface type. get() goes through provideInstance to the proxy
 * method, and the proxy method rejects a null result from the module.
 */
package app.deli.com.snapble.ui.main.shopping_category;

import app.deli.com.snapble.ui.main.shopping_category.contract.IShoppingCategoryContract;
import app.deli.com.snapble.ui.main.shopping_category.contract.ShoppingCategoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShoppingCategoryModule_ProvideShoppingCategoryContract$app_snapbleReleaseFactory implements Factory<IShoppingCategoryContract> {
  private final ShoppingCategoryModule module;

  private final Provider<ShoppingCategoryContract> contractProvider;

  public ShoppingCategoryModule_ProvideShoppingCategoryContract$app_snapbleReleaseFactory(
      ShoppingCategoryModule module, Provider<ShoppingCategoryContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IShoppingCategoryContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IShoppingCategoryContract provideInstance(ShoppingCategoryModule module,
      Provider<ShoppingCategoryContract> contractProvider) {
    // The concrete contract is resolved before the module method runs, so its own dependencies are
    // built first.
    return proxyProvideShoppingCategoryContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static ShoppingCategoryModule_ProvideShoppingCategoryContract$app_snapbleReleaseFactory create(
      ShoppingCategoryModule module, Provider<ShoppingCategoryContract> contractProvider) {
    return new ShoppingCategoryModule_ProvideShoppingCategoryContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  public static IShoppingCategoryContract proxyProvideShoppingCategoryContract$app_snapbleRelease(
      ShoppingCategoryModule instance, ShoppingCategoryContract contract) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null. A faulty module therefore fails at injection time instead of handing a null to a
    // consumer later.
    return Preconditions.checkNotNull(instance.provideShoppingCategoryContract$app_snapbleRelease(contract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
