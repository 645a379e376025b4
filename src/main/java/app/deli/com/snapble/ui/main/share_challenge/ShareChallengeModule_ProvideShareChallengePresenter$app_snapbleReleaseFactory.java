/*
 * Supplies the share-challenge presenter under the interface type
 * IShareChallengePresenter<IShareChallengeView, IShareChallengeContract>. get() pulls a concrete
 * ShareChallengePresenter from presenterProvider, passes it through the module's provide method
 * and checks that the result is non-null. The type arguments are fixed here, so this binding
 * matches only requests for exactly that parameterised interface.
 */
package app.deli.com.snapble.ui.main.share_challenge;

import app.deli.com.snapble.ui.main.share_challenge.contract.IShareChallengeContract;
import app.deli.com.snapble.ui.main.share_challenge.presenter.IShareChallengePresenter;
import app.deli.com.snapble.ui.main.share_challenge.presenter.ShareChallengePresenter;
import app.deli.com.snapble.ui.main.share_challenge.view.IShareChallengeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareChallengeModule_ProvideShareChallengePresenter$app_snapbleReleaseFactory implements Factory<IShareChallengePresenter<IShareChallengeView, IShareChallengeContract>> {
  private final ShareChallengeModule module;

  /**
   * Queried once per get() call; whether that yields a new or a shared presenter depends on how
   * this provider is bound.
   */
  private final Provider<ShareChallengePresenter<IShareChallengeView, IShareChallengeContract>> presenterProvider;

  public ShareChallengeModule_ProvideShareChallengePresenter$app_snapbleReleaseFactory(
      ShareChallengeModule module, Provider<ShareChallengePresenter<IShareChallengeView, IShareChallengeContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IShareChallengePresenter<IShareChallengeView, IShareChallengeContract> get() {
    return provideInstance(module, presenterProvider);
  }

  /**
   * Static form of get(), so callers that hold only the module and the provider can obtain the
   * presenter without creating a factory object.
   */
  public static IShareChallengePresenter<IShareChallengeView, IShareChallengeContract> provideInstance(
      ShareChallengeModule module, Provider<ShareChallengePresenter<IShareChallengeView, IShareChallengeContract>> presenterProvider) {
    return proxyProvideShareChallengePresenter$app_snapbleRelease(
        module, presenterProvider.get());
  }

  public static ShareChallengeModule_ProvideShareChallengePresenter$app_snapbleReleaseFactory create(
      ShareChallengeModule module, Provider<ShareChallengePresenter<IShareChallengeView, IShareChallengeContract>> presenterProvider) {
    return new ShareChallengeModule_ProvideShareChallengePresenter$app_snapbleReleaseFactory(
        module, presenterProvider);
  }

  public static IShareChallengePresenter<IShareChallengeView, IShareChallengeContract> proxyProvideShareChallengePresenter$app_snapbleRelease(
      ShareChallengeModule instance, ShareChallengePresenter<IShareChallengeView, IShareChallengeContract> presenter) {
    // A null from the module method fails here with NullPointerException carrying this message,
    // rather than reaching the code that asked for the presenter.
    return Preconditions.checkNotNull(
        instance.provideShareChallengePresenter$app_snapbleRelease(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
