/*
 * Wraps the presenter provide method of FrgChallengeDetailModule as a Dagger Factory of
 * IFrgChallengeDetailPresenter, typed with IFrgChallengeDetailView and
 * IFrgChallengeDetailContract. Each get call resolves one concrete FrgChallengeDetailPresenter
 * from its provider and passes it to the module's
 * provideFrgChallengeDetailPresenter$app_snapbleRelease. The result is returned under the
 * interface type after a null check. The module instance is fixed at construction and reused,
 * while the presenter comes from the provider anew on each call.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail;

import app.deli.com.snapble.ui.main.frg_challenge_detail.contract.IFrgChallengeDetailContract;
import app.deli.com.snapble.ui.main.frg_challenge_detail.presenter.FrgChallengeDetailPresenter;
import app.deli.com.snapble.ui.main.frg_challenge_detail.presenter.IFrgChallengeDetailPresenter;
import app.deli.com.snapble.ui.main.frg_challenge_detail.view.IFrgChallengeDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FrgChallengeDetailModule_ProvideFrgChallengeDetailPresenter$app_snapbleReleaseFactory implements Factory<IFrgChallengeDetailPresenter<IFrgChallengeDetailView, IFrgChallengeDetailContract>> {
  private final FrgChallengeDetailModule module;

  /**
   * Supplies the concrete presenter with the same generic arguments as the interface this factory
   * returns, so the module method can return it unchanged.
   */
  private final Provider<FrgChallengeDetailPresenter<IFrgChallengeDetailView, IFrgChallengeDetailContract>> presenterProvider;

  public FrgChallengeDetailModule_ProvideFrgChallengeDetailPresenter$app_snapbleReleaseFactory(
      FrgChallengeDetailModule module,
      Provider<FrgChallengeDetailPresenter<IFrgChallengeDetailView, IFrgChallengeDetailContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IFrgChallengeDetailPresenter<IFrgChallengeDetailView, IFrgChallengeDetailContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IFrgChallengeDetailPresenter<IFrgChallengeDetailView, IFrgChallengeDetailContract> provideInstance(
      FrgChallengeDetailModule module,
      Provider<FrgChallengeDetailPresenter<IFrgChallengeDetailView, IFrgChallengeDetailContract>> presenterProvider) {
    // The provider is resolved before the module method runs. Any failure in building the
    // presenter surfaces here, before the module is called.
    return proxyProvideFrgChallengeDetailPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static FrgChallengeDetailModule_ProvideFrgChallengeDetailPresenter$app_snapbleReleaseFactory create(
      FrgChallengeDetailModule module,
      Provider<FrgChallengeDetailPresenter<IFrgChallengeDetailView, IFrgChallengeDetailContract>> presenterProvider) {
    return new FrgChallengeDetailModule_ProvideFrgChallengeDetailPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static IFrgChallengeDetailPresenter<IFrgChallengeDetailView, IFrgChallengeDetailContract> proxyProvideFrgChallengeDetailPresenter$app_snapbleRelease(
      FrgChallengeDetailModule instance,
      FrgChallengeDetailPresenter<IFrgChallengeDetailView, IFrgChallengeDetailContract> presenter) {
    // A null result from the module method causes a NullPointerException carrying this message
    // instead of a null presenter.
    return Preconditions.checkNotNull(instance.provideFrgChallengeDetailPresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
