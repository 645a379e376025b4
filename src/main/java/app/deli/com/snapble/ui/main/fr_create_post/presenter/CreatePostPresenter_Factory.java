/*
 * Creates CreatePostPresenter instances from an interactor, a SchedulerProvider and a
 * CompositeDisposable, each drawn from its own provider. The factory is generic in the view type V
 * and interactor type I, so the same code serves any binding whose types meet the bounds; get()
 * delegates to the static provideInstance, while newCreatePostPresenter takes already-resolved
 * values.
 */
package app.deli.com.snapble.ui.main.fr_create_post.presenter;

import app.deli.com.snapble.ui.main.fr_create_post.interactor.ICreatePostInteractor;
import app.deli.com.snapble.ui.main.fr_create_post.view.ICreatePostView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CreatePostPresenter_Factory<V extends ICreatePostView, I extends ICreatePostInteractor> implements Factory<CreatePostPresenter<V, I>> {
    /**
     * Supplies the interactor, typed I, that becomes the presenter's first constructor argument.
     */
    private final Provider<I> contractProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public CreatePostPresenter_Factory(Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.contractProvider = contractProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public CreatePostPresenter<V, I> get() {
        return provideInstance(this.contractProvider, this.schedulerProvider, this.compositeDisposableProvider);
    }

    public static <V extends ICreatePostView, I extends ICreatePostInteractor> CreatePostPresenter<V, I> provideInstance(Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new CreatePostPresenter<>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    public static <V extends ICreatePostView, I extends ICreatePostInteractor> CreatePostPresenter_Factory<V, I> create(Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new CreatePostPresenter_Factory<>(contractProvider, schedulerProvider, compositeDisposableProvider);
    }

    public static <V extends ICreatePostView, I extends ICreatePostInteractor> CreatePostPresenter<V, I> newCreatePostPresenter(I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        // Same construction without providers, for callers that already hold all three
        // dependencies.
        return new CreatePostPresenter<>(contract, schedulerProvider, compositeDisposable);
    }
}
