/*
 * Creates SettingGroupChatPresenter objects from a contact of type I, a scheduler provider and a
 * CompositeDisposable. The view type V has no provider here; it only fixes the presenter's type
 * argument. get routes through provideInstance, which reads all three providers on each call,
 * while newSettingGroupChatPresenter takes the three objects directly.
 */
package app.deli.com.snapble.ui.main.chat_setting.group.presenter;

import app.deli.com.snapble.ui.main.chat_setting.group.contact.ISettingGroupChatContact;
import app.deli.com.snapble.ui.main.chat_setting.group.view.ISettingGroupChatView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SettingGroupChatPresenter_Factory<V extends ISettingGroupChatView, I extends ISettingGroupChatContact> implements Factory<SettingGroupChatPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Read on every get, so each presenter gets whatever this provider returns for that call.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SettingGroupChatPresenter_Factory(Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SettingGroupChatPresenter<V, I> get() {  
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends ISettingGroupChatView, I extends ISettingGroupChatContact> SettingGroupChatPresenter<V, I> provideInstance(Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    // Java evaluates the constructor arguments left to right, so the contact provider is asked
    // first, then the scheduler provider, then the disposable provider. An exception in an earlier
    // one skips the later ones.
    return new SettingGroupChatPresenter<V, I>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ISettingGroupChatView, I extends ISettingGroupChatContact> SettingGroupChatPresenter_Factory<V, I> create(Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    return new SettingGroupChatPresenter_Factory<V, I>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends ISettingGroupChatView, I extends ISettingGroupChatContact> SettingGroupChatPresenter<V, I> newSettingGroupChatPresenter(I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {  
    return new SettingGroupChatPresenter<V, I>(contract, schedulerProvider, compositeDisposable);
  }
}
