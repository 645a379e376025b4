package app.deli.com.snapble.ui.main.my_profile_edit_info.presenter;

import app.deli.com.snapble.ui.main.my_profile_edit_info.contract.IEditInfoContract;
import app.deli.com.snapble.ui.main.my_profile_edit_info.view.IEditInfoView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EditInfoPresenter_Factory<V extends IEditInfoView, I extends IEditInfoContract>
    implements Factory<EditInfoPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EditInfoPresenter_Factory(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public EditInfoPresenter<V, I> get() {
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IEditInfoView, I extends IEditInfoContract> EditInfoPresenter<V, I> provideInstance(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // V appears in no parameter, so callers fix it through the type they assign the result to or
    // through explicit type arguments. Every call builds a new presenter.
    return new EditInfoPresenter<V, I>(
        contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IEditInfoView, I extends IEditInfoContract> EditInfoPresenter_Factory<V, I> create(
      Provider<I> contractProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EditInfoPresenter_Factory<V, I>(
        contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IEditInfoView, I extends IEditInfoContract> EditInfoPresenter<V, I> newEditInfoPresenter(
      I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new EditInfoPresenter<V, I>(contract, schedulerProvider, compositeDisposable);
  }
}
