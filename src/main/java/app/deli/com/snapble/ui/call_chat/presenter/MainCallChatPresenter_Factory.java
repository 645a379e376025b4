package app.deli.com.snapble.ui.call_chat.presenter;

import app.deli.com.snapble.ui.call_chat.contract.IMainCallChatContract;
import app.deli.com.snapble.ui.call_chat.view.IMainCallChatView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * V appears only in the type of the produced presenter, since none of the providers here depends
 * on it.
 */
public final class MainCallChatPresenter_Factory<V extends IMainCallChatView, I extends IMainCallChatContract> implements Factory<MainCallChatPresenter<V, I>> {
  /**
   * Typed by I, so the contract it yields matches the presenter's second type argument.
   */
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MainCallChatPresenter_Factory(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {  
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MainCallChatPresenter<V, I> get() {  
    // A fresh presenter is constructed on every call; only the providers decide whether the
    // contract, scheduler and disposable are shared.
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IMainCallChatView, I extends IMainCallChatContract> MainCallChatPresenter<V, I> provideInstance(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MainCallChatPresenter<V, I>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IMainCallChatView, I extends IMainCallChatContract> MainCallChatPresenter_Factory<V, I> create(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {  
    return new MainCallChatPresenter_Factory<V, I>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  /** Proxies {@link MainCallChatPresenter#MainCallChatPresenter} */
  public static <V extends IMainCallChatView, I extends IMainCallChatContract> MainCallChatPresenter<V, I> newMainCallChatPresenter(
      I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {  
    return new MainCallChatPresenter<V, I>(contract, schedulerProvider, compositeDisposable);
  }
}
