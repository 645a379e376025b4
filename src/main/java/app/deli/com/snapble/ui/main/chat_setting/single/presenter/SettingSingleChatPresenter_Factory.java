package app.deli.com.snapble.ui.main.chat_setting.single.presenter;

import app.deli.com.snapble.ui.main.chat_setting.single.contact.ISettingSingleChatContact;
import app.deli.com.snapble.ui.main.chat_setting.single.view.ISettingSingleChatView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SettingSingleChatPresenter_Factory<
        V extends ISettingSingleChatView, I extends ISettingSingleChatContact>
    implements Factory<SettingSingleChatPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Each get pulls from this provider, so whether presenters share one CompositeDisposable depends
   * on that binding's scope.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SettingSingleChatPresenter_Factory(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SettingSingleChatPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends ISettingSingleChatView, I extends ISettingSingleChatContact>
      SettingSingleChatPresenter<V, I> provideInstance(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    // The providers are read in the order contact, schedulers, disposables, which matches the
    // presenter constructor's parameter order.
    return new SettingSingleChatPresenter<>(
        contractProvider.get(),
        schedulerProvider.get(),
        compositeDisposableProvider.get());
  }

  public static <V extends ISettingSingleChatView, I extends ISettingSingleChatContact>
      SettingSingleChatPresenter_Factory<V, I> create(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SettingSingleChatPresenter_Factory<>(
        contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Builds a presenter from values already resolved, without using the providers.
   */
  public static <V extends ISettingSingleChatView, I extends ISettingSingleChatContact>
      SettingSingleChatPresenter<V, I> newSettingSingleChatPresenter(
          I contract,
          SchedulerProvider schedulerProvider,
          CompositeDisposable compositeDisposable) {
    return new SettingSingleChatPresenter<>(contract, schedulerProvider, compositeDisposable);
  }
}
