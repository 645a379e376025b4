/*
 * Builds ExploreMerchantPresenter instances by pulling a contract, a SchedulerProvider and a
 * CompositeDisposable from three providers and passing them to the presenter constructor in that
 * order. get() delegates to the static provideInstance, which calls each provider's get() once per
 * call, so every get() yields a new presenter even when the providers return shared objects.
 * create() wraps the three providers in a factory, and newExploreMerchantPresenter builds a
 * presenter from values already in hand, without providers.
 */
package app.deli.com.snapble.ui.main.explore_merchant_detail.presenter;

import app.deli.com.snapble.ui.main.explore_merchant_detail.contract.IExploreMerchantContract;
import app.deli.com.snapble.ui.main.explore_merchant_detail.view.IExploreMerchantView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ExploreMerchantPresenter_Factory<V extends IExploreMerchantView, I extends IExploreMerchantContract> implements Factory<ExploreMerchantPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ExploreMerchantPresenter_Factory(Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ExploreMerchantPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IExploreMerchantView, I extends IExploreMerchantContract> ExploreMerchantPresenter<V, I> provideInstance(Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    // The providers are asked in argument order: contract, then scheduler provider, then
    // disposable container. Each presenter gets a fresh CompositeDisposable only if that provider
    // creates one on every call.
    return new ExploreMerchantPresenter<>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IExploreMerchantView, I extends IExploreMerchantContract> ExploreMerchantPresenter_Factory<V, I> create(Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ExploreMerchantPresenter_Factory<>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IExploreMerchantView, I extends IExploreMerchantContract> ExploreMerchantPresenter<V, I> newExploreMerchantPresenter(I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new ExploreMerchantPresenter<>(contract, schedulerProvider, compositeDisposable);
  }
}
