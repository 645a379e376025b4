/*
 * Builds ProfileSearchPresenter objects from providers for the contract, the SchedulerProvider and
 * the CompositeDisposable. get() forwards the stored providers to provideInstance, which reads
 * each provider once and constructs a new presenter, so repeated calls never share a presenter.
 * create packages the providers into a factory, and newProfileSearchPresenter builds from ready
 * values without any provider.
 */
package app.deli.com.snapble.ui.main.my_profile_search.presenter;

import app.deli.com.snapble.ui.main.my_profile_search.contract.IProfileSearchContract;
import app.deli.com.snapble.ui.main.my_profile_search.view.IProfileSearchView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProfileSearchPresenter_Factory<V extends IProfileSearchView, I extends IProfileSearchContract> implements Factory<ProfileSearchPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Storing the providers here defers every lookup until get(), so building the factory triggers
   * no construction.
   */
  public ProfileSearchPresenter_Factory(Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ProfileSearchPresenter<V, I> get() {
    // No instance is cached, so each call yields a new presenter.
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IProfileSearchView, I extends IProfileSearchContract> ProfileSearchPresenter<V, I> provideInstance(Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    // The arguments are fetched in the order contract, scheduler, disposable; an exception from
    // any provider aborts construction.
    return new ProfileSearchPresenter<>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IProfileSearchView, I extends IProfileSearchContract> ProfileSearchPresenter_Factory<V, I> create(Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProfileSearchPresenter_Factory<>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IProfileSearchView, I extends IProfileSearchContract> ProfileSearchPresenter<V, I> newProfileSearchPresenter(I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    // This bypasses the providers entirely, so the caller is responsible for the values given,
    // including any null.
    return new ProfileSearchPresenter<>(contract, schedulerProvider, compositeDisposable);
  }
}
