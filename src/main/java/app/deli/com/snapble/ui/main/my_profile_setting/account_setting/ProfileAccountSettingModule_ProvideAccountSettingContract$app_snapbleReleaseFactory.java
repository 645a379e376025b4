/*
 * Supplies the IAccountSettingContract binding for Dagger by passing an AccountSettingContract
 * from its provider to the module's provideAccountSettingContract$app_snapbleRelease method. Calls
 * run get(), then the static provideInstance, then the static proxy. The proxy rejects a null
 * result with a NullPointerException that carries the @Provides message. The static methods let
 * callers get the value without an instance of this factory.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.account_setting;

import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.contract.AccountSettingContract;
import app.deli.com.snapble.ui.main.my_profile_setting.account_setting.contract.IAccountSettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileAccountSettingModule_ProvideAccountSettingContract$app_snapbleReleaseFactory implements Factory<IAccountSettingContract> {
  private final ProfileAccountSettingModule module;

  private final Provider<AccountSettingContract> contractProvider;

  public ProfileAccountSettingModule_ProvideAccountSettingContract$app_snapbleReleaseFactory(
      ProfileAccountSettingModule module,
      Provider<AccountSettingContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IAccountSettingContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IAccountSettingContract provideInstance(ProfileAccountSettingModule module,
      Provider<AccountSettingContract> contractProvider) {
    // The provider is resolved on every call, so nothing is cached in this factory.
    return proxyProvideAccountSettingContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static ProfileAccountSettingModule_ProvideAccountSettingContract$app_snapbleReleaseFactory create(
      ProfileAccountSettingModule module,
      Provider<AccountSettingContract> contractProvider) {
    return new ProfileAccountSettingModule_ProvideAccountSettingContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  public static IAccountSettingContract proxyProvideAccountSettingContract$app_snapbleRelease(
      ProfileAccountSettingModule instance, AccountSettingContract contract) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // consumers of the binding never receive null.
    return Preconditions.checkNotNull(instance.provideAccountSettingContract$app_snapbleRelease(contract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
