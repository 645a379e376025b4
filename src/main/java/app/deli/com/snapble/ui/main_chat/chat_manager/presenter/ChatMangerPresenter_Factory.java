/*
 * Supplies ChatMangerPresenter instances, typed by a view type V and a contract type I, to Dagger.
 * The factory keeps three providers, for the contract, the scheduler provider and the
 * CompositeDisposable. On each get() it draws one value from each and hands them to the presenter
 * constructor in that order. create builds the factory from the providers, while
 * newChatMangerPresenter skips providers and takes the three values directly.
 */
package app.deli.com.snapble.ui.main_chat.chat_manager.presenter;

import app.deli.com.snapble.ui.main_chat.chat_manager.contract.IChatManagerContract;
import app.deli.com.snapble.ui.main_chat.chat_manager.view.IChatManagerView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChatMangerPresenter_Factory<V extends IChatManagerView, I extends IChatManagerContract>
    implements Factory<ChatMangerPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ChatMangerPresenter_Factory(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ChatMangerPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IChatManagerView, I extends IChatManagerContract>
      ChatMangerPresenter<V, I> provideInstance(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    // The argument order of contract, scheduler provider and disposable container must match the
    // presenter constructor. A fresh presenter is built on every call, even if the providers hand
    // back shared objects.
    return new ChatMangerPresenter<>(
        contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IChatManagerView, I extends IChatManagerContract>
      ChatMangerPresenter_Factory<V, I> create(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    // The explicit <V, I> arguments fix the type parameters from the call site, since none of the
    // provider arguments mentions V.
    return new ChatMangerPresenter_Factory<V, I>(
        contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IChatManagerView, I extends IChatManagerContract>
      ChatMangerPresenter<V, I> newChatMangerPresenter(
          I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new ChatMangerPresenter<>(contract, schedulerProvider, compositeDisposable);
  }
}
