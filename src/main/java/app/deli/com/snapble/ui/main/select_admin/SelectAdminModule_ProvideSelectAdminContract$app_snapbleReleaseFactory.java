/*
 * Supplies an ISelectAdminContract to Dagger by asking SelectAdminModule to expose a concrete
 * SelectAdminContract. get delegates to provideInstance, which pulls the concrete contract from
 * contractProvider and passes it with the module to the proxy method, and the proxy calls the
 * module's provide method and rejects a null result. create and the constructor only store the
 * module and provider for later get calls.
 */
package app.deli.com.snapble.ui.main.select_admin;

import app.deli.com.snapble.ui.main.select_admin.contract.ISelectAdminContract;
import app.deli.com.snapble.ui.main.select_admin.contract.SelectAdminContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectAdminModule_ProvideSelectAdminContract$app_snapbleReleaseFactory implements Factory<ISelectAdminContract> {
  private final SelectAdminModule module;

  private final Provider<SelectAdminContract> contractProvider;

  public SelectAdminModule_ProvideSelectAdminContract$app_snapbleReleaseFactory(
      SelectAdminModule module, Provider<SelectAdminContract> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public ISelectAdminContract get() {
    return provideInstance(module, contractProvider);
  }

  public static ISelectAdminContract provideInstance(SelectAdminModule module,
      Provider<SelectAdminContract> contractProvider) {
    // The concrete contract is requested before the module method runs, so any failure in its
    // provider surfaces here.
    return proxyProvideSelectAdminContract$app_snapbleRelease(module, contractProvider.get());
  }

  public static SelectAdminModule_ProvideSelectAdminContract$app_snapbleReleaseFactory create(
      SelectAdminModule module, Provider<SelectAdminContract> contractProvider) {
    return new SelectAdminModule_ProvideSelectAdminContract$app_snapbleReleaseFactory(module, contractProvider);
  }

  public static ISelectAdminContract proxyProvideSelectAdminContract$app_snapbleRelease(
      SelectAdminModule instance, SelectAdminContract contract) {
    // A null from the module throws NullPointerException with this message instead of being handed
    // on.
    return Preconditions.checkNotNull(instance.provideSelectAdminContract$app_snapbleRelease(contract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
