/*
 * Supplies the IShareEventInteractor binding. get() obtains a concrete ShareEventInteractor from
 * its provider and hands it to ShareEventModule's provide method, and that method's result becomes
 * the interface-typed value. The same module instance given at construction handles every call.
 */
package app.deli.com.snapble.ui.main.share_event;

import app.deli.com.snapble.ui.main.share_event.interactor.IShareEventInteractor;
import app.deli.com.snapble.ui.main.share_event.interactor.ShareEventInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareEventModule_ProvideShareEventInteractor$app_snapbleReleaseFactory implements Factory<IShareEventInteractor> {
  private final ShareEventModule module;

  private final Provider<ShareEventInteractor> interactorProvider;

  public ShareEventModule_ProvideShareEventInteractor$app_snapbleReleaseFactory(
      ShareEventModule module, Provider<ShareEventInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IShareEventInteractor get() {
    return provideInstance(module, interactorProvider);
  }

  public static IShareEventInteractor provideInstance(ShareEventModule module,
      Provider<ShareEventInteractor> interactorProvider) {
    return proxyProvideShareEventInteractor$app_snapbleRelease(module, interactorProvider.get());
  }

  public static ShareEventModule_ProvideShareEventInteractor$app_snapbleReleaseFactory create(
      ShareEventModule module, Provider<ShareEventInteractor> interactorProvider) {
    return new ShareEventModule_ProvideShareEventInteractor$app_snapbleReleaseFactory(module, interactorProvider);
  }

  public static IShareEventInteractor proxyProvideShareEventInteractor$app_snapbleRelease(
      ShareEventModule instance, ShareEventInteractor interactor) {
    // Throws a NullPointerException with this message if the module method returns null, because
    // the binding is not marked nullable. A bad module therefore fails here at injection time
    // rather than later at first use.
    return Preconditions.checkNotNull(instance.provideShareEventInteractor$app_snapbleRelease(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
