/*
 * Supplies IAppInfoContract to Dagger for the app-info feature. get() obtains a concrete
 * AppInfoContract from its provider, passes it through the module's provider method, and returns
 * the result only if it is not null. The static create and proxy methods let the component build
 * this factory or call the module method directly.
 */
package app.deli.com.snapble.ui.main.app_info;

import app.deli.com.snapble.ui.main.app_info.contract.AppInfoContract;
import app.deli.com.snapble.ui.main.app_info.contract.IAppInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppInfoModule_ProvideAppInfoContract$app_snapbleReleaseFactory implements Factory<IAppInfoContract> {
  /**
   * Module whose provider method maps the concrete contract to the interface; every get() uses
   * this same instance.
   */
  private final AppInfoModule module;

  private final Provider<AppInfoContract> contractProvider;

  public AppInfoModule_ProvideAppInfoContract$app_snapbleReleaseFactory(AppInfoModule module,
      Provider<AppInfoContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IAppInfoContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IAppInfoContract provideInstance(
      AppInfoModule module, Provider<AppInfoContract> contractProvider) {
    // A contract is requested from the provider on each call; this factory caches nothing.
    return proxyProvideAppInfoContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static AppInfoModule_ProvideAppInfoContract$app_snapbleReleaseFactory create(
      AppInfoModule module, Provider<AppInfoContract> contractProvider) {
    return new AppInfoModule_ProvideAppInfoContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  /** Proxies {@link AppInfoModule#provideAppInfoContract$app_snapbleRelease} */
  public static IAppInfoContract proxyProvideAppInfoContract$app_snapbleRelease(
      AppInfoModule instance, AppInfoContract contract) {
    // Throws a NullPointerException carrying this message if the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideAppInfoContract$app_snapbleRelease(contract),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
