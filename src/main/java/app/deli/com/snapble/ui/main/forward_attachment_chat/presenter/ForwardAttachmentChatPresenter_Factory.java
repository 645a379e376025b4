/*
 * Builds ForwardAttachmentChatPresenter instances for Dagger from three providers: the contract, a
 * SchedulerProvider and a CompositeDisposable. get() delegates to the static provideInstance,
 * which pulls one value from each provider and passes them straight to the presenter constructor.
 * The factory itself keeps no presenter, so whether two get() calls share dependencies depends
 * only on the providers. create wraps providers into a factory, while
 * newForwardAttachmentChatPresenter skips providers for callers that already hold all three
 * dependencies.
 */
package app.deli.com.snapble.ui.main.forward_attachment_chat.presenter;

import app.deli.com.snapble.ui.main.forward_attachment_chat.contract.IForwardAttachmentChatContract;
import app.deli.com.snapble.ui.main.forward_attachment_chat.view.IForwardAttachmentChatView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ForwardAttachmentChatPresenter_Factory<V extends IForwardAttachmentChatView, I extends IForwardAttachmentChatContract> implements Factory<ForwardAttachmentChatPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ForwardAttachmentChatPresenter_Factory(Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ForwardAttachmentChatPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IForwardAttachmentChatView, I extends IForwardAttachmentChatContract> ForwardAttachmentChatPresenter<V, I> provideInstance(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // The providers are queried only here, not when the factory is built, so the dependencies are
    // resolved each time get() runs.
    return new ForwardAttachmentChatPresenter<>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IForwardAttachmentChatView, I extends IForwardAttachmentChatContract> ForwardAttachmentChatPresenter_Factory<V, I> create(
      Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ForwardAttachmentChatPresenter_Factory<>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IForwardAttachmentChatView, I extends IForwardAttachmentChatContract> ForwardAttachmentChatPresenter<V, I> newForwardAttachmentChatPresenter(
      I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    // No provider is involved, so the caller owns the lifetime of the given CompositeDisposable
    // and SchedulerProvider.
    return new ForwardAttachmentChatPresenter<>(contract, schedulerProvider, compositeDisposable);
  }
}
