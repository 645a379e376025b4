/*
 * Builds SingleChatPresenter instances that are generic over a view type V and a contract type I.
 * get() takes a contract, a SchedulerProvider and a CompositeDisposable from its three providers
 * and passes them to the presenter constructor. create wraps the providers in a factory, and
 * newSingleChatPresenter builds a presenter straight from ready values.
 */
package app.deli.com.snapble.ui.main.single_chat_setting.presenter;

import app.deli.com.snapble.ui.main.single_chat_setting.contract.ISingleChatContract;
import app.deli.com.snapble.ui.main.single_chat_setting.view.ISingleChatView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * V is never used by the fields or by get()'s inputs. It is fixed only by how the factory is typed
 * where it is created.
 */
public final class SingleChatPresenter_Factory<V extends ISingleChatView, I extends ISingleChatContract>
    implements Factory<SingleChatPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SingleChatPresenter_Factory(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SingleChatPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends ISingleChatView, I extends ISingleChatContract>
      SingleChatPresenter<V, I> provideInstance(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    // The providers are read in argument order: contract, scheduler, disposable. Each call makes a
    // new presenter, so two presenters share a CompositeDisposable only if that provider returns
    // the same instance twice.
    return new SingleChatPresenter<>(
        contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ISingleChatView, I extends ISingleChatContract>
      SingleChatPresenter_Factory<V, I> create(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    // Only stores the three providers; none of them is called until get().
    return new SingleChatPresenter_Factory<>(
        contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Nothing in the arguments constrains V, so the caller's target type alone decides it.
   */
  public static <V extends ISingleChatView, I extends ISingleChatContract>
      SingleChatPresenter<V, I> newSingleChatPresenter(
          I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new SingleChatPresenter<>(contract, schedulerProvider, compositeDisposable);
  }
}
