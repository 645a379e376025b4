/*
 * Supplies the notification screen's presenter, typed as IProfileNotificationPresenter over the
 * view and contract interfaces, from a concrete ProfileNotificationPresenter taken from a
 * provider. get calls provideInstance, which gets a presenter and passes it, with the module, to
 * the proxy method. The proxy calls the module's provide method and rejects a null result. Callers
 * therefore depend only on the interface type, while the concrete presenter comes from its own
 * provider. create builds the factory from the module and the provider.
 */
package app.deli.com.snapble.ui.main.my_profile_notification;

import app.deli.com.snapble.ui.main.my_profile_notification.contract.IProfileNotificationContract;
import app.deli.com.snapble.ui.main.my_profile_notification.presenter.IProfileNotificationPresenter;
import app.deli.com.snapble.ui.main.my_profile_notification.presenter.ProfileNotificationPresenter;
import app.deli.com.snapble.ui.main.my_profile_notification.view.IProfileNotificationView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileNotificationModule_ProvideProfileNotificationPresenter$app_snapbleReleaseFactory
    implements Factory<IProfileNotificationPresenter<IProfileNotificationView, IProfileNotificationContract>> {
  private final ProfileNotificationModule module;

  /**
   * Its type arguments match those of the value get returns, so the presenter reaches the module
   * method without casts.
   */
  private final Provider<ProfileNotificationPresenter<IProfileNotificationView, IProfileNotificationContract>> presenterProvider;

  public ProfileNotificationModule_ProvideProfileNotificationPresenter$app_snapbleReleaseFactory(
      ProfileNotificationModule module,
      Provider<ProfileNotificationPresenter<IProfileNotificationView, IProfileNotificationContract>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IProfileNotificationPresenter<IProfileNotificationView, IProfileNotificationContract> get() {
    return provideInstance(module, presenterProvider);
  }

  public static IProfileNotificationPresenter<IProfileNotificationView, IProfileNotificationContract> provideInstance(
      ProfileNotificationModule module,
      Provider<ProfileNotificationPresenter<IProfileNotificationView, IProfileNotificationContract>> presenterProvider) {
    // The provider is read on every get, so the module method sees each presenter that the
    // provider returns.
    return proxyProvideProfileNotificationPresenter$app_snapbleRelease(
        module, presenterProvider.get());
  }

  public static ProfileNotificationModule_ProvideProfileNotificationPresenter$app_snapbleReleaseFactory create(
      ProfileNotificationModule module,
      Provider<ProfileNotificationPresenter<IProfileNotificationView, IProfileNotificationContract>> presenterProvider) {
    return new ProfileNotificationModule_ProvideProfileNotificationPresenter$app_snapbleReleaseFactory(
        module, presenterProvider);
  }

  public static IProfileNotificationPresenter<IProfileNotificationView, IProfileNotificationContract> proxyProvideProfileNotificationPresenter$app_snapbleRelease(
      ProfileNotificationModule instance,
      ProfileNotificationPresenter<IProfileNotificationView, IProfileNotificationContract> presenter) {
    // A null from the module method throws a NullPointerException with this message, so get never
    // hands out null.
    return Preconditions.checkNotNull(
        instance.provideProfileNotificationPresenter$app_snapbleRelease(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
