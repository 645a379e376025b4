/*
 * Supplies CoreNewDetailPostPresenter objects to Dagger's graph. get() routes through the static
 * provideInstance, which resolves the contract, SchedulerProvider and CompositeDisposable
 * providers and then calls the three-argument constructor. create packages the providers into a
 * reusable factory. newCoreNewDetailPostPresenter builds a presenter from concrete values without
 * touching any provider. The factory keeps no instance, so repeated get() calls produce distinct
 * presenters.
 */
package app.deli.com.snapble.ui.main.new_detail_post.presenter;

import app.deli.com.snapble.ui.main.new_detail_post.contract.ICoreNewDetailPostContract;
import app.deli.com.snapble.ui.main.new_detail_post.view.IFrgCoreNewDetailPost;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CoreNewDetailPostPresenter_Factory<
        V extends IFrgCoreNewDetailPost, I extends ICoreNewDetailPostContract>
    implements Factory<CoreNewDetailPostPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CoreNewDetailPostPresenter_Factory(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CoreNewDetailPostPresenter<V, I> get() {
    // This delegates to the static method so that get() and any other caller holding only the
    // providers build the presenter the same way.
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IFrgCoreNewDetailPost, I extends ICoreNewDetailPostContract> CoreNewDetailPostPresenter<
          V, I>
      provideInstance(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    // Each provider's get() runs here on every call, so a failure inside one provider surfaces
    // from this factory's get().
    return new CoreNewDetailPostPresenter<>(
        contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IFrgCoreNewDetailPost, I extends ICoreNewDetailPostContract> CoreNewDetailPostPresenter_Factory<
          V, I>
      create(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CoreNewDetailPostPresenter_Factory<>(
        contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IFrgCoreNewDetailPost, I extends ICoreNewDetailPostContract> CoreNewDetailPostPresenter<
          V, I>
      newCoreNewDetailPostPresenter(
          I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    // This is the construction path for callers that already have the dependencies. Its argument
    // order matches the one used by provideInstance.
    return new CoreNewDetailPostPresenter<>(contract, schedulerProvider, compositeDisposable);
  }
}
