/*
 * Supplies the IShareEventPresenter binding, typed to IShareEventView and IShareEventInteractor.
 * get() takes a concrete ShareEventPresenter from its provider, passes it through
 * ShareEventModule's provide method and returns the result under the interface type. The module
 * instance given at construction serves every call. The presenter provider is asked once per
 * get(), so whether presenters are shared depends on that provider's scope.
 */
package app.deli.com.snapble.ui.main.share_event;

import app.deli.com.snapble.ui.main.share_event.interactor.IShareEventInteractor;
import app.deli.com.snapble.ui.main.share_event.presenter.IShareEventPresenter;
import app.deli.com.snapble.ui.main.share_event.presenter.ShareEventPresenter;
import app.deli.com.snapble.ui.main.share_event.view.IShareEventView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareEventModule_ProvideShareEventPresenter$app_snapbleReleaseFactory implements Factory<IShareEventPresenter<IShareEventView, IShareEventInteractor>> {
  private final ShareEventModule module;

  /**
   * Holds the concrete class with the same type arguments as the interface type this factory
   * returns.
   */
  private final Provider<ShareEventPresenter<IShareEventView, IShareEventInteractor>> presenterProvider;

  public ShareEventModule_ProvideShareEventPresenter$app_snapbleReleaseFactory(
      ShareEventModule module,
      Provider<ShareEventPresenter<IShareEventView, IShareEventInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IShareEventPresenter<IShareEventView, IShareEventInteractor> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IShareEventPresenter<IShareEventView, IShareEventInteractor> provideInstance(
      ShareEventModule module,
      Provider<ShareEventPresenter<IShareEventView, IShareEventInteractor>> presenterProvider) {
    return proxyProvideShareEventPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static ShareEventModule_ProvideShareEventPresenter$app_snapbleReleaseFactory create(
      ShareEventModule module,
      Provider<ShareEventPresenter<IShareEventView, IShareEventInteractor>> presenterProvider) {
    return new ShareEventModule_ProvideShareEventPresenter$app_snapbleReleaseFactory(module, presenterProvider);
  }

  public static IShareEventPresenter<IShareEventView, IShareEventInteractor> proxyProvideShareEventPresenter$app_snapbleRelease(
      ShareEventModule instance,
      ShareEventPresenter<IShareEventView, IShareEventInteractor> presenter) {
    // If the module method returns null, this throws a NullPointerException with this message
    // instead of returning a null presenter.
    return Preconditions.checkNotNull(instance.provideShareEventPresenter$app_snapbleRelease(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
