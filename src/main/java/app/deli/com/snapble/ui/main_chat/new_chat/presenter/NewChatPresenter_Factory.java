package app.deli.com.snapble.ui.main_chat.new_chat.presenter;

import app.deli.com.snapble.ui.main_chat.new_chat.contract.INewChatContract;
import app.deli.com.snapble.ui.main_chat.new_chat.view.INewChatView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NewChatPresenter_Factory<V extends INewChatView, I extends INewChatContract> implements Factory<NewChatPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Each presenter gets whatever this Provider returns at construction time, so its binding
   * decides whether presenters share one CompositeDisposable.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public NewChatPresenter_Factory(Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public NewChatPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends INewChatView, I extends INewChatContract> NewChatPresenter<V, I> provideInstance(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // The Providers are called in order: contract, scheduler, disposable. If one throws, the later
    // ones are not asked.
    return new NewChatPresenter<>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends INewChatView, I extends INewChatContract> NewChatPresenter_Factory<V, I> create(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new NewChatPresenter_Factory<>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends INewChatView, I extends INewChatContract> NewChatPresenter<V, I> newNewChatPresenter(
      I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new NewChatPresenter<>(contract, schedulerProvider, compositeDisposable);
  }
}
