/*
 * Wraps the contract provide method of FrgChallengeDetailModule as a Dagger Factory of
 * IFrgChallengeDetailContract. On each get call it resolves the concrete
 * FrgChallengeDetailContract from its provider and passes it to the module's
 * provideFrgChallengeDetailContract$app_snapbleRelease. It returns the result as the interface
 * type. The same module instance, fixed at construction, serves every call.
 */
package app.deli.com.snapble.ui.main.frg_challenge_detail;

import app.deli.com.snapble.ui.main.frg_challenge_detail.contract.FrgChallengeDetailContract;
import app.deli.com.snapble.ui.main.frg_challenge_detail.contract.IFrgChallengeDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FrgChallengeDetailModule_ProvideFrgChallengeDetailContract$app_snapbleReleaseFactory implements Factory<IFrgChallengeDetailContract> {
  private final FrgChallengeDetailModule module;

  private final Provider<FrgChallengeDetailContract> contractProvider;

  public FrgChallengeDetailModule_ProvideFrgChallengeDetailContract$app_snapbleReleaseFactory(
      FrgChallengeDetailModule module, Provider<FrgChallengeDetailContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IFrgChallengeDetailContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IFrgChallengeDetailContract provideInstance(FrgChallengeDetailModule module,
      Provider<FrgChallengeDetailContract> contractProvider) {
    // The concrete contract is resolved before the module method runs, so the module only chooses
    // what to expose for an instance it is given.
    return proxyProvideFrgChallengeDetailContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static FrgChallengeDetailModule_ProvideFrgChallengeDetailContract$app_snapbleReleaseFactory create(
      FrgChallengeDetailModule module, Provider<FrgChallengeDetailContract> contractProvider) {
    return new FrgChallengeDetailModule_ProvideFrgChallengeDetailContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  public static IFrgChallengeDetailContract proxyProvideFrgChallengeDetailContract$app_snapbleRelease(
      FrgChallengeDetailModule instance, FrgChallengeDetailContract contract) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so callers of get never receive null.
    return Preconditions.checkNotNull(instance.provideFrgChallengeDetailContract$app_snapbleRelease(contract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
