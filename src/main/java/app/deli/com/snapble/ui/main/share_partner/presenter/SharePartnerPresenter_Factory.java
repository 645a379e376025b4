package app.deli.com.snapble.ui.main.share_partner.presenter;

import app.deli.com.snapble.ui.main.share_partner.contract.ISharePartnerContract;
import app.deli.com.snapble.ui.main.share_partner.view.ISharePartnerView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SharePartnerPresenter_Factory<V extends ISharePartnerView, I extends ISharePartnerContract> implements Factory<SharePartnerPresenter<V, I>> {
    private final Provider<I> contractProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public SharePartnerPresenter_Factory(Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.contractProvider = contractProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public SharePartnerPresenter<V, I> get() {
        return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
    }

    public static <V extends ISharePartnerView, I extends ISharePartnerContract> SharePartnerPresenter<V, I> provideInstance(Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        // The three providers are resolved anew on each call, in the order contract, scheduler,
        // disposable, so each presenter gets whatever CompositeDisposable the provider returns at
        // that moment.
        return new SharePartnerPresenter<V, I>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    public static <V extends ISharePartnerView, I extends ISharePartnerContract> SharePartnerPresenter_Factory<V, I> create(Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new SharePartnerPresenter_Factory<V, I>(contractProvider, schedulerProvider, compositeDisposableProvider);
    }

    /**
     * Takes already resolved values, so no provider is involved and the caller chooses the
     * contract, scheduler and disposable container directly.
     */
    public static <V extends ISharePartnerView, I extends ISharePartnerContract> SharePartnerPresenter<V, I> newSharePartnerPresenter(I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new SharePartnerPresenter<V, I>(contract, schedulerProvider, compositeDisposable);
    }
}
