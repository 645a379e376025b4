/*
 * Builds ShoppingCategoryPresenter instances from three providers: the contract, a
 * SchedulerProvider and a CompositeDisposable. Each provider is resolved on every get() and passed
 * straight into the presenter constructor. The static provideInstance holds the wiring, so get()
 * and outside callers share it. create() packages the providers into a factory, and
 * newShoppingCategoryPresenter takes already built values.
 */
package app.deli.com.snapble.ui.main.shopping_category.presenter;

import app.deli.com.snapble.ui.main.shopping_category.contract.IShoppingCategoryContract;
import app.deli.com.snapble.ui.main.shopping_category.view.IShoppingCategoryView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Type parameters are bounded by the view and contract interfaces. V never receives an object
 * here; it only types the returned presenter.
 */
public final class ShoppingCategoryPresenter_Factory<V extends IShoppingCategoryView, I extends IShoppingCategoryContract> implements Factory<ShoppingCategoryPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ShoppingCategoryPresenter_Factory(Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ShoppingCategoryPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IShoppingCategoryView, I extends IShoppingCategoryContract> ShoppingCategoryPresenter<V, I> provideInstance(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // A new presenter is constructed on each call. Whether the contract or the CompositeDisposable
    // is shared between presenters depends on those providers' bindings.
    return new ShoppingCategoryPresenter<V, I>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IShoppingCategoryView, I extends IShoppingCategoryContract> ShoppingCategoryPresenter_Factory<V, I> create(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ShoppingCategoryPresenter_Factory<V, I>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IShoppingCategoryView, I extends IShoppingCategoryContract> ShoppingCategoryPresenter<V, I> newShoppingCategoryPresenter(
      I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    // Mirrors provideInstance for callers holding the contract, schedulers and disposables
    // directly, with no provider lookups.
    return new ShoppingCategoryPresenter<V, I>(contract, schedulerProvider, compositeDisposable);
  }
}
