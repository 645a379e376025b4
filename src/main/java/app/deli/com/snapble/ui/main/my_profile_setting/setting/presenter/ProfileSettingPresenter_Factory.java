/*
 * Builds ProfileSettingPresenter instances for Dagger from three providers: a contract, a
 * SchedulerProvider and a CompositeDisposable. get() hands the stored providers to the static
 * provideInstance, which asks each provider for one value and passes the three values to the
 * presenter constructor in that order. create wraps a set of providers in a new factory.
 * newProfileSettingPresenter skips the providers and builds from values the caller already holds.
 * Nothing is cached here, so every get() returns a new presenter.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.setting.presenter;

import app.deli.com.snapble.ui.main.my_profile_setting.setting.contract.IProfileSettingContract;
import app.deli.com.snapble.ui.main.my_profile_setting.setting.view.IProfileSettingView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProfileSettingPresenter_Factory<V extends IProfileSettingView, I extends IProfileSettingContract>
    implements Factory<ProfileSettingPresenter<V, I>> {
  /**
   * Held for the factory's lifetime and read again on each get(), so the provider's own scoping
   * decides whether presenters share a contract.
   */
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ProfileSettingPresenter_Factory(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ProfileSettingPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IProfileSettingView, I extends IProfileSettingContract> ProfileSettingPresenter<V, I> provideInstance(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // The providers are queried at call time in argument order. If the disposable provider is
    // unscoped, each presenter gets its own CompositeDisposable.
    return new ProfileSettingPresenter<>(
        contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IProfileSettingView, I extends IProfileSettingContract> ProfileSettingPresenter_Factory<V, I> create(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProfileSettingPresenter_Factory<>(
        contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IProfileSettingView, I extends IProfileSettingContract> ProfileSettingPresenter<V, I> newProfileSettingPresenter(
      I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new ProfileSettingPresenter<>(contract, schedulerProvider, compositeDisposable);
  }
}
