/*
 * Supplies the IShareOutsidePresenter binding typed with IShareOutsideView and
 * IShareOutsideContract. Calling get takes a concrete ShareOutsidePresenter from
 * presenterProvider, passes it through the module's provide method and returns the result only if
 * it is non-null. Building the presenter itself stays with the provider; this class only adds the
 * module step and the null check.
 */
package app.deli.com.snapble.ui.main.share_outside;

import app.deli.com.snapble.ui.main.share_outside.contract.IShareOutsideContract;
import app.deli.com.snapble.ui.main.share_outside.presenter.IShareOutsidePresenter;
import app.deli.com.snapble.ui.main.share_outside.presenter.ShareOutsidePresenter;
import app.deli.com.snapble.ui.main.share_outside.view.IShareOutsideView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareOutsideModule_ProvideShareOutsidePresenter$app_snapbleReleaseFactory
    implements Factory<IShareOutsidePresenter<IShareOutsideView, IShareOutsideContract>> {
  private final ShareOutsideModule module;

  /**
   * Holds a provider of the concrete presenter type while get returns the interface type, so the
   * module method is what maps one to the other.
   */
  private final Provider<ShareOutsidePresenter<IShareOutsideView, IShareOutsideContract>>
      presenterProvider;

  public ShareOutsideModule_ProvideShareOutsidePresenter$app_snapbleReleaseFactory(
      ShareOutsideModule module,
      Provider<ShareOutsidePresenter<IShareOutsideView, IShareOutsideContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IShareOutsidePresenter<IShareOutsideView, IShareOutsideContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IShareOutsidePresenter<IShareOutsideView, IShareOutsideContract> provideInstance(
      ShareOutsideModule module,
      Provider<ShareOutsidePresenter<IShareOutsideView, IShareOutsideContract>>
          presenterProvider) {
    // presenterProvider.get runs first, so any failure while building the presenter surfaces here
    // before the module is called.
    return proxyProvideShareOutsidePresenter$app_snapbleRelease(module, presenterProvider.get());
  }

  public static ShareOutsideModule_ProvideShareOutsidePresenter$app_snapbleReleaseFactory create(
      ShareOutsideModule module,
      Provider<ShareOutsidePresenter<IShareOutsideView, IShareOutsideContract>>
          presenterProvider) {
    return new ShareOutsideModule_ProvideShareOutsidePresenter$app_snapbleReleaseFactory(
        module, presenterProvider);
  }

  public static IShareOutsidePresenter<IShareOutsideView, IShareOutsideContract>
      proxyProvideShareOutsidePresenter$app_snapbleRelease(
          ShareOutsideModule instance,
          ShareOutsidePresenter<IShareOutsideView, IShareOutsideContract> presenter) {
    // Throws NullPointerException with the given message when the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideShareOutsidePresenter$app_snapbleRelease(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
