/*
 * Supplies IShareChallengeContract for injection: get() asks contractProvider for a
 * ShareChallengeContract, passes it to the module's provide method, and rejects a null result. The
 * static create and proxy methods let callers build the factory, or run the provide step, without
 * holding an instance.
 */
package app.deli.com.snapble.ui.main.share_challenge;

import app.deli.com.snapble.ui.main.share_challenge.contract.IShareChallengeContract;
import app.deli.com.snapble.ui.main.share_challenge.contract.ShareChallengeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareChallengeModule_ProvideShareChallengeContract$app_snapbleReleaseFactory implements Factory<IShareChallengeContract> {
  private final ShareChallengeModule module;

  private final Provider<ShareChallengeContract> contractProvider;

  public ShareChallengeModule_ProvideShareChallengeContract$app_snapbleReleaseFactory(
      ShareChallengeModule module, Provider<ShareChallengeContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IShareChallengeContract get() {
    // Delegates to the static path so instance and static callers share one route, and each call
    // asks contractProvider for a value again.
    return provideInstance(module, contractProvider);
  }

  public static IShareChallengeContract provideInstance(
      ShareChallengeModule module, Provider<ShareChallengeContract> contractProvider) {
    return proxyProvideShareChallengeContract$app_snapbleRelease(
        module, contractProvider.get());
  }

  public static ShareChallengeModule_ProvideShareChallengeContract$app_snapbleReleaseFactory create(
      ShareChallengeModule module, Provider<ShareChallengeContract> contractProvider) {
    return new ShareChallengeModule_ProvideShareChallengeContract$app_snapbleReleaseFactory(
        module, contractProvider);
  }

  public static IShareChallengeContract proxyProvideShareChallengeContract$app_snapbleRelease(
      ShareChallengeModule instance, ShareChallengeContract contract) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so this binding never yields null.
    return Preconditions.checkNotNull(
        instance.provideShareChallengeContract$app_snapbleRelease(contract),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
