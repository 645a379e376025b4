/*
 * Builds ghost-chat presenters from three providers: a contract of type C, a SchedulerProvider and
 * a CompositeDisposable. A factory instance keeps the providers, and each get hands them to the
 * static provideInstance. That method pulls one value from each provider and passes them to the
 * presenter constructor in that order. The static create only wraps providers, and
 * newFrgGhostChatPresenter skips providers for callers that already hold the three values.
 */
package app.deli.com.snapble.ui.main_chat.ghost_chat.presenter;

import app.deli.com.snapble.ui.main_chat.ghost_chat.contract.IFrgGhostChatContract;
import app.deli.com.snapble.ui.main_chat.ghost_chat.view.IFrgGhostChatView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * V bounds only the presenter's type and no argument depends on it, so a caller may pick any V
 * within IFrgGhostChatView.
 */
public final class FrgGhostChatPresenter_Factory<V extends IFrgGhostChatView, C extends IFrgGhostChatContract> implements Factory<FrgGhostChatPresenter<V, C>> {
  private final Provider<C> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FrgGhostChatPresenter_Factory(Provider<C> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FrgGhostChatPresenter<V, C> get() {
    // Nothing is cached here: each get reads all three providers again and constructs a fresh
    // presenter, so any sharing comes only from how the providers themselves behave.
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IFrgGhostChatView, C extends IFrgGhostChatContract> FrgGhostChatPresenter<V, C> provideInstance(Provider<C> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FrgGhostChatPresenter<V, C>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IFrgGhostChatView, C extends IFrgGhostChatContract> FrgGhostChatPresenter_Factory<V, C> create(Provider<C> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FrgGhostChatPresenter_Factory<V, C>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IFrgGhostChatView, C extends IFrgGhostChatContract> FrgGhostChatPresenter<V, C> newFrgGhostChatPresenter(C contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new FrgGhostChatPresenter<V, C>(contract, schedulerProvider, compositeDisposable);
  }
}
