/*
 * Supplies the loading screen presenter as the ILoadingPresenter interface type by pulling a
 * concrete LoadingPresenter from its provider and handing it to LoadingModule's provide method.
 * Both generic arguments are fixed to ILoadingView and ILoadingContract, so the presenter provider
 * must be bound with exactly those parameters. The static create and proxy methods let a component
 * build this factory, or call the module method, without going through get.
 */
package app.deli.com.snapble.ui.main.loading;

import app.deli.com.snapble.ui.main.loading.contract.ILoadingContract;
import app.deli.com.snapble.ui.main.loading.presenter.ILoadingPresenter;
import app.deli.com.snapble.ui.main.loading.presenter.LoadingPresenter;
import app.deli.com.snapble.ui.main.loading.view.ILoadingView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoadingModule_ProvideLoadingPresenter$app_snapbleReleaseFactory implements
        Factory<ILoadingPresenter<ILoadingView, ILoadingContract>> {
  private final LoadingModule module;

  /**
   * Holds the provider of the concrete presenter, which is read only inside provideInstance, once
   * per get.
   */
  private final Provider<LoadingPresenter<ILoadingView, ILoadingContract>> presenterProvider;

  public LoadingModule_ProvideLoadingPresenter$app_snapbleReleaseFactory(LoadingModule module,
      Provider<LoadingPresenter<ILoadingView, ILoadingContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ILoadingPresenter<ILoadingView, ILoadingContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static ILoadingPresenter<ILoadingView, ILoadingContract> provideInstance(
      LoadingModule module,
      Provider<LoadingPresenter<ILoadingView, ILoadingContract>> presenterProvider) {
    return proxyProvideLoadingPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static LoadingModule_ProvideLoadingPresenter$app_snapbleReleaseFactory create(
      LoadingModule module,
      Provider<LoadingPresenter<ILoadingView, ILoadingContract>> presenterProvider) {
    return new LoadingModule_ProvideLoadingPresenter$app_snapbleReleaseFactory(
        module, presenterProvider);
  }

  public static ILoadingPresenter<ILoadingView, ILoadingContract>
      proxyProvideLoadingPresenter$app_snapbleRelease(
      LoadingModule instance, LoadingPresenter<ILoadingView, ILoadingContract> presenter) {
    // Fails with a NullPointerException if the module method returns null, since this binding is
    // not marked nullable.
    return Preconditions.checkNotNull(
        instance.provideLoadingPresenter$app_snapbleRelease(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
