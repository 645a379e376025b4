/*
 * Builds ProfileNotificationPresenter objects from three providers: one for the contract, one for
 * the SchedulerProvider and one for the CompositeDisposable. get() hands the stored providers to
 * the static provideInstance, which takes one value from each provider and passes them to the
 * presenter constructor. As a result, every get() call yields a new presenter. create wraps the
 * providers in a factory, and newProfileNotificationPresenter skips providers for callers that
 * already hold the three values.
 */
package app.deli.com.snapble.ui.main.my_profile_notification.presenter;

import app.deli.com.snapble.ui.main.my_profile_notification.contract.IProfileNotificationContract;
import app.deli.com.snapble.ui.main.my_profile_notification.view.IProfileNotificationView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProfileNotificationPresenter_Factory<V extends IProfileNotificationView, I extends IProfileNotificationContract> implements Factory<ProfileNotificationPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * The constructor only stores the providers and calls none of them, so nothing is resolved until
   * get() runs.
   */
  public ProfileNotificationPresenter_Factory(Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ProfileNotificationPresenter<V, I> get() {
    // Each call builds a separate presenter and never caches one, so two calls give two distinct
    // objects.
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IProfileNotificationView, I extends IProfileNotificationContract> ProfileNotificationPresenter<V, I> provideInstance(Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    // The providers are queried in constructor order: contract, then scheduler, then disposable.
    // If one of them throws, the presenter is not built.
    return new ProfileNotificationPresenter<>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IProfileNotificationView, I extends IProfileNotificationContract> ProfileNotificationPresenter_Factory<V, I> create(Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    // The factory keeps no state beyond the three providers, so two factories made from the same
    // providers behave alike.
    return new ProfileNotificationPresenter_Factory<>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IProfileNotificationView, I extends IProfileNotificationContract> ProfileNotificationPresenter<V, I> newProfileNotificationPresenter(I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    // This goes straight to the constructor with the given values and checks none of them, so a
    // null argument reaches the presenter as is.
    return new ProfileNotificationPresenter<>(contract, schedulerProvider, compositeDisposable);
  }
}
