/*
 * Builds AppSettingPresenter objects from a contract, a scheduler provider and a
 * CompositeDisposable. get delegates to provideInstance, which resolves the three providers in
 * constructor order and passes the results in. newAppSettingPresenter takes the three values
 * directly. The view type V appears in no argument, so it is fixed only by the type the caller
 * expects.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.app_setting.presenter;

import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.contract.IAppSettingContract;
import app.deli.com.snapble.ui.main.my_profile_setting.app_setting.view.IProfileAppSettingView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AppSettingPresenter_Factory<
                V extends IProfileAppSettingView, I extends IAppSettingContract>
        implements Factory<AppSettingPresenter<V, I>> {
    private final Provider<I> contractProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    /**
     * get calls this provider once per presenter. Whether several presenters share one disposable
     * container depends on what the provider returns.
     */
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public AppSettingPresenter_Factory(
            Provider<I> contractProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.contractProvider = contractProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public AppSettingPresenter<V, I> get() {
        return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
    }

    public static <V extends IProfileAppSettingView, I extends IAppSettingContract>
            AppSettingPresenter<V, I> provideInstance(
                    Provider<I> contractProvider,
                    Provider<SchedulerProvider> schedulerProvider,
                    Provider<CompositeDisposable> compositeDisposableProvider) {
        return new AppSettingPresenter<>(
                contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    /**
     * Only stores the three providers; none is called until get runs.
     */
    public static <V extends IProfileAppSettingView, I extends IAppSettingContract>
            AppSettingPresenter_Factory<V, I> create(
                    Provider<I> contractProvider,
                    Provider<SchedulerProvider> schedulerProvider,
                    Provider<CompositeDisposable> compositeDisposableProvider) {
        return new AppSettingPresenter_Factory<>(
                contractProvider, schedulerProvider, compositeDisposableProvider);
    }

    public static <V extends IProfileAppSettingView, I extends IAppSettingContract>
            AppSettingPresenter<V, I> newAppSettingPresenter(
                    I contract,
                    SchedulerProvider schedulerProvider,
                    CompositeDisposable compositeDisposable) {
        return new AppSettingPresenter<>(contract, schedulerProvider, compositeDisposable);
    }
}
