/*
 * Supplies the loved-list screen's contract under its ILovedListContract interface. A
 * LovedListContract from the injected provider is passed to the module's provide method, and that
 * method's result is null-checked and returned. The calls run in one chain: get() calls
 * provideInstance, which calls the static proxy, which calls the module.
 */
package app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list;

import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.contract.ILovedListContract;
import app.deli.com.snapble.ui.main.my_profile_setting.explore_loved_list.contract.LovedListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LovedListModule_ProvideLovedListContract$app_snapbleReleaseFactory implements Factory<ILovedListContract> {
  private final LovedListModule module;

  /**
   * Read again on every get(), so this provider's scoping decides whether the same contract comes
   * back.
   */
  private final Provider<LovedListContract> contractProvider;

  public LovedListModule_ProvideLovedListContract$app_snapbleReleaseFactory(LovedListModule module,
      Provider<LovedListContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public ILovedListContract get() {
    return provideInstance(module, contractProvider);
  }

  public static ILovedListContract provideInstance(LovedListModule module,
      Provider<LovedListContract> contractProvider) {
    return proxyProvideLovedListContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static LovedListModule_ProvideLovedListContract$app_snapbleReleaseFactory create(
      LovedListModule module, Provider<LovedListContract> contractProvider) {
    return new LovedListModule_ProvideLovedListContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  /**
   * If the module method returns null, this throws NullPointerException with the message below
   * instead of passing null on.
   */
  public static ILovedListContract proxyProvideLovedListContract$app_snapbleRelease(
      LovedListModule instance, LovedListContract contract) {
    return Preconditions.checkNotNull(
        instance.provideLovedListContract$app_snapbleRelease(contract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
