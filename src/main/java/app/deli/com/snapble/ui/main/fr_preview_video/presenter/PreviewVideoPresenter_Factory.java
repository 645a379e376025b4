package app.deli.com.snapble.ui.main.fr_preview_video.presenter;

import app.deli.com.snapble.ui.main.fr_preview_video.contract.IPreviewVideoContract;
import app.deli.com.snapble.ui.main.fr_preview_video.view.IPreviewVideoView;
import app.deli.com.snapble.util.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PreviewVideoPresenter_Factory<V extends IPreviewVideoView, I extends IPreviewVideoContract> implements Factory<PreviewVideoPresenter<V, I>> {
  private final Provider<I> contractProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PreviewVideoPresenter_Factory(Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    this.contractProvider = contractProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PreviewVideoPresenter<V, I> get() {  
    return provideInstance(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends IPreviewVideoView, I extends IPreviewVideoContract> PreviewVideoPresenter<V, I> provideInstance(Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    // Dependencies are fetched in constructor order (contract, schedulers, then disposables),
    // yielding one new presenter per invocation.
    return new PreviewVideoPresenter<V, I>(contractProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends IPreviewVideoView, I extends IPreviewVideoContract> PreviewVideoPresenter_Factory<V, I> create(Provider<I> contractProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    return new PreviewVideoPresenter_Factory<V, I>(contractProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Constructs directly from ready instances, using the same argument order as provideInstance.
   */
  public static <V extends IPreviewVideoView, I extends IPreviewVideoContract> PreviewVideoPresenter<V, I> newPreviewVideoPresenter(I contract, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {  
    return new PreviewVideoPresenter<V, I>(contract, schedulerProvider, compositeDisposable);
  }
}
