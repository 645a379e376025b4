/*
 * Builds home-chat presenters from a contract of type I, a SchedulerProvider and a
 * CompositeDisposable. Each factory holds the three providers, and get forwards them to
 * provideInstance. That method reads one value from each provider and calls the presenter
 * constructor in contract, scheduler, disposable order. create wraps providers without reading
 * them, so nothing is fetched until get. newHomeChatPresenter builds from values the caller
 * already has.
 */
package app.deli.com.snapble.ui.main_chat.home_chat.presenter;

import app.deli.com.snapble.ui.main_chat.home_chat.contract.IHomeChatContract;
import app.deli.com.snapble.ui.main_chat.home_chat.view.IHomeChatView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class HomeChatPresenter_Factory<V extends IHomeChatView, I extends IHomeChatContract> implements Factory<HomeChatPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public HomeChatPresenter_Factory(Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public HomeChatPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IHomeChatView, I extends IHomeChatContract> HomeChatPresenter<V, I> provideInstance(Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new HomeChatPresenter<V, I>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IHomeChatView, I extends IHomeChatContract> HomeChatPresenter_Factory<V, I> create(Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new HomeChatPresenter_Factory<V, I>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IHomeChatView, I extends IHomeChatContract> HomeChatPresenter<V, I> newHomeChatPresenter(I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    // The returned presenter is always a new object, even when the same three arguments are passed
    // again.
    return new HomeChatPresenter<V, I>(contract, schedulerProvider, compositeDisposable);
  }
}
