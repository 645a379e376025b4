package app.deli.com.snapble.ui.main_chat.activity_chat.presenter;

import app.deli.com.snapble.ui.main_chat.activity_chat.contract.IMainRoomChatContract;
import app.deli.com.snapble.ui.main_chat.activity_chat.view.IMainRoomChatView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MainRoomChatPresenter_Factory<V extends IMainRoomChatView, I extends IMainRoomChatContract> implements Factory<MainRoomChatPresenter<V, I>> {
  /**
   * Yields the contract typed as I, which lets the same factory serve any IMainRoomChatContract
   * implementation the caller binds.
   */
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * This provider is resolved once per presenter built. Whether presenters share one
   * CompositeDisposable depends on how the provider is bound, not on this factory.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MainRoomChatPresenter_Factory(Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MainRoomChatPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IMainRoomChatView, I extends IMainRoomChatContract> MainRoomChatPresenter<V, I> provideInstance(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // A new presenter is constructed on every call, since this method keeps no instance between
    // calls.
    return new MainRoomChatPresenter<V, I>(
        contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IMainRoomChatView, I extends IMainRoomChatContract> MainRoomChatPresenter_Factory<V, I> create(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MainRoomChatPresenter_Factory<V, I>(
        contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IMainRoomChatView, I extends IMainRoomChatContract> MainRoomChatPresenter<V, I> newMainRoomChatPresenter(
      I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new MainRoomChatPresenter<V, I>(contract, schedulerProvider, compositeDisposable);
  }
}
