package app.deli.com.snapble.ui.main.share_location.presenter;

import app.deli.com.snapble.ui.main.share_location.contract.IShareLocationContract;
import app.deli.com.snapble.ui.main.share_location.view.IShareLocationView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ShareLocationPresenter_Factory<
                V extends IShareLocationView, I extends IShareLocationContract>
        implements Factory<ShareLocationPresenter<V, I>> {
    private final Provider<I> contractProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Disposable container handed to the presenter; whether presenters share one depends on how
     * this provider is bound.
     */
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public ShareLocationPresenter_Factory(
            Provider<I> contractProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.contractProvider = contractProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public ShareLocationPresenter<V, I> get() {
        // Resolves all three providers on each call, so each get() yields a separate presenter
        // object.
        return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
    }

    public static <V extends IShareLocationView, I extends IShareLocationContract>
    ShareLocationPresenter<V, I> provideInstance(
            Provider<I> contractProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ShareLocationPresenter<V, I>(
                contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()
        );
    }

    public static <V extends IShareLocationView, I extends IShareLocationContract>
    ShareLocationPresenter_Factory<V, I> create(
            Provider<I> contractProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ShareLocationPresenter_Factory<V, I>(
                contractProvider, schedulerProvider, compositeDisposableProvider);
    }

    public static <V extends IShareLocationView, I extends IShareLocationContract>
    ShareLocationPresenter<V, I> newShareLocationPresenter(
            I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        // Skips providers entirely; the arguments must be given in the same order the constructor
        // expects: contract, scheduler source, then disposables.
        return new ShareLocationPresenter<V, I>(contract, schedulerProvider, compositeDisposable);
    }
}
