/*
 * Supplies IShareLocationPresenter<IShareLocationView, IShareLocationContract> by handing the
 * concrete ShareLocationPresenter from presenterProvider to ShareLocationModule's provide method.
 * Control runs from get() to provideInstance, which resolves the presenter, then to the proxy
 * method, which calls the module and fails on a null return. create only stores the module and the
 * provider; nothing is resolved until get() is called.
 */
package app.deli.com.snapble.ui.main.share_location;

import app.deli.com.snapble.ui.main.share_location.contract.IShareLocationContract;
import app.deli.com.snapble.ui.main.share_location.presenter.IShareLocationPresenter;
import app.deli.com.snapble.ui.main.share_location.presenter.ShareLocationPresenter;
import app.deli.com.snapble.ui.main.share_location.view.IShareLocationView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareLocationModule_ProvideShareLocationPresenter$app_snapbleReleaseFactory
    implements Factory<
        IShareLocationPresenter<IShareLocationView, IShareLocationContract>> {
  private final ShareLocationModule module;

  /**
   * Concrete presenter source with both type arguments fixed to the interfaces, so it matches only
   * a binding declared with exactly those arguments.
   */
  private final Provider<
          ShareLocationPresenter<IShareLocationView, IShareLocationContract>>
      presenterProvider;

  public ShareLocationModule_ProvideShareLocationPresenter$app_snapbleReleaseFactory(
      ShareLocationModule module,
      Provider<ShareLocationPresenter<IShareLocationView, IShareLocationContract>>
          presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IShareLocationPresenter<IShareLocationView, IShareLocationContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IShareLocationPresenter<IShareLocationView, IShareLocationContract>
      provideInstance(
          ShareLocationModule module,
          Provider<ShareLocationPresenter<IShareLocationView, IShareLocationContract>>
              presenterProvider) {
    // The provider is queried before the module method runs, so any failure while building the
    // presenter surfaces here rather than inside the module.
    return proxyProvideShareLocationPresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static ShareLocationModule_ProvideShareLocationPresenter$app_snapbleReleaseFactory create(
      ShareLocationModule module,
      Provider<ShareLocationPresenter<IShareLocationView, IShareLocationContract>>
          presenterProvider) {
    return new ShareLocationModule_ProvideShareLocationPresenter$app_snapbleReleaseFactory(
        module, presenterProvider);
  }

  public static IShareLocationPresenter<IShareLocationView, IShareLocationContract>
      proxyProvideShareLocationPresenter$app_snapbleRelease(
          ShareLocationModule instance,
          ShareLocationPresenter<IShareLocationView, IShareLocationContract> presenter) {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of a null binding.
    return Preconditions.checkNotNull(
        instance.provideShareLocationPresenter$app_snapbleRelease(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
