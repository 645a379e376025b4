/*
 * Supplies the request-following presenter under its IRequestFollowingPresenter interface, typed
 * to IRequestFollowingView and IRequestFollowingContract. The concrete RequestFollowingPresenter
 * is read from the injected provider and handed to the module's provide method. The module's
 * return value is null-checked and returned. get() and the static provideInstance and proxy
 * methods are layered, so the proxy can be called alone when a presenter is already at hand.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.request_following;

import app.deli.com.snapble.ui.main.my_profile_setting.request_following.contract.IRequestFollowingContract;
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.presenter.IRequestFollowingPresenter;
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.presenter.RequestFollowingPresenter;
import app.deli.com.snapble.ui.main.my_profile_setting.request_following.view.IRequestFollowingView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequestFollowingModule_ProvideRequestFollowingPresenter$app_snapbleReleaseFactory implements Factory<IRequestFollowingPresenter<IRequestFollowingView, IRequestFollowingContract>> {
  private final RequestFollowingModule module;

  /**
   * Read again inside every get(). This factory stores no presenter, so whether repeated calls
   * share one depends on this provider's scope.
   */
  private final Provider<RequestFollowingPresenter<IRequestFollowingView, IRequestFollowingContract>> presenterProvider;

  public RequestFollowingModule_ProvideRequestFollowingPresenter$app_snapbleReleaseFactory(
      RequestFollowingModule module,
      Provider<RequestFollowingPresenter<IRequestFollowingView, IRequestFollowingContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IRequestFollowingPresenter<IRequestFollowingView, IRequestFollowingContract> get() {
    return provideInstance(module, presenterProvider);
  }

  /**
   * The provider is read before the module method runs, so a failure while building the presenter
   * surfaces here before the module is reached.
   */
  public static IRequestFollowingPresenter<IRequestFollowingView, IRequestFollowingContract> provideInstance(
      RequestFollowingModule module,
      Provider<RequestFollowingPresenter<IRequestFollowingView, IRequestFollowingContract>> presenterProvider) {
    return proxyProvideRequestFollowingPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static RequestFollowingModule_ProvideRequestFollowingPresenter$app_snapbleReleaseFactory create(
      RequestFollowingModule module,
      Provider<RequestFollowingPresenter<IRequestFollowingView, IRequestFollowingContract>> presenterProvider) {
    return new RequestFollowingModule_ProvideRequestFollowingPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  /**
   * A null from the module raises NullPointerException with the given message; a non-null value is
   * returned as received.
   */
  public static IRequestFollowingPresenter<IRequestFollowingView, IRequestFollowingContract> proxyProvideRequestFollowingPresenter$app_snapbleRelease(
      RequestFollowingModule instance,
      RequestFollowingPresenter<IRequestFollowingView, IRequestFollowingContract> presenter) {
    return Preconditions.checkNotNull(
        instance.provideRequestFollowingPresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
