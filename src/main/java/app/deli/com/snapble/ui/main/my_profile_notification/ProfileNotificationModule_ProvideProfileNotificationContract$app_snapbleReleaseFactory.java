/*
 * Supplies an IProfileNotificationContract for Dagger by passing a ProfileNotificationContract
 * through a method of a ProfileNotificationModule instance. get calls provideInstance, which takes
 * a contract from the provider and hands it, with the module, to the proxy method. That method
 * calls the module's provide method and rejects a null result. create builds the factory from a
 * module and a provider.
 */
package app.deli.com.snapble.ui.main.my_profile_notification;

import app.deli.com.snapble.ui.main.my_profile_notification.contract.IProfileNotificationContract;
import app.deli.com.snapble.ui.main.my_profile_notification.contract.ProfileNotificationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileNotificationModule_ProvideProfileNotificationContract$app_snapbleReleaseFactory
    implements Factory<IProfileNotificationContract> {
  private final ProfileNotificationModule module;

  private final Provider<ProfileNotificationContract> contractProvider;

  public ProfileNotificationModule_ProvideProfileNotificationContract$app_snapbleReleaseFactory(
      ProfileNotificationModule module, Provider<ProfileNotificationContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IProfileNotificationContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IProfileNotificationContract provideInstance(
      ProfileNotificationModule module, Provider<ProfileNotificationContract> contractProvider) {
    return proxyProvideProfileNotificationContract$app_snapbleRelease(
        module, contractProvider.get());
  }

  public static ProfileNotificationModule_ProvideProfileNotificationContract$app_snapbleReleaseFactory create(
      ProfileNotificationModule module, Provider<ProfileNotificationContract> contractProvider) {
    return new ProfileNotificationModule_ProvideProfileNotificationContract$app_snapbleReleaseFactory(
        module, contractProvider);
  }

  public static IProfileNotificationContract proxyProvideProfileNotificationContract$app_snapbleRelease(
      ProfileNotificationModule instance, ProfileNotificationContract contract) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message instead of passing null on, so get never returns null. Any wrapping or conversion of
    // the contract is left to the module method.
    return Preconditions.checkNotNull(
        instance.provideProfileNotificationContract$app_snapbleRelease(contract),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
