/*
 * Supplies an IProfileSearchContract by giving a ProfileSearchContract from a provider to
 * ProfileSearchModule's provide method. The path runs get(), then provideInstance, then the proxy
 * method, then the module method, and a null result is rejected. The module object is held in a
 * field, so every call goes through that one instance.
 */
package app.deli.com.snapble.ui.main.my_profile_search;

import app.deli.com.snapble.ui.main.my_profile_search.contract.IProfileSearchContract;
import app.deli.com.snapble.ui.main.my_profile_search.contract.ProfileSearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileSearchModule_ProvideProfileSearchContract$app_snapbleReleaseFactory implements Factory<IProfileSearchContract> {
  /**
   * This same module instance serves every get() call, so any state it holds is shared across
   * them.
   */
  private final ProfileSearchModule module;

  private final Provider<ProfileSearchContract> contractProvider;

  public ProfileSearchModule_ProvideProfileSearchContract$app_snapbleReleaseFactory(ProfileSearchModule module, Provider<ProfileSearchContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IProfileSearchContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IProfileSearchContract provideInstance(ProfileSearchModule module, Provider<ProfileSearchContract> contractProvider) {
    // The concrete contract is fetched before the module is called, and it is passed in as the
    // method's only argument.
    return proxyProvideProfileSearchContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static ProfileSearchModule_ProvideProfileSearchContract$app_snapbleReleaseFactory create(ProfileSearchModule module, Provider<ProfileSearchContract> contractProvider) {
    return new ProfileSearchModule_ProvideProfileSearchContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  public static IProfileSearchContract proxyProvideProfileSearchContract$app_snapbleRelease(ProfileSearchModule instance, ProfileSearchContract contract) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideProfileSearchContract$app_snapbleRelease(contract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
