package app.deli.com.snapble.ui.main.group_chat_setting.presenter;

import app.deli.com.snapble.ui.main.group_chat_setting.contract.IDetailGroupChatContract;
import app.deli.com.snapble.ui.main.group_chat_setting.view.IDetailGroupChatView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DetailGroupChatPresenter_Factory<V extends IDetailGroupChatView, I extends IDetailGroupChatContract>
    implements Factory<DetailGroupChatPresenter<V, I>> {
  /**
   * Typed by I, so the contract type a caller binds decides which contract implementation the
   * presenter receives.
   */
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Fetched on every get, so whether presenters share one CompositeDisposable depends on how this
   * provider is bound.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public DetailGroupChatPresenter_Factory(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public DetailGroupChatPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IDetailGroupChatView, I extends IDetailGroupChatContract> DetailGroupChatPresenter<V, I> provideInstance(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DetailGroupChatPresenter<>(
        contractProvider.get(),
        schedulerProvider.get(),
        compositeDisposableProvider.get());
  }

  public static <V extends IDetailGroupChatView, I extends IDetailGroupChatContract> DetailGroupChatPresenter_Factory<V, I> create(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DetailGroupChatPresenter_Factory<V, I>(
        contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IDetailGroupChatView, I extends IDetailGroupChatContract> DetailGroupChatPresenter<V, I> newDetailGroupChatPresenter(
      I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new DetailGroupChatPresenter<V, I>(
        contract, schedulerProvider, compositeDisposable);
  }
}
