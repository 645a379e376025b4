/*
 * Creates RegisterSelectAvatarPresenter instances from three providers: a contract of type I, a
 * SchedulerProvider and a CompositeDisposable. get() routes through the static provideInstance,
 * which reads each provider once per call and passes the three values to the presenter constructor
 * in that order. V is carried only into the presenter's type and is never used by the factory
 * itself. create builds the factory from providers, while newRegisterSelectAvatarPresenter skips
 * providers and wraps values that are already resolved.
 */
package app.deli.com.snapble.ui.main.fr_register_select_avatar.presenter;

import app.deli.com.snapble.ui.main.fr_register_select_avatar.contract.IRegisterSelectAvatarContract;
import app.deli.com.snapble.ui.main.fr_register_select_avatar.view.IRegisterSelectAvatarView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RegisterSelectAvatarPresenter_Factory<V extends IRegisterSelectAvatarView, I extends IRegisterSelectAvatarContract>
    implements Factory<RegisterSelectAvatarPresenter<V, I>> {
  /**
   * Typed as I, so the presenter receives whatever implementation the graph binds to that contract
   * type.
   */
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public RegisterSelectAvatarPresenter_Factory(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public RegisterSelectAvatarPresenter<V, I> get() {
    // Each get() builds a new presenter rather than returning a cached one.
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IRegisterSelectAvatarView, I extends IRegisterSelectAvatarContract> RegisterSelectAvatarPresenter<V, I> provideInstance(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // The CompositeDisposable is taken from its provider on every call; if that provider is
    // unscoped, each presenter gets its own container rather than sharing one.
    return new RegisterSelectAvatarPresenter<>(
        contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IRegisterSelectAvatarView, I extends IRegisterSelectAvatarContract> RegisterSelectAvatarPresenter_Factory<V, I> create(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new RegisterSelectAvatarPresenter_Factory<>(
        contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a presenter without going through
   * providers.
   */
  public static <V extends IRegisterSelectAvatarView, I extends IRegisterSelectAvatarContract> RegisterSelectAvatarPresenter<V, I> newRegisterSelectAvatarPresenter(
      I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new RegisterSelectAvatarPresenter<>(contract, schedulerProvider, compositeDisposable);
  }
}
