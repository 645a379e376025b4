/*
 * Supplies IFrgFindFriendsContract by having FrgFindFriendsModule turn a concrete
 * FrgFindFriendsContract into the interface type. get() goes through provideInstance, which
 * fetches a contract from the provider, then through the proxy method that calls the module's
 * provide method. The module object is kept and reused across calls, while a contract is requested
 * from the provider on each get().
 */
package app.deli.com.snapble.ui.main.frg_find_friends;

import app.deli.com.snapble.ui.main.frg_find_friends.contract.FrgFindFriendsContract;
import app.deli.com.snapble.ui.main.frg_find_friends.contract.IFrgFindFriendsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FrgFindFriendsModule_ProvideFrgFindFriendsContract$app_snapbleReleaseFactory implements Factory<IFrgFindFriendsContract> {
  private final FrgFindFriendsModule module;

  private final Provider<FrgFindFriendsContract> contractProvider;

  public FrgFindFriendsModule_ProvideFrgFindFriendsContract$app_snapbleReleaseFactory(
      FrgFindFriendsModule module, Provider<FrgFindFriendsContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IFrgFindFriendsContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IFrgFindFriendsContract provideInstance(FrgFindFriendsModule module,
      Provider<FrgFindFriendsContract> contractProvider) {
    return proxyProvideFrgFindFriendsContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static FrgFindFriendsModule_ProvideFrgFindFriendsContract$app_snapbleReleaseFactory create(
      FrgFindFriendsModule module, Provider<FrgFindFriendsContract> contractProvider) {
    return new FrgFindFriendsModule_ProvideFrgFindFriendsContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  public static IFrgFindFriendsContract proxyProvideFrgFindFriendsContract$app_snapbleRelease(
      FrgFindFriendsModule instance, FrgFindFriendsContract contract) {
    // A null result from the module's method throws a NullPointerException with this message, so
    // users of this binding never receive null.
    return Preconditions.checkNotNull(instance.provideFrgFindFriendsContract$app_snapbleRelease(contract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
