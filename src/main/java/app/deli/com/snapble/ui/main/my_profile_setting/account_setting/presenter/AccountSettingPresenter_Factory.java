/*
 * Generic Dagger factory that creates AccountSettingPresenter<V, I> from a contract of type I, a
 * SchedulerProvider and a CompositeDisposable. get() passes the three stored providers to the
 * static provideInstance. That method resolves them in the order contract, scheduler, disposable
 * and calls the presenter constructor, giving a new presenter on each call. create wraps the
 * providers in a factory, and newAccountSettingPresenter takes ready values without any providers.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.account_setting.presenter;

import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.contract.IAccountSettingContract;
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.view.IProfileAccountSettingView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AccountSettingPresenter_Factory<V extends IProfileAccountSettingView, I extends IAccountSettingContract> implements Factory<AccountSettingPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * If this provider is unscoped, each presenter gets its own CompositeDisposable; if it is
   * scoped, presenters built here share one.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AccountSettingPresenter_Factory(Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AccountSettingPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IProfileAccountSettingView, I extends IAccountSettingContract> AccountSettingPresenter<V, I> provideInstance(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // All three providers are resolved anew on each call, so every presenter is built from
    // whatever they return at that moment.
    return new AccountSettingPresenter<V, I>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IProfileAccountSettingView, I extends IAccountSettingContract> AccountSettingPresenter_Factory<V, I> create(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AccountSettingPresenter_Factory<V, I>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IProfileAccountSettingView, I extends IAccountSettingContract> AccountSettingPresenter<V, I> newAccountSettingPresenter(I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new AccountSettingPresenter<V, I>(contract, schedulerProvider, compositeDisposable);
  }
}
