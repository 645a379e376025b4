/*
 * Builds a GroupMemberPresenter from a contract of type I, a SchedulerProvider and a
 * CompositeDisposable, each read from its own provider when get is called. The class is generic in
 * the view type V and the contract type I. V appears only in the result type, so no argument
 * constrains it and it is fixed only by whoever creates the factory. create and
 * newGroupMemberPresenter give the constructor and provideInstance paths to callers without a
 * factory instance.
 */
package app.deli.com.snapble.ui.main.group_member.presenter;

import app.deli.com.snapble.ui.main.group_member.contact.IGroupMemberContact;
import app.deli.com.snapble.ui.main.group_member.view.IGroupMemberView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class GroupMemberPresenter_Factory<V extends IGroupMemberView, I extends IGroupMemberContact>
    implements Factory<GroupMemberPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public GroupMemberPresenter_Factory(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public GroupMemberPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IGroupMemberView, I extends IGroupMemberContact>
      GroupMemberPresenter<V, I> provideInstance(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    // A new presenter is made on every call. The three providers are read in argument order:
    // contract, then scheduler, then composite disposable.
    return new GroupMemberPresenter<V, I>(
        contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IGroupMemberView, I extends IGroupMemberContact>
      GroupMemberPresenter_Factory<V, I> create(
          Provider<I> contractProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new GroupMemberPresenter_Factory<V, I>(
        contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Proxies {@link GroupMemberPresenter#GroupMemberPresenter(IGroupMemberContact, SchedulerProvider,
   * CompositeDisposable)}.
   */
  public static <V extends IGroupMemberView, I extends IGroupMemberContact>
      GroupMemberPresenter<V, I> newGroupMemberPresenter(
          I contract,
          SchedulerProvider schedulerProvider,
          CompositeDisposable compositeDisposable) {
    // Uses the three values as passed, with no provider involved.
    return new GroupMemberPresenter<V, I>(contract, schedulerProvider, compositeDisposable);
  }
}
