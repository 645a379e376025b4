/*
 * Supplies the find-friends presenter under its interface type, IFrgFindFriendsPresenter with
 * IFrgFindFriendsView and IFrgFindFriendsContract. Control runs from get() to provideInstance and
 * then to the proxy method, which passes a concrete FrgFindFriendsPresenter from the provider into
 * the module's provide method and checks the result for null. The module object is shared across
 * calls; only the presenter is fetched on each call.
 */
package app.deli.com.snapble.ui.main.frg_find_friends;

import app.deli.com.snapble.ui.main.frg_find_friends.contract.IFrgFindFriendsContract;
import app.deli.com.snapble.ui.main.frg_find_friends.presenter.FrgFindFriendsPresenter;
import app.deli.com.snapble.ui.main.frg_find_friends.presenter.IFrgFindFriendsPresenter;
import app.deli.com.snapble.ui.main.frg_find_friends.view.IFrgFindFriendsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unlike the edit-post factory, the type arguments are fixed here, so this binding serves only the
 * IFrgFindFriendsView and IFrgFindFriendsContract pairing.
 */
public final class FrgFindFriendsModule_ProvideFrgFindFriendsPresenter$app_snapbleReleaseFactory implements Factory<IFrgFindFriendsPresenter<IFrgFindFriendsView, IFrgFindFriendsContract>> {
  private final FrgFindFriendsModule module;

  private final Provider<FrgFindFriendsPresenter<IFrgFindFriendsView, IFrgFindFriendsContract>> presenterProvider;

  public FrgFindFriendsModule_ProvideFrgFindFriendsPresenter$app_snapbleReleaseFactory(
      FrgFindFriendsModule module,
      Provider<FrgFindFriendsPresenter<IFrgFindFriendsView, IFrgFindFriendsContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IFrgFindFriendsPresenter<IFrgFindFriendsView, IFrgFindFriendsContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IFrgFindFriendsPresenter<IFrgFindFriendsView, IFrgFindFriendsContract> provideInstance(
      FrgFindFriendsModule module,
      Provider<FrgFindFriendsPresenter<IFrgFindFriendsView, IFrgFindFriendsContract>> presenterProvider) {
    // Whether this yields a fresh presenter or a shared one depends on the bound presenter
    // provider and on the module's method, not on this factory.
    return proxyProvideFrgFindFriendsPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static FrgFindFriendsModule_ProvideFrgFindFriendsPresenter$app_snapbleReleaseFactory create(
      FrgFindFriendsModule module,
      Provider<FrgFindFriendsPresenter<IFrgFindFriendsView, IFrgFindFriendsContract>> presenterProvider) {
    return new FrgFindFriendsModule_ProvideFrgFindFriendsPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static IFrgFindFriendsPresenter<IFrgFindFriendsView, IFrgFindFriendsContract> proxyProvideFrgFindFriendsPresenter$app_snapbleRelease(
      FrgFindFriendsModule instance,
      FrgFindFriendsPresenter<IFrgFindFriendsView, IFrgFindFriendsContract> presenter) {
    // A null from the module throws a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideFrgFindFriendsPresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
