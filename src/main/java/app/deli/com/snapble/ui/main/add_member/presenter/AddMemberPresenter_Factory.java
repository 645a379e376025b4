package app.deli.com.snapble.ui.main.add_member.presenter;

import app.deli.com.snapble.ui.main.add_member.contract.IAddMemberContract;
import app.deli.com.snapble.ui.main.add_member.view.IAddMemberView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AddMemberPresenter_Factory<V extends IAddMemberView, I extends IAddMemberContract>
    implements Factory<AddMemberPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Asked once for each presenter built, so each presenter receives whatever container this
   * provider returns at that moment.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AddMemberPresenter_Factory(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AddMemberPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IAddMemberView, I extends IAddMemberContract>
      AddMemberPresenter<V, I> provideInstance(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    // Every call constructs a new presenter. The three provider lookups happen in argument order,
    // contract first.
    return new AddMemberPresenter<>(
        contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IAddMemberView, I extends IAddMemberContract>
      AddMemberPresenter_Factory<V, I> create(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AddMemberPresenter_Factory<>(
        contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IAddMemberView, I extends IAddMemberContract>
      AddMemberPresenter<V, I> newAddMemberPresenter(
          I contract,
          SchedulerProvider schedulerProvider,
          CompositeDisposable compositeDisposable) {
    return new AddMemberPresenter<>(contract, schedulerProvider, compositeDisposable);
  }
}
