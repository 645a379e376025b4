/*
 * Supplies the IFrgTabsContract binding. It takes a FrgTabsContract from a provider and runs it
 * through the provideFrgTabsContract method of the held FrgTabsModule. get goes through
 * provideInstance to the static proxy method, and the proxy rejects a null result from the module.
 */
package app.deli.com.snapble.ui.main.chat_setting.frg_tab;

import app.deli.com.snapble.ui.main.chat_setting.frg_tab.contract.FrgTabsContract;
import app.deli.com.snapble.ui.main.chat_setting.frg_tab.contract.IFrgTabsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FrgTabsModule_ProvideFrgTabsContract$app_snapbleReleaseFactory implements Factory<IFrgTabsContract> {
  /**
   * The same module instance serves every get call for the life of this factory.
   */
  private final FrgTabsModule module;

  private final Provider<FrgTabsContract> contractProvider;

  public FrgTabsModule_ProvideFrgTabsContract$app_snapbleReleaseFactory(FrgTabsModule module,
      Provider<FrgTabsContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public IFrgTabsContract get() {
    return provideInstance(module, contractProvider);
  }

  public static IFrgTabsContract provideInstance(FrgTabsModule module,
      Provider<FrgTabsContract> contractProvider) {
    // The concrete contract is resolved before the module method runs, and the module only
    // receives it as an argument.
    return proxyProvideFrgTabsContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static FrgTabsModule_ProvideFrgTabsContract$app_snapbleReleaseFactory create(
      FrgTabsModule module, Provider<FrgTabsContract> contractProvider) {
    return new FrgTabsModule_ProvideFrgTabsContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  public static IFrgTabsContract proxyProvideFrgTabsContract$app_snapbleRelease(
      FrgTabsModule instance, FrgTabsContract contract) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // a bad binding fails at injection time instead of later.
    return Preconditions.checkNotNull(instance.provideFrgTabsContract$app_snapbleRelease(contract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
