/*
 * Builds PersonalHomePresenter objects for Dagger, generic over the view type V and the contract
 * type I. Three providers supply the contract, a SchedulerProvider and an RxJava
 * CompositeDisposable. get forwards them to provideInstance, which reads each provider once and
 * calls the presenter constructor in that order. create wraps the providers, and
 * newPersonalHomePresenter constructs a presenter from values already in hand.
 */
package app.deli.com.snapble.ui.main.personal_home.presenter;

import app.deli.com.snapble.ui.main.personal_home.contract.IPersonalHomeContract;
import app.deli.com.snapble.ui.main.personal_home.view.IPersonalHomeView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PersonalHomePresenter_Factory<V extends IPersonalHomeView, I extends IPersonalHomeContract>
    implements Factory<PersonalHomePresenter<V, I>> {
  /**
   * Typed by I, so the contract handed to the presenter matches whatever contract type the binding
   * fixes, as IPersonalHomeContract does in the fragment's injector.
   */
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The disposable container goes straight to the presenter. Each get asks this provider again, so
   * two presenters share one container only if the provider keeps returning the same instance.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PersonalHomePresenter_Factory(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PersonalHomePresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * V appears only in the return type and no argument fixes it, so callers choose it through the
   * assignment target or explicit type arguments.
   */
  public static <V extends IPersonalHomeView, I extends IPersonalHomeContract> PersonalHomePresenter<V, I> provideInstance(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PersonalHomePresenter<V, I>(
        contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IPersonalHomeView, I extends IPersonalHomeContract> PersonalHomePresenter_Factory<V, I> create(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PersonalHomePresenter_Factory<V, I>(
        contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IPersonalHomeView, I extends IPersonalHomeContract> PersonalHomePresenter<V, I> newPersonalHomePresenter(
      I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new PersonalHomePresenter<V, I>(contract, schedulerProvider, compositeDisposable);
  }
}
