/*
 * Builds FrgShareFromOutsidePresenter for any view type V and contract type C bounded by the
 * share-from-outside interfaces. get passes the three providers to provideInstance, which takes
 * one contract, one SchedulerProvider and one CompositeDisposable, in that order, and calls the
 * constructor. newFrgShareFromOutsidePresenter builds from values already obtained. The
 * constructor and create only store providers, so no dependency is requested before get.
 */
package app.deli.com.snapble.ui.main.frg_share_from_outside.presenter;

import app.deli.com.snapble.ui.main.frg_share_from_outside.contract.IFrgShareFromOutsideContract;
import app.deli.com.snapble.ui.main.frg_share_from_outside.view.IFrgShareFromOutsideView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class FrgShareFromOutsidePresenter_Factory<V extends IFrgShareFromOutsideView, C extends IFrgShareFromOutsideContract> implements Factory<FrgShareFromOutsidePresenter<V, C>> {
    private final Provider<C> contractProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    /**
     * Supplies the CompositeDisposable handed to the presenter; whether presenters share one
     * depends on this provider's scope.
     */
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public FrgShareFromOutsidePresenter_Factory(Provider<C> contractProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.contractProvider = contractProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public FrgShareFromOutsidePresenter<V, C> get() {
        return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
    }

    public static <V extends IFrgShareFromOutsideView, C extends IFrgShareFromOutsideContract> FrgShareFromOutsidePresenter<V, C> provideInstance(Provider<C> contractProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        // V is fixed only by the type the caller expects, since no argument carries it, while C
        // comes from the contract provider; a new presenter is built on every call.
        return new FrgShareFromOutsidePresenter<>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    public static <V extends IFrgShareFromOutsideView, C extends IFrgShareFromOutsideContract> FrgShareFromOutsidePresenter_Factory<V, C> create(Provider<C> contractProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new FrgShareFromOutsidePresenter_Factory<>(contractProvider, schedulerProvider, compositeDisposableProvider);
    }

    /**
     * Takes ready-made dependencies, so no provider is consulted and the caller owns the order in
     * which they were obtained.
     */
    public static <V extends IFrgShareFromOutsideView, C extends IFrgShareFromOutsideContract> FrgShareFromOutsidePresenter<V, C> newFrgShareFromOutsidePresenter(C contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new FrgShareFromOutsidePresenter<>(contract, schedulerProvider, compositeDisposable);
    }
}
