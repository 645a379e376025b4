/*
 * Builds ChoosePeoplePresenter objects from three injected providers: a contract, a
 * SchedulerProvider and a CompositeDisposable. get() hands the stored providers to
 * provideInstance, which calls get() on each one and passes the results to the presenter
 * constructor. create() only wraps providers in a new factory and builds no presenter until get()
 * is called. newChoosePeoplePresenter skips providers entirely and takes already-resolved values.
 * No state is kept beyond the three final provider references.
 */
package app.deli.com.snapble.ui.main_chat.choose_people_chat.presenter;

import app.deli.com.snapble.ui.main_chat.choose_people_chat.contract.IChoosePeopleContract;
import app.deli.com.snapble.ui.main_chat.choose_people_chat.view.IChoosePeopleView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * V is never bound to any value here; it only fixes the view type argument of the presenter, so
 * the caller's choice decides the result type.
 */
public final class ChoosePeoplePresenter_Factory<V extends IChoosePeopleView, I extends IChoosePeopleContract>
        implements Factory<ChoosePeoplePresenter<V, I>> {
  private final Provider<I> contractProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ChoosePeoplePresenter_Factory(Provider<I> contractProvider,
                                       Provider<SchedulerProvider> schedulerProvider,
                                       Provider<CompositeDisposable> compositeDisposableProvider) {

    this.contractProvider = contractProvider;

    this.schedulerProvider = schedulerProvider;

    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ChoosePeoplePresenter<V, I> get() {
    // Every call makes a new presenter and asks every provider again, so whether two presenters
    // share a contract or disposable container depends only on what the providers return.
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IChoosePeopleView, I extends IChoosePeopleContract>
  ChoosePeoplePresenter<V, I>
  provideInstance(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Argument order must match the constructor: contract first, then scheduler provider, then the
    // disposable container.
    return new ChoosePeoplePresenter<V, I>(
        contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IChoosePeopleView, I extends IChoosePeopleContract>
  ChoosePeoplePresenter_Factory<V, I> create(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ChoosePeoplePresenter_Factory<V, I>(
        contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * The caller supplies the three dependencies directly, so no provider is consulted and nothing
   * is looked up lazily.
   */
  public static <V extends IChoosePeopleView, I extends IChoosePeopleContract>
  ChoosePeoplePresenter<V, I> newChoosePeoplePresenter(
      I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new ChoosePeoplePresenter<V, I>(contract, schedulerProvider, compositeDisposable);
  }
}
