/*
 * Exposes ProfileSettingContract under the IProfileSettingContract interface by passing a concrete
 * contract through the module's provide method. get obtains the concrete instance from
 * contractProvider, and the proxy method calls the module and rejects a null result.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.setting;

import app.deli.com.snapble.ui.main.my_profile_setting.setting.contract.IProfileSettingContract;
import app.deli.com.snapble.ui.main.my_profile_setting.setting.contract.ProfileSettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileSettingModule_ProvideProfileSettingContract$app_snapbleReleaseFactory implements Factory<IProfileSettingContract> {
  /**
   * The module whose provide method performs the binding. It is held so that every call goes
   * through this one instance.
   */
  private final ProfileSettingModule module;

  private final Provider<ProfileSettingContract> contractProvider;

  public ProfileSettingModule_ProvideProfileSettingContract$app_snapbleReleaseFactory(
      ProfileSettingModule module, Provider<ProfileSettingContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IProfileSettingContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IProfileSettingContract provideInstance(ProfileSettingModule module, Provider<ProfileSettingContract> contractProvider) {
    // Resolves the concrete contract first, so its own dependencies are built before the module
    // receives it.
    return proxyProvideProfileSettingContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static ProfileSettingModule_ProvideProfileSettingContract$app_snapbleReleaseFactory create(
      ProfileSettingModule module, Provider<ProfileSettingContract> contractProvider) {
    return new ProfileSettingModule_ProvideProfileSettingContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  public static IProfileSettingContract proxyProvideProfileSettingContract$app_snapbleRelease(ProfileSettingModule instance, ProfileSettingContract contract) {
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null, so null never enters the graph as the interface binding.
    return Preconditions.checkNotNull(instance.provideProfileSettingContract$app_snapbleRelease(contract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
