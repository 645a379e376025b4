package app.deli.com.snapble.ui.main.explore_ecommerce.presenter;

import app.deli.com.snapble.ui.main.explore_ecommerce.contract.IEcommerceContract;
import app.deli.com.snapble.ui.main.explore_ecommerce.view.IEcommerceView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EcommercePresenter_Factory<V extends IEcommerceView, I extends IEcommerceContract> implements Factory<EcommercePresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EcommercePresenter_Factory(Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public EcommercePresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IEcommerceView, I extends IEcommerceContract> EcommercePresenter<V, I> provideInstance(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Each call reads one value from each provider, in the order contract, scheduler provider,
    // composite disposable, and always constructs a new presenter.
    return new EcommercePresenter<>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IEcommerceView, I extends IEcommerceContract> EcommercePresenter_Factory<V, I> create(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EcommercePresenter_Factory<>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IEcommerceView, I extends IEcommerceContract> EcommercePresenter<V, I> newEcommercePresenter(
      I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new EcommercePresenter<>(contract, schedulerProvider, compositeDisposable);
  }
}
